/*
 * A Dialog with the given theme that shows the loading layout; setMessage changes the text of its
 * one text view, which is looked up once in the constructor after the content is set.
 */
package cn.lantarex.gcmc.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.lantarex.gcmc.app.R;

/**
 * 加载对话框
 */
public class LoadingView extends Dialog {

    private final TextView mMessage;

    public LoadingView(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_loading);
        mMessage = findViewById(R.id.loading_tv);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
