/*
 * Drives the game as a player would: each test starts BaseActivity afresh under Robolectric, adds
 * a shadow accelerometer, and advances the main Looper's clock so the stub Engine's 16 ms frame
 * loop runs. Helpers turn camera points into surface taps, send tilts to the sensor listeners and
 * advance time; play waits out the splash and taps Play. The tests then check scenes, sprite
 * positions, music state, the enemy pool and the stored high score after each action.
 */
package com.ralvovia.asphaltmania.gamescrene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.ralvovia.asphaltmania.BaseActivity;
import com.ralvovia.asphaltmania.MainMenuScene;
import com.ralvovia.asphaltmania.gamelogic.myDB;
import com.ralvovia.asphaltmania.resourcehandler.EnemyCars;
import com.ralvovia.asphaltmania.resourcehandler.EnemyPool;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The game's jobs, run as a player runs them: BaseActivity started by Robolectric, taps on the game
 * surface, tilts through the accelerometer, and frames from the main Looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	private BaseActivity activity;
	private ShadowSensorManager sensors;
	private Sensor accelerometer;
	private View surface;

	@Before
	public void startGame() {
		// The tilt is static, so without this reset a tilt from the previous test would steer the
		// new car.
		GameScene.accelerometerSpeedX = 0;
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(accelerometer);
		// Idling runs the work the setup posted, so the surface is in place before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The content frame's first child is the game surface, which receives every tap.
		surface = content().getChildAt(0);
	}

	@Test
	public void startLoadsEverythingAndShowsTheSplashWithLoopingMusic() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(320, activity.mCamera.getWidth(), 0);
		assertEquals(480, activity.mCamera.getHeight(), 0);
		assertNotNull(activity.getEngine().getMusicManager());
		assertNotNull(activity.mFont);
		assertEquals(42, activity.mPlayerTextureRegion.getWidth(), 0);
		assertEquals(68, activity.mEnemy3TextureRegion.getHeight(), 0);
		assertEquals(300, activity.gmOverScreenTextureRegion.getWidth(), 0);
		assertEquals(64, activity.mExplosionTextureRegion.getWidth(), 0);
		assertNotNull(activity.mMusClick);
		assertNotNull(activity.mMusCollision);
		Scene splash = activity.getEngine().getScene();
		assertEquals("SplashScene", splash.getClass().getSimpleName());
		assertSame(splash, activity.mCurrentScene);
		assertTrue(activity.mMusic.isPlaying());
		assertTrue(activity.mMusic.isLooping());
	}

	@Test
	public void theSplashGivesWayToTheMainMenuAfterTenSeconds() {
		// The splash gives way somewhere between 9.8 s and 10.2 s.
		frames(9800);
		assertEquals("SplashScene", activity.getEngine().getScene().getClass().getSimpleName());
		frames(400);
		Scene menu = activity.getEngine().getScene();
		assertTrue(menu instanceof MainMenuScene);
		assertSame(menu, activity.mCurrentScene);
		assertAt(20, 355, menu.getChildByIndex(0));
		assertAt(240, 355, menu.getChildByIndex(1));
	}

	@Test
	public void infoShowsTheInstructionsAndCloseBringsANewMenu() {
		frames(10100);
		Scene menu = activity.getEngine().getScene();
		tap(270, 385);
		assertTrue(activity.mMusClick.isPlaying());
		assertEquals("InstructionScreen", activity.getEngine().getScene().getClass().getSimpleName());
		tap(32, 32);
		Scene newMenu = activity.getEngine().getScene();
		assertTrue(newMenu instanceof MainMenuScene);
		assertNotSame(menu, newMenu);
	}

	@Test
	public void playCountsTheScoreAndEnemiesFallThenGoBackToThePool() throws Exception {
		GameScene game = play();
		assertSame(game, activity.getEngine().getScene());
		assertSame(game, game.car.sprite.getParent());
		assertButtonsShown(game);
		EnemyCars enemy = enemy(game);
		steerAwayFrom(enemy);
		float x = enemy.sprite.getX();
		float y = enemy.sprite.getY();
		// A new enemy comes in above y 20, with x from 60 to 199.
		assertTrue(x >= 60 && x <= 199);
		assertTrue(y < 20);
		frames(500);
		assertTrue(enemy.sprite.getY() > y);
		frames(2000);
		assertFalse(game.enemyCarList.contains(enemy));
		assertFalse(enemy.sprite.isVisible());
		// The pool hands out the car recycled last first, so the car that just left the road is
		// the one obtained.
		assertSame(enemy, EnemyPool.sharedEnemyPool().obtainPoolItem());
		assertTrue(Integer.parseInt(game.scrText.getText().toString()) > 0);
		// far on in a round, at count 30, a car still falls from the top
		game.car.shoot(30);
		EnemyCars fast = game.enemyCarList.getLast();
		frames(16);
		assertTrue(fast.sprite.getY() < 100);
	}

	@Test
	public void tiltSteersTheCarThroughTheSensorListener() {
		GameScene game = play();
		tilt(1);
		frames(16);
		assertEquals(1, GameScene.accelerometerSpeedX, 0);
		// x is read after one frame, so the next frame's step alone is measured: a tilt of 1 moves
		// the car 1.5 left per frame.
		float x = game.car.sprite.getX();
		frames(16);
		assertEquals(x - 1.5f, game.car.sprite.getX(), 0.01);
		assertEquals(320, game.car.sprite.getY(), 0);
		assertSame(activity.mPlayerTextureRegion, game.car.sprite.getTextureRegion());
		// A tilt of 1 keeps the straight texture; 1.2 switches to the left-turning one and -1.2 to
		// the right-turning one.
		tilt(1.2f);
		frames(16);
		assertSame(activity.mLftCarTextureRegion, game.car.sprite.getTextureRegion());
		tilt(-1.2f);
		frames(16);
		assertSame(activity.mRghtCarTextureRegion, game.car.sprite.getTextureRegion());
	}

	@Test
	public void pauseHoldsTheGameStillUntilPlayIsTapped() throws Exception {
		GameScene game = play();
		EnemyCars enemy = enemy(game);
		steerAwayFrom(enemy);
		frames(500);
		tap(38, 368);
		assertNotNull(game.getChildScene());
		assertNull(game.pbs.getParent());
		float y = enemy.sprite.getY();
		// While the pause scene is shown, 3000 ms of frames move no enemy and add no score.
		frames(3000);
		assertEquals(y, enemy.sprite.getY(), 0);
		assertEquals(0, game.score);
		tap(38, 408);
		assertNull(game.getChildScene());
		assertButtonsShown(game);
		frames(1500);
		assertTrue(enemy.sprite.getY() > y);
		assertTrue(game.score > 0);
	}

	@Test
	public void restartAsksThenRestartsTheRoundWithOneGameLoop() {
		GameScene game = play();
		frames(300);
		tap(38, 408);
		assertTrue(game.getChildScene() instanceof RestartScreen);
		assertNull(game.restart.getParent());
		Entity ok = game.getChildScene().getChildByIndex(1);
		// The OK button starts below the 480-pixel screen and has risen to y 230 by 2000 ms.
		assertTrue(ok.getY() > 480);
		frames(2000);
		assertEquals(230, ok.getY(), 0.5);
		// as after a while of driving
		game.score = 5;
		tap(100, 250);
		assertNull(game.getChildScene());
		assertEquals(0, game.score);
		assertButtonsShown(game);
		// A tilt of 2 steps the car 3 per frame, the same as before the restart; had the restart
		// added a second game loop, each frame would move it twice, 6 in all.
		tilt(2);
		frames(16);
		float x = game.car.sprite.getX();
		frames(16);
		assertEquals(x - 3, game.car.sprite.getX(), 0.01);

		tap(38, 408);
		frames(2000);
		// The other button also closes the dialog; the car still steps 3 per frame.
		tap(200, 250);
		assertNull(game.getChildScene());
		assertButtonsShown(game);
		x = game.car.sprite.getX();
		frames(16);
		assertEquals(x - 3, game.car.sprite.getX(), 0.01);
	}

	@Test
	public void homeAsksThenShowsANewMainMenu() {
		GameScene game = play();
		tap(290, 408);
		assertNotNull(game.getChildScene());
		assertNull(game.hme.getParent());
		// This tap closes the dialog and goes back to the game; the tap at x 90 after it shows the
		// menu.
		tap(230, 280);
		assertNull(game.getChildScene());
		assertButtonsShown(game);
		tap(290, 408);
		tap(90, 280);
		Scene menu = activity.getEngine().getScene();
		assertTrue(menu instanceof MainMenuScene);
		assertSame(menu, activity.mCurrentScene);
	}

	@Test
	public void aCrashShowsTheResultKeepsTheHighScoreAndATouchStartsANewRound() throws Exception {
		GameScene game = play();
		steerAwayFrom(enemy(game));
		frames(2500);
		EnemyCars enemy = enemy(game);
		// A tilt of the gap divided by 1.5 makes one frame move the car onto the enemy's x; for
		// example car at 150 and enemy at 90 gives a tilt of 40, a step of 60.
		tilt((game.car.sprite.getX() - enemy.sprite.getX()) / 1.5f);
		frames(16);
		tilt(0);
		// Up to 200 frames, about 3.2 s, for the enemy to fall onto the car and check to turn
		// false.
		for (int i = 0; i < 200 && game.check; i++) {
			frames(16);
		}
		assertFalse(game.check);
		EnemyPool pool = EnemyPool.sharedEnemyPool();
		// Two draws from the pool differ, so no car was pushed into it twice by the crash.
		assertNotSame(pool.obtainPoolItem(), pool.obtainPoolItem());
		assertTrue(activity.mMusCollision.isPlaying());
		assertFalse(activity.mMusic.isPlaying());
		assertNull(game.pbs.getParent());
		assertNull(game.restart.getParent());
		assertNull(game.hme.getParent());
		frames(250);
		AnimatedSprite explosion = null;
		for (int i = 0; i < game.getChildCount(); i++) {
			if (game.getChildByIndex(i) instanceof AnimatedSprite) {
				assertNull(explosion);
				explosion = (AnimatedSprite) game.getChildByIndex(i);
			}
		}
		assertTrue(explosion.getCurrentTileIndex() > 0);

		frames(1900);
		ResultScene result = (ResultScene) game.getChildScene();
		int score = game.finalcount;
		assertTrue(score > 0);
		assertEquals("Your Score: " + score, ((Text) result.getChildByIndex(0)).getText());
		assertEquals("High Score: " + score, ((Text) result.getChildByIndex(1)).getText());
		// The database starts empty for this test, so the first score is also the stored high
		// score of level 1.
		assertEquals(score, new myDB(activity).isLevelUnLocked(1));
		// A tap 1000 ms after the result appears is ignored; one at 2100 ms starts the new round.
		frames(1000);
		tap(160, 240);
		assertSame(result, game.getChildScene());
		frames(1100);
		tap(160, 240);
		assertNull(game.getChildScene());
		assertTrue(activity.mMusic.isPlaying());
		frames(16);
		assertSame(game, game.car.sprite.getParent());
		assertTrue(game.car.sprite.isVisible());
		assertButtonsShown(game);
	}

	@Test
	public void backDuringAGameEmptiesTheSceneStopsTheMusicAndFinishes() throws Exception {
		GameScene game = play();
		EnemyCars enemy = enemy(game);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(enemy.sprite.isVisible());
		assertTrue(game.enemyCarList.isEmpty());
		assertEquals(0, game.getChildCount());
		assertFalse(activity.mMusic.isPlaying());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theAdBannerLiesOverTheGameSurfaceAndAsksForATestAd() {
		FrameLayout frame = (FrameLayout) content();
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		// The AdView is added after the surface, so it lies on top of it.
		AdView adView = (AdView) frame.getChildAt(1);
		assertTrue(adView.getAdRequest().getTestDevices().contains(AdRequest.TEST_EMULATOR));
	}

	@Test
	public void onTouchStopsARunningEngineAndStartsAStoppedOne() {
		assertTrue(activity.onTouch());
		assertFalse(activity.getEngine().isRunning());
		// With the engine stopped, 10100 ms pass without a frame, so the splash stays.
		frames(10100);
		assertEquals("SplashScene", activity.getEngine().getScene().getClass().getSimpleName());
		assertFalse(activity.onTouch());
		assertTrue(activity.getEngine().isRunning());
	}

	private ViewGroup content() {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private GameScene play() {
		frames(10100);
		tap(80, 385);
		return (GameScene) activity.getEngine().getScene();
	}

	/** Waits, in real time as CoolDown counts it, for an enemy car to come on the road. */
	private EnemyCars enemy(GameScene game) throws InterruptedException {
		while (game.enemyCarList.isEmpty()) {
			// The sleep lets real time pass for CoolDown; the frame then lets the game loop act on
			// it.
			Thread.sleep(50);
			frames(16);
		}
		return game.enemyCarList.getLast();
	}

	/** Tilts the car hard to the side of the road that the enemy is not on. */
	private void steerAwayFrom(EnemyCars enemy) {
		// x 130 splits the road; a positive tilt steers left and a negative one right, so 200 or
		// -200 drives the car to the far side.
		tilt(enemy.sprite.getX() > 130 ? 200 : -200);
		frames(16);
	}

	private void frames(long millis) {
		// idleFor moves Robolectric's clock and runs everything due, so the Engine's 16 ms frame
		// loop runs about millis / 16 times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void tilt(float x) {
		// Only the x value steers; y is 0 and z carries gravity as a device lying flat would
		// report.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).setTimestamp(1).build());
	}

	/** A down and an up at a camera point, scaled to the surface's pixels. */
	private void tap(float x, float y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// The stub Engine divides by the surface size and multiplies by the 320 by 480 camera,
			// giving back x and y.
			surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 320, y * surface.getHeight() / 480, 0));
		}
	}

	private static void assertAt(float x, float y, Entity entity) {
		assertEquals(x, entity.getX(), 0);
		assertEquals(y, entity.getY(), 0);
	}

	private static void assertButtonsShown(GameScene game) {
		// The three buttons count as shown when they are attached to the game scene.
		assertSame(game, game.pbs.getParent());
		assertSame(game, game.restart.getParent());
		assertSame(game, game.hme.getParent());
	}
}
