/*
 * Abstract base for SDKs that implement login, payOrder and loginOut. sdkInit must run first,
 * because SLUIManager uses the static activity and SLHttpManager uses the server URL.
 */
package com.syvador.game.slsdk.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.syvador.game.slsdk.callback.SLResponseCallback;
import com.syvador.game.slsdk.model.SLOrder;
import com.syvador.game.slsdk.networking.SLHttpParamUtil;

/**
 * Base of each channel SDK: sdkInit keeps the activity and the manifest's sl_server_url.
 */
public abstract class SLGameSDK {

    /**
     * Static, so it is shared by every SDK instance. It stays null until sdkInit runs.
     */
    public static Activity context;

    public void sdkInit(Activity context, SLResponseCallback callback) {
        // Stored before the URL lookup, so the activity is kept even when init fails.
        SLGameSDK.context = context;
        try {
            // A missing meta-data bundle or key throws a NullPointerException here, which is
            // reported as failure below. The value is trimmed.
            SLSDKConfig.getInstance().setServerUrl(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("sl_server_url").trim());
        } catch (Exception e) {
            SLHttpParamUtil.errorCall("sdk初始化失败:缺少sl_server_url", callback);
            return;
        }
        SLHttpParamUtil.successCall("sdk初始化成功", callback);
    }

    public abstract void login();

    public abstract void payOrder(SLOrder orderInfo);

    public abstract void loginOut();
}
