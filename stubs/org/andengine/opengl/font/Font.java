package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Stand-in for AndEngine's Font: a Paint with the font's typeface, size and colour, that measures text; no glyph texture. */
public class Font {
	private final Paint mPaint = new Paint();

	public Font(Typeface typeface, float size, boolean antiAlias, int color) {
		mPaint.setTypeface(typeface);
		mPaint.setTextSize(size);
		mPaint.setAntiAlias(antiAlias);
		mPaint.setColor(color);
	}

	/** Nothing to upload: there is no GL. */
	public void load() {
	}

	public float measureText(CharSequence text) {
		return mPaint.measureText(text, 0, text.length());
	}

	public float getLineHeight() {
		return mPaint.getFontSpacing();
	}
}
