/*
 * Logs debug text under the tag SLSDK, and maps null to an empty string.
 */
package com.syvador.game.slsdk.utils;

import android.util.Log;

public class SLCommonUtils {

    public static void log(String msg) {
        Log.d("SLSDK", msg);
    }

    public static String text(String s) {
        return s == null ? "" : s;
    }
}
