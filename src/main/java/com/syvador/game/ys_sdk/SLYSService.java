/*
 * Drives YSDK login and payment and relays their outcomes to the callbacks stored on
 * SLYSSDK.instance. initData must run first, because it initializes YSDK and builds the config and
 * login callback that login() hands to loginWithUi. A successful YSDK login saves platform, token,
 * pf and pfkey on the singleton, then has the server check the open id and access token. payOrder
 * fills the order from SLSDKConfig and those saved values, creates it on the server and passes the
 * returned url_params to buyGoods.
 */
package com.syvador.game.ys_sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syvador.game.slsdk.callback.SLResponseCallback;
import com.syvador.game.slsdk.model.SLOrder;
import com.syvador.game.slsdk.networking.SLHttpManager;
import com.syvador.game.slsdk.networking.SLHttpParamUtil;
import com.syvador.game.slsdk.sdk.SLGameSDK;
import com.syvador.game.slsdk.sdk.SLSDKConfig;
import com.syvador.game.slsdk.utils.SLCommonUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.login.IYsdkLoginController;
import com.tencent.ysdk.framework.login.SimpleYsdkLoginCallback;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class SLYSService {

    private static YsdkLoginConfig config;
    private static SimpleYsdkLoginCallback simpleYsdkLoginCallback;

    public static void initData(final SLResponseCallback callback) {

        YSDKApi.init();
        // Both QQ and WeChat are offered as login platforms.
        config = new YsdkLoginConfig.Builder().configLoginPlatform(ePlatform.QQ, ePlatform.WX).create();
        simpleYsdkLoginCallback = new SimpleYsdkLoginCallback() {
            @Override
            public void onYsdkLoginSuccess(UserLoginRet ret, IYsdkLoginController controller) {
                SLCommonUtils.log("应用宝sdk登录成功：" + ret.toString());
                SLCommonUtils.log("pf:" + ret.pf);
                SLCommonUtils.log("pf_key:" + ret.pf_key);
                // Only flag 0 counts as success; any other flag reports an error to the login
                // callback, if one is set, without saving state or calling the server.
                if (ret.flag == 0) {
                    controller.onGameLoginSuccess();
                    // The platform is kept as a string, so platform 1 becomes "1", which payOrder
                    // later copies into cp_platform.
                    SLYSSDK.instance.setYs_platform(ret.platform + "");
                    SLYSSDK.instance.setYs_pf(ret.pf);
                    SLYSSDK.instance.setYs_pfkey(ret.pf_key);
                    // 1 为QQ平台
                    if (ret.platform == 1) {
                        SLYSSDK.instance.setYs_token(ret.getPayToken());
                    } else {
                        SLYSSDK.instance.setYs_token(ret.getAccessToken());
                    }
                    // 到服务器校验token
                    loginWithChannelYS(SLYSSDK.instance.getYs_platform(), ret.open_id, ret.getAccessToken());
                } else {
                    if (SLYSSDK.instance.getLoginCallback() != null) {
                        SLHttpParamUtil.errorCall("应用宝sdk登录失败", SLYSSDK.instance.getLoginCallback());
                    }
                }
            }
            @Override
            public boolean onYsdkLoginFail(UserLoginRet ret) {
                SLCommonUtils.log("ys sdk登录失败:" + ret);
                // These default to empty strings, so a null ret still produces an error message
                // with both parts blank.
                String errCode = "";
                String errMsg = "";
                if (SLYSSDK.instance.getLoginCallback() != null) {
                    if (ret != null) {
                        errCode = SLCommonUtils.text(ret.errorCode + "");
                        errMsg = SLCommonUtils.text(ret.msg);
                    }
                    SLHttpParamUtil.errorCall("登录失败 - onYsdkLoginFail：" + errCode + "，msg:" + errMsg,  SLYSSDK.instance.getLoginCallback());
                }
                return false;
            }
            @Override
            public void onYsdkLoginKickOut(UserLoginRet userLoginRet) {
                SLCommonUtils.log("ys sdk onYsdkLoginKickOut...");
                // On kick-out the stored values are cleared and the server session logged out
                // before the login UI is shown again with the same config and callback.
                loginOut();
                YSDKApi.loginWithUi(config, simpleYsdkLoginCallback);
            }
        };
        // Success is reported once the objects are built; no YSDK login has happened yet.
        SLHttpParamUtil.successCall("应用宝sdk初始化成功", callback);
    }

    public static void login() {
        YSDKApi.loginWithUi(config, simpleYsdkLoginCallback);
    }

    private static void loginWithChannelYS(String platform, String openID, String accessToken) {
        // The server result goes to the login callback unchanged; if no callback is set it is only
        // logged.
        SLHttpManager.instance.loginWithYS(platform, openID, accessToken, new SLResponseCallback() {
            @Override
            public void success(JSONObject res) {
                SLCommonUtils.log("应用宝渠道 登录成功");
                if (SLYSSDK.instance.getLoginCallback() != null) {
                    SLYSSDK.instance.getLoginCallback().success(res);
                }
            }
            @Override
            public void failure(JSONObject errRes) {
                SLCommonUtils.log("应用宝渠道 登录失败");
                if (SLYSSDK.instance.getLoginCallback() != null) {
                    SLYSSDK.instance.getLoginCallback().failure(errRes);
                }
            }
        });
    }

    public static void loginOut() {
        SLCommonUtils.log("应用宝sdk 用户注销");
        // 清除用户token
        SLYSSDK.instance.setYs_pfkey("");
        SLYSSDK.instance.setYs_pf("");
        SLYSSDK.instance.setYs_platform("");
        SLYSSDK.instance.setYs_token("");
        YSDKApi.logout();
        SLHttpManager.instance.loginOut();
    }

    public static void payOrder(SLOrder orderInfo) {
        orderInfo.setUserid(SLSDKConfig.getInstance().getChildAccount());
        orderInfo.setAccess_token(SLSDKConfig.getInstance().getSmallToken());
        orderInfo.setPaytype("16");
        orderInfo.setCp_platform(SLYSSDK.instance.getYs_platform());
        // openkey gets whichever token was saved at login: the pay token for platform 1, the
        // access token otherwise.
        orderInfo.setOpenkey(SLYSSDK.instance.getYs_token());
        orderInfo.setCh_pf(SLYSSDK.instance.getYs_pf());
        orderInfo.setCh_pfkey(SLYSSDK.instance.getYs_pfkey());

        SLHttpManager.instance.createOrder(orderInfo, new SLResponseCallback() {
            @Override
            public void success(JSONObject res) {
                String urlParams;
                // A response without a string url_params is routed to this callback's own failure,
                // so the pay callback gets an error and YSDK is never started.
                try {
                    urlParams = res.getString("url_params");
                } catch (Exception e) {
                    SLCommonUtils.log("应用宝下单返回url_params解析异常");
                    failure(res);
                    return;
                }
                payWithYS(urlParams);
            }
            @Override
            public void failure(JSONObject errRes) {
                if (SLYSSDK.instance.getPayCallback() != null) {
                    SLHttpParamUtil.errorCall("应用宝下单失败:" + errRes.toString(), SLYSSDK.instance.getPayCallback());
                }
            }
        });
    }

    private static void payWithYS(String url_params) {

        // The pay icon is decoded and re-encoded as PNG to give buyGoods its image bytes; PNG is
        // lossless, so the quality value 100 has no effect.
        Bitmap bmp = BitmapFactory.decodeResource(SLGameSDK.context.getResources(), R.drawable.ys_pay_icon);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] imgData = stream.toByteArray();

        // YSDK reports the outcome later through OnPayNotify: ret 0 is passed on as success and
        // any other value as failure, each only when a pay callback is set.
        YSDKApi.buyGoods("1", url_params, imgData, "", new PayListener() {
            @Override
            public void OnPayNotify(PayRet payRet) {
                SLCommonUtils.log("ys sdk支付结果：" + payRet.toString());
                if (payRet.ret == 0) {
                    if (SLYSSDK.instance.getPayCallback() != null) {
                        SLHttpParamUtil.successCall("支付成功", SLYSSDK.instance.getPayCallback());
                    }
                } else {
                    if (SLYSSDK.instance.getPayCallback() != null) {
                        SLHttpParamUtil.errorCall("支付失败", SLYSSDK.instance.getPayCallback());
                    }
                }
            }

        });
    }

}
