// YSDK stand-in (not the real SDK): see YSDKApi.
package com.tencent.ysdk.framework.login;

public interface IYsdkLoginController {
    void onGameLoginSuccess();
}
