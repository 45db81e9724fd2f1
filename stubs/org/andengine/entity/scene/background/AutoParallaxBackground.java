package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's AutoParallaxBackground: holds its change per second; nothing scrolls. */
public class AutoParallaxBackground extends ParallaxBackground {
	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(float red, float green, float blue, float parallaxChangePerSecond) {
		super(red, green, blue);
		mParallaxChangePerSecond = parallaxChangePerSecond;
	}

	public void setParallaxChangePerSecond(float parallaxChangePerSecond) {
		mParallaxChangePerSecond = parallaxChangePerSecond;
	}
}
