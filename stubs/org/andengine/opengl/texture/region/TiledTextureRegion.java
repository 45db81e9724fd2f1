package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion: an image cut into columns and rows of tiles; its size is a tile's. */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(ITexture texture, int x, int y, int width, int height, int tileColumns, int tileRows) {
		super(texture, x, y, width, height);
		mTileColumns = tileColumns;
		mTileRows = tileRows;
	}

	@Override
	public float getWidth() {
		return getTextureWidth() / mTileColumns;
	}

	@Override
	public float getHeight() {
		return getTextureHeight() / mTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}
}
