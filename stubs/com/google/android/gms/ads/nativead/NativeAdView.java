/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
 * Content and ExitAds call. Every request gets a blank ad at once; no ad server is contacted.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain view: it holds the native ad that it is given and draws nothing of it. */
public class NativeAdView extends FrameLayout {

	private NativeAd nativeAd;

	public NativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNativeAd(NativeAd ad) {
		nativeAd = ad;
	}
}
