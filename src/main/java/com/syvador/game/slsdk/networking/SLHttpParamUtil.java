/*
 * Builds replies shaped like the server's, code 0 to success or code 1 to failure, each with msg.
 * The callback runs at once on the caller's thread.
 */
package com.syvador.game.slsdk.networking;

import com.syvador.game.slsdk.callback.SLResponseCallback;

import org.json.JSONObject;

import java.util.Map;

public class SLHttpParamUtil {

    public static void successCall(String msg, SLResponseCallback callback) {
        callback.success(new JSONObject(Map.of("code", 0, "msg", msg)));
    }

    public static void errorCall(String msg, SLResponseCallback callback) {
        callback.failure(new JSONObject(Map.of("code", 1, "msg", msg)));
    }
}
