// YSDK stand-in (not the real SDK): see YSDKApi.
package com.tencent.ysdk.framework.common;

/** A login's platform code is ordinal() + 1: QQ 1, WX 2. */
public enum ePlatform {
    QQ, WX
}
