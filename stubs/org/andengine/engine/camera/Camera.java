package org.andengine.engine.camera;

/** Stand-in for AndEngine's Camera: its width and height; nothing is projected, the origin is not kept. */
public class Camera {
	private final float mWidth;
	private final float mHeight;

	public Camera(float x, float y, float width, float height) {
		mWidth = width;
		mHeight = height;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
