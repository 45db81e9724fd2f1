package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places the sources side by side in one row, with the border,
 * spacing and padding given, and refuses what does not fit; no black-pawn packing.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorder;
	private final int mSpacing;
	private final int mPadding;

	public BlackPawnTextureAtlasBuilder(int border, int spacing, int padding) {
		mBorder = border;
		mSpacing = spacing;
		mPadding = padding;
	}

	@Override
	public void build(T textureAtlas, List<S> sources) throws TextureAtlasBuilderException {
		int x = mBorder;
		for (S source : sources) {
			x += source.getTextureWidth() + 2 * mPadding;
			if (x + mBorder > textureAtlas.getWidth() || source.getTextureHeight() + 2 * (mBorder + mPadding) > textureAtlas.getHeight()) {
				throw new TextureAtlasBuilderException("Could not place a " + source.getTextureWidth() + "x" + source.getTextureHeight() + " source in the atlas");
			}
			x += mSpacing;
		}
	}
}
