package com.google.ads;

import android.app.Activity;
import android.view.View;

/** Stand-in for the old ad SDK's banner: a View that shows nothing; loadAd keeps the request and fetches no ad. */
public class AdView extends View {
	private AdRequest mAdRequest;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest adRequest) {
		mAdRequest = adRequest;
	}

	public AdRequest getAdRequest() {
		return mAdRequest;
	}
}
