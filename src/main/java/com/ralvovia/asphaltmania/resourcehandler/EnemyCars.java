/*
 * Builds one enemy car sprite, 41.6 by 67.2 px, with a texture picked at random from three.
 */
package com.ralvovia.asphaltmania.resourcehandler;

import com.ralvovia.asphaltmania.BaseActivity;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;

public class EnemyCars 
{
	public Sprite sprite;
	BaseActivity activity=BaseActivity.getSharedInstance();	
	private static final int OBSTACLE_SIZE = 32;
	
	public EnemyCars()
	{
	   // getRandom(1, 4) returns 1 + nextInt(3), that is 1 to 3, so each of the three textures is
	   // equally likely.
	   int carType = getRandom(1, 4);
		
		if (carType == 1) 
		{
			sprite = new Sprite(160, 90, OBSTACLE_SIZE*1.3f, OBSTACLE_SIZE*2.1f, activity.mEnemy1TextureRegion, activity.getVertexBufferObjectManager());
		} 
		else if (carType == 2) 
		{
			sprite = new Sprite(160, 90, OBSTACLE_SIZE*1.3f, OBSTACLE_SIZE*2.1f, activity.mEnemy2TextureRegion, activity.getVertexBufferObjectManager());
		} 
		else
		{
			sprite = new Sprite(160, 90, OBSTACLE_SIZE*1.3f, OBSTACLE_SIZE*2.1f, activity.mEnemy3TextureRegion, activity.getVertexBufferObjectManager());
		}
		
	}
	/**
	 * The result runs from from up to but not including to, or counts down when from is larger;
	 * equal bounds make nextInt(0) throw.
	 */
	public static int getRandom(int from, int to) 
	{
		return (from< to ? from+ 
				new Random().nextInt(Math.abs(to-from)) : 
			 from- new Random().nextInt(Math.abs(to-from)));
	}
}
