package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's IBackground: what a scene holds as its background; nothing is drawn. */
public interface IBackground {
}
