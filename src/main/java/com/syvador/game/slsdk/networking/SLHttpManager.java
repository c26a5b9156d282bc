/*
 * Posts JSON bodies to SLSDKConfig's server URL plus a path, and hands the reply to an
 * SLResponseCallback. Every request goes through post, which builds the body from alternating key
 * and value arguments. loginWithYS stores the returned userid and access_token in SLSDKConfig
 * before passing the reply on. loginOut reads that shared token and then clears it.
 */
package com.syvador.game.slsdk.networking;

import android.os.Handler;
import android.os.Looper;

import com.syvador.game.slsdk.callback.SLResponseCallback;
import com.syvador.game.slsdk.model.SLOrder;
import com.syvador.game.slsdk.sdk.SLSDKConfig;
import com.syvador.game.slsdk.utils.SLCommonUtils;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Requests run in order off the main thread; code 0 comes back to success on it, else to failure.
 */
public class SLHttpManager {

    /**
     * Shared instance used by the callers.
     */
    public static SLHttpManager instance = new SLHttpManager();

    /**
     * A single worker thread, so a logout queued after a login or order request is always sent
     * after it.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public void loginWithYS(String platform, String openID, String accessToken, final SLResponseCallback callback) {
        post("ys/login", new SLResponseCallback() {
            @Override
            public void success(JSONObject res) {
                // Stored before the game's callback runs, so that callback can already read the
                // new child account and token. optString gives "" when a key is absent.
                SLSDKConfig.getInstance().setChildAccount(res.optString("userid"));
                SLSDKConfig.getInstance().setSmallToken(res.optString("access_token"));
                callback.success(res);
            }
            @Override
            public void failure(JSONObject errRes) {
                callback.failure(errRes);
            }
        }, "platform", platform, "openid", openID, "access_token", accessToken);
    }

    public void loginOut() {
        SLSDKConfig config = SLSDKConfig.getInstance();
        // The token goes into the fields array now, so clearing the config on the next lines
        // cannot change what is sent. With no callback, the reply is only logged.
        post("logout", null, "access_token", config.getSmallToken());
        config.setChildAccount("");
        config.setSmallToken("");
    }

    public void createOrder(SLOrder order, SLResponseCallback callback) {
        post("order/create", callback, "userid", order.getUserid(), "access_token", order.getAccess_token(),
                "paytype", order.getPaytype(), "cp_platform", order.getCp_platform(), "openkey", order.getOpenkey(),
                "ch_pf", order.getCh_pf(), "ch_pfkey", order.getCh_pfkey(), "cp_order_id", order.getCp_order_id(),
                "amount", order.getAmount(), "goods_name", order.getGoods_name());
    }

    private void post(final String path, final SLResponseCallback callback, final String... fields) {
        // The URL is read on the caller's thread at queue time, so later changes to the server URL
        // do not affect queued requests. The path is appended with no slash added.
        final String url = SLSDKConfig.getInstance().getServerUrl() + path;
        executor.execute(() -> {
            JSONObject reply;
            try {
                JSONObject body = new JSONObject();
                // fields holds key and value pairs, as in fields[0] = key and fields[1] = value.
                // An odd count throws inside the try and becomes the code -1 reply.
                for (int i = 0; i < fields.length; i += 2) {
                    body.put(fields[i], SLCommonUtils.text(fields[i + 1]));
                }
                URLConnection conn = new URL(url).openConnection();
                conn.setDoOutput(true);
                // Setting doOutput turns the HTTP request into a POST.
                conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
                // The \A delimiter makes next() return the whole body as one token. An empty body
                // makes next() throw, which also ends in the -1 reply.
                reply = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                // Any failure, such as no connection or a reply that is not JSON, becomes code -1
                // with the exception text. Callers therefore get failure rather than an exception.
                reply = new JSONObject(Map.of("code", -1, "msg", "网络异常:" + e));
            }
            final JSONObject res = reply;
            SLCommonUtils.log(path + " -> " + res);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A reply with no code field counts as -1, which is a failure.
                    if (res.optInt("code", -1) == 0) {
                        callback.success(res);
                    } else {
                        callback.failure(res);
                    }
                });
            }
        });
    }
}
