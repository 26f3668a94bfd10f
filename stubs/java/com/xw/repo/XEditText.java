// Stand-in for XEditText (not the real library): a plain EditText under the library's name; the app
// only reads its text.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
