/*
 * Shows a confirmation overlay on top of the running GameScene. It has a message panel and two
 * buttons that start below the camera and slide up to the centre together. Both buttons share one
 * click handler, which plays the click sound and tells the buttons apart by identity. Confirming
 * resets the current GameScene and re-attaches its pbs, hme and restart entities, while cancelling
 * clears the child scene. The constructor casts activity.mCurrentScene to GameScene, so the
 * overlay can only be built while a GameScene is current.
 */
package com.ralvovia.asphaltmania.gamescrene;

import com.ralvovia.asphaltmania.BaseActivity;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class RestartScreen extends CameraScene implements ButtonSprite.OnClickListener 
{
	ButtonSprite okbt;
	ButtonSprite cnclBt;
	BaseActivity activity = BaseActivity.getSharedInstance();
	Music musClick=activity.mMusClick;
	boolean done;
	GameScene scene;
	public RestartScreen(Camera mCamera) 
	{
		super(mCamera);
		this.setBackgroundEnabled(false);

		Sprite restartscene = new Sprite(0, 0, activity.mmsgScreenTextureRegion, activity.getVertexBufferObjectManager());

		// x and y centre the panel in the camera, but y is only the slide target: the panel starts
		// at camera height plus its own height, fully out of view.
		int x = (int) (mCamera.getWidth() / 2 - restartscene.getWidth() / 2);
		int y = (int) (mCamera.getHeight() / 2 - restartscene.getHeight() / 2);

		restartscene.setPosition(x, mCamera.getHeight()+restartscene.getHeight());
		scene=(GameScene) activity.mCurrentScene;

		ButtonSprite mOkBtn = new ButtonSprite(0, 0, activity.mOKBtnTextureRegion,
				activity.getVertexBufferObjectManager());
		okbt=mOkBtn;
		ButtonSprite mCnclBtn = new ButtonSprite(0, 0, activity.mCnclBtnTextureRegion,
				activity.getVertexBufferObjectManager());
		cnclBt=mCnclBtn;
		// The buttons sit 50 and 150 px right of the panel's left edge and 90 px below its top,
		// and their slide targets of y+90 keep that offset.
		mOkBtn.setPosition(x+50, mCamera.getHeight()+restartscene.getHeight()+90);
		mCnclBtn.setPosition(x+150, mCamera.getHeight()+restartscene.getHeight()+90);
		
		mOkBtn.setOnClickListener(this);
		mCnclBtn.setOnClickListener(this);
		
		registerTouchArea(mOkBtn);
		registerTouchArea(mCnclBtn);

		done=false;
		// All three modifiers run for 2 seconds from the same relative start, so the panel and
		// buttons arrive together; done becomes true only when the panel's slide ends.
		MoveYModifier mod = new MoveYModifier(2, restartscene.getY(), y) {
			protected void onModifierFinished(IEntity pItem) 
			{
				done=true;
			}
		};
		MoveYModifier okmod = new MoveYModifier(2, mOkBtn.getY(), y+90) {
			protected void onModifierFinished(IEntity pItem) 
			{
			}
		};
		
		MoveYModifier cnclmod = new MoveYModifier(2, mCnclBtn.getY(), y+90) {
			protected void onModifierFinished(IEntity pItem) 
			{
			}
		};
		
		if (done) {
			mOkBtn.setOnClickListener(this);
			mCnclBtn.setOnClickListener(this);
			registerTouchArea(mOkBtn);
			registerTouchArea(mCnclBtn);
		}

		
		this.attachChild(restartscene);
		this.attachChild(mOkBtn);
		this.attachChild(mCnclBtn);
		
		restartscene.registerEntityModifier(mod);
		mOkBtn.registerEntityModifier(okmod);
		mCnclBtn.registerEntityModifier(cnclmod);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) 
	{
		
		musClick.play();
		if (pButtonSprite.equals(okbt)) 
		{
			((GameScene)BaseActivity.getSharedInstance().mCurrentScene).check=true;
			((GameScene) activity.mCurrentScene).resetValues();
			((GameScene) activity.mCurrentScene).attachChild(((GameScene) activity.mCurrentScene).pbs);
			((GameScene) activity.mCurrentScene).attachChild(((GameScene) activity.mCurrentScene).hme);
			((GameScene) activity.mCurrentScene).attachChild(((GameScene) activity.mCurrentScene).restart);
		}
		else
		{
			
			// Cancel removes this overlay and reattaches pbs, restart and hme to the captured scene.
			scene.clearChildScene();
			scene.attachChild(scene.pbs);
			scene.attachChild(scene.restart);
			scene.attachChild(scene.hme);
			
		}

	}
}
