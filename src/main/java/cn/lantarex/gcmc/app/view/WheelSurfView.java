/*
 * Extends the library's wheel view under the same simple name, with only the constructor used for
 * layout inflation.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 抽奖大转盘
 */
public class WheelSurfView extends com.cretin.www.wheelsruflibrary.view.WheelSurfView {

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
