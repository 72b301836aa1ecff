/*
 * Static helpers for the game's modules, sharing one activity that initialize sets. showToast
 * needs that call first, because the field starts as null.
 */
package com.ixsanor.apps.xxc;

import android.app.Activity;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.io.File;

/**
 * 游戏各模块共用的方法.
 **/
public class GlobalFunctions {
	static Activity activity = null;

	public static void initialize(Activity activity) {
		GlobalFunctions.activity = activity;
	}//end of initialize

	// 创建目录及其父目录
	public static void createDir(String path) {
		File dir = new File(path);
		// An existing path, whether a file or a directory, is left alone, and a false result from
		// mkdirs is ignored.
		if (!dir.exists()) {
			dir.mkdirs();
		}//end of if
	}//end of createDir

	// 在UI线程显示提示
	public static void showToast(final String text) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}//end of run
		});
	}//end of showToast

	// 调用Lua全局函数
	public static void callLuaGlobal(String function, String arg) {
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(function, arg);
	}//end of callLuaGlobal
}//end of class GlobalFunctions
