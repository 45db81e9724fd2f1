package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** Stand-in for AndEngine's CameraScene: a scene that holds its camera; no projection. */
public class CameraScene extends Scene {
	protected final Camera mCamera;

	public CameraScene(Camera camera) {
		mCamera = camera;
	}
}
