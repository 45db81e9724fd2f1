package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion: an image cut into columns and rows of tiles; its size is a tile's. */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(int width, int height, int tileColumns, int tileRows) {
		super(width, height);
		mTileColumns = tileColumns;
		mTileRows = tileRows;
	}

	@Override
	public float getWidth() {
		return (float) getTextureWidth() / mTileColumns;
	}

	@Override
	public float getHeight() {
		return (float) getTextureHeight() / mTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}
}
