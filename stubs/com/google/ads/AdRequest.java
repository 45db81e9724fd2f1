package com.google.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the old ad SDK's ad request: it holds the test devices; nothing is sent. */
public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	private final Set<String> mTestDevices = new HashSet<String>();

	public AdRequest addTestDevice(String device) {
		mTestDevices.add(device);
		return this;
	}

	public Set<String> getTestDevices() {
		return mTestDevices;
	}
}
