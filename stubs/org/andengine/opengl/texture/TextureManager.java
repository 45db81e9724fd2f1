package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager: a plain holder; no textures are managed. */
public class TextureManager {
}
