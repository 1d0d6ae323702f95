package com.baidu.chengpian.debugtool.uitools.sak;

import android.app.Application;

import com.baidu.chengpian.debugtool.uitools.sak.config.Config;

/**
 * Entry of the UI inspection tools: puts a {@link com.baidu.chengpian.debugtool.uitools.sak.layer.LayerRoot}
 * over every activity of the application. Which layers draw is kept in the {@link Config}.
 */
public final class SAK {

    public static Config sConfig;
    public static Scaffold sScaffold;

    private SAK() {
    }

    /**
     * Installs the tools once per process; later calls only replace the config (when one is given)
     * and the listener.
     */
    public static synchronized void init(Application application, Config config,
                                         Scaffold.OnLayerRootListener listener) {
        if (config != null || sConfig == null) {
            sConfig = config != null ? config : new Config.Builder().build();
        }
        if (sScaffold == null) {
            sScaffold = new Scaffold(listener);
            if (application != null) {
                application.registerActivityLifecycleCallbacks(sScaffold);
            }
        } else {
            sScaffold.setOnLayerRootListener(listener);
        }
    }

    public static Config getConfig() {
        return sConfig;
    }
}
