/*
 * Robolectric tests of CmYyJdPlugin's pay flow. setUp starts the game on the device that
 * chinaMobileDevice prepares and registers a user plugin; initThenPay runs onAppInit and waits for
 * the billing init before paying. Each test then reads the dialogs, the collected results and the
 * plugin's payParams. Results arrive through results::add, so their order in the list is the order
 * in which they were reported.
 */
package com.dornero.android.payment.cm.yy.jd;

import static com.ixsanor.apps.xxc.TestSupport.chinaMobileDevice;
import static com.ixsanor.apps.xxc.TestSupport.logged;
import static com.ixsanor.apps.xxc.TestSupport.startGame;
import static com.ixsanor.apps.xxc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.cmsc.cmmusic.init.InitCmmInterface;
import com.s1.lib.internal.SdkRuntime;
import com.s1.lib.plugin.PluginManager;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.leisure.UserPlugin;
import com.s1.lib.util.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CmYyJdPluginTest {
    private final List<PluginResult> results = new ArrayList<>();
    private final CmYyJdPlugin plugin = new CmYyJdPlugin();
    private final UserPlugin user = new UserPlugin();
    private Activity game;

    @Before
    public void setUp() {
        // The device is prepared before the game starts; the user plugin's PID p1 and GID g2 feed
        // the sign checked below.
        chinaMobileDevice();
        game = startGame();
        user.setExtendValue("PID", "p1");
        user.setExtendValue("GID", "g2");
        PluginManager.getInstance(game).register("user", user, game);
    }

    private void initThenPay() {
        plugin.onAppInit(game);
        // Init finishes after onAppInit returns, so pay waits until initCheck turns true; paying
        // sooner fails, as payBeforeInitFails shows.
        waitFor(() -> InitCmmInterface.initCheck(game));
        pay();
    }

    private AlertDialog pay() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("context", game);
        params.put("id", "prod");
        params.put("serviceId", "svc");
        // Passed as the float 6f; payParams later holds it as the string 6.0.
        params.put("price", 6f);
        params.put("desc", "100 gold for 6 yuan");
        params.put("extral_info", "x");
        plugin.pay(params, results::add);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void payThenConfirmReportsThePaidAnswer() {
        assertTrue(plugin.isEnabled());
        // setPaid(true) makes the pay answer a success; the finally block resets it, so other
        // tests get the unpaid default.
        InitCmmInterface.setPaid(true);
        try {
            initThenPay();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("100 gold for 6 yuan", shadowOf(confirm).getMessage().toString());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !results.isEmpty());
        } finally {
            InitCmmInterface.setPaid(false);
        }
        assertEquals(PluginResult.Status.OK, results.get(0).getStatus());
        // The loading dialog shown on confirm is gone once the answer has come back.
        assertFalse(plugin.loadingDialog.isShowing());
        SdkRuntime sdk = SdkRuntime.getInstance();
        assertEquals("6.0", plugin.payParams.get("price"));
        assertEquals("460001234567890", plugin.payParams.get("IMSI"));
        // The sign input joins the parts with no separators: p1, g2, the channel id, the product
        // id prod, then the consumer_key config value.
        assertEquals(SignUtil.sign("p1g2" + sdk.getChannelId() + "prod" + sdk.getConfigValue("consumer_key")),
                plugin.payParams.get("sign"));
    }

    @Test
    public void unpaidConfirmIsAnErrorAndCancelIsACancel() {
        initThenPay();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !results.isEmpty());
        // Without setPaid the answer is not a success, and every such code is reported as ERROR.
        assertEquals(PluginResult.Status.ERROR, results.get(0).getStatus());

        // A second pay on the same plugin shows a new dialog; its negative button adds a CANCEL as
        // the second result.
        pay().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> results.size() == 2);
        assertEquals(PluginResult.Status.CANCEL, results.get(1).getStatus());
    }

    @Test
    public void payBeforeInitFails() {
        pay();
        // The error is already in the list when pay returns, no dialog is shown, and the message
        // is init yyjd fail.
        assertEquals(PluginResult.Status.ERROR, results.get(0).getStatus());
        assertEquals("init yyjd fail", results.get(0).getMessage());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void missingPlayerIdLeavesPayParamsEmpty() {
        // With no player id the plugin leaves payParams empty; no result status is checked here.
        user.setExtendValue("PID", null);
        initThenPay();
        assertTrue(plugin.payParams.isEmpty());
    }

    @Test
    public void otherCarrierSkipsInitUnlessCarrierVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // SIM operator 46001 makes onAppInit log the SIM filter line and skip init, so initCheck
        // is still false after 200 ms.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        plugin.onAppInit(game);
        assertTrue(logged(CmYyJdPlugin.TAG, "cm_yy_jd by user sim filter"));
        Thread.sleep(200);
        assertFalse(InitCmmInterface.initCheck(game));

        // Setting is_carrier_version to true lets init run on that same SIM.
        SdkRuntime.getInstance().setConfigValue("is_carrier_version", "true");
        plugin.onAppInit(game);
        waitFor(() -> InitCmmInterface.initCheck(game));
    }
}
