/*
 * Builds MainActivity under Robolectric and checks what its setup leaves behind: both ad SDK ids,
 * a listener on the interstitial, a full-screen untitled window, the libGDX view as the content's
 * first child, one resolver shared with JetPig, and the app name.
 */
package com.welnonia.escape.jetpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {
	@Test
	public void startsTheGameFullScreenWithTheAdsSetUp() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The ids are private fields and are read by reflection.
		assertEquals("YOUR_APP_ID", ReflectionHelpers.getStaticField(StartAppSDK.class, "appId"));
		InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
		assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", ReflectionHelpers.getField(interstitial, "adUnitId"));
		assertNotNull(ReflectionHelpers.getField(interstitial, "listener"));

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// FLAG_FULLSCREEN is one bit of the window flags, so it is masked out before testing.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), content.getChildAt(0));
		JetPig game = (JetPig) activity.getApplicationListener();
		// assertSame requires the game to hold the very object the activity keeps, not an equal
		// copy.
		assertSame(ReflectionHelpers.getField(activity, "actionResolverAndroid"), game.actionResolver);
		assertEquals("Doodle Runner", activity.getString(R.string.app_name));
	}
}
