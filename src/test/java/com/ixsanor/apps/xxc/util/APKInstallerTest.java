/*
 * Drives the update installer against a local HTTP server and checks how it ends: an install
 * Intent for the downloaded file, a retry dialog after a failed download, or nothing when the
 * update's signature differs from the app's. The download runs off the test thread, so each test
 * waits on dialogs or started Intents through waitFor. A last test checks NetworkUtil against each
 * kind of active network.
 */
package com.ixsanor.apps.xxc.util;

import static com.ixsanor.apps.xxc.TestSupport.nextStartedActivity;
import static com.ixsanor.apps.xxc.TestSupport.signedUpdate;
import static com.ixsanor.apps.xxc.TestSupport.startGame;
import static com.ixsanor.apps.xxc.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.ixsanor.apps.xxc.TestSupport.Server;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class APKInstallerTest {
    /**
     * 5000 zero bytes served by every Server here; assertInstalls compares the saved file with it
     * byte for byte.
     */
    private static final byte[] APK = new byte[5000];

    /** Waits for the installer's Intent and checks it hands over the downloaded file, kept in the app's own files. */
    private static void assertInstalls() throws Exception {
        Intent install = nextStartedActivity();
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "zoo.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // OTHERS_READ is needed because the package installer that opens the file runs as another
        // app.
        assertTrue(Files.getPosixFilePermissions(apk.toPath()).contains(PosixFilePermission.OTHERS_READ));
    }

    @Test
    public void downloadsThenStartsTheInstaller() throws Exception {
        // One non-zero byte, so a file of the right length that holds only zeros fails the byte
        // compare.
        APK[1234] = 7;
        // Same key as the app, so the update is accepted.
        signedUpdate("0123abcd");
        try (Server server = new Server(APK)) {
            new APKInstaller(startGame()).start(server.url("zoo.apk"));
            // Checked right after start, without waiting, so the progress dialog is already
            // showing before the download ends.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            assertInstalls();
        }
    }

    @Test
    public void failedDownloadOpensRetryDialogWhoseRetryDownloadsAgain() throws Exception {
        signedUpdate("0123abcd");
        try (Server server = new Server(APK)) {
            // The server still sends the body, so the failure comes from the status alone.
            server.status = 404;
            new APKInstaller(startGame()).start(server.url("zoo.apk"));
            // ProgressDialog extends AlertDialog, so the second clause keeps this from passing on
            // the progress dialog.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
            AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull(((ImageView) retry.findViewById(android.R.id.icon)).getDrawable());
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

            // Same server and port; only the status changes, and the handler thread sees it
            // because status is volatile.
            server.status = 200;
            retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertInstalls();
        }
    }

    @Test
    public void updateSignedWithAnotherKeyIsNotInstalled() throws Exception {
        // Differs from the app's 0123abcd key.
        signedUpdate("ffff0000");
        try (Server server = new Server(APK)) {
            new APKInstaller(startGame()).start(server.url("zoo.apk"));
            // Passes once the latest dialog is anything but a ProgressDialog, null included.
            waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void networkUtilTellsWifiMobileAndNone() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // types and wifi are paired by index: the wifi type expects true and mobile expects false,
        // while both count as a network.
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE};
        boolean[] wifi = {true, false};
        for (int i = 0; i < types.length; i++) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    types[i], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(wifi[i], NetworkUtil.isWifiAvailable(context));
            assertTrue(NetworkUtil.isNetworkAvailable(context));
        }
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtil.isWifiAvailable(context));
        assertFalse(NetworkUtil.isNetworkAvailable(context));
    }
}
