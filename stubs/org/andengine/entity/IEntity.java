package org.andengine.entity;

/** Stand-in for AndEngine's IEntity: what a modifier reads and moves of the entity it runs on. */
public interface IEntity {
	float getX();

	float getY();

	void setPosition(float x, float y);
}
