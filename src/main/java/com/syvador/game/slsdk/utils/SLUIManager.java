/*
 * Shows a confirm dialog on SLGameSDK's stored activity. Confirming finishes that activity and
 * cancelling only dismisses the dialog. sdkInit must have set the activity first.
 */
package com.syvador.game.slsdk.utils;

import android.app.AlertDialog;

import com.syvador.game.slsdk.sdk.SLGameSDK;

public class SLUIManager {

    public static void showExitAlert() {
        new AlertDialog.Builder(SLGameSDK.context)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> SLGameSDK.context.finish())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
