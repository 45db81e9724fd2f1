package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: a plain holder; there is no audio device to manage. */
public class MusicManager {
}
