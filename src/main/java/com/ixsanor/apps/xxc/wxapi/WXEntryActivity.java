/*
 * Receives WeChat's callback intent, passes it to the SDK, and routes the share result to
 * WeixinProxy or a failure toast before closing itself.
 */
package com.ixsanor.apps.xxc.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixsanor.apps.xxc.GlobalFunctions;
import com.ixsanor.apps.xxc.util.Logger;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, WeixinProxy.APP_ID, false);

        // handleIntent dispatches the incoming request or response to onReq or onResp below, with
        // this activity as the handler.
        api.handleIntent(getIntent(), this);
    }//end of onCreate
	
	// 微信发送请求到应用时被回调
	@Override
	public void onReq(BaseReq req) {
		Logger.d("WXEntryActivity.onReq() :" + req.transaction);
	}//end of onReq

	// 当微信发送消息结果时被回调
	@Override
	public void onResp(BaseResp resp) {
		Logger.d("WXEntryActivity.onResp() :" + resp.transaction + "\n  errStr：" +  resp.errStr);
    	
    	// Success notifies WeixinProxy, a user cancel stays silent, and every other error code
    	// shows a failure toast.
    	switch (resp.errCode) {
    	case BaseResp.ErrCode.ERR_OK :
    		WeixinProxy.handleShareSuccess();
    		break;
    	case BaseResp.ErrCode.ERR_USER_CANCEL :
    		break;
    	default:
    		GlobalFunctions.showToast("分享失败");
    		break;
    	}//end of switch 
    	
    	// Finishes in every branch, cancel included, so the activity never stays open after a
    	// result.
    	finish();
	}//end of onResp
}//end of class WXEntryActivity
