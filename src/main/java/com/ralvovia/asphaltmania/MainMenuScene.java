/*
 * Main menu drawn over a right-aligned background image that auto-scrolls at 18 units per second,
 * with a start and an info sprite button near the bottom. A click plays the shared click sound,
 * asks BaseActivity to clear memory, and then swaps the activity's current scene for a GameScene
 * or an InstructionScreen.
 */
package com.ralvovia.asphaltmania;

import android.util.Log;

import com.google.ads.AdView;
import com.ralvovia.asphaltmania.gamescrene.GameScene;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MainMenuScene extends MenuScene implements MenuScene.IOnMenuItemClickListener {

	protected static final int MENU_RESET = 0;	
	protected static final int MENU_INSTRUC = 1;
	final int MENU_START = 0;
	final int MENU_INFO = 1;
	static final int CAMERA_WIDTH = 320;
	private AdView adView;
	Music musClick;
	
	BaseActivity activity ;
	public MainMenuScene() {
		super(BaseActivity.getSharedInstance().mCamera);
		activity = BaseActivity.getSharedInstance();
		
		musClick = activity.mMusClick;
		final AutoParallaxBackground autoMenuBackground = new AutoParallaxBackground(0, 0, 0, 18);
		final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
		// x is CAMERA_WIDTH minus the image width, so the image's right edge meets the right edge
		// of the 320-wide camera; for example, a 480-wide image gets x of -160.
		autoMenuBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(CAMERA_WIDTH - activity.mMenubackGround.getWidth(), 0, activity.mMenubackGround, vertexBufferObjectManager)));
		
		
		
		this.setBackground(autoMenuBackground);
		SpriteMenuItem startMenuItem = new SpriteMenuItem(MENU_START, activity.mStartBtnTextureRegion, activity.getVertexBufferObjectManager());
		startMenuItem.setPosition(20, 355);
		SpriteMenuItem infoMenuItem = new SpriteMenuItem(MENU_INFO, activity.mInfoBtnTextureRegion, activity.getVertexBufferObjectManager());
		infoMenuItem.setPosition(240, 355);
		this.addMenuItem(startMenuItem);
		this.addMenuItem(infoMenuItem);
		this.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean flag =false;
		// IDs come from the SpriteMenuItem constructors: 0 for start and 1 for info.
		switch(pMenuItem.getID()){
		case MENU_START:	
			musClick.play();
			
			Log.v("JANE ROE","@@@@@@@@@YOU ARE HERE "+this);
			activity.clearMemory();
			// The menu detaches itself before the GameScene is built, and that scene's constructor
			// also makes itself the current scene.
			detachSelf();
			this.activity.setCurrentScene(new GameScene());
			flag = true;
			break;
		case MENU_INFO :
			musClick.play();
			activity.clearMemory();
			activity.setCurrentScene( new InstructionScreen());
			// reset runs after the switch. Only the start case sets flag, so an info click returns
			// false.
			reset();
		}

		return flag;
	}
	
}
