package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Entity: a rectangle (top left, size), visibility, a colour, a parent and children, entity
 * modifiers and update handlers. A frame updates the modifiers, then the update handlers, then the children, each over
 * a copy of its list. No rotation, scale or drawing; positions are not offset by the parent's.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private boolean mVisible = true;
	private Color mColor;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public void setColor(Color color) {
		mColor = color;
	}

	public Entity getParent() {
		return mParent;
	}

	public void attachChild(Entity child) {
		if (child.mParent != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(Entity child) {
		if (!mChildren.remove(child)) {
			return false;
		}
		child.mParent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void detachSelf() {
		if (mParent != null) {
			mParent.detachChild(this);
		}
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int index) {
		return mChildren.get(index);
	}

	public void registerEntityModifier(IEntityModifier entityModifier) {
		mEntityModifiers.add(entityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/** Nothing to reset: the stand-in keeps no drawing or animation state here. */
	public void reset() {
	}

	public void onUpdate(float secondsElapsed) {
		for (IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			entityModifier.onUpdate(secondsElapsed, this);
			if (entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(secondsElapsed);
		}
	}

	public boolean contains(float x, float y) {
		return x >= mX && x < mX + mWidth && y >= mY && y < mY + mHeight;
	}

	/** Called for a touch inside a registered touch area; true when it handled the touch. */
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		return false;
	}
}
