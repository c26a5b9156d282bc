// YSDK stand-in (not the real SDK): see YSDKApi.
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
}
