/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
 * Content and ExitAds call. Every request gets a blank ad at once; no ad server is contacted.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

	private FullScreenContentCallback fullScreenContentCallback;

	/** Answers at once with a blank interstitial. */
	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
		loadCallback.onAdLoaded(new InterstitialAd());
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		fullScreenContentCallback = callback;
	}

	/** A blank interstitial is shown and dismissed at once. */
	public void show(Activity activity) {
		if (fullScreenContentCallback != null) {
			fullScreenContentCallback.onAdShowedFullScreenContent();
			fullScreenContentCallback.onAdDismissedFullScreenContent();
		}
	}
}
