package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Sprite: a rectangle sized by its texture region or by the size given; nothing is drawn. */
public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;

	public Sprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion, vertexBufferObjectManager);
	}

	public Sprite(float x, float y, float width, float height, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height);
		mTextureRegion = textureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	/** True where the two rectangles overlap. */
	public boolean collidesWith(Sprite other) {
		// Ignores rotation and scale, which AndEngine's check takes into account.
		return mX < other.mX + other.mWidth && other.mX < mX + mWidth && mY < other.mY + other.mHeight && other.mY < mY + mHeight;
	}
}
