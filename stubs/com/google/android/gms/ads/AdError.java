/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members that
 * Content and ExitAds call. Every request gets a blank ad at once; no ad server is contacted.
 */
package com.google.android.gms.ads;

public class AdError {

	private final int code;
	private final String message;
	private final String domain;

	public AdError(int code, String message, String domain) {
		this.code = code;
		this.message = message;
		this.domain = domain;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getDomain() {
		return domain;
	}
}
