/*
 * Runs the whole game flow once against the local SdkServer under Robolectric: init, login, pay,
 * logout and exit. It prints each result to standard output.
 */
package com.syvador.game.ys_sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.syvador.game.slsdk.model.SLOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sdkserver.SdkServer;

/** Plays the game's part and prints each result: mvn -B test -Dtest=GameExample */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        SdkServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One Result serves as the init, login and pay callback, so each take must follow its own
        // call before the next reply overwrites it.
        SLYSSDKTest.Result result = new SLYSSDKTest.Result();
        SLYSSDK sdk = SLYSSDK.instance;
        sdk.setLoginCallback(result);
        sdk.setPayCallback(result);
        sdk.sdkInit(activity, result);
        System.out.println("sdkInit: " + result.take("msg"));
        sdk.login();
        System.out.println("login: " + result.take("msg"));
        SLOrder order = new SLOrder();
        // Only cp_order_id and amount are set here, so every other order field is sent as "".
        order.setCp_order_id("G1001");
        order.setAmount("6.00");
        sdk.payOrder(order);
        System.out.println("payOrder: " + result.take("msg"));
        sdk.loginOut();
        // After loginOut, the printed token is expected to be empty.
        System.out.println("loginOut: token '" + sdk.getYs_token() + "'");
        sdk.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the click, so the finish takes effect before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("exitGame: finishing " + activity.isFinishing());
    }
}
