/*
 * Gameplay scene that builds a scrolling three-layer road, HUD buttons, a score text, pause and
 * home-confirm overlays and the shared player car. It then registers GameLoopUpdateHandler, which
 * calls moveCar and cleaner every frame. moveCar steers the car from the static accelerometer
 * value and fires through the CoolDown gate. cleaner returns passed enemies to EnemyPool and
 * handles collisions, and both methods lock on the scene around shared state. onClick swaps the
 * HUD buttons for overlay child scenes and back, and the home confirm tears the scene down for a
 * MainMenuScene.
 */
package com.ralvovia.asphaltmania.gamescrene;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;

import com.ralvovia.asphaltmania.BaseActivity;
import com.ralvovia.asphaltmania.MainMenuScene;
import com.ralvovia.asphaltmania.gamelogic.CoolDown;
import com.ralvovia.asphaltmania.resourcehandler.EnemyCars;
import com.ralvovia.asphaltmania.resourcehandler.EnemyPool;
import com.ralvovia.asphaltmania.resourcehandler.PlayerCars;

import java.util.Iterator;
import java.util.LinkedList;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameScene extends Scene implements ButtonSprite.OnClickListener{
	static final int OBSTACLE_SIZE = 32;
	protected static final int MENU_RESET = 0;
	protected static final int MENU_PASE = 1;
	final int MENU_START = 0;
	final int MENU_PAUSE = 1;
	int finalcount =0;
	/**
	 * Counts frames since the score text was last refreshed; moveCar resets it to 0 when it
	 * reaches 10.
	 */
	int scrrefCnt=0;
	public PlayerCars car; 
	/**
	 * Cleared on game over, which makes moveCar skip its steering and sprite-swap block.
	 */
	public boolean check =true;
	public int CarsCount;
	/**
	 * Enemies currently in play; cleaner removes entries from this list and recycles them into
	 * EnemyPool.
	 */
	public LinkedList<EnemyCars> enemyCarList;
	/**
	 * Shot counter returned by car.shoot; it sets the CoolDown wait and adds to the background
	 * scroll speed.
	 */
	int count =0;
	SensorManager sensorManager;
	static final int CAMERA_WIDTH =320;
	static final int CAMERA_HEIGHT =480;
	int score = 0;
	 private CameraScene mPauseScene;
	private CameraScene homeMsgScene;
	Camera mCamera;
	ButtonSprite pbs;
	ButtonSprite restart;
	ButtonSprite hme;
	ButtonSprite play;
	ButtonSprite ok;
	Music musHit;
	Music mclick;
	/**
	 * Static, so the last tilt reading carries across scene instances; moveCar builds a
	 * SensorListener while the value is exactly 0.
	 */
	public static float accelerometerSpeedX;
	Text scrText;
	/**
	 * Base scroll rate for the road; moveCar adds count to it, and resetValues restores it.
	 */
	int parlaxSpeed =18;
	
	AutoParallaxBackground autoParallaxBackground;
	
	BaseActivity activity ;

	
	public GameScene() {

		Log.v("JANE ROE","@@@@@@@@@YOU ARE HERE 1"+this);
		activity = BaseActivity.getSharedInstance();
		mCamera = BaseActivity.getSharedInstance().mCamera;
		mPauseScene = new CameraScene(mCamera );
		homeMsgScene = new CameraScene(mCamera);
		ButtonSprite mPlayBtn = new ButtonSprite(10,390, activity.mPlyBtnTextureRegion,activity.getVertexBufferObjectManager());
		ButtonSprite mOkBtn = new ButtonSprite(50,260, activity.mOKBtnTextureRegion,activity.getVertexBufferObjectManager());
		ButtonSprite mCnclBtn = new ButtonSprite(190,260, activity.mCnclBtnTextureRegion,activity.getVertexBufferObjectManager());
		
		play = mPlayBtn;
		ok = mOkBtn;
		musHit = activity.mMusCollision;
		mclick = activity.mMusClick;
		
		
		// Centred on the camera. For example, a 200-tall image gives y (480-200)/2 = 140.
		float y0PauseScreen = (CAMERA_HEIGHT - activity.mpauseScreenTextureRegion.getHeight()) / 2;
		float x0PauseScreen = (CAMERA_WIDTH - activity.mpauseScreenTextureRegion.getWidth()) / 2;		
		Sprite pausedSprite = new Sprite( x0PauseScreen, y0PauseScreen  , activity.mpauseScreenTextureRegion, activity.getVertexBufferObjectManager());
		mPauseScene.attachChild(pausedSprite);
		mPauseScene.attachChild(mPlayBtn);
		mPlayBtn.setOnClickListener(this);
		mPauseScene.registerTouchArea(mPlayBtn);
		mPauseScene.setBackgroundEnabled(false);
		
		float y0HomeMsgScreen = (CAMERA_HEIGHT - activity.mmsgScreenTextureRegion.getHeight()) / 2;
		float x0HomeMsgScreen = (CAMERA_WIDTH - activity.mmsgScreenTextureRegion.getWidth()) / 2;		
		Sprite homeMsgSprite = new Sprite( x0HomeMsgScreen, y0HomeMsgScreen  , activity.mmsgScreenTextureRegion, activity.getVertexBufferObjectManager());
		homeMsgScene.attachChild(homeMsgSprite);
		homeMsgScene.attachChild(mOkBtn);	
		homeMsgScene.attachChild(mCnclBtn);	
		mOkBtn.setOnClickListener(this);
		mCnclBtn.setOnClickListener(this);
		homeMsgScene.registerTouchArea(mOkBtn);
		homeMsgScene.registerTouchArea(mCnclBtn);
		homeMsgScene.setBackgroundEnabled(false);
		
		// The text buffer holds 22 characters, the length of "Seconds elapsed: XXXXX", and moveCar
		// later replaces the label with the bare score.
		Text elapsedText = new Text(0, 0, activity.mFont, "Seconds elapsed:", "Seconds elapsed: XXXXX".length(), activity.getVertexBufferObjectManager());
		attachChild(elapsedText);
		scrText = elapsedText;
		
		ButtonSprite mPauseBtn = new ButtonSprite(10,350,activity.mPauseBtnTextureRegion,activity.getVertexBufferObjectManager());
		pbs = mPauseBtn;
		ButtonSprite mRestartBtn = new ButtonSprite(10,390,activity.mRstrtBtnTextureRegion,activity.getVertexBufferObjectManager());
		restart = mRestartBtn;
		ButtonSprite mHmeBtn = new ButtonSprite(262,390,activity.mHmeBtnTextureRegion,activity.getVertexBufferObjectManager());
		hme = mHmeBtn;
		
		
		
		autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, parlaxSpeed);
		final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
		// The back and mid layers have factor 0 and stay still; only the front layer, with factor
		// 10, scrolls at the change per second.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(CAMERA_WIDTH - activity.mParallaxLayerBack.getWidth(), 0, activity.mParallaxLayerBack, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(80, 0, activity.mParallaxLayerMid, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(10.0f, new Sprite(CAMERA_WIDTH - activity.mParallaxLayerFront.getWidth(), 0, activity.mParallaxLayerFront, vertexBufferObjectManager)));
		
		
		setBackground(autoParallaxBackground);
	
		this.attachChild(mRestartBtn);
		this.attachChild(mPauseBtn);
		this.attachChild(mHmeBtn);
		mRestartBtn.setOnClickListener(this);
		mPauseBtn.setOnClickListener(this);
		mHmeBtn.setOnClickListener(this);
		this.registerTouchArea(mRestartBtn);
		this.registerTouchArea(mPauseBtn);
		this.registerTouchArea(mHmeBtn);
		
		car = PlayerCars.getSharedInstance();
		// The sprite is detached from any earlier parent first, since an AndEngine entity can have
		// only one parent.
		car.sprite.detachSelf();
		enemyCarList = new LinkedList<EnemyCars>();
		this.attachChild(car.sprite);
		// Becomes the activity's current scene, which GameLoopUpdateHandler casts to GameScene on
		// every frame.
		BaseActivity.getSharedInstance().setCurrentScene(this);

		resetValues();
	}
	

	public void moveCar(){
		scrrefCnt++;
		// The score refreshes every 10th frame, so frames 10, 20 and 30 each call getScore once.
		if(scrrefCnt==10) {
			scrrefCnt=0;
			finalcount = getScore();
			scrText.setText(""+finalcount);
		}
		
		float accspeed=0;
		if(accelerometerSpeedX==0)
			new SensorListener();
		accspeed = accelerometerSpeedX;
		
		if(check) {
		// Tilt of 1.2 or more selects car variant 1, tilt of -1.2 or less selects variant 2, and
		// anything in between keeps the default car. Each branch moves the new sprite to the old
		// one's position and moves the car by 1.5 times the tilt; for example, a tilt of 2.0 moves
		// it by 3.0.
		if(accspeed  >= 1.2){
			float xCrd = car.sprite.getX();
			float yCrd = car.sprite.getY();
			this.detachChild(car.sprite);
			PlayerCars.instance = null;
			car = PlayerCars.getSharedInstance(1);
			car.sprite.setPosition(xCrd, yCrd);
			this.attachChild(car.sprite);
			car.moveCar((float) (accelerometerSpeedX * 1.5));
		}else
		if(accspeed <= -1.2){
			float xCrd = car.sprite.getX();
			float yCrd = car.sprite.getY();
			this.detachChild(car.sprite);
			PlayerCars.instance = null;
			car = PlayerCars.getSharedInstance(2);
			car.sprite.setPosition(xCrd, yCrd);
			this.attachChild(car.sprite);
			car.moveCar((float) (accelerometerSpeedX * 1.5));
		}else{
			float xCrd = car.sprite.getX();
			float yCrd = car.sprite.getY();
			this.detachChild(car.sprite);
			PlayerCars.instance = null;
			car = PlayerCars.getSharedInstance();
			car.sprite.setPosition(xCrd, yCrd);
			this.attachChild(car.sprite);
			car.moveCar((float) (accelerometerSpeedX * 1.5));
		}
		}
		
		// CoolDown grants one shot per open window, and the wait before the next window shrinks as
		// count grows.
		if(CoolDown.getSharedInstance().checkValidity(count)){
			synchronized (this) {
				count = car.shoot(count);
				// The scroll speed follows the shot count; for example, count 7 gives 18 + 7 = 25.
				autoParallaxBackground.setParallaxChangePerSecond(parlaxSpeed+count);
				if( count != 0 ) {
					// From count 5 upward, a second shot is tried behind a 50 ms gate on the same
					// CoolDown instance.
					if( count >= 5 ) {
						if( CoolDown.getSharedInstance().checksecValidity(50) ) {
							count = car.shoot(count);
						}
					}
				}
			}
		}
	}

	/**
	 * Ends the round: stops the frame loop, recycles every enemy into the pool, removes all
	 * children and clears the PlayerCars and EnemyPool shared instances.
	 */
	public void detach(){
		Log.v("Jane", "GameScene onDetached()");
		this.clearUpdateHandlers();
		for (EnemyCars b : enemyCarList) {
			EnemyPool.sharedEnemyPool().recyclePoolItem(b);
        }
		enemyCarList.clear();
		this.detachChildren();
		PlayerCars.instance = null;
		EnemyPool.instance = null;
	}
	
	public void resetValues(){
		Log.v("JANE ROE","@@@@@@@@@YOU ARE HERE 2"+this);

		sensorManager= ((SensorManager)BaseActivity.getSharedInstance().getSystemService(Context.SENSOR_SERVICE));
		SensorListener.getSharedInstance();
		// Rate 1 is SensorManager.SENSOR_DELAY_GAME.
		sensorManager.registerListener(SensorListener.getSharedInstance(), sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 1);
		autoParallaxBackground.setParallaxChangePerSecond(parlaxSpeed);
		count = 0;
		scrrefCnt=0;
		score = 0;
		car.restart();
		// Closes any pause or message overlay that is open.
		this.clearChildScene();
		// Clearing before registering means repeated resets leave exactly one game loop handler.
		this.clearUpdateHandlers();
        this.registerUpdateHandler(new GameLoopUpdateHandler());
	}
	
	public void cleaner(){
		synchronized (this) {
			// Removing through the iterator lets the list shrink during the walk, and the lock
			// matches the one in moveCar.
			for (Iterator<EnemyCars> iterator = enemyCarList.iterator(); iterator.hasNext();) {
				EnemyCars b = iterator.next();
				// Enemies at y 400 or more have passed the car and go back to the pool.
				if (b.sprite.getY() >= 400 ) {
					EnemyPool.sharedEnemyPool().recyclePoolItem(b);
					iterator.remove();
				}else if( b.sprite.collidesWith(car.sprite) ) {
					// A false result from gotHit ends the game; in every case the colliding enemy
					// is then removed.
					if(!car.gotHit()) {
						//GAME OVER Scene
						//Car gets destroyed here
						EnemyPool.sharedEnemyPool().recyclePoolItem(b);
						EnemyPool.sharedEnemyPool().recyclePoolItem(car);
						musHit.play();
						// The HUD buttons are removed so that pause, restart or home cannot be
						// pressed during the explosion.
						activity.pauseMusic();
						this.detachChild(pbs);
						this.detachChild(restart);
						this.detachChild(hme);

						final AnimatedSprite explosion = new AnimatedSprite(car.sprite.getX(), car.sprite.getY(), activity.mExplosionTextureRegion,activity.getVertexBufferObjectManager());
						// At this point explosion's x and y equal the car's. So the result is
						// half the car position, plus 56 on y, e.g. car (100, 300) gives (50,
						// 206).
						explosion.setPosition(car.sprite.getX() - (explosion.getX()/2), car.sprite.getY() - (explosion.getY()/2) + 56);
						explosion.animate(100,0);
						this.detachChild(car.sprite);
						car.moveable = false;
						check = false;
						this.attachChild(explosion);
						// Two seconds after the crash the explosion is removed, the road stops and
						// ResultScene opens as a child scene. Clearing the update handlers then
						// stops the frame loop.
						DelayModifier dMod = new DelayModifier(2) {
							@Override
						    protected void onModifierFinished(final IEntity pItem) {
								GameScene.this.detachChild(explosion);
								autoParallaxBackground.setParallaxChangePerSecond(0);
								GameScene.this.setChildScene(new ResultScene(mCamera));
								GameScene.this.clearUpdateHandlers();
							 
						    }
						};
						this.registerEntityModifier(dMod);
					}
					EnemyPool.sharedEnemyPool().recyclePoolItem(b);
					iterator.remove();
					// The scan stops after the first collision, so at most one hit is handled per
					// frame.
					break;
				}
			}
		}
	}
	
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		Log.i("second elapsed =",pButtonSprite+" and "+pTouchAreaLocalX+" and "+pTouchAreaLocalY);
		mclick.play();
		
		
		// Buttons are matched against the stored fields. mCnclBtn has no field and play is not
		// tested, so both fall through to the last branch.
		if(pButtonSprite.equals(pbs))
		{
			this.detachChild(pbs);
			this.detachChild(restart);
			this.detachChild(hme);
			// With modal update and modal touch on, this scene's frame loop and input pause while
			// the overlay is shown; modal draw off keeps the game drawn underneath.
			this.setChildScene(mPauseScene, false, true, true);
		}
		else if(pButtonSprite.equals(restart))
		{
			this.detachChild(pbs);
			this.detachChild(restart);
			this.detachChild(hme);
			this.setChildScene(new RestartScreen(mCamera), false, true, true);
		}

		else if(pButtonSprite.equals(ok)) {
			// The home confirm detaches everything, clears memory and resets the scene before
			// building a new MainMenuScene.
			this.detachChildren();
			this.detachSelf();
			activity.clearMemory();
			reset();
			activity.setCurrentScene(new MainMenuScene());
		}
		else if(pButtonSprite.equals(hme))
		{
			Log.i("INSIDE IF =",pButtonSprite+" and "+pTouchAreaLocalX+" and "+pTouchAreaLocalY);
			Engine mengine = activity.getMengine();
			
			// The confirm overlay opens only while the engine is running.
			if(mengine.isRunning())
			{
				
				Log.i("INSIDE  2nd IF =","sdjfslksdf;l;fs'f;s");
				this.detachChild(pbs);
				this.detachChild(restart);
				this.detachChild(hme);
				this.setChildScene(homeMsgScene, false, true, true);
				Log.i("After setting child =","sdjfslksdf;l;fs'f;s");
				
				Log.i("After stopping engine =","sdjfslksdf;l;fs'f;s");
			}
		}
		else {
			// Play on the pause overlay and cancel on the confirm overlay close the child scene
			// and bring back the three HUD buttons.
			this.clearChildScene();
			this.attachChild(pbs);
			this.attachChild(restart);
			this.attachChild(hme);
		}
		
		
	}
	

	public int getScore(){
		// Each call schedules one extra point two seconds later and returns the score so far. At
		// 60 frames per second, moveCar calls it 6 times a second, so the score climbs by about 6
		// per second after a 2-second lag.
		DelayModifier dMod = new DelayModifier(2) {
			@Override
		    protected void onModifierFinished(final IEntity pItem) {
				score++;
		 
		    }
		};
		this.registerEntityModifier(dMod);
		return score;
	}

}
