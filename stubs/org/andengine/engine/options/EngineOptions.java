/*
 * Unlike AndEngine's EngineOptions, the fullscreen flag and resolution policy are stored here but
 * have no getters.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine's EngineOptions: held values; of the audio options only music. */
public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, RatioResolutionPolicy resolutionPolicy, Camera camera) {
		mFullscreen = fullscreen;
		mScreenOrientation = screenOrientation;
		mResolutionPolicy = resolutionPolicy;
		mCamera = camera;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public static class AudioOptions {
		private boolean mNeedsMusic;

		public AudioOptions setNeedsMusic(boolean needsMusic) {
			mNeedsMusic = needsMusic;
			return this;
		}

		public boolean needsMusic() {
			return mNeedsMusic;
		}
	}
}
