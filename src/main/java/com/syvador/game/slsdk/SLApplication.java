/*
 * Empty Application subclass that adds nothing to Android's Application.
 */
package com.syvador.game.slsdk;

import android.app.Application;

public class SLApplication extends Application {
}
