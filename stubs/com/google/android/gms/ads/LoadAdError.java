/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
 * Content and ExitAds call. Every request gets a blank ad at once; no ad server is contacted.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

	public LoadAdError(int code, String message, String domain) {
		super(code, message, domain);
	}
}
