package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Stand-in for AndEngine's TextureRegion: a rectangle of its atlas, of its image's pixel size; no UV coordinates. */
public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {
	private final ITexture mTexture;
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(ITexture texture, int x, int y, int width, int height) {
		mTexture = texture;
		mX = x;
		mY = y;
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
