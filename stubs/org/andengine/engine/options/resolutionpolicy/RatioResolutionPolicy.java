package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy: the held ratio; the surface is not measured by it. */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float width, float height) {
		mRatio = width / height;
	}
}
