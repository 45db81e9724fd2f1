package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITextureRegion: the size a sprite takes from it. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
