// Stand-in for the ad SDK's class of this name (no registry serves it): only the members this game calls.
// No splash is ever shown, so the settings are not kept.
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme {
		DEEP_BLUE
	}

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}
}
