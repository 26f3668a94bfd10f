/*
 * An EditText that listens to its own text and shows a clear icon as its right compound drawable
 * while it holds any text. A touch released over that icon's area empties the field. The icon is
 * sized to the text size, and the other three compound drawables are kept as they are.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends EditText implements TextWatcher {

    private final Drawable mClear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with the bounds the drawable already has.
        mClear.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        showClear(false);
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a strip of icon width just left of the right padding; only ACTION_UP
        // while the icon is shown counts, and the event is consumed rather than passed to the
        // EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - mClear.getBounds().width()) {
            // Clearing triggers onTextChanged with empty text, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showClear(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
