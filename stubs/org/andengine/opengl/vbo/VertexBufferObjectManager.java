package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager: a plain holder; there are no vertex buffers. */
public class VertexBufferObjectManager {
}
