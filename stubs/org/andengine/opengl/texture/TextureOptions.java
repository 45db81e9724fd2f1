package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: the filtering the game names, held; nothing is filtered. */
public enum TextureOptions {
	DEFAULT, BILINEAR, NEAREST
}
