/*
 * Checks both legs of a WeChat share: the request Intent WeixinProxy starts from a JSON
 * description, and what WXEntryActivity does with the reply code. share calls the proxy as Lua
 * does, and reply builds the activity as WeChat starts it. Results are read from started Intents,
 * toasts and the Lua bridge's log tag, and a request goes out only once a WeChat package is
 * installed.
 */
package com.ixsanor.apps.xxc.wxapi;

import static com.ixsanor.apps.xxc.TestSupport.installWeChat;
import static com.ixsanor.apps.xxc.TestSupport.logged;
import static com.ixsanor.apps.xxc.TestSupport.nextStartedActivity;
import static com.ixsanor.apps.xxc.TestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixsanor.apps.xxc.util.Logger;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeixinProxyTest {

    /** Shares as the Lua scripts do and returns the request that went to WeChat. */
    static Intent share(String json) {
        WeixinProxy.share(json);
        // Waits for the Intent and removes it, so a share that starts nothing fails by timeout.
        return nextStartedActivity();
    }

    /** WeChat's reply, as WeChat starts WXEntryActivity. */
    static Activity reply(int errCode) {
        // Every reply carries transaction "webpage1"; errCode is the result, and the tests use 0,
        // -2 and -3.
        Intent reply = new Intent().putExtra("errCode", errCode).putExtra("transaction", "webpage1");
        // setup() runs onCreate, so the reply has been handled by the time this returns.
        return Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
    }

    @Test
    public void sessionShareThenSuccessfulReply() {
        startGame();
        installWeChat();
        Intent req = share("{needNotify:true, scene:'session', title:'Zoo', desc:'Come and play', shareType:'image',"
                + " imageLocation:'res', imageURI:'res/icon.png'}");

        assertEquals(WXAPIFactory.WECHAT_PACKAGE, req.getPackage());
        // Scene "session" is sent as 0, and "timeline" as 1 in the next test.
        assertEquals(0, req.getIntExtra("scene", -1));
        assertEquals("Zoo", req.getStringExtra("title"));
        assertEquals("Come and play", req.getStringExtra("description"));
        assertTrue(req.getByteArrayExtra("imageData").length > 0);
        byte[] thumb = req.getByteArrayExtra("thumbData");
        Bitmap thumbBmp = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        // The thumbnail is made from the image with its longer side at most 120 px.
        assertTrue(Math.max(thumbBmp.getWidth(), thumbBmp.getHeight()) <= 120);

        Activity entry = reply(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // needNotify true with scene session sends SHARE_SESSION_SUCCESS to Lua.
        assertTrue(logged(Cocos2dxLuaJavaBridge.TAG, "sendMessage(\"SHARE_SESSION_SUCCESS\")"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void timelineShareWithoutNotifyTellsLuaNothing() {
        startGame();
        installWeChat();
        Intent req = share("{needNotify:false, scene:'timeline', title:'Zoo', desc:'Come and play', shareType:'webpage',"
                + " webpageURL:'http://example.com/zoo', imageLocation:'sdcard', imageURI:'/no/such.png'}");
        assertEquals(1, req.getIntExtra("scene", -1));
        // For timeline, the desc text goes out as the title and no description is sent.
        assertEquals("Come and play", req.getStringExtra("title"));
        assertNull(req.getStringExtra("description"));
        assertEquals("http://example.com/zoo", req.getStringExtra("webpageUrl"));
        // A thumbnail is still sent even though /no/such.png does not exist.
        assertTrue(req.getByteArrayExtra("thumbData").length > 0);

        reply(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // With needNotify false, nothing at all is logged under the Lua bridge's tag.
        assertTrue(ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG).isEmpty());
    }

    @Test
    public void weChatAbsentResumesTheGame() {
        startGame();
        // No installWeChat here, so the share stops before any request is sent.
        WeixinProxy.share("{needNotify:true, scene:'session', shareType:'image'}");
        assertEquals("您尚未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(logged(Cocos2dxLuaJavaBridge.TAG, "sendMessage(\"RESUME_GAME\")"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancelledReplyIsQuietAndFailedReplyToasts() {
        startGame();
        assertTrue(reply(-2).isFinishing());
        // A -2 reply shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(reply(-3).isFinishing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Substring match: neither reply produced a message containing SUCCESS.
        assertFalse(logged(Cocos2dxLuaJavaBridge.TAG, "SUCCESS"));

        // With no errCode extra, this Intent is handled as a request from WeChat and logged with
        // its transaction.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("transaction", "showMessage1")).setup();
        assertTrue(logged(Logger.TAG, "WXEntryActivity.onReq() :showMessage1"));
    }
}
