package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: animate steps through the tiles of its tiled region, one tile a frame
 * duration, and stops on the last tile after its loops (0: played once); nothing is drawn.
 */
public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private long mFrameDurationMs;
	private int mLoopCount;
	private float mAnimationSeconds;
	private boolean mAnimationRunning;
	private int mCurrentTileIndex;

	public AnimatedSprite(float x, float y, TiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
		mTiledTextureRegion = tiledTextureRegion;
	}

	public void animate(long frameDurationMs, int loopCount) {
		mFrameDurationMs = frameDurationMs;
		mLoopCount = loopCount;
		mAnimationSeconds = 0;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mAnimationRunning) {
			mAnimationSeconds += secondsElapsed;
			int tileCount = mTiledTextureRegion.getTileCount();
			int frame = (int) (mAnimationSeconds * 1000 / mFrameDurationMs);
			// A loop count of -1 ends at once here; AndEngine loops forever.
			if (frame >= tileCount * (mLoopCount + 1)) {
				mAnimationRunning = false;
				mCurrentTileIndex = tileCount - 1;
			} else {
				mCurrentTileIndex = frame % tileCount;
			}
		}
		super.onUpdate(secondsElapsed);
	}
}
