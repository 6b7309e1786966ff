// Stand-in for the ad SDK's class of this name (no registry serves it): only the members this game calls.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
