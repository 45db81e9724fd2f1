package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: a held background, touch areas, a scene touch listener and a child scene. With modal
 * update the scene stops updating while its child scene goes on. A touch goes first to the child scene (handled: done;
 * modal touch: stop there), then to the touch areas under the point, last registered first, then to the listener.
 * Nothing is drawn.
 */
public class Scene extends Entity {
	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(IBackground background) {
		mBackground = background;
	}

	public void setBackgroundEnabled(boolean backgroundEnabled) {
		mBackgroundEnabled = backgroundEnabled;
	}

	public void registerTouchArea(Entity touchArea) {
		mTouchAreas.add(touchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
		mOnSceneTouchListener = onSceneTouchListener;
	}

	public void setChildScene(Scene childScene) {
		setChildScene(childScene, false, false, false);
	}

	/**
	 * modalDraw is ignored, as nothing is drawn; in AndEngine it keeps this scene from drawing
	 * while the child is shown.
	 */
	public void setChildScene(Scene childScene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		mChildScene = childScene;
		mChildSceneModalUpdate = modalUpdate;
		mChildSceneModalTouch = modalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(secondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(secondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent touchEvent) {
		Scene childScene = mChildScene;
		boolean modalTouch = mChildSceneModalTouch;
		if (childScene != null && (childScene.onSceneTouchEvent(touchEvent) || modalTouch)) {
			return true;
		}
		float x = touchEvent.getX();
		float y = touchEvent.getY();
		ArrayList<Entity> touchAreas = new ArrayList<Entity>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Entity touchArea = touchAreas.get(i);
			if (touchArea.contains(x, y) && onAreaTouched(touchArea, touchEvent, x - touchArea.getX(), y - touchArea.getY())) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, touchEvent);
	}

	/** Hands a touch to the touch area under it; true when that handled it. */
	protected boolean onAreaTouched(Entity touchArea, TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		return touchArea.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
	}
}
