package com.ralvovia.asphaltmania.gamescrene;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer listener shared by the game scenes. It hands the sideways tilt (x axis) to
 * GameScene.accelerometerSpeedX, which moveCar steers the car with.
 */
public class SensorListener implements SensorEventListener {

	public static SensorListener instance;

	/**
	 * One listener object serves every scene, so each one registers and unregisters the same
	 * instance.
	 */
	public static SensorListener getSharedInstance() {
		if (instance == null)
			instance = new SensorListener();
		return instance;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] is the accelerometer's x axis. Only the sideways tilt is kept; y and z are
		// dropped.
		GameScene.accelerometerSpeedX = event.values[0];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
