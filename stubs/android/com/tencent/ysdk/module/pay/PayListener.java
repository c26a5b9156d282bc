// YSDK stand-in (not the real SDK): see YSDKApi.
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
