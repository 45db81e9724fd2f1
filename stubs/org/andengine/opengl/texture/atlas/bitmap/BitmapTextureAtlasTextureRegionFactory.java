package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads the pixel size of the asset image and makes a
 * region of that size, refusing one that does not fit the atlas at the place given; no pixels are kept.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	/**
	 * Unlike AndEngine, the region is not added to the atlas as a source, and negative places are
	 * not refused.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas bitmapTextureAtlas, Context context, String assetPath, int textureX, int textureY) {
		BitmapFactory.Options size = readSize(context, assetPath);
		if (textureX + size.outWidth > bitmapTextureAtlas.getWidth() || textureY + size.outHeight > bitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(assetPath + " does not fit its atlas at " + textureX + "," + textureY);
		}
		return new TextureRegion(size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas buildableBitmapTextureAtlas, Context context, String assetPath, int tileColumns, int tileRows) {
		BitmapFactory.Options size = readSize(context, assetPath);
		TiledTextureRegion region = new TiledTextureRegion(size.outWidth, size.outHeight, tileColumns, tileRows);
		buildableBitmapTextureAtlas.addTextureAtlasSource(region);
		return region;
	}

	private static BitmapFactory.Options readSize(Context context, String assetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(sAssetBasePath + assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open asset " + sAssetBasePath + assetPath, e);
		}
		return options;
	}
}
