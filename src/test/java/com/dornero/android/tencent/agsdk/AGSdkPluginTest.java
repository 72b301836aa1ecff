/*
 * Robolectric tests of AGSdkPlugin's notice flow against a local Server whose body is CONFIG and
 * whose URL becomes the sdk_server config value. hits counts the requests, and a notice counts as
 * shown when a log line under AGSdkPlugin starts with notice show.
 */
package com.dornero.android.tencent.agsdk;

import static com.ixsanor.apps.xxc.TestSupport.startGame;
import static com.ixsanor.apps.xxc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.ixsanor.apps.xxc.TestSupport.Server;
import com.s1.lib.internal.SdkRuntime;
import com.tencent.agsdk.api.AGSDKApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AGSdkPluginTest {
    /**
     * The %d fills agsdk_notice_lock: 0 lets the notice show, while with 1 the tests expect
     * nothing to be shown.
     */
    private static final String CONFIG = "{\"result\":{\"sdk_switcher\":{\"agsdk_notice_lock\":%d}}}";
    private static final String CACHE = "agsdk_plugin_game_config_data";
    private final AGSdkPlugin plugin = new AGSdkPlugin();
    private Activity game;
    private Server server;

    @Before
    public void setUp() throws Exception {
        game = startGame();
        server = new Server(String.format(CONFIG, 0).getBytes());
        SdkRuntime.getInstance().setConfigValue("sdk_server", server.url(""));
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static long shows() {
        return ShadowLog.getLogsForTag("AGSdkPlugin").stream().filter(log -> log.msg.startsWith("notice show")).count();
    }

    /** Asks for the notice as the host does and waits until it shows. */
    private void showNotice(long showsBefore) {
        plugin.showAGSDKNotice(game, 2, "m1", null);
        // Waits for exactly one more show than before, so the count stays exact across repeated
        // calls.
        waitFor(() -> shows() == showsBefore + 1);
    }

    @Test
    public void fetchesTheConfigThenShowsAndHides() {
        showNotice(0);
        assertEquals(1, server.hits.get());
        // Afterwards, com.s1.lib.d.a.a returns the response body for the CACHE key.
        assertEquals(String.format(CONFIG, 0), com.s1.lib.d.a.a(CACHE));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        plugin.hideScrollNotice(game);
        waitFor(() -> !notice.isShowing());
    }

    @Test
    public void cacheServesFor24HoursThenTheServerIsAskedAgain() {
        showNotice(0);
        // The second show is served without a request, so hits stays at 1.
        showNotice(1);
        assertEquals(1, server.hits.get());

        // 25 * 3600 * 1000 is 90,000,000 ms, or 25 hours, past the 24-hour window the test name
        // states, so the next show asks the server again.
        com.s1.lib.d.a.a(CACHE + "_req_time", System.currentTimeMillis() - 25 * 3600 * 1000L);
        showNotice(2);
        assertEquals(2, server.hits.get());
    }

    @Test
    public void lockOneShowsNothing() throws Exception {
        server.body = String.format(CONFIG, 1).getBytes();
        plugin.showAGSDKNotice(game, 2, "m1", null);
        waitFor(() -> com.s1.lib.d.a.a(CACHE) != null);
        // The 200 ms pause gives a late show time to appear before the counts are checked.
        Thread.sleep(200);
        waitFor(() -> true);
        assertEquals(0, shows());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedRefreshShowsWithTheOldConfig() {
        com.s1.lib.d.a.a(CACHE, String.format(CONFIG, 0));
        com.s1.lib.d.a.a(CACHE + "_req_time", System.currentTimeMillis() - 25 * 3600 * 1000L);
        // With a config older than 24 hours and a 500 answer, the notice still shows once, from
        // the old config, after one request.
        server.status = 500;
        showNotice(0);
        assertEquals(1, server.hits.get());
    }

    @Test
    public void switchOffMakesEveryEntryPointDoNothing() throws Exception {
        // With is_invoke_agsdk false, none of the four entry points may reach the server, log
        // under AGSDKApi's tag or show a dialog.
        SdkRuntime.getInstance().setConfigValue("is_invoke_agsdk", "false");
        ShadowLog.clear();
        plugin.showAGSDKNotice(game, 2, "m1", null);
        plugin.hideScrollNotice(game);
        AGSdkPlugin.onActivityResume(game);
        AGSdkPlugin.onActivityPause(game);
        Thread.sleep(200);
        waitFor(() -> true);
        assertEquals(0, server.hits.get());
        assertTrue(ShadowLog.getLogsForTag(AGSDKApi.TAG).isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
