// Stand-in for the ad SDK's class of this name (no registry serves it): only the members this game calls.
// init keeps the app id it was given and nothing else.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	private static String appId;

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		StartAppSDK.appId = appId;
	}
}
