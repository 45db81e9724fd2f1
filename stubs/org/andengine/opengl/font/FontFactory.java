package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's FontFactory: the typeface from the asset, with the size and colour given. */
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Font createFromAsset(FontManager fontManager, ITexture texture, AssetManager assetManager, String assetPath, float size, boolean antiAlias, int color) {
		return new Font(Typeface.createFromAsset(assetManager, sAssetBasePath + assetPath), size, antiAlias, color);
	}
}
