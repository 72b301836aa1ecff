/*
 * Shares an image or a web page to a WeChat chat or the timeline, built from a JSON request and
 * carrying a thumbnail at most 120 pixels on a side. initialize must supply the activity before
 * share is called. share parses the request on the UI thread and loads and scales the thumbnail on
 * a worker thread, then posts the finished request to a UI-thread handler that calls sendReq. The
 * chosen scene and needNotify are kept in static fields so handleShareSuccess, called from
 * WXEntryActivity, can tell Lua which kind of share succeeded. Failures send RESUME_GAME to the
 * Lua sendMessage global and show a toast.
 */
package com.ixsanor.apps.xxc.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.ixsanor.apps.xxc.GlobalFunctions;
import com.ixsanor.apps.xxc.mta.MTAProxy;
import com.ixsanor.apps.xxc.util.BitmapUtil;
import com.ixsanor.apps.xxc.util.Logger;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * 封装Android微信接口.
 **/
public class WeixinProxy {
	// 微信应用ID.
	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
	
	static IWXAPI api = null;
	static Activity activity = null;
	/**
	 * These hold only the most recent share's settings; a new share overwrites them before an
	 * earlier result arrives.
	 */
	private static int scene = 0;
	private static boolean needNotify = false;

	/**
	 * 初始化.
	 * @param activity 活动.
	 */
	public static void initialize(Activity activity) {
		WeixinProxy.activity = activity;
	}//end of initialze

	/**
	 * 分享.
	 * @param jsonStr 分享参数JSON: needNotify, scene(session/timeline), title, desc,
	 *                shareType(image/webpage), imageLocation, imageURI, webpageURL.
	 */
	public static void share(final String jsonStr) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The API object is created and registered again on every share, replacing the
				// previous one.
				registerApp();
				
				// When WeChat is missing, RESUME_GAME is sent and no message is built.
				if (!api.isWXAppInstalled()) {
			    	GlobalFunctions.callLuaGlobal("sendMessage", "RESUME_GAME");
			    	GlobalFunctions.showToast("您尚未安装微信客户端");
					return;
				}//end of if

				try {
					final JSONObject json = new JSONObject(jsonStr);
					
					needNotify = json.getBoolean("needNotify");
					
		    		final WXMediaMessage msg = new WXMediaMessage();
		    		if (json.getString("scene").equals("session")) {
		    			scene = SendMessageToWX.Req.WXSceneSession;
		    			msg.title = json.getString("title");
		    			msg.description = json.getString("desc");
		    			MTAProxy.trackCustomEvent("social_wx_session_click");
		    		}//end of if
		    		else {
		    			// Any scene other than "session" is treated as timeline, which uses desc
		    			// as the title and sets no description.
		    			scene = SendMessageToWX.Req.WXSceneTimeline;
		    			msg.title = json.getString("desc");
		    			MTAProxy.trackCustomEvent("social_wx_timeline_click");
		    		}//end of else
		    		
		    		if (json.getString("shareType").equals("image")) {
		    			WXImageObject imgObj = null;
		    			
		    			// imageLocation picks the source: "sdcard" is a file path, "res" is an
		    			// asset name decoded right away, and anything else is taken as an image
		    			// URL.
		    			if (json.getString("imageLocation").equals("sdcard")) {
				    		imgObj = new WXImageObject();
				    		imgObj.setImagePath(json.getString("imageURI"));
		    			}//end of if
		    			else if (json.getString("imageLocation").equals("res")) {
		    	    		imgObj = new WXImageObject(decodeAndClose(activity.getResources().getAssets().open(json.getString("imageURI"))));
		    			}//end of else
		    			else {
		    	    		imgObj = new WXImageObject();
				    		imgObj.imageUrl = json.getString("imageURI");
		    			}//end of else
		    			
		    			msg.mediaObject = imgObj;
		    		}//end of if
		    		else if (json.getString("shareType").equals("webpage")) {
		    			WXWebpageObject webPageObj = new WXWebpageObject();
		    			webPageObj.webpageUrl = json.getString("webpageURL");
		    			msg.mediaObject = webPageObj;
		    		}//end of else
		    		else {
			    		// An unknown shareType returns without sending, toasting or sending
			    		// RESUME_GAME.
			    		return;
		    		}//end of else

		    		// Created inside the UI-thread runnable, so it is bound to the main looper and
		    		// sendReq runs there.
		    		final Handler handler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							boolean result = api.sendReq((SendMessageToWX.Req)msg.obj);
				    		Logger.d("IWXAPI.sendReq() result is " + result);
						}//end of handleMessage
		    		}; //end of handleMessage
		    		
		    		new Thread() {
						public void run() {
			        		try {
			    				Bitmap bmp = null;
			    				// The thumbnail step reads imageLocation and imageURI for every
			    				// share type, webpage shares included; a missing key throws and is
			    				// reported as a failed share.
			    				if (json.getString("imageLocation").equals("res")) {
			    					bmp = decodeAndClose(activity.getResources().getAssets().open(json.getString("imageURI")));
			    				}//end of if
			    				else if (json.getString("imageLocation").equals("sdcard")) {
			    					bmp = BitmapFactory.decodeFile(json.getString("imageURI"));
			    				}//end of if
			    				else {
					    			URL urlConn = new URL(json.getString("imageURI"));
					    			bmp = decodeAndClose(urlConn.openStream());
			    				}//end of else
			    				
			    				if (bmp == null) {
			    					// When the source image cannot be decoded, the bundled icon
			    					// asset becomes the thumbnail.
			    					bmp = decodeAndClose(activity.getResources().getAssets().open("res/icon.png"));
			    				}//end of if
			    			
			    				int thumbBmpWidth = 120;
			    	    		int thumbBmpHeight = 120;
			    				//做等比缩放
			    				float bmpRatio = ((float)bmp.getWidth() / bmp.getHeight());
			    				if (bmpRatio > 1.0f) {
			    					thumbBmpHeight = (int) (thumbBmpWidth / bmpRatio);
			    				}//end of if
			    				else {
			    					thumbBmpWidth = (int) (thumbBmpHeight * bmpRatio);
			    				}//end of else

			    	    		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumbBmpWidth, thumbBmpHeight, true);
			    	    		// 尺寸未变时缩放返回的就是原图，不能回收
			    	    		if (thumbBmp != bmp) {
			    	    			bmp.recycle();
			    	    		}//end of if
			    	    		msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
			    	    		SendMessageToWX.Req req = new SendMessageToWX.Req();
			    	    		// The transaction id is "webpage" followed by the current
			    	    		// milliseconds for image and webpage shares alike.
			    	    		req.transaction = WeixinProxy.buildTransaction("webpage");
			    	    		req.message = msg;
			    	    		req.scene = scene;
			    	    	    handler.obtainMessage(0, req).sendToTarget();
			        		}//end of try
			        		catch (Exception e) {
			        			e.printStackTrace();
			        			GlobalFunctions.callLuaGlobal("sendMessage", "RESUME_GAME");
			        			GlobalFunctions.showToast("分享失败");
			        		}//end of catch
						}//end of run
		    		}.start();
				}//end of try
				catch (Exception e) {
					e.printStackTrace();
					GlobalFunctions.callLuaGlobal("sendMessage", "RESUME_GAME");
					GlobalFunctions.showToast("分享失败");
				}//end of catch
			}//end of run
		});
	}//end of share

	static public void handleShareSuccess() {
    	GlobalFunctions.showToast("分享成功");
    	
		if (needNotify) {
			// Cleared before notifying, so a second success callback for the same share does not
			// message Lua again.
			needNotify = false;
			// Timeline or session is decided by the scene stored by the most recent share call.
			if (scene == SendMessageToWX.Req.WXSceneTimeline) {
				GlobalFunctions.callLuaGlobal("sendMessage", "SHARE_TIMELINE_SUCCESS");
			}
			else {
				GlobalFunctions.callLuaGlobal("sendMessage", "SHARE_SESSION_SUCCESS");
			}
		}//end of if
	}//end of handleShareSuccess

	// 注册应用.
	static void registerApp() {
		api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
		api.registerApp(APP_ID);
	}//end of registerApp
	
	// 解码图片后关闭流.
	private static Bitmap decodeAndClose(InputStream in) throws IOException {
		try {
			// decodeStream returns null for data it cannot decode, and the finally block closes
			// the stream even when decoding throws.
			return BitmapFactory.decodeStream(in);
		}//end of try
		finally {
			in.close();
		}//end of finally
	}//end of decodeAndClose
	
	// 组装事务.
	static String buildTransaction(String type) {
		// A null type gives just the millisecond count; otherwise the type is prefixed to it.
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}//end of buildTransaction
}//end of class WeixinProxy
