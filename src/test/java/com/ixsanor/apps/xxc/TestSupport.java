/*
 * Puts a Robolectric device into the state a test needs and then watches what the app does. Setup
 * helpers edit shadows in place: SIM values and a permission, the app's signature, the signature a
 * downloaded files/zoo.apk will report, and an installed WeChat package. waitFor drains the main
 * looper while background threads run, and Server answers real HTTP on a free local port.
 */
package com.ixsanor.apps.xxc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Helpers shared by the tests and the start run. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The game as Android starts it: ZooForMobile created, started and resumed. */
    public static ZooForMobile startGame() {
        // setup() runs create, start and resume, so all their callbacks have run by the time this
        // returns.
        return Robolectric.buildActivity(ZooForMobile.class).setup().get();
    }

    /** The device of a China Mobile SIM, whose phone state the app may read, and the app signed. */
    public static void chinaMobileDevice() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager sim = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(sim).setSimOperator("46000");
        shadowOf(sim).setSubscriberId("460001234567890");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        signApp(app);
    }

    private static void signApp(Application app) {
        // Edits the PackageInfo Robolectric keeps for this app, so every later getPackageInfo in
        // the same test reports one signature; the text is read as hex, giving the bytes 01 23 ab
        // cd.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0123abcd")};
    }

    /**
     * The app signed with key 0123abcd, and the next downloaded update signed with updateKey, as Android's
     * APK parser, which Robolectric can't run, reads it.
     */
    public static void signedUpdate(String updateKey) {
        Application app = RuntimeEnvironment.getApplication();
        signApp(app);
        PackageInfo update = new PackageInfo();
        update.signatures = new Signature[] {new Signature(updateKey)};
        // Archive info is found by exact path, so only files/zoo.apk in the app's files directory
        // reports updateKey; "0123abcd" matches the app's key and any other text differs from it.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(new File(app.getFilesDir(), "zoo.apk").getAbsolutePath(), update);
    }

    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Waits for the app to start an activity and returns its Intent. */
    public static Intent nextStartedActivity() {
        // peek leaves the Intent queued and get removes it, so each call returns the next started
        // Intent in order.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most 500 rounds of 20 ms (Robolectric stops the clock). */
    public static void waitFor(BooleanSupplier condition) {
        // Each round runs everything posted to the main looper, tests the condition, then sleeps
        // in real time so other threads such as downloads can progress: at most about 10 s (500 ×
        // 20 ms).
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The TextViews below view with a text, in layout order. */
    public static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        // Preorder: a view with text comes before its children, and empty TextViews are skipped.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static boolean logged(String tag, String text) {
        // Substring match, so "SUCCESS" matches any message under the tag that contains it.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** A small HTTP server on this machine that answers every path with one body. */
    public static final class Server implements AutoCloseable {
        public final AtomicInteger hits = new AtomicInteger();
        /**
         * Volatile because the handler runs on the server's thread while a test may change these
         * between requests.
         */
        public volatile byte[] body;
        public volatile int status = 200;
        private final HttpServer http;

        public Server(byte[] body) throws IOException {
            this.body = body;
            // Port 0 lets the system pick a free port, which url reads back.
            http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            http.createContext("/", exchange -> {
                hits.incrementAndGet();
                // Read once so the header length and the bytes sent come from one array; a 404
                // still sends the body.
                byte[] answer = this.body;
                exchange.sendResponseHeaders(status, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
            http.start();
        }

        public String url(String path) {
            return "http://localhost:" + http.getAddress().getPort() + "/" + path;
        }

        @Override
        public void close() {
            http.stop(0);
        }
    }
}
