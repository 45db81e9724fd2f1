/*
 * Holds the single player car: a lazily created shared instance that owns the car sprite, a
 * moveable flag and a hit counter. The accelerometer value moves the car sideways between fixed
 * limits. shoot places a pooled enemy car at the top of the current GameScene and counts it.
 * restart slides the car back to the centre and blocks movement until the slide ends.
 */
package com.ralvovia.asphaltmania.resourcehandler;

import com.ralvovia.asphaltmania.BaseActivity;
import com.ralvovia.asphaltmania.gamescrene.GameScene;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;

public class PlayerCars 
{
	
	int hp = 1;
	private static final int OBSTACLE_SIZE = 32;
	public static PlayerCars	instance;
	public Sprite sprite ;
	public boolean moveable;
	BaseActivity activity=BaseActivity.getSharedInstance();	
	private PlayerCars()
	{
		// The car starts centred horizontally, 10 px above the camera's bottom edge.
		sprite = new Sprite(160, 90,
				OBSTACLE_SIZE * 1.3f, OBSTACLE_SIZE * 2.1f, activity.mPlayerTextureRegion,
				activity.getVertexBufferObjectManager());
		mCamera = BaseActivity.getSharedInstance().mCamera;
		sprite.setPosition(mCamera.getWidth() / 2 - sprite.getWidth() / 2,
				mCamera.getHeight() - sprite.getHeight() - 10);
		moveable= true;
	}
	
	private PlayerCars(int motionset)
	{
		// Any motionset other than 1 or 2 leaves sprite and mCamera null.
		if (motionset==1) 
		{
			sprite = new Sprite(160, 90,
					OBSTACLE_SIZE * 1.3f, OBSTACLE_SIZE * 2.1f, activity.mLftCarTextureRegion,
					activity.getVertexBufferObjectManager());
			mCamera = BaseActivity.getSharedInstance().mCamera;
			sprite.setPosition(mCamera.getWidth() / 2 - sprite.getWidth() / 2,
					mCamera.getHeight() - sprite.getHeight() - 10);
			moveable= true;
		}
		else if(motionset==2)
		{
			sprite = new Sprite(160, 90,
					OBSTACLE_SIZE * 1.3f, OBSTACLE_SIZE * 2.1f, activity.mRghtCarTextureRegion,
					activity.getVertexBufferObjectManager());
			mCamera = BaseActivity.getSharedInstance().mCamera;
			sprite.setPosition(mCamera.getWidth() / 2 - sprite.getWidth() / 2,
					mCamera.getHeight() - sprite.getHeight() - 10);
			moveable= true;
		}
	}
	public static PlayerCars getSharedInstance()
	{
		if(instance == null)
		{
			instance = new PlayerCars();
		}
		return instance;
	}
	/**
	 * motionset is used only when no instance exists yet; later calls return the existing car
	 * whatever value is passed.
	 */
	public static PlayerCars getSharedInstance(int motionset)
	{
		if(instance == null)
		{
			instance = new PlayerCars(motionset);
		}
		return instance;
	}

	Camera mCamera;

	public void moveCar(float accelerometerSpeedX) 
	{
		if(moveable)
		{
			if(accelerometerSpeedX == 0.0f)
			{
				return;
			}
			int leftlimit=55;	
			// The sprite width is truncated before the margin is added, so 41.6 becomes 41; with a
			// 320-wide camera rightlimit is 320 - 116 = 204.
			int rightlimit=(int) (mCamera.getWidth() - ((int) sprite.getWidth() + 75));

			float mNewsX;

			if(sprite.getX() >= leftlimit)
				mNewsX = sprite.getX() - accelerometerSpeedX;
			else
			{
				mNewsX=leftlimit;
			}
			if(mNewsX <= rightlimit)
			{
				mNewsX = sprite.getX() - accelerometerSpeedX;
			}
			else
			{
				mNewsX=rightlimit;
			}
			// Whatever the branches above chose, this final clamp pins mNewsX into [55,
			// rightlimit]. A positive speed moves the car left: x 100 with speed 3 gives 97.
			if(mNewsX < leftlimit)
			{
				mNewsX = leftlimit;
			}
			else if(mNewsX > rightlimit)
			{
				mNewsX = rightlimit;
			}

			// y is set to 320 on every move, not kept at the starting height.
			sprite.setPosition(mNewsX, 320);
		}
	}

	public int shoot(int count)
	{
		if(!moveable)
			return 0;
		final GameScene scene = ((GameScene)BaseActivity.getSharedInstance().mCurrentScene);
		count++;
		// The fall lasts 2 - count/15 seconds, but never less than half a second. For example,
		// count 15 gives 1 s, and count 23 or more gives 0.5 s.
		final float carspeed=(count/15f);
		EnemyCars enemy = EnemyPool.sharedEnemyPool().obtainPoolItem();
		// Enemies appear at an x from 60 to 199 and y 0, then fall to y 500.
		enemy.sprite.setPosition(getRandom(60, 200),0);
		MoveYModifier mod = new MoveYModifier(Math.max(2-carspeed, 0.5f), 0, 500);

		enemy.sprite.setVisible(true);
		// A pooled sprite may still have a parent from earlier use, and attachChild rejects an
		// entity that already has one.
		enemy.sprite.detachSelf();

		scene.attachChild(enemy.sprite);
		scene.enemyCarList.add(enemy);

		enemy.sprite.registerEntityModifier(mod);

		scene.CarsCount++;
		return count;
	}
	public static int getRandom(int from, int to) 
	{
		return (from< to ? from+ 
				new Random().nextInt(Math.abs(to-from)) : 
					from- new Random().nextInt(Math.abs(to-from)));
	}
	
	public boolean gotHit() 
	{
		synchronized (this) 
		{

			hp--;
			// hp starts at 1, so the first hit drops it to 0 and returns false.
			return (hp <= 0) ? false : true;
		}
	}
	
	public void restart() 
	{
		moveable = false;
		Camera mCamera = BaseActivity.getSharedInstance().mCamera;
		// moveable turns true again only in onModifierFinished, so moveCar and shoot do nothing
		// during the 0.2 s slide back to centre.
		MoveXModifier mod = new MoveXModifier(0.2f, sprite.getX(), mCamera.getWidth() / 2 - sprite.getWidth() / 2) {

			protected void onModifierFinished(IEntity pItem) 
			{
				super.onModifierFinished(pItem);
				moveable = true;
			}
		};

		sprite.registerEntityModifier(mod);

	}
}
