/*
 * Adapts the generic SLGameSDK entry points to the YSDK backend by delegating init, login, payment
 * and logout to SLYSService's static methods. One shared instance holds the caller's login and pay
 * callbacks. It also holds the platform, token, pf and pfkey values that SLYSService writes after
 * a successful login and reads when building an order.
 */
package com.syvador.game.ys_sdk;

import android.app.Activity;
import android.content.Intent;

import com.syvador.game.slsdk.callback.SLResponseCallback;
import com.syvador.game.slsdk.model.SLOrder;
import com.syvador.game.slsdk.sdk.SLGameSDK;
import com.syvador.game.slsdk.utils.SLUIManager;
import com.tencent.ysdk.api.YSDKApi;

import org.json.JSONObject;

public class SLYSSDK extends SLGameSDK {

    /**
     * SLYSService reads and writes only this instance, so objects made through the public
     * constructor never receive login state.
     */
    public static SLYSSDK instance = new SLYSSDK();

    private SLResponseCallback loginCallback;
    private SLResponseCallback payCallback;
    private String ys_platform;// 1-QQ平台 ，2-微信平台
    private String ys_token;   // Qq平台用pay_token,微信平台用accessToken
    private String ys_pf;
    private String ys_pfkey;

    public SLYSSDK() {}

    @Override
    public void sdkInit(Activity context, final SLResponseCallback callback) {
        // Wraps the caller's callback so the YSDK setup in SLYSService.initData runs only after
        // the base SDK init succeeds; a base failure goes straight to the caller's callback.
        super.sdkInit(context, new SLResponseCallback() {
            @Override
            public void success(JSONObject res) {
                SLYSService.initData(callback);
            }

            @Override
            public void failure(JSONObject errRes) {
                callback.failure(errRes);
            }
        });
    }

    @Override
    public void login() {
        SLYSService.login();
    }

    @Override
    public void payOrder(SLOrder orderInfo) {
        SLYSService.payOrder(orderInfo);
    }

    @Override
    public void loginOut() {
        SLYSService.loginOut();
    }

    /**
     * Forwards activity results to YSDK; nothing in this class calls it, so the host activity has
     * to.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YSDKApi.onActivityResult(requestCode,resultCode,data);
    }

    public void exitGame() {
        SLUIManager.showExitAlert();
    }

    public SLResponseCallback getLoginCallback() {
        return loginCallback;
    }
    public void setLoginCallback(SLResponseCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public SLResponseCallback getPayCallback() {
        return payCallback;
    }
    public void setPayCallback(SLResponseCallback payCallback) {
        this.payCallback = payCallback;
    }

    public String getYs_platform() {
        return ys_platform;
    }
    public void setYs_platform(String ys_platform) {
        this.ys_platform = ys_platform;
    }

    public String getYs_token() {
        return ys_token;
    }
    public void setYs_token(String ys_token) {
        this.ys_token = ys_token;
    }

    public String getYs_pf() {
        return ys_pf;
    }
    public void setYs_pf(String ys_pf) {
        this.ys_pf = ys_pf;
    }

    public String getYs_pfkey() {
        return ys_pfkey;
    }
    public void setYs_pfkey(String ys_pfkey) {
        this.ys_pfkey = ys_pfkey;
    }
}
