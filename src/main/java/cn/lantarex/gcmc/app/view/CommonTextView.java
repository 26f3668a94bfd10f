/*
 * A plain AppCompatTextView subclass that adds no behaviour, with constructors for creation in
 * code and from layout XML.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommonTextView extends AppCompatTextView {

    public CommonTextView(Context context) {
        super(context);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
