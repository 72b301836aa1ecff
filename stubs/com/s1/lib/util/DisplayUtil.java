// Stand-in for the payment SDK's display helper (com.s1.lib).
package com.s1.lib.util;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
