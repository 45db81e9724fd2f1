package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Text: its text, sized as its font measures it; the capacity is not enforced; nothing is drawn. */
public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, font, text, text.length(), vertexBufferObjectManager);
	}

	public Text(float x, float y, Font font, CharSequence text, int charactersMaximum, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, 0, 0);
		mFont = font;
		setText(text);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence text) {
		// Text over the maximum is kept here; AndEngine throws.
		mText = text;
		mWidth = mFont.measureText(text);
		mHeight = mFont.getLineHeight();
	}
}
