/*
 * Registers one native module with React Native, an AndroidMethodModule built on the given
 * application context, and no custom view managers.
 */
package com.huawei.gd.smartapp.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AndroidMethodPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(
        ReactApplicationContext reactContext) {
        List<NativeModule> nativeModules = new ArrayList<>();
        // A new list and module are built on each call, so each React context gets its own module
        // instance.
        nativeModules.add(new AndroidMethodModule(reactContext));
        return nativeModules;
    }

    @Override
    public List<ViewManager> createViewManagers(
        ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
