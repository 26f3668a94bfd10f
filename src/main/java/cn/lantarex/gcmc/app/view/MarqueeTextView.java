/*
 * A single-line text view that scrolls its text as a marquee without end, as a repeat limit of -1
 * repeats forever.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字：单行，不需要获得焦点也一直滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Always reporting focus keeps the marquee running, since TextView only scrolls a marquee
     * while focused or selected.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
