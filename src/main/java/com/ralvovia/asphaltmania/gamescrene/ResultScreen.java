/*
 * A menu scene with a single restart item over an info image. Choosing the item plays the click
 * sound, clears the activity's memory, makes a new GameScene current and removes this menu.
 */
package com.ralvovia.asphaltmania.gamescrene;

import com.ralvovia.asphaltmania.BaseActivity;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResultScreen extends MenuScene implements
		MenuScene.IOnMenuItemClickListener {
	protected static final int MENU_RESET = 0;
	BaseActivity activity;
	static final int CAMERA_WIDTH = 320;
	final int MENU_START=0;
	Music musClick;
	ResultScreen()
	{
		super(BaseActivity.getSharedInstance().mCamera);

		activity=BaseActivity.getSharedInstance();
		musClick=activity.mMusClick;
		// The background advances 18 units per second, but the sprite is added with parallax
		// factor 0, so it stays right-aligned against a 320-wide layout.
		final AutoParallaxBackground autoInfoBackground = new AutoParallaxBackground(0, 0, 0, 18);
		final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
	
		autoInfoBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(CAMERA_WIDTH - activity.mInfoScrnTextureRegion.getWidth(), 0, activity.mInfoScrnTextureRegion, vertexBufferObjectManager)));
		this.setBackground(autoInfoBackground);
		
		final SpriteMenuItem restartMenuItem = new SpriteMenuItem(MENU_START, activity.mRstrtBtnTextureRegion, activity.getVertexBufferObjectManager());
		// Centres the restart item on the point (160, 240).
		restartMenuItem.setPosition(160 - restartMenuItem.getWidth() / 2, 240 - restartMenuItem.getHeight() / 2);
		this.addMenuItem(restartMenuItem);

		this.setOnMenuItemClickListener(this);
	}
	
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {

		// MENU_START and MENU_RESET are both 0, so the restart item's ID falls into this case; any
		// other ID returns false and leaves the click unconsumed.
		switch (pMenuItem.getID()) {

		case MENU_RESET:
			musClick.play();

			activity.clearMemory();
			
				
			activity.setCurrentScene(new GameScene());
					 							

			// reset and detachSelf run only after the new GameScene is current, so the menu is
			// cleared and removed last.
			this.reset();
			/* Remove the menu and reset it. */
			this.detachSelf();
			return true;

		default:
			return false;
		}
	}
}
