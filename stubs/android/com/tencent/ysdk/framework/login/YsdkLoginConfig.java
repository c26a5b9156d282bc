// YSDK stand-in (not the real SDK): see YSDKApi.
package com.tencent.ysdk.framework.login;

import com.tencent.ysdk.framework.common.ePlatform;

public class YsdkLoginConfig {

    public ePlatform[] platforms;

    public static class Builder {
        private final YsdkLoginConfig config = new YsdkLoginConfig();

        public Builder configLoginPlatform(ePlatform... platforms) {
            config.platforms = platforms;
            return this;
        }

        public YsdkLoginConfig create() {
            return config;
        }
    }
}
