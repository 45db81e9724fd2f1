package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Engine: a frame loop on the main Looper (about every 16 ms while running) that gives the
 * seconds since the last frame to the update handlers, then to the scene, and the surface's touches, scaled from view
 * to camera pixels, to the scene. No GL thread, no rendering.
 */
public class Engine implements View.OnTouchListener, Runnable {
	private static final long FRAME_MS = 16;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Camera mCamera;
	private final MusicManager mMusicManager;
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrame;

	public Engine(EngineOptions engineOptions) {
		mCamera = engineOptions.getCamera();
		mMusicManager = engineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrame = SystemClock.uptimeMillis();
			mHandler.postDelayed(this, FRAME_MS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	public boolean isRunning() {
		return mRunning;
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - mLastFrame) / 1000f;
		mLastFrame = now;
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
		if (mRunning) {
			mHandler.postDelayed(this, FRAME_MS);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (mScene != null) {
			float x = event.getX() * mCamera.getWidth() / view.getWidth();
			float y = event.getY() * mCamera.getHeight() / view.getHeight();
			mScene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
		}
		return true;
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public Scene getScene() {
		return mScene;
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/**
	 * Gives null when music was not requested, where AndEngine throws instead.
	 */
	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
