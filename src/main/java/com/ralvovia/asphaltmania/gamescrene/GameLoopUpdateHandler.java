/*
 * Per-frame hook that casts the activity's current scene to GameScene and runs moveCar and then
 * cleaner. It must therefore only be registered while a GameScene is current.
 */
package com.ralvovia.asphaltmania.gamescrene;

import com.ralvovia.asphaltmania.BaseActivity;

import org.andengine.engine.handler.IUpdateHandler;

public class GameLoopUpdateHandler implements IUpdateHandler {

	@Override
	public void onUpdate(float pSecondsElapsed) {
			((GameScene)BaseActivity.getSharedInstance().mCurrentScene).moveCar();
			((GameScene)BaseActivity.getSharedInstance().mCurrentScene).cleaner();
	}

	@Override
	public void reset() {
		
	}


}
