package org.andengine.opengl.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

/** Stand-in for AndEngine's RenderSurfaceView: a plain View that draws nothing and hands its touches to the engine. */
public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context context) {
		super(context);
	}

	public void setRenderer(Engine engine, Activity activity) {
		setOnTouchListener(engine);
	}
}
