// Stand-in for the payment SDK's server requests (com.s1.lib): sends a request to the SDK server
// whose address is the setting sdk_server, on a thread of its own, and answers the callback there.
package com.s1.lib.internal;

import com.s1.lib.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class p {
    private static final String TAG = "SdkRequest";

    /**
     * @param flags the host's request options; this stand-in sends every request plainly.
     * @param resultType the type to parse the answer into; the body is handed on as text.
     */
    public static void a(final String method, final String path, final Map<String, ?> params, int flags,
                         Class<?> resultType, final n callback) {
        new Thread() {
            public void run() {
                try {
                    StringBuilder query = new StringBuilder();
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        if (query.length() > 0) query.append('&');
                        query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    boolean get = "GET".equals(method);
                    String url = SdkRuntime.getInstance().getConfigValue("sdk_server") + path;
                    HttpURLConnection conn = (HttpURLConnection) new URL(get ? url + "?" + query : url).openConnection();
                    conn.setRequestMethod(method);
                    if (!get) {
                        conn.setDoOutput(true);
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(query.toString().getBytes("UTF-8"));
                        }
                    }
                    if (conn.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode() + " for " + path);
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int len; (len = in.read(buffer)) > 0; ) body.write(buffer, 0, len);
                    }
                    callback.onSuccess(body.toString("UTF-8"));
                } catch (Exception e) {
                    LogUtil.debug(TAG, method + " " + path + " failed: " + e);
                    callback.onFailure(e);
                }
            }
        }.start();
    }
}
