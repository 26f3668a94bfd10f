/*
 * Converts dp to whole pixels with the screen density; adding 0.5 before truncating rounds to
 * nearest, so 10dp at density 2.75 gives 28.
 */
package cn.lantarex.gcmc.app.utils;

import android.content.Context;

public class DipPx {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
