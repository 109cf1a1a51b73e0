/*
 * Builds a "Class.method(File:line)" string that points at the code which called into the logger,
 * read from the current thread's stack trace.
 */
package com.huawei.gd.lib_esdk.util;

public class LogTag {

    final String getCallerLocation() {
        StackTraceElement[] track = Thread.currentThread().getStackTrace();
        int hitIndex = track.length;

        for (int i = 0; i < track.length; ++i) {
            // The first frame of this class is getCallerLocation itself. Adding 2 skips that frame
            // and the logging method that called it, such as LogUtil.i, and lands on that method's
            // caller.
            if (track[i].getClassName().equals(getClass().getName())) {
                hitIndex = i + 2;
                break;
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The stack is read again at the same call depth as the first read, so hitIndex points at
        // the same frame in this new array.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[hitIndex];

        String className = stackTraceElement.getClassName();
        int classNameIndex = className.lastIndexOf('.');
        // The package is stripped first, then anything up to the last '$'. For example,
        // "a.b.Outer$Inner" becomes "Inner" and "a.b.Outer$1" becomes "1".
        if (classNameIndex != -1) {
            className = className.substring(classNameIndex + 1);
            classNameIndex = className.lastIndexOf('$');
            if (classNameIndex != -1) {
                className = className.substring(classNameIndex + 1);
            }
        }
        stringBuilder.append(className).append(".");
        stringBuilder.append(stackTraceElement.getMethodName()).append("(");
        stringBuilder.append(stackTraceElement.getFileName()).append(":");
        stringBuilder.append(stackTraceElement.getLineNumber()).append(")");

        return stringBuilder.toString();
    }
}
