/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
 * Content and ExitAds call. Every request gets a blank ad at once; no ad server is contacted.
 */
package com.google.android.gms.ads.nativead;

/** A blank native ad: it carries no content. */
public class NativeAd {

	public void destroy() {
	}

	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd nativeAd);
	}
}
