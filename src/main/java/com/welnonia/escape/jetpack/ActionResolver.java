/*
 * Lists the platform services the shared game code calls: network check, exit, store page, screen
 * tracking and interstitial ads, with two name enums.
 */
package com.welnonia.escape.jetpack;

public interface ActionResolver {
	
	
	
public enum JOYMENG {gamestart,gamepause,gamegift,gameexit,gamedetail}
public enum SCREEN_NAME {GAME,LOADING,STORE,MainMenu,Settings,MODESELECT,FACEBOOK,ACHIEVEMENT,FAKE,GAME_OVER} 
	
	
	  public boolean isNetworkAvailable();
	  public void finish();
	  public void openUri();
	  public void setCurrentScreen(String currentScreen);
	  public void showStartAppInter(boolean startApp);
	
	
}
