/*
 * Main game activity on the Cocos2d-x base: the native "game" library loads with the class,
 * onCreate sets up helpers, sends a start broadcast and begins native tracing, and onDestroy
 * undoes these before base teardown, while pause and resume go to MTAProxy and Skynet.
 */
package com.ixsanor.apps.xxc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;

import com.ixsanor.apps.xxc.mta.MTAProxy;
import com.dornero.android.Skynet;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.PSNetwork;

public class ZooForMobile extends Cocos2dxActivity {

	private boolean isPause = false;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Initialize.initialize(this);
		Intent startIntent = new Intent();  
		// Pairs with the ACTION_END broadcast sent in onDestroy.
		startIntent.setAction("com.ixsanor.apps.xxc.push.PushBroadcastReceiver.ACTION_START");  
        sendBroadcast(startIntent); 
        
		PSNetwork.init(this);
		Debug.startNativeTracing();
	}
	
	public void onDestroy() {
		// Tracing and the end broadcast come before super.onDestroy, mirroring onCreate where they
		// follow super.onCreate.
		Debug.stopNativeTracing();
		Intent endintent = new Intent();  
		endintent.setAction("com.ixsanor.apps.xxc.push.PushBroadcastReceiver.ACTION_END");  
        sendBroadcast(endintent);
		super.onDestroy();
	}

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared only in resumeGame, so onResume alone leaves it true.
        isPause = true;
        MTAProxy.onPause();
        Skynet.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MTAProxy.onResume();
        Skynet.onResume(this);
        Skynet.setCurrentActivity(this);
    }

    @Override
    public void resumeGame() {
        super.resumeGame();
        if(isPause) {
            isPause = false;
        }
    }

    static {
		// Runs once at class load, before any instance, so the library is loaded ahead of
		// super.onCreate.
		System.loadLibrary("game");
	}
}
