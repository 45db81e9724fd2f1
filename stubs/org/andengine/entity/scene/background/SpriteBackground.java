package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/** Stand-in for AndEngine's SpriteBackground: holds its sprite; nothing is drawn. */
public class SpriteBackground implements IBackground {
	private final Sprite mSprite;

	public SpriteBackground(Sprite sprite) {
		mSprite = sprite;
	}
}
