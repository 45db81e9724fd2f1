package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's MoveXModifier: moves the entity's x evenly from one value to another over its seconds. */
public class MoveXModifier extends EntityModifier {
	private final float mFromX;
	private final float mToX;

	public MoveXModifier(float duration, float fromX, float toX) {
		super(duration, null);
		mFromX = fromX;
		mToX = toX;
	}

	@Override
	protected void onSetValue(IEntity item, float percentage) {
		item.setPosition(mFromX + (mToX - mFromX) * percentage, item.getY());
	}
}
