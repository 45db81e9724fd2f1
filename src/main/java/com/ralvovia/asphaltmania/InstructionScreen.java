/*
 * Shows the instructions picture as a full-screen menu with a single close button. Clicking the
 * button plays the click sound, clears the engine's scene, switches to a new MainMenuScene and
 * detaches this menu.
 */
package com.ralvovia.asphaltmania;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class InstructionScreen extends MenuScene implements MenuScene.IOnMenuItemClickListener {

	static final int CAMERA_WIDTH = 320;
	/**
	 * Both IDs are 0, so the close item created with MENU_RESET is the one handled by the
	 * MENU_START case.
	 */
	protected static final int MENU_RESET = 0;
	final int MENU_START = 0;
	BaseActivity activity;
	Music musClick;

	InstructionScreen() {
		super(BaseActivity.getSharedInstance().mCamera);
		activity = BaseActivity.getSharedInstance();
		musClick=activity.mMusClick;
		// Parallax factor 0 on the only entity means the instructions image stays still even
		// though the background changes per frame.
		AutoParallaxBackground autoInfoBackground= new AutoParallaxBackground(0, 0, 0, 18);
		
		final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();

		// x = 320 minus the image width aligns the image's right edge with the camera; a 320-wide
		// image sits at x = 0.
		Sprite scrn = new Sprite(CAMERA_WIDTH - activity.mInfoScrnTextureRegion.getWidth(), 0,
						activity.mInfoScrnTextureRegion, vertexBufferObjectManager);
		autoInfoBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, scrn));
		setBackground(autoInfoBackground);
		final SpriteMenuItem closeMenuItem = new SpriteMenuItem(MENU_RESET, activity.mCloseBtnTextureRegion, activity.getVertexBufferObjectManager());
		this.addMenuItem(closeMenuItem);
		this.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_START:
			musClick.play();
			// The old scene is cleared before the new one is set, so no handlers from this menu
			// keep running.
			activity.clearMemory();
			activity.setCurrentScene(new MainMenuScene());
			// After the switch, this menu resets its state and leaves its parent.
			this.reset();
			this.detachSelf();
			return true;
		default:
			return false;
		}
	}
}
