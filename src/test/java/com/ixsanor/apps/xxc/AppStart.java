/*
 * Walks the app through one scripted start, printing each step with the >>> prefix. The launcher
 * activity is set up, then sharing, the update installer, the two pay plugins, the notice plugin
 * and the VIP dialog are driven in turn against local Servers, and at the end the activity is
 * paused, stopped and destroyed. Nothing is asserted; the printed lines and the log output are the
 * result.
 */
package com.ixsanor.apps.xxc;

import static com.ixsanor.apps.xxc.TestSupport.chinaMobileDevice;
import static com.ixsanor.apps.xxc.TestSupport.installWeChat;
import static com.ixsanor.apps.xxc.TestSupport.nextStartedActivity;
import static com.ixsanor.apps.xxc.TestSupport.signedUpdate;
import static com.ixsanor.apps.xxc.TestSupport.texts;
import static com.ixsanor.apps.xxc.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dornero.android.payment.cm.yy.jd.CmYyJdPlugin;
import com.dornero.android.payment.xiaomi.XiaomiPayPlugin;
import com.dornero.android.tencent.agsdk.AGSdkPlugin;
import com.dornero.android.vip.VipPlugin;
import com.ixsanor.apps.xxc.TestSupport.Server;
import com.ixsanor.apps.xxc.util.APKInstaller;
import com.ixsanor.apps.xxc.wxapi.WXEntryActivity;
import com.ixsanor.apps.xxc.wxapi.WeixinProxy;
import com.s1.lib.internal.SdkRuntime;
import com.s1.lib.plugin.PluginManager;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.plugin.leisure.UserPlugin;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start run (README): ZooForMobile as Android starts it, then the callers this machine lacks,
 * played once each: the game's Lua scripts, the WeChat app and the SDK's plugin host.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Host callback for the pay plugins; it only prints each result it hears.
     */
    private static final PluginResultHandler HOST = result -> say("host heard: " + result);

    private static void say(String line) {
        System.out.println(">>> " + line);
    }

    /**
     * Prints every text in the latest dialog in order and returns the views, so a caller can click
     * one of them.
     */
    private static List<TextView> sayDialog() {
        List<TextView> views = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        StringBuilder line = new StringBuilder("dialog shows:");
        views.forEach(view -> line.append(" [").append(view.getText()).append(']'));
        say(line.toString());
        return views;
    }

    @Test
    public void start() throws Exception {
        // Log output goes to standard out so that it interleaves with the >>> lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // The carrier device is prepared before the activity starts, since CmYyJdPlugin's init
        // depends on the SIM.
        chinaMobileDevice();

        say("Android starts the launcher activity ZooForMobile");
        // setup() takes ZooForMobile from create through resume and makes it visible.
        ActivityController<ZooForMobile> controller = Robolectric.buildActivity(ZooForMobile.class).setup();
        Activity game = controller.get();
        // Index 0 is the first broadcast sent during start; the second one, read after destroy, is
        // printed at the end.
        say("broadcast: " + shadowOf(app).getBroadcastIntents().get(0).getAction());

        say("Lua: WeixinProxy.share, WeChat not installed");
        String share = "{needNotify:true, scene:'session', title:'Zoo', desc:'Come and play', shareType:'image',"
                + " imageLocation:'res', imageURI:'res/icon.png'}";
        // With WeChat not installed, the share ends in a toast, which is printed next.
        WeixinProxy.share(share);
        say("toast: " + ShadowToast.getTextOfLatestToast());
        installWeChat();
        say("Lua: WeixinProxy.share, WeChat installed");
        WeixinProxy.share(share);
        // Once WeChat is installed, the share starts an activity whose extras carry the scene,
        // title, description and thumbnail bytes.
        Intent req = nextStartedActivity();
        say("to WeChat: scene " + req.getIntExtra("scene", -1) + ", " + req.getStringExtra("title") + ", "
                + req.getStringExtra("description") + ", thumb " + req.getByteArrayExtra("thumbData").length + " bytes");
        say("WeChat replies ERR_OK to WXEntryActivity");
        // An intent with errCode 0 acts as the reply; the next one, carrying a transaction, acts
        // as a request.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", 0)).setup();
        say("toast: " + ShadowToast.getTextOfLatestToast());
        say("WeChat sends a request to WXEntryActivity");
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("transaction", "showMessage1")).setup();

        // Two local Servers for this block: one serves 20000 zero bytes as the APK, the other
        // serves the notice config with agsdk_notice_lock 0. Both close when the block ends.
        try (Server apk = new Server(new byte[20000]); Server sdk = new Server(
                "{\"result\":{\"sdk_switcher\":{\"agsdk_notice_lock\":0}}}".getBytes())) {
            say("Android's APK parser (played by the test) reads the update as signed with the app's key");
            // With the update reported as signed, the download leads on to the install intent read
            // below.
            signedUpdate("0123abcd");
            say("Lua: new APKInstaller(activity).start(url)");
            new APKInstaller(game).start(apk.url("zoo.apk"));
            Intent install = nextStartedActivity();
            say("installer: " + install.getAction() + " " + install.getData() + " " + install.getType());
            say("Lua: APKInstaller.start on a URL with nothing behind it");
            // A URL with nothing listening makes the download fail; the test waits until the
            // latest dialog is no longer the progress dialog and prints that dialog.
            new APKInstaller(game).start("http://localhost:1/zoo.apk");
            waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
            sayDialog();

            say("Host: the user plugin signs in player p1 of game g2");
            UserPlugin user = new UserPlugin();
            user.setExtendValue("PID", "p1");
            user.setExtendValue("GID", "g2");
            // The user plugin is registered with PID p1 and GID g2 before CmYyJdPlugin pays,
            // because its sign uses them.
            PluginManager.getInstance(game).register("user", user, game);
            HashMap<String, Object> pay = new HashMap<>();
            pay.put("context", game);

            CmYyJdPlugin cm = new CmYyJdPlugin();
            PluginManager.getInstance(game).register("cm_yy_jd", cm, game);
            say("Host: CmYyJdPlugin isEnabled " + cm.isEnabled() + ", onAppInit on a China Mobile SIM");
            cm.onAppInit(game);
            // Pay waits for init, since paying before it reports init yyjd fail.
            waitFor(() -> com.cmsc.cmmusic.init.InitCmmInterface.initCheck(game));
            pay.put("id", "gold100");
            pay.put("serviceId", "svc1");
            pay.put("price", 6f);
            pay.put("desc", "100 gold for 6 yuan");
            pay.put("extral_info", "x");
            say("Host: CmYyJdPlugin.pay, then the user confirms");
            cm.pay(pay, HOST);
            sayDialog();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

            XiaomiPayPlugin mi = new XiaomiPayPlugin();
            PluginManager.getInstance(game).register("xiaomi", mi, game);
            pay.put("order.id", "order1");
            pay.put("code", "gold100");
            say("Host: XiaomiPayPlugin.pay before onAppInit");
            // This pay comes before onAppInit; the wait ends once its dialog is no longer showing.
            mi.pay(pay, HOST);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            say("Host: XiaomiPayPlugin.onAppInit, then pay");
            mi.onAppInit(game);
            // After onAppInit, the same pay data, now with order.id and code, goes through login
            // and then pay.
            mi.pay(pay, HOST);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

            AGSdkPlugin notices = new AGSdkPlugin();
            PluginManager.getInstance(game).register("agsdk", notices, game);
            SdkRuntime.getInstance().setConfigValue("sdk_server", sdk.url(""));
            say("Host: AGSdkPlugin.showAGSDKNotice, twice, then hideScrollNotice");
            // The first show requests the config; the second falls within the 24-hour window and
            // so needs no request, which the printed hit count shows.
            notices.showAGSDKNotice(game, 2, "notice1", null);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            notices.showAGSDKNotice(game, 2, "notice1", null);
            notices.hideScrollNotice(game);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            say("SDK server asked " + sdk.hits.get() + " time(s)");
        }

        VipPlugin vip = new VipPlugin();
        PluginManager.getInstance(game).register("vip", vip, game);
        say("Host: VipPlugin.showPayDetailDialog, then the user presses 立即开通");
        vip.showPayDetailDialog(game, (plugin, result) -> say("host heard: " + result));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Prints the dialog's texts and clicks the parent of the 立即开通 label, which closes the
        // dialog and sends open_vip to the host lambda.
        for (TextView view : sayDialog()) {
            if ("立即开通".contentEquals(view.getText())) {
                ((View) view.getParent()).performClick();
            }
        }

        say("Android pauses and destroys ZooForMobile");
        // Pause, stop and destroy run in that order; the broadcast read next is the second one
        // sent since start.
        controller.pause().stop().destroy();
        say("broadcast: " + shadowOf(app).getBroadcastIntents().get(1).getAction());
    }
}
