package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's MoveYModifier: moves the entity's y evenly from one value to another over its seconds. */
public class MoveYModifier extends EntityModifier {
	private final float mFromY;
	private final float mToY;

	public MoveYModifier(float duration, float fromY, float toY) {
		super(duration, null);
		mFromY = fromY;
		mToY = toY;
	}

	@Override
	protected void onSetValue(IEntity item, float percentage) {
		item.setPosition(item.getX(), mFromY + (mToY - mFromY) * percentage);
	}
}
