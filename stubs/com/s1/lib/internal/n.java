// Stand-in for the payment SDK's request callback (com.s1.lib): answered by p.a.
package com.s1.lib.internal;

public interface n {
    void onSuccess(String body);

    void onFailure(Exception error);
}
