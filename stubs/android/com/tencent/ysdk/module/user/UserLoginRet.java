// YSDK stand-in (not the real SDK): see YSDKApi.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int flag, platform, errorCode;
    public String msg, open_id, pf, pf_key, accessToken, payToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }
}
