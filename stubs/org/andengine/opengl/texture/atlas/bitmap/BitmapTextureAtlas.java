package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's BitmapTextureAtlas: its size and options; no pixels, nothing uploaded. */
public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
		this(textureManager, width, height, TextureOptions.DEFAULT);
	}

	/**
	 * The texture manager is ignored here; AndEngine's atlas keeps it and loads itself through it.
	 */
	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		mWidth = width;
		mHeight = height;
		mTextureOptions = textureOptions;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
	}
}
