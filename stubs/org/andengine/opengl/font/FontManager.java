package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager: a plain holder; no fonts are managed. */
public class FontManager {
}
