package com.google.ads;

/** Stand-in for the old ad SDK's banner sizes: the one size the game asks for, held. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	public final int width;
	public final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
