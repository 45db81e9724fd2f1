package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

/** Stand-in for AndEngine's ScreenOrientation: the orientation the game asks for, as the activity's. */
public enum ScreenOrientation {
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	public final int activityOrientation;

	ScreenOrientation(int activityOrientation) {
		this.activityOrientation = activityOrientation;
	}
}
