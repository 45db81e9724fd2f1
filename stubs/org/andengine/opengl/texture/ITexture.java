package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: a texture's size; load uploads nothing. */
public interface ITexture {
	int getWidth();

	int getHeight();

	void load();
}
