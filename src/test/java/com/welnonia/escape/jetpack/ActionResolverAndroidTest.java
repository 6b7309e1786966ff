/*
 * Drives the Android action resolver that MainActivity hands to JetPig, under Robolectric with GL
 * shadowed, and checks each call by its effect on the activity. It covers the store intent,
 * network state, finishing, the interstitial paths and the kept screen name. Every test builds a
 * fresh activity.
 */
package com.welnonia.escape.jetpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ActionResolverAndroidTest {
	private MainActivity activity;
	private ActionResolverAndroid resolver;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The cast fails setup if the game holds any other kind of resolver.
		resolver = (ActionResolverAndroid) ((JetPig) activity.getApplicationListener()).actionResolver;
	}

	@Test
	public void openUriShowsTheStoreListing() {
		resolver.openUri();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.welnonia.escape.jetpack"), intent.getData());
	}

	@Test
	public void networkFollowsTheActiveNetwork() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		assertTrue(resolver.isNetworkAvailable());
		// Clearing the shadow's active network is how offline is simulated; the first assert
		// relies on Robolectric starting connected.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(resolver.isNetworkAvailable());
	}

	@Test
	public void finishFinishesTheActivity() {
		resolver.finish();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void inGameInterstitialIsRequestedAndFailsToLoad() {
		resolver.showStartAppInter(false);
		// The main looper must be idled before the asserts, so whatever the call queued there,
		// including the load-failure callback, has run first.
		shadowOf(Looper.getMainLooper()).idle();
		// The ad cannot load under Robolectric, so the failure toast is the visible result, and an
		// in-game request must leave the activity running.
		assertEquals("Interstitial Ads loading failed : 3", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitWithNoAdLoadedFinishes() {
		resolver.showStartAppInter(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitWithAnAdLoadedFinishesOnceTheAdCloses() throws Exception {
		// The private ad is swapped by reflection for a Mockito spy that reports itself loaded,
		// which steers the exit call into showing it.
		Field field = MainActivity.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		InterstitialAd ad = spy((InterstitialAd) field.get(activity));
		doReturn(true).when(ad).isLoaded();
		field.set(activity, ad);
		resolver.showStartAppInter(true);
		shadowOf(Looper.getMainLooper()).idle();
		verify(ad).show();
		assertFalse(activity.isFinishing());
		// The activity's listener is read back off the ad so its close callback can be fired by
		// hand; finishing waits for that callback.
		Field listener = InterstitialAd.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((AdListener) listener.get(ad)).onAdClosed(); // the player closes the ad
		assertTrue(activity.isFinishing());
	}

	@Test
	public void setCurrentScreenKeepsTheName() {
		resolver.setCurrentScreen("GAME");
		assertEquals("GAME", resolver.currentScreen);
	}
}
