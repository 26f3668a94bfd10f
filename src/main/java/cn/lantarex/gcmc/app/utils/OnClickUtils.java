/*
 * Throttles clicks with one static timestamp shared by every caller in the process.
 */
package cn.lantarex.gcmc.app.utils;

/**
 * 防止重复点击
 */
public class OnClickUtils {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return true：距上次点击已超过 1 秒，本次点击有效
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = currentTime - lastClickTime >= MIN_DELAY_TIME;
        if (flag) {
            // Only accepted clicks move the timestamp, so clicks at 5000, 5600 and 6000 ms return
            // true, false and true.
            lastClickTime = currentTime;
        }
        return flag;
    }
}
