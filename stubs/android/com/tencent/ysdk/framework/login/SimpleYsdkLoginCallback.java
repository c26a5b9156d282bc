// YSDK stand-in (not the real SDK): see YSDKApi.
package com.tencent.ysdk.framework.login;

import com.tencent.ysdk.module.user.UserLoginRet;

public abstract class SimpleYsdkLoginCallback {
    public abstract void onYsdkLoginSuccess(UserLoginRet ret, IYsdkLoginController controller);
    public abstract boolean onYsdkLoginFail(UserLoginRet ret);
    public abstract void onYsdkLoginKickOut(UserLoginRet ret);
}
