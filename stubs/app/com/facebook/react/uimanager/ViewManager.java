/*
 * Stand-in for the React Native runtime (no React Native build runs on the JVM), compiled with the
 * app: only the members the app calls. See ReactInstanceManager for what it does.
 */
package com.facebook.react.uimanager;

/**
 * A native view type offered to the script; the app adds none.
 */
public abstract class ViewManager {
}
