/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
 * Content and ExitAds call. Every request gets a blank ad at once; no ad server is contacted.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

	private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

	private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener) {
		this.nativeAdLoadedListener = nativeAdLoadedListener;
	}

	/** Answers at once with a blank native ad. */
	public void loadAd(AdRequest adRequest) {
		if (nativeAdLoadedListener != null) {
			nativeAdLoadedListener.onNativeAdLoaded(new NativeAd());
		}
	}

	public static class Builder {

		private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

		public Builder(Context context, String adUnitId) {
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
			nativeAdLoadedListener = listener;
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			return this;
		}

		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public AdLoader build() {
			return new AdLoader(nativeAdLoadedListener);
		}
	}
}
