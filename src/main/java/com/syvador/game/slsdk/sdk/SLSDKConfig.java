/*
 * Process-wide singleton. SLGameSDK sets the server URL, and SLHttpManager sets the child account
 * and token at login and clears them to "" at logout. The fields are plain, unlocked and start as
 * null.
 */
package com.syvador.game.slsdk.sdk;

public class SLSDKConfig {

    private static final SLSDKConfig instance = new SLSDKConfig();

    private String serverUrl;
    private String childAccount;
    private String smallToken;

    public static SLSDKConfig getInstance() {
        return instance;
    }

    public String getServerUrl() {
        return serverUrl;
    }
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getChildAccount() {
        return childAccount;
    }
    public void setChildAccount(String childAccount) {
        this.childAccount = childAccount;
    }

    public String getSmallToken() {
        return smallToken;
    }
    public void setSmallToken(String smallToken) {
        this.smallToken = smallToken;
    }
}
