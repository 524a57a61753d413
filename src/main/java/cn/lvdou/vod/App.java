/*
 * Records the running application in a static field for code that has no Context, then initialises
 * ApiPaths.
 */
package cn.lvdou.vod;

import android.app.Application;

import app.config.ApiPaths;

/**
 * The application named in the manifest; Android creates it before any activity.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before ApiPaths.init(); getInstance() returns null until this line runs.
        instance = this;
        ApiPaths.init();
    }
}
