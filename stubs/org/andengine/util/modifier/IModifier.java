package org.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier: runs each frame on its item until it is finished. */
public interface IModifier<T> {
	void onUpdate(float secondsElapsed, T item);

	boolean isFinished();
}
