/*
 * Sends error messages to Android's log under a tag made from a class's simple name.
 */
package com.pritalia.helper;

import android.util.Log;

/**
 * Writes to Android's log under a class's name.
 */
public class Logger {

    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    /**
     * An anonymous class has an empty simple name, which gives an empty tag.
     */
    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    public void e(String message) {
        Log.e(mTag, message);
    }

    public void e(String message, Throwable throwable) {
        Log.e(mTag, message, throwable);
    }
}
