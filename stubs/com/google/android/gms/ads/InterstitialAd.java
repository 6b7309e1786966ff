// Stand-in for the ad SDK's class of this name (no registry serves it): only the members this game calls.
// No ad ever loads: each load reports failure to the listener and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	/** The error code a load reports: no ad to fill the request. */
	private static final int NO_FILL = 3;

	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return false;
	}

	public void loadAd(AdRequest request) {
		listener.onAdFailedToLoad(NO_FILL);
	}

	public void show() {
	}
}
