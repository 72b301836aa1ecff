/*
 * Runs the game activity through its whole lifecycle and checks what it reports outward: itself
 * handed to SdkRuntime, one start and one end broadcast, and lifecycle messages under the stat and
 * AGSDK log tags.
 */
package com.ixsanor.apps.xxc;

import static com.ixsanor.apps.xxc.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.s1.lib.internal.SdkRuntime;
import com.tencent.agsdk.api.AGSDKApi;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ZooForMobileTest {
    private static final String PUSH = "com.ixsanor.apps.xxc.push.PushBroadcastReceiver.";

    @Test
    public void startResumePauseDestroy() {
        ActivityController<ZooForMobile> game = Robolectric.buildActivity(ZooForMobile.class).setup();
        // assertSame: after setup the SDK's context is this very activity, not its application.
        assertSame(game.get(), SdkRuntime.getInstance().getContext());
        // Pause, stop and destroy give the end broadcast and the pause logs a chance to happen.
        game.pause().stop().destroy();

        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(sent.getAction());
        }
        // List equality: exactly these two broadcasts, in this order, with no others sent.
        assertEquals(List.of(PUSH + "ACTION_START", PUSH + "ACTION_END"), actions);
        assertTrue(logged(StatService.TAG, "onResume ZooForMobile"));
        assertTrue(logged(StatService.TAG, "onPause ZooForMobile"));
        assertTrue(logged(AGSDKApi.TAG, "onCreate"));
        assertTrue(logged(AGSDKApi.TAG, "onResume"));
        assertTrue(logged(AGSDKApi.TAG, "onPause"));
    }
}
