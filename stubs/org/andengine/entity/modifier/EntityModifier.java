package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's EntityModifier: runs its seconds (a duration of zero or less ends on the first frame),
 * tells its listener that it started on its first frame, and calls onModifierFinished when the seconds are run.
 * No easing, no reset, no looping.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(float duration, IEntityModifierListener listener) {
		mDuration = duration;
		mListener = listener;
	}

	@Override
	public void onUpdate(float secondsElapsed, IEntity item) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, item);
			}
		}
		mSecondsElapsed += secondsElapsed;
		float percentage = mDuration > 0 ? Math.min(1f, mSecondsElapsed / mDuration) : 1f;
		onSetValue(item, percentage);
		if (percentage >= 1f) {
			mFinished = true;
			onModifierFinished(item);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	/** Sets the item's value for the share of the duration that has run, from 0 to 1. */
	protected void onSetValue(IEntity item, float percentage) {
	}

	protected void onModifierFinished(IEntity item) {
		if (mListener != null) {
			mListener.onModifierFinished(this, item);
		}
	}
}
