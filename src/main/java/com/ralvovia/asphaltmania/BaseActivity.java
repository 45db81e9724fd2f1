/*
 * Sets up an AndEngine game activity with a fixed portrait 320x480 camera, loads every font,
 * texture and sound into public fields, and starts on a SplashScene with looping background music.
 * Scenes built later read those fields through the static instance, which onCreateEngineOptions
 * assigns before the engine calls onCreateResources and then onCreateScene. Scene changes go
 * through setCurrentScene, and the back key detaches a running GameScene, clears the engine's
 * scene and stops music. The content view is a FrameLayout that stacks a banner ad above the
 * render surface.
 */
package com.ralvovia.asphaltmania;

import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ralvovia.asphaltmania.gamescrene.GameScene;
import com.ralvovia.asphaltmania.gamescrene.SensorListener;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Shared owner of all game resources; its fields are only valid after onCreateResources has run.
 */
public class BaseActivity extends SimpleBaseGameActivity {

	/**
	 * Logical camera size in pixels; the ratio policy scales this 2:3 area to fit the device
	 * screen.
	 */
	static final int CAMERA_WIDTH = 320;
	static final int CAMERA_HEIGHT = 480;
	static final int OBSTACLE_SIZE = 32;
	/**
	 * Scene last returned by onCreateScene or passed to setCurrentScene; onBackPressed checks it
	 * for a GameScene.
	 */
	public Scene mCurrentScene;
	public Camera mCamera;

	private BitmapTextureAtlas mstartButtnAtlas;
	ITextureRegion mStartBtnTextureRegion;

	private BitmapTextureAtlas mInfoButtnAtlas;
	ITextureRegion mInfoBtnTextureRegion;

	public ITextureRegion mbackGround;
	private BitmapTextureAtlas mBackgroundTexture;

	public ITextureRegion mMenubackGround;
	private BitmapTextureAtlas mMenuBackgroundTexture;

	public BitmapTextureAtlas mAutoParallaxBackgroundTexture;

	public ITextureRegion mParallaxLayerBack;
	public ITextureRegion mParallaxLayerMid;
	public ITextureRegion mParallaxLayerFront;

	public TiledTextureRegion mHelicopterTextureRegion;

	public TiledTextureRegion mFaceTextureRegion;

	public TiledTextureRegion mCollisionTextureRegion;

	private BitmapTextureAtlas mEnemy1TextureAtlas;
	public ITextureRegion mEnemy1TextureRegion;
	private BitmapTextureAtlas mEnemy2TextureAtlas;
	public ITextureRegion mEnemy2TextureRegion;
	private BitmapTextureAtlas mEnemy3TextureAtlas;
	public ITextureRegion mEnemy3TextureRegion;

	private BitmapTextureAtlas mBitmapTextureAtlas;
	public ITextureRegion mPlayerTextureRegion;
	public Music mMusic;

	private BitmapTextureAtlas mPauseButtnAtlas;
	public ITextureRegion mPauseBtnTextureRegion;

	private BitmapTextureAtlas mPlayButtnAtlas;
	public ITextureRegion mPlyBtnTextureRegion;

	private BitmapTextureAtlas mHomeButtnAtlas;
	public ITextureRegion mHmeBtnTextureRegion;

	private BitmapTextureAtlas mRestartButtnAtlas;
	public ITextureRegion mRstrtBtnTextureRegion;

	private BitmapTextureAtlas mpauseScrnAtlas;
	public ITextureRegion mpauseScreenTextureRegion;

	private BitmapTextureAtlas mmsgScrnAtlas;
	public ITextureRegion mmsgScreenTextureRegion;
	private BitmapTextureAtlas gmOverScrnAtlas;
	public ITextureRegion gmOverScreenTextureRegion;
	private BitmapTextureAtlas mCloseButtnAtlas;
	ITextureRegion mCloseBtnTextureRegion;

	private BitmapTextureAtlas mCnclButtnAtlas;
	public ITextureRegion mCnclBtnTextureRegion;
	private BitmapTextureAtlas mOkButtnAtlas;
	public ITextureRegion mOKBtnTextureRegion;
	public Music mMusCollision;
	public Music mMusClick;
	private BitmapTextureAtlas mLeftCarAtlas;
	public ITextureRegion mLftCarTextureRegion;
	private BitmapTextureAtlas mRightCarAtlas;
	public ITextureRegion mRghtCarTextureRegion;
	private static final float FONT_SIZE = 32f;
	public Font mFont;
	private BuildableBitmapTextureAtlas mCollisionTextureAtlas;
	public TiledTextureRegion mExplosionTextureRegion;
	/**
	 * Assigned in onCreateEngineOptions, the first of the engine callbacks here, so scenes created
	 * afterwards can reach resources through getSharedInstance.
	 */
	public static BaseActivity instance;
	private BitmapTextureAtlas mInfoScreenAtlas;
	public ITextureRegion mInfoScrnTextureRegion;

	@Override
	public EngineOptions onCreateEngineOptions() {
		instance = this;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests fullscreen; RatioResolutionPolicy keeps the 320:480 aspect
		// and letterboxes the surface on screens with a different ratio.
		EngineOptions engineoptions = new EngineOptions(true,ScreenOrientation.PORTRAIT_FIXED,
						new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// Enables the engine's music manager, which the MusicFactory calls in loadResrce depend
		// on.
		engineoptions.getAudioOptions().setNeedsMusic(true);
		return engineoptions;

	}

	@Override
	public void onCreateResources() {

		// The font gets its own 256x256 atlas with bilinear filtering so glyphs stay smooth when
		// the camera is scaled.
		final ITexture fontTexture = new BitmapTextureAtlas(getTextureManager(),
						256, 256, TextureOptions.BILINEAR);
		// Font file names below are relative to assets/font/.
		FontFactory.setAssetBasePath("font/");
		mFont = FontFactory.createFromAsset(getFontManager(), fontTexture,
						getAssets(), "riogrande.ttf", FONT_SIZE, true,
						Color.WHITE);
		// The font's texture is uploaded here, before loadResrce, so text can be drawn from the
		// first scene on.
		mFont.load();
		loadResrce();
	}

	private void loadResrce() {
		// Every image name below is resolved under assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Each image gets its own atlas with the image placed at (0,0), so the atlas must be at
		// least as large as the image; buttons use 256x256 and full-screen pictures use 1024x1024.
		mstartButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256,256, TextureOptions.DEFAULT);
		mStartBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mstartButtnAtlas, this,"startgamebutton.png", 0, 0);
		mstartButtnAtlas.load();
		
		mInfoButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256,256, TextureOptions.DEFAULT);
		mInfoBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mInfoButtnAtlas, this,"instructionbutton.png", 0,0);
		mInfoButtnAtlas.load();

		mRestartButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256,256, TextureOptions.DEFAULT);
		mRstrtBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mRestartButtnAtlas, this, "ic_menu_revert.png", 0, 0);
		mRestartButtnAtlas.load();
		
		mPauseButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256,256, TextureOptions.DEFAULT);
		mPauseBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mPauseButtnAtlas, this, "ic_media_pause.png", 0, 0);
		mPauseButtnAtlas.load();
		
		mPlayButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256,256, TextureOptions.DEFAULT);
		mPlyBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mPlayButtnAtlas, this, "ic_media_play.png", 0, 0);
		mPlayButtnAtlas.load();
		
		mHomeButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256,256, TextureOptions.DEFAULT);
		mHmeBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHomeButtnAtlas, this,"ic_menu_home.png", 0, 0);
		mHomeButtnAtlas.load();
		
		// Pause, message and game-over screens are full-screen images, hence the 1024x1024
		// atlases.
		mpauseScrnAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		mpauseScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mpauseScrnAtlas, this, "paused.png", 0, 0);
		mpauseScrnAtlas.load();
		
		mmsgScrnAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		mmsgScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mmsgScrnAtlas, this, "messagebox.png", 0, 0);
		mmsgScrnAtlas.load();
		gmOverScrnAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		gmOverScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gmOverScrnAtlas, this, "gmover.png", 0, 0);
		gmOverScrnAtlas.load();
		
		mCloseButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256,
						256, TextureOptions.DEFAULT);
		mCloseBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(mCloseButtnAtlas, this,
										"closebutton.png", 0, 0);
		mCloseButtnAtlas.load();
		
		mCnclButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.DEFAULT);
		mCnclBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCnclButtnAtlas, this, "CnclBtn.png", 0, 0);
		mCnclButtnAtlas.load();
		
		mOkButtnAtlas = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.DEFAULT);
		mOKBtnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mOkButtnAtlas, this, "okBtn.png", 0, 0);
		mOkButtnAtlas.load();

		// car Left

		mLeftCarAtlas = new BitmapTextureAtlas(getTextureManager(), 256,256, TextureOptions.DEFAULT);
		mLftCarTextureRegion = BitmapTextureAtlasTextureRegionFactory .createFromAsset(mLeftCarAtlas, this, "car-left.png", 0, 0);
		mLeftCarAtlas.load();
		
		mRightCarAtlas = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.DEFAULT);
		mRghtCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mRightCarAtlas, this, "car-right.png", 0, 0);
		mRightCarAtlas.load();
		
		mInfoScreenAtlas = new BitmapTextureAtlas(getTextureManager(), 1024,1024, TextureOptions.DEFAULT);
		mInfoScrnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mInfoScreenAtlas, this,"instructions.png", 0, 0);
		mInfoScreenAtlas.load();
		
		// No TextureOptions argument, so the library default filtering applies to both background
		// atlases.
		mBackgroundTexture = new BitmapTextureAtlas(getTextureManager(),1024, 1024);
		mbackGround = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTexture, this, "Default.png", 0, 0);
		mBackgroundTexture.load();
	
		mMenuBackgroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024);
		mMenubackGround = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBackgroundTexture, this, "homebackground.png", 0, 0);
		mMenuBackgroundTexture.load();

		mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024);
		// All three parallax regions read the same image at the same offset, so they share one
		// copy of the pixels and the atlas is loaded once after all three are created.
		mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset( mAutoParallaxBackgroundTexture,this, "sprit.png",0, 0);
		mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "sprit.png", 0, 0);
		mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "sprit.png", 0, 0);
		mAutoParallaxBackgroundTexture.load();

		// Player and enemy cars use 256x128 atlases, one image each.
		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 256,128, TextureOptions.DEFAULT);
		mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "car.png", 0, 0);
		mBitmapTextureAtlas.load();
		
		mEnemy1TextureAtlas = new BitmapTextureAtlas(getTextureManager(), 256,128, TextureOptions.DEFAULT);
		mEnemy1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mEnemy1TextureAtlas, this, "enemy0.png", 0, 0);
		mEnemy1TextureAtlas.load();
		
		mEnemy2TextureAtlas = new BitmapTextureAtlas(getTextureManager(), 256,128, TextureOptions.DEFAULT);
		mEnemy2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mEnemy2TextureAtlas, this, "enemy1.png", 0, 0);
		mEnemy2TextureAtlas.load();
		
		mEnemy3TextureAtlas = new BitmapTextureAtlas(getTextureManager(), 256,128, TextureOptions.DEFAULT);
		mEnemy3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mEnemy3TextureAtlas, this, "enemy2.png", 0, 0);
		mEnemy3TextureAtlas.load();
	
		// A buildable atlas lets the builder place the sprite sheet; NEAREST filtering keeps the
		// animation frames sharp.
		mCollisionTextureAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.NEAREST);
		// The sheet is split into 4 columns by 4 rows, giving 16 explosion frames.
		mExplosionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCollisionTextureAtlas, this, "spritedamage.png", 4, 4);
		try {
			// build must come before load; the builder arguments are border spacing 0, source
			// spacing 0 and padding 1 pixel around the image. If packing fails, the error is
			// logged and the atlas is never loaded.
			mCollisionTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			mCollisionTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e("Error while loading texture Region" + e);
		}
		// Sound names below are resolved under assets/mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		// Each sound sits in its own try block so a missing file only leaves that one field null
		// and does not stop the others from loading.
		try {
			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "simplebeat.mp3");
			// Background music repeats; the click and crash sounds below play once per call.
			mMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			mMusClick = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "buttonclick.wav");
			mMusClick.setLooping(false);
			
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			mMusCollision = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "CarCrash.wav");
			mMusCollision.setLooping(false);
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public Scene onCreateScene() {
		// Logs the frame rate periodically while the engine runs.
		mEngine.registerUpdateHandler(new FPSLogger());
		Scene scene = new Scene();
		final VertexBufferObjectManager vertexBufferObjectManager = getVertexBufferObjectManager();
		Sprite sbckGrnd = new Sprite(CAMERA_WIDTH- mMenubackGround.getWidth(), 0, mbackGround,					vertexBufferObjectManager);
		SpriteBackground spriteBackground=new SpriteBackground(sbckGrnd);
		scene.setBackground(spriteBackground);
		// SplashScene is the first scene the engine shows, since it is the scene returned here.
		mCurrentScene = new SplashScene();
		// Starts the looping background music together with the first scene; this needs
		// simplebeat.mp3 to have loaded.
		mMusic.play();
		return mCurrentScene;
	}
	/**
	 * Returns null until onCreateEngineOptions has run.
	 */
	public static BaseActivity getSharedInstance() {
		return instance;
	}
	/**
	 * Keeps mCurrentScene in step with the scene the engine actually renders, which onBackPressed
	 * relies on.
	 */
	public void setCurrentScene(Scene newScene) {
		mCurrentScene = newScene;
		getEngine().setScene(mCurrentScene);
	}

	/**
	 * Toggles the engine: if it was running it is stopped and true is returned; if it was stopped
	 * it is started and false is returned.
	 */
	public boolean onTouch() {
		boolean wasRunning = false;
		if (mEngine.isRunning()) {
			mEngine.stop();
			wasRunning = true;
		} else {
			mEngine.start();
			wasRunning = false;
		}
		return wasRunning;
	}

	public Engine getMengine() {
		return mEngine;
	}
	
	/**
	 * Only acts when the engine has a scene; it removes engine update handlers and strips the
	 * scene of children, modifiers, touch areas and handlers, but loaded textures and sounds stay
	 * in memory for the next scene.
	 */
	public void clearMemory() 
    {
            if(getEngine().getScene()!=null)
            {
                    getEngine().clearUpdateHandlers();
                    getEngine().getScene().detachChildren();
                    getEngine().getScene().detachSelf();
                    getEngine().getScene().clearEntityModifiers();
                    getEngine().getScene().clearTouchAreas();
                    getEngine().getScene().clearUpdateHandlers();
            }
    }	
	/**
	 * Teardown order matters: a GameScene is detached first, then the scene is cleared, the shared
	 * references are dropped and music is stopped before the activity finishes.
	 */
	@Override
	public void onBackPressed ()
    {
			Log.v("Jimvaders","BaseActivity BackPressed ");
            if(mCurrentScene instanceof GameScene)
            {
                    ((GameScene) mCurrentScene).detach();
            }
            clearMemory();
            mCurrentScene=null;
            // Drops the static listener reference so it no longer points at this run's listener.
            SensorListener.instance=null;
            if(mMusic!=null)
            {
            	mMusic.stop();
            }
            finish();
            super.onBackPressed();
            return;
    }
	/**
	 * Unlike onBackPressed, these do not check for null, so they require the background music to
	 * have loaded.
	 */
	public void playMusic() {
		mMusic.play();
	}
	public void pauseMusic(){
		mMusic.pause();
	}
	/**
	 * Replaces the default content view so an ad banner can be layered over the game surface.
	 */
	@Override
	protected void onSetContentView() {
			final FrameLayout frameLayout = new FrameLayout(this);
			final LayoutParams frameLayoutLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			AdView adView = new AdView(this,AdSize.BANNER, "YOUR_AD_UNIT_ID");
			adView.refreshDrawableState();
			adView.setVisibility(View.VISIBLE);
			final LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER);
			// Converts 50 dp to pixels for the log line only; for example, on a screen with
			// density 2.0 this gives 100.
			final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics());
			Log.i("AdLayout", "height =" + height + "CAMERA_HEIGHT ="+ CAMERA_HEIGHT);
			// A fixed 215-pixel top margin added to the centered placement.
			adViewLayoutParams.topMargin = 215;
			AdRequest adRequest = new AdRequest();
			// Asks for test ads when running on the emulator.
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
			adView.loadAd(adRequest);
			
			// Recreates the render surface as the base class would, with the engine as its
			// renderer, so it can be added to this layout.
			this.mRenderSurfaceView = new RenderSurfaceView(this);
			this.mRenderSurfaceView.setRenderer(mEngine, this);
			// The library's surface layout params are cast to MarginLayoutParams and copied into
			// FrameLayout params.
			final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());
			frameLayout.addView(this.mRenderSurfaceView,surfaceViewLayoutParams);
			// Added after the surface, so the banner is drawn on top of the game.
			frameLayout.addView(adView, adViewLayoutParams);
			this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

}
