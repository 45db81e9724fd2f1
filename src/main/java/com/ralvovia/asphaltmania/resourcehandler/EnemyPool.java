package com.ralvovia.asphaltmania.resourcehandler;

import java.util.LinkedList;

import org.andengine.entity.sprite.Sprite;

/**
 * Keeps enemy cars for reuse. A recycled car's sprite is hidden and stops moving; shoot shows it
 * again. The last car recycled is the first handed out.
 */
public class EnemyPool {

	public static EnemyPool instance;
	private final LinkedList<EnemyCars> freeCars = new LinkedList<EnemyCars>();

	public static EnemyPool sharedEnemyPool() {
		if (instance == null)
			instance = new EnemyPool();
		return instance;
	}

	/**
	 * An empty pool makes a new car, so a caller never gets null.
	 */
	public EnemyCars obtainPoolItem() {
		if (freeCars.isEmpty())
			return new EnemyCars();
		// pop takes from the head, where push put the car recycled last.
		return freeCars.pop();
	}

	/**
	 * A car already in the pool is not added twice, so it is never handed out to two enemies.
	 */
	public void recyclePoolItem(EnemyCars car) {
		stop(car.sprite);
		if (!freeCars.contains(car))
			freeCars.push(car);
	}

	/**
	 * The crashed player's car is only hidden and stopped; it is not an enemy to hand out.
	 */
	public void recyclePoolItem(PlayerCars car) {
		stop(car.sprite);
	}

	private void stop(Sprite sprite) {
		sprite.setVisible(false);
		// Clearing the modifiers stops a car that is still moving; otherwise a hidden car would
		// keep travelling.
		sprite.clearEntityModifiers();
	}
}
