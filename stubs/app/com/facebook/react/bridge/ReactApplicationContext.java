/*
 * Stand-in for the React Native runtime (no React Native build runs on the JVM), compiled with the
 * app: only the members the app calls. See ReactInstanceManager for what it does.
 */
package com.facebook.react.bridge;

import android.content.Context;

/**
 * The context handed to packages and native modules, wrapping the application context.
 */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
