package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: it keeps its playing and looping state and makes no sound. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public void setLooping(boolean looping) {
		mLooping = looping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
