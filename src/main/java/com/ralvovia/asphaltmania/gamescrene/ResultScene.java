/*
 * Shows the end-of-round score. It compares the GameScene's finalcount with the level-1 value read
 * through myDB, writes finalcount back when it is at least as large, and shows both numbers as
 * text sliding up from below the camera. Touches are swallowed until the score text arrives. The
 * next touch then resets the current GameScene, restarts the music and re-attaches its pbs, hme
 * and restart entities.
 */
package com.ralvovia.asphaltmania.gamescrene;

import android.util.Log;

import com.ralvovia.asphaltmania.BaseActivity;
import com.ralvovia.asphaltmania.gamelogic.myDB;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class ResultScene extends CameraScene implements IOnSceneTouchListener 
{
	GameScene scene;
	private int mHighScore=0;
	BaseActivity activity = BaseActivity.getSharedInstance();
	boolean done;
	public ResultScene(Camera mCamera) 
	{
		super(mCamera);
		this.setBackgroundEnabled(false);
		GameScene scene=(GameScene)activity.mCurrentScene ;
		
		// A tie counts as a new high, so an equal finalcount is written again. For example, with
		// 40 stored, a finalcount of 55 shows and saves 55, while 30 shows 40.
		if(scene.finalcount>=isLevelUnLocked(1))
		{
			mHighScore=scene.finalcount;
			Log.v("HIGH SCORE",""+isLevelUnLocked(1));
			unLockLevel(1, mHighScore);
		}
		else
		{
			mHighScore=isLevelUnLocked(1);
			Log.v("HIGH SCORE",""+isLevelUnLocked(1));

		}
	
		
		Text highScore= new Text(0, 0,
				activity.mFont, "High Score: " + mHighScore , BaseActivity.getSharedInstance().getVertexBufferObjectManager());
		Text result = new Text(0, 0,
				activity.mFont, "Your Score: " + scene.finalcount , BaseActivity.getSharedInstance().getVertexBufferObjectManager());
		
	
		int x=(int) (mCamera.getWidth() / 2 - result.getWidth() / 2);
		int y=(int) (mCamera.getHeight() / 2 - result.getHeight() / 2);
		done=false;
		result.setPosition(x, mCamera.getHeight()+result.getHeight());
		MoveYModifier mod=new MoveYModifier(2, result.getY(),y){
			protected void onModifierFinished(IEntity pItem) 
			{
				done=true;
			}
			
		};
		highScore.setColor(Color.BLACK);
		// The high-score line stays 40 px below the score text at both the start and the end of
		// the slide.
		highScore.setPosition(x, mCamera.getHeight()+result.getHeight()+40);
		MoveYModifier hmod=new MoveYModifier(2, highScore.getY(),y+40){
			protected void onModifierFinished(IEntity pItem) 
			{
			}
			
		};
		
		this.attachChild(result);
		this.attachChild(highScore);
		highScore.registerEntityModifier(hmod);
		result.registerEntityModifier(mod);
		setOnSceneTouchListener(this);
		
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// While done is false, returning true consumes the touch, so the round cannot restart
		// during the two-second slide.
		if(!done)
			return true;
		
		((GameScene)BaseActivity.getSharedInstance().mCurrentScene).check=true;
		((GameScene) activity.mCurrentScene).resetValues();
		activity.playMusic();
	
		((GameScene) activity.mCurrentScene).attachChild(((GameScene) activity.mCurrentScene).pbs);
		((GameScene) activity.mCurrentScene).attachChild(((GameScene) activity.mCurrentScene).hme);
		((GameScene) activity.mCurrentScene).attachChild(((GameScene) activity.mCurrentScene).restart);
		return false;
	}

	/**
	 * Each call opens a new myDB on the activity and closes it before returning, so no handle
	 * stays open between calls.
	 */
	private int isLevelUnLocked(int levelNum){

		myDB dB = new myDB(activity);                                 
		int myReturn =dB.isLevelUnLocked(levelNum);
		dB.close();
		return myReturn;
	}
	private int unLockLevel(int levelNum,int isUnLocked){                            

		myDB dB = new myDB(activity);                                 
		int myReturn =dB.unLockLevel(levelNum, isUnLocked);
		dB.close();
		return myReturn;
	}     

}
