/*
 * A single-line text view whose setAdaptiveText resets the size taken from layout, then after
 * layout shrinks it in proportion so the whole text fits the padded width.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行文字：放不下时缩小字号以显示全部内容
 */
public class NormalTextView extends AppCompatTextView {

    private final float mTextSize;

    public NormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // The size from XML or the theme is saved once, so every call starts from it rather than
        // from a size already shrunk.
        mTextSize = getTextSize();
    }

    public void setAdaptiveText(String text) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        setText(text);
        // Posting waits for a layout pass so the width is known; e.g. width 200 and text measuring
        // 250 at 20 px gives 20 × 200 / 250 = 16 px. A zero width leaves the size unchanged.
        post(() -> {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            float textWidth = getPaint().measureText(text == null ? "" : text);
            if (width > 0 && textWidth > width) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize * width / textWidth);
            }
        });
    }
}
