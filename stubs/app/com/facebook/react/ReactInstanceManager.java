/*
 * Stand-in for the React Native runtime (no React Native build runs on the JVM), compiled with the
 * app: only the members the app calls. See ReactInstanceManager for what it does.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one React application without JavaScript: starting a root view creates the native modules
 * of the added packages in a new ReactApplicationContext, which keeps every event the modules
 * emit. The script's part (module aiccCustomerRn) is played by a driver calling the modules'
 * ReactMethod methods, found with getCurrentReactContext().getNativeModule(..).
 */
public class ReactInstanceManager {

    private final Application application;
    private final List<ReactPackage> packages;
    private DefaultHardwareBackBtnHandler backBtnHandler;
    private ReactApplicationContext reactContext;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = new ArrayList<>(packages);
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /**
     * Creates the context and its native modules once; later root views share them.
     */
    synchronized void createReactContextIfNeeded() {
        if (reactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : packages) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    context.addNativeModule(module);
                }
                reactPackage.createViewManagers(context);
            }
            reactContext = context;
        }
    }

    public synchronized ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        backBtnHandler = defaultBackButtonImpl;
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        backBtnHandler = null;
    }

    /**
     * Without a script that handles the back key, the back press goes to the host's default.
     */
    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }
}
