/*
 * Stand-in for the React Native runtime (no React Native build runs on the JVM), compiled with the
 * app: only the members the app calls. See ReactInstanceManager for what it does.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The view a React application renders into. Starting it creates the instance's native modules
 * and keeps the module name and initial props for a driver to read.
 */
public class ReactRootView extends FrameLayout {

    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
            Bundle initialProperties) {
        if (this.reactInstanceManager != null) {
            throw new IllegalStateException("This root view has already been attached to a catalyst instance manager");
        }
        this.reactInstanceManager = reactInstanceManager;
        this.jsModuleName = moduleName;
        this.appProperties = initialProperties;
        reactInstanceManager.createReactContextIfNeeded();
    }

    public void unmountReactApplication() {
        reactInstanceManager = null;
        jsModuleName = null;
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
