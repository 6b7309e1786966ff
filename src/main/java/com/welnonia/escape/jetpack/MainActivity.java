/*
 * Android entry activity that sets up the ad SDKs and a full-screen window, then hosts the game
 * view built from JetPig with an ActionResolverAndroid. The game reaches the activity only through
 * that resolver, which posts messages to startAppInterHandler. The handler either shows or loads
 * the interstitial (message 1) or shows it before closing the app (message 2). startAppExit ties
 * that exit path to onAdClosed, so the activity finishes only after the ad is dismissed.
 */
package com.welnonia.escape.jetpack;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

public class MainActivity extends AndroidApplication {
	private static final String AD_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

	private InterstitialAd interstitialAd = null;
	public AdView adView = null;
	private StartAppAd startAppAd = new StartAppAd(this);
	private boolean startAppExit;
	private ActionResolverAndroid actionResolverAndroid;

	/**
	 * Created during activity construction on the main thread, so messages sent from the game's
	 * render thread are handled there, where the ad calls are made.
	 */
	public Handler startAppInterHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					// A load requested here is shown by onAdLoaded as soon as it arrives.
					AdRequest adInterstitialRequest = new AdRequest.Builder()
							.build();
					interstitialAd.loadAd(adInterstitialRequest);
				}

				break;

			case 2:
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					startAppExit = true;

				} else {
					// With no ad ready, the app closes at once instead of waiting.
					finish();
				}
				break;
			}

			Gdx.app.log("Add", "In ShowStartApp Hanlder");
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig()
						.setTheme(SplashConfig.Theme.DEEP_BLUE)
						.setAppName(getResources().getString(R.string.app_name))
						.setLogo(R.drawable.splash));
		startAppAd.loadAd();

		// Set up before the game view is created below, so the handler, which uses it without a
		// null check, has it before the game can send any message.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {

				// Every completed load is shown at once, including the one started by message 1.
				interstitialAd.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Toast.makeText(getApplicationContext(),
						"Interstitial Ads loading failed : " + errorCode,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdClosed() {
				// The exit ad of message 2 closes the activity once it is closed.
				if (startAppExit)
					finish();
			}
		});

		// requestWindowFeature has to come before content is set, and setContentView runs at the
		// end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		// The wake lock keeps the screen on during play.
		cfg.useWakelock = true;


		actionResolverAndroid = new ActionResolverAndroid(this,
				startAppInterHandler);

		View v = initializeForView(new JetPig(actionResolverAndroid), cfg);

		setContentView(v);

	}

	

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// True whenever the system reports an active network; with none, the call gives null and
		// so this returns false.
		return activeNetworkInfo != null;
	}

	public void finishActivity() {
		finish();
	}

	
	@Override
	public void onStart(){
		super.onStart();
	}
	public void onStop(){
		super.onStop();
	}
}
