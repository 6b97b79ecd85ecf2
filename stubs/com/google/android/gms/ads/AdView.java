/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
 * Content and ExitAds call. Every request gets a blank ad at once; no ad server is contacted.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain view: the blank banner that a request gets shows nothing. */
public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
