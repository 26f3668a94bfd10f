/*
 * Centers a compound drawable and its text inside the field while it is unfocused, by shifting the
 * canvas before the normal drawing. onDraw uses the left drawable when there is one and the right
 * drawable otherwise, and translate measures the content and moves the canvas by half the spare
 * width. Once focused, nothing is shifted and the default layout applies.
 */
package cn.lantarex.gcmc.app.scalebar.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DrawableCenterEditText extends AppCompatEditText {

    public DrawableCenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterEditText(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasFocus()) {
            Drawable[] drawables = getCompoundDrawables();
            if (drawables[0] != null) {
                //获取左侧Drawable
                translate(canvas, drawables[0]);
            } else {
                //获取右侧Drawable
                translate(canvas, drawables[2]);
            }
        }

        super.onDraw(canvas);
    }

    private void translate(Canvas canvas, Drawable startDrawable) {
        // A null here, meaning no drawable on either side, leaves the canvas unshifted.
        if (startDrawable != null) {
            CharSequence text;
            float textWidth = 0f;

            //取出文字内容
            if (TextUtils.isEmpty(getText())) {
                text = getHint();
            } else {
                text = getText();
            }

            //获取文字长度
            if (!TextUtils.isEmpty(text)) {
                textWidth = getPaint().measureText(text.toString());
            }

            int drawablePadding = getCompoundDrawablePadding();
            // Example: width 400, text 100, drawable 24, drawable padding 8 and side paddings 16
            // and 16 give content 164 and offset (400 - 164) / 2 = 118.
            float contentWidth = textWidth + startDrawable.getIntrinsicWidth() + drawablePadding + (getPaddingStart() + getPaddingEnd());
            float offset = (getWidth() - contentWidth) / 2;
            // A left drawable moves the content right by the offset, and a right drawable moves it
            // left by the same amount.
            canvas.translate(startDrawable == getCompoundDrawables()[0] ? offset : -offset, 0);
        }
    }


}
