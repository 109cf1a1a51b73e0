/*
 * Wraps the caller's list of SVC windows by keeping the reference, and prints it through the
 * list's own toString; a null list prints as null.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

/**
 * A full set of SVC video windows.
 */
public class TsdkAllSvcVideoWindow {
    private ArrayList<TsdkAllSvcWndInfoBean> svcWindow;

    public TsdkAllSvcVideoWindow(ArrayList<TsdkAllSvcWndInfoBean> svcWindow) {
        this.svcWindow = svcWindow;
    }

    @Override
    public String toString() {
        return "TsdkAllSvcVideoWindow{svcWindow=" + svcWindow
                + "}";
    }
}
