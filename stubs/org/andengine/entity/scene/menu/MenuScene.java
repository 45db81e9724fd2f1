package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's MenuScene: an added item is attached and made a touch area; a touch that comes up on an item
 * goes to the click listener. No menu animator, no item layout.
 */
public class MenuScene extends CameraScene {
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera camera) {
		super(camera);
	}

	public void addMenuItem(IMenuItem menuItem) {
		attachChild((Entity) menuItem);
		registerTouchArea((Entity) menuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener onMenuItemClickListener) {
		mOnMenuItemClickListener = onMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(Entity touchArea, TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		if (!touchEvent.isActionUp()) {
			return true;
		}
		return mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) touchArea, touchAreaLocalX, touchAreaLocalY);
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene menuScene, IMenuItem menuItem, float menuItemLocalX, float menuItemLocalY);
	}
}
