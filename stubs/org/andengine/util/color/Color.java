package org.andengine.util.color;

/** Stand-in for AndEngine's Color: red, green and blue from 0 to 1, held. */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}
}
