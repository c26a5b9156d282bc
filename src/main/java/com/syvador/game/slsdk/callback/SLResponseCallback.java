/*
 * Callback that receives a JSON reply on either success or failure.
 */
package com.syvador.game.slsdk.callback;

import org.json.JSONObject;

public interface SLResponseCallback {
    void success(JSONObject res);
    void failure(JSONObject errRes);
}
