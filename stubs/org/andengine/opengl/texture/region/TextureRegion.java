package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Stand-in for AndEngine's TextureRegion: its image's pixel size; no place in the atlas, no UV coordinates. */
public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public int getTextureWidth() {
		return mWidth;
	}

	@Override
	public int getTextureHeight() {
		return mHeight;
	}
}
