package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: called each frame with the seconds since the last one. */
public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);

	void reset();
}
