/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
 * Content and ExitAds call. Every request gets a blank ad at once; no ad server is contacted.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

	public void onAdShowedFullScreenContent() {
	}

	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}
}
