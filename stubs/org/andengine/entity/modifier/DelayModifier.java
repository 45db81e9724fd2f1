package org.andengine.entity.modifier;

/** Stand-in for AndEngine's DelayModifier: changes nothing for its seconds, then finishes. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float duration) {
		super(duration, null);
	}

	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, listener);
	}
}
