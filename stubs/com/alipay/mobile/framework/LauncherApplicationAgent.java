package com.alipay.mobile.framework;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the host framework's launcher: gives bundles the Application that the host hands it
 * once at start.
 */
public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();
    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext();
    private Application application;

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /** The host's part: called once at start. */
    public static void init(Application application) {
        INSTANCE.application = application;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public class MicroApplicationContext {
        public Context getApplicationContext() {
            return application;
        }
    }
}
