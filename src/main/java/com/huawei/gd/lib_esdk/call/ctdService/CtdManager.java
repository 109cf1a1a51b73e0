/*
 * Lazily created, process-wide singleton that implements ICtdManager and exposes a public
 * ICtdNotification field.
 */
package com.huawei.gd.lib_esdk.call.ctdService;

public class CtdManager implements ICtdManager{
    private final static String TAG = CtdManager.class.getSimpleName();
    private static CtdManager instance;
    public  ICtdNotification ctdNotification;
    /**
     * Being synchronized, concurrent first calls still create only one instance.
     */
    public  static synchronized CtdManager getInstance() {
        if(instance==null){
            instance = new CtdManager();
        }

        return instance;
    }
    private CtdManager() {
    }
}
