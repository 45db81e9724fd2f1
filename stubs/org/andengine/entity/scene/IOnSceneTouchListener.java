package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's IOnSceneTouchListener: told of a touch that no child scene or touch area handled. */
public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent);
}
