package org.andengine.entity.scene.menu.item;

/** Stand-in for AndEngine's IMenuItem: an item that answers its id. */
public interface IMenuItem {
	int getID();
}
