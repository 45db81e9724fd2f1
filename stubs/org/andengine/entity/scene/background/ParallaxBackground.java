package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's ParallaxBackground: holds its colour and layers; nothing scrolls or is drawn. */
public class ParallaxBackground implements IBackground {
	/**
	 * The colour is only stored here; AndEngine's Background clears the screen with it on each
	 * frame.
	 */
	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}

	public void attachParallaxEntity(ParallaxEntity parallaxEntity) {
		mParallaxEntities.add(parallaxEntity);
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Entity mEntity;

		public ParallaxEntity(float parallaxFactor, Entity entity) {
			mParallaxFactor = parallaxFactor;
			mEntity = entity;
		}
	}
}
