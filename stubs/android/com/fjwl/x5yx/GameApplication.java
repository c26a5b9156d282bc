// Stand-in for the game's application part (host program, not this project's): logs each call.
package com.fjwl.x5yx;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class GameApplication {

    public GameApplication(Application application) {
        Log.i("GameApplication", "created");
    }

    public void attachBaseContext(Context base) {
        Log.i("GameApplication", "attachBaseContext");
    }

    public void onCreate() {
        Log.i("GameApplication", "onCreate");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("GameApplication", "onConfigurationChanged");
    }

    public void onTerminate() {
        Log.i("GameApplication", "onTerminate");
    }
}
