/*
 * Game application that, at create, loads Assets, sets a SplashScreen built with this app as the
 * listener, sets log level 0 and then logs one message at each level. Pausing forwards to the
 * listener first and then disposes Assets. The GameHost passed in is only stored and returned by
 * getPlatform.
 */
package com.calreren.spikesgalore;

import app.core.ApplicationAdapter;
import app.core.Engine;
import app.screens.SplashScreen;
import app.ui.Assets;
import app.ui.GameHost;

public class AndroidGameApp extends ApplicationAdapter {
    static String logTag = "ExampleGame";
    private final GameHost platform;

    public AndroidGameApp(GameHost platform) {
        this.platform = platform;
    }

    public GameHost getPlatform() {
        return platform;
    }

    @Override
    public void pause() {
        super.pause();
        Assets.dispose();
    }

    @Override
    public void create() {
        // load assets
        Assets.loadAssets();

        // set intro screen
        setListener(new SplashScreen(this));

        Engine.app.setLogLevel(0);

        Engine.app.logInfo(logTag, "Informative Logging Enabled");
        Engine.app.log(logTag, "Error Logging Enabled");
        Engine.app.logDebug(logTag, "Debug Logging Enabled");
    }
}
