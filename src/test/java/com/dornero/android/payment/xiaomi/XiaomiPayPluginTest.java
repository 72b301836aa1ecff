/*
 * Robolectric tests of XiaomiPayPlugin. Each test runs onAppInit, pays with order o1 and code c9,
 * and checks that a ProgressDialog is already showing; it then reads the results collected through
 * results::add and the lines MiCommplatform logs.
 */
package com.dornero.android.payment.xiaomi;

import static com.ixsanor.apps.xxc.TestSupport.logged;
import static com.ixsanor.apps.xxc.TestSupport.startGame;
import static com.ixsanor.apps.xxc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;

import com.s1.lib.internal.SdkRuntime;
import com.s1.lib.plugin.PluginResult;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class XiaomiPayPluginTest {
    private final List<PluginResult> results = new ArrayList<>();
    private final XiaomiPayPlugin plugin = new XiaomiPayPlugin();
    private Activity game;

    @Before
    public void setUp() {
        game = startGame();
    }

    /** Inits the plugin as the host does, pays, and returns the loading dialog. */
    private Dialog initThenPay() {
        plugin.onAppInit(game);
        HashMap<String, Object> payData = new HashMap<>();
        payData.put("context", game);
        payData.put("order.id", "o1");
        payData.put("code", "c9");
        plugin.pay(payData, results::add);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must already be showing when pay returns, before login has answered.
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        return loading;
    }

    @Test
    public void logsInThenPaysOneUnit() {
        // setPaid(true) makes the pay answer a success; the finally block restores the default for
        // other tests.
        MiCommplatform.setPaid(true);
        try {
            Dialog loading = initThenPay();
            waitFor(() -> !results.isEmpty());
            assertFalse(loading.isShowing());
        } finally {
            MiCommplatform.setPaid(false);
        }
        assertEquals(PluginResult.Status.OK, results.get(0).getStatus());
        // The pay call is logged with the order id, the product code and the count x1.
        assertTrue(logged(MiCommplatform.TAG, "miUniPayOffline order=o1 code=c9 x1"));
    }

    @Test
    public void failedLoginIsAnError() {
        // An empty xiaomi_AppId makes login fail, so the flow stops in LoginListener's error
        // branch and no pay call is logged.
        SdkRuntime.getInstance().setConfigValue("xiaomi_AppId", "");
        Dialog loading = initThenPay();
        waitFor(() -> !results.isEmpty());
        assertFalse(loading.isShowing());
        assertEquals(PluginResult.Status.ERROR, results.get(0).getStatus());
        assertFalse(logged(MiCommplatform.TAG, "miUniPayOffline"));
    }

    @Test
    public void cancelOfTheLoadingDialogBeforePayEndsIsACancel() {
        // cancel(), unlike dismiss(), fires the cancel listener, which reports CANCEL while
        // payDone is still false.
        initThenPay().cancel();
        waitFor(() -> !results.isEmpty());
        assertEquals(PluginResult.Status.CANCEL, results.get(0).getStatus());
    }

    @Test
    public void payFromANewActivityShowsTheLoadingDialogThere() {
        initThenPay();
        // After a new game activity starts, the next pay's loading dialog wraps that new activity,
        // not the finished one.
        game.finish();
        game = startGame();
        assertSame(game, ((ContextWrapper) initThenPay().getContext()).getBaseContext());
    }
}
