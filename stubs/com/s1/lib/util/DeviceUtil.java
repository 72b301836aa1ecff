// Stand-in for the payment SDK's device helper (com.s1.lib): the SIM's carrier from its operator
// code (MCC and MNC).
package com.s1.lib.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;

public class DeviceUtil {
    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 any other or no SIM. */
    public static int getCarrierType(Context context) {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (Arrays.asList("46000", "46002", "46004", "46007", "46008").contains(operator)) {
            return 1;
        }
        if (Arrays.asList("46001", "46006", "46009").contains(operator)) {
            return 2;
        }
        if (Arrays.asList("46003", "46005", "46011").contains(operator)) {
            return 3;
        }
        return 0;
    }
}
