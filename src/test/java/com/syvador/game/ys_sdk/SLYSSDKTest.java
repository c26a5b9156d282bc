package com.syvador.game.ys_sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.pribetro.djsd.MyApplication;
import com.syvador.game.slsdk.callback.SLResponseCallback;
import com.syvador.game.slsdk.model.SLOrder;
import com.syvador.game.slsdk.sdk.SLSDKConfig;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class SLYSSDKTest {

    /**
     * Records the latest reply and whether it arrived through success. A later reply overwrites
     * one that has not been read yet.
     */
    static class Result implements SLResponseCallback {
        JSONObject res;
        boolean ok;

        public void success(JSONObject res) {
            this.res = res;
            ok = true;
        }

        public void failure(JSONObject errRes) {
            res = errRes;
            ok = false;
        }

        /**
         * Waits for a reply, then returns "ok " or "err " plus that key's value. It clears res so
         * the next take waits for a new reply. getString throws if the key is missing.
         */
        String take(String key) throws Exception {
            await(() -> res != null);
            String value = (ok ? "ok " : "err ") + res.getString(key);
            res = null;
            return value;
        }
    }

    /**
     * A separate Result for each callback keeps login and pay replies from overwriting each other.
     */
    final Result init = new Result(), login = new Result(), pay = new Result();
    final SLYSSDK sdk = SLYSSDK.instance;
    final SLSDKConfig config = SLSDKConfig.getInstance();
    Activity activity;

    @Before
    public void setUp() throws Exception {
        SdkServer.start();
        YSDKApi.paid = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.setLoginCallback(login);
        sdk.setPayCallback(pay);
        sdk.sdkInit(activity, init);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s). Each round idles the main looper so that
     * Handler-posted callbacks run. The test fails if done is still false.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Messages logged under the tag, in the order they were logged.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList();
    }

    /**
     * Returns the small token that the login reply stored in SLSDKConfig.
     */
    String signIn() throws Exception {
        sdk.login();
        assertEquals("ok login ok", login.take("msg"));
        return config.getSmallToken();
    }

    @Test
    public void appStartRunsTheGamePart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(null);
        app.onTerminate();
        assertEquals(List.of("created", "attachBaseContext", "onCreate", "onConfigurationChanged", "onTerminate"),
                logs("GameApplication"));
    }

    @Test
    public void sdkInit() throws Exception {
        assertEquals("ok 应用宝sdk初始化成功", init.take("msg"));
        // Removing the meta-data bundle makes sdkInit's lookup fail, so the second call reports
        // the missing sl_server_url.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
        sdk.sdkInit(activity, init);
        assertEquals("err sdk初始化失败:缺少sl_server_url", init.take("msg"));
        // The failing second sdkInit must not log a second YSDK init.
        assertEquals(List.of("init"), logs("YSDK"));
    }

    @Test
    public void loginChecksTheUserWithTheServer() throws Exception {
        signIn();
        assertEquals("sl_QQ_player 1", config.getChildAccount() + " " + sdk.getYs_platform());
    }

    @Test
    public void loginBranches() throws Exception {
        signIn();
        boolean[] told = {false};
        UserLoginRet ret = new UserLoginRet();
        // flag 1 takes the failed-login branch: an error reply comes back and the controller is
        // not told.
        ret.flag = ret.platform = 1;
        ret.open_id = ret.accessToken = "";
        ret.payToken = "pay";
        YSDKApi.loginCallback.onYsdkLoginSuccess(ret, () -> told[0] = true);
        assertEquals("err 应用宝sdk登录失败", login.take("msg"));
        assertFalse(told[0]);
        // A null ret still yields an error message, with its parts empty.
        YSDKApi.loginCallback.onYsdkLoginFail(null);
        assertEquals("err 登录失败 - onYsdkLoginFail：，msg:", login.take("msg"));

        // flag 0 reaches the server, which rejects the empty open id and token with code 2. The
        // pay token is kept and the controller is told first.
        ret.flag = 0;
        YSDKApi.loginCallback.onYsdkLoginSuccess(ret, () -> told[0] = true);
        assertEquals("pay", sdk.getYs_token());
        assertEquals("err 2", login.take("code"));
        assertTrue(told[0]);
        // Platform 2 (WX) leaves the ys token empty, where QQ keeps the pay token.
        ret.platform = 2;
        YSDKApi.loginCallback.onYsdkLoginSuccess(ret, () -> {});
        assertEquals("", sdk.getYs_token());
        // Drains this login reply so it does not linger.
        login.take("code");
    }

    @Test
    public void kickOutLogsOutAndReopensLogin() throws Exception {
        String smallToken = signIn();
        var callback = YSDKApi.loginCallback;
        // Cleared so only the lines from the kick-out are compared.
        ShadowLog.clear();
        callback.onYsdkLoginKickOut(null);
        assertEquals(List.of("logout", "onGameLoginSuccess QQ_player"), logs("YSDK"));
        assertSame(callback, YSDKApi.loginCallback);
        // The new sign-in after the kick-out must return a different server token.
        assertNotEquals("ok " + smallToken, login.take("access_token"));
    }

    @Test
    public void loginOutClearsStateAndEndsServerSession() throws Exception {
        String smallToken = signIn();
        String child = config.getChildAccount();
        sdk.loginOut();
        // The concatenation is "" only if every part is empty; a null part would print "null".
        assertEquals("", sdk.getYs_token() + sdk.getYs_platform() + sdk.getYs_pf() + sdk.getYs_pfkey() + config.getSmallToken());
        assertTrue(logs("YSDK").contains("logout"));
        // Restores the old account and token. The single executor sends the logout first, so the
        // server already dropped this token and the order fails.
        config.setChildAccount(child);
        config.setSmallToken(smallToken);
        sdk.payOrder(new SLOrder());
        assertTrue(pay.take("msg").startsWith("err 应用宝下单失败:"));
    }

    @Test
    public void payOrderCreatesTheOrderAndPaysWithYsdk() throws Exception {
        signIn();
        SLOrder order = new SLOrder();
        order.setCp_order_id("G1");
        order.setAmount("6.00");
        sdk.payOrder(order);
        // paid is false, so buyGoods answers ret 1 and payment fails. Reaching buyGoods shows the
        // order request itself succeeded.
        assertEquals("err 支付失败", pay.take("msg"));
        String buy = logs("YSDK").get(logs("YSDK").size() - 1);
        // The server's url_params reach buyGoods as a fresh order_id followed by cp_order_id and
        // amount in the server's key order, plus a non-empty byte array.
        assertTrue(buy, buy.matches("buyGoods order_id=.*&cp_order_id=G1&amount=6.00&.* icon bytes [1-9]\\d*"));
        YSDKApi.paid = true;
        sdk.payOrder(order);
        assertEquals("ok 支付成功", pay.take("msg"));
    }

    @Test
    public void withoutCallbacksResultsAreOnlyLogged() throws Exception {
        // With null callbacks nothing may throw; results appear only in the SLSDK log.
        sdk.setLoginCallback(null);
        sdk.setPayCallback(null);
        sdk.login();
        await(() -> logs("SLSDK").contains("应用宝渠道 登录成功"));
        sdk.payOrder(new SLOrder());
        await(() -> logs("SLSDK").stream().anyMatch(m -> m.startsWith("ys sdk支付结果")));
    }

    @Test
    public void activityResultsReachYsdk() {
        // -1 is the value of Activity.RESULT_OK.
        sdk.onActivityResult(10, Activity.RESULT_OK, null);
        assertTrue(logs("YSDK").contains("onActivityResult 10 -1"));
    }

    @Test
    public void exitGameAsksBeforeFinishing() {
        sdk.exitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must only close the dialog and leave the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || activity.isFinishing());
        sdk.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
