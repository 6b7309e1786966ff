/*
 * Android side of ActionResolver that forwards exit and network checks to MainActivity, opens the
 * app's own store page through a VIEW intent, and keeps the current screen name. Interstitial
 * requests become messages on the activity's handler, so the ad work runs on the thread that owns
 * that handler.
 */
package com.welnonia.escape.jetpack;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public class ActionResolverAndroid implements ActionResolver {
	
	private MainActivity activity;
	Handler startAppInterHandler;
	public String currentScreen;
	
	public ActionResolverAndroid (MainActivity activity,Handler startAppInterHandler){
        this.activity = activity;
        this.startAppInterHandler = startAppInterHandler;
      
    }

	@Override
	public void finish() {
		activity.finishActivity();
	}
	@Override
	public boolean isNetworkAvailable() {
		
		 return activity.isNetworkAvailable();	
	}
	@Override
	public void openUri() {
		 // Built from the running package name, so the page opened is always that of the installed
		 // package.
		 Uri myUri = Uri.parse("market://details?id="+activity.getPackageName());
		   Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
		   activity.startActivity(intent);
		
	}
	@Override
	public void setCurrentScreen(String currentScreen) {
		this.currentScreen=currentScreen;
		
	}
	
	@Override
	public void showStartAppInter(boolean startApp) {
		// message 2: show the interstitial on exit, message 1: show or load it in game
		if(startApp){
			startAppInterHandler.sendEmptyMessage(2);
		}else{
			startAppInterHandler.sendEmptyMessage(1);
		}
	}
	
	
}
