/*
 * Application class that forwards each lifecycle callback it overrides to a GameApplication built
 * in the constructor, always after the superclass has run its own handling.
 */
package com.pribetro.djsd;

import android.content.Context;
import android.content.res.Configuration;

import com.fjwl.x5yx.GameApplication;
import com.syvador.game.slsdk.SLApplication;

public class MyApplication extends SLApplication {

    /**
     * Created with this application object, so it exists before Android calls attachBaseContext
     * and then onCreate on it.
     */
    public GameApplication x5App;
    public MyApplication() {
        super();
        x5App = new GameApplication(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        x5App.onCreate();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        x5App.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        x5App.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        x5App.onTerminate();
    }
}
