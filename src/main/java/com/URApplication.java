/*
 * Keeps the running application in a static field so that code without a Context can reach it
 * through Companion.getInstance.
 */
package com;

import android.app.Application;

/**
 * The application. Keeps its instance so that static helpers can reach the preferences.
 */
public class URApplication extends Application {

    private static URApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate has run, getInstance gives null, so static callers must run only after
        // the application has started.
        sInstance = this;
    }

    /**
     * Gives access to the running application as {@code URApplication.Companion.getInstance()}.
     */
    public static final class Companion {

        public static URApplication getInstance() {
            return sInstance;
        }
    }
}
