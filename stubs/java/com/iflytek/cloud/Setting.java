// Stand-in for the iFlytek speech SDK (not the real library): the log switch.
package com.iflytek.cloud;

public final class Setting {

    private static boolean sShowLog = true;

    private Setting() {
    }

    public static void setShowLog(boolean showLog) {
        sShowLog = showLog;
    }
}
