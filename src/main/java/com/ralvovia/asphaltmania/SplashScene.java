/*
 * Splash screen that shows one background sprite and, ten seconds after it is built, replaces
 * itself with a new MainMenuScene as the activity's current scene. The constructor sets the
 * background and then calls loadResources, which only registers that delay.
 */
package com.ralvovia.asphaltmania;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class SplashScene extends Scene{
	static final int OBSTACLE_SIZE = 32;
	int CAMERA_WIDTH = 320;
	int CAMERA_HEIGHT = 480;
	BaseActivity activity ;
	SplashScene(){
		activity = BaseActivity.getSharedInstance();
		final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();			
		// x is 320 minus the menu background's width, which places mbackGround so that a texture
		// of that width ends at the camera's right edge.
		Sprite  sbckGrnd = new Sprite(CAMERA_WIDTH - activity.mMenubackGround.getWidth(), 0, activity.mbackGround, vertexBufferObjectManager);

		SpriteBackground spriteBackground = new SpriteBackground(sbckGrnd);
		setBackground(spriteBackground);
		loadResources();
		
	}

	public void loadResources(){
		DelayModifier dMod = new DelayModifier(10, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
				activity.setCurrentScene(new MainMenuScene());			

			}
		});
		// The modifier counts down only while this scene is being updated, because it is
		// registered on this scene.
		registerEntityModifier(dMod);
		
		
	}
}
