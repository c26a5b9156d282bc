// Stand-in for the YSDK sign-in and pay service (not the real SDK): signs in on the config's first platform,
// answers payments unpaid unless a test sets paid.
package com.tencent.ysdk.api;

import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.login.SimpleYsdkLoginCallback;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.UUID;

public class YSDKApi {

    public static SimpleYsdkLoginCallback loginCallback;
    public static boolean paid;

    public static void init() {
        // Only logs, unlike the real SDK, which initializes here.
        Log.i("YSDK", "init");
    }

    public static void loginWithUi(YsdkLoginConfig config, SimpleYsdkLoginCallback callback) {
        loginCallback = callback;
        ePlatform platform = config.platforms[0];
        UserLoginRet ret = new UserLoginRet();
        ret.platform = platform.ordinal() + 1;
        ret.open_id = platform + "_player";
        ret.pf = "ysdk_" + platform;
        ret.pf_key = ret.pf + "_key";
        ret.accessToken = UUID.randomUUID().toString();
        ret.payToken = UUID.randomUUID().toString();
        // Reports success before returning, unlike the real SDK, which answers after its login
        // screen; fail and kick-out callbacks never fire.
        callback.onYsdkLoginSuccess(ret, () -> Log.i("YSDK", "onGameLoginSuccess " + ret.open_id));
    }

    public static void logout() {
        Log.i("YSDK", "logout");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("YSDK", "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void buyGoods(String zoneId, String params, byte[] appResData, String ext, PayListener listener) {
        Log.i("YSDK", "buyGoods " + params + " icon bytes " + appResData.length);
        PayRet ret = new PayRet();
        ret.ret = paid ? 0 : 1;
        listener.OnPayNotify(ret);
    }
}
