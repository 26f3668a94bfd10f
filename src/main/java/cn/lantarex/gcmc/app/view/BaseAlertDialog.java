/*
 * A fluent dialog builder: builder() inflates the layout and creates the Dialog, the setters then
 * fill text views and buttons found in that layout by id, and show() displays it. Each setter
 * returns the subclass type, so calls chain. Every setter and show() use view or dialog, so
 * builder() must be called first or they fail on null. Each button click runs its listener and
 * then dismisses the dialog.
 */
package cn.lantarex.gcmc.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lantarex.gcmc.app.R;

/**
 * 弹窗构建器的公共部分：builder() 之后设置标题、内容、左（Positive）右（Negative）按钮，按钮点击后关闭弹窗
 */
public class BaseAlertDialog<T extends BaseAlertDialog<T>> {

    protected final Context context;
    protected Dialog dialog;
    protected View view;
    private final int layoutId;
    /**
     * bottom picks the bottom style with full width and bottom gravity; otherwise the dialog is
     * centred at 80% of the screen width.
     */
    private final boolean bottom;

    protected BaseAlertDialog(Context context, int layoutId, boolean bottom) {
        this.context = context;
        this.layoutId = layoutId;
        this.bottom = bottom;
    }

    /**
     * The unchecked cast holds because each subclass passes itself as T, e.g.
     * AlertDialogSwitchStore extends BaseAlertDialog<AlertDialogSwitchStore>.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T builder() {
        // Each call inflates a new view and creates a new Dialog, so calling builder() again
        // replaces both.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog = new Dialog(context, bottom ? R.style.MyDialogStyleBottom : R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Example: on a 1080-pixel-wide screen a centred dialog is 864 pixels wide; the height
        // always wraps its content.
        int width = bottom ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
        return self();
    }

    public T setTitle(String title) {
        return text(R.id.txt_title, title);
    }

    public T setMsg(String msg) {
        return text(R.id.txt_msg, msg);
    }

    public T setMsgCenter(String msg) {
        return text(R.id.txt_msg_center, msg);
    }

    public T setPositiveButton(String text, View.OnClickListener listener) {
        return button(R.id.btn_pos, text, listener);
    }

    public T setNegativeButton(String text, View.OnClickListener listener) {
        return button(R.id.btn_neg, text, listener);
    }

    public T setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return self();
    }

    public void show() {
        dialog.show();
    }

    protected T text(int id, CharSequence text) {
        TextView tv = view.findViewById(id);
        tv.setText(text);
        // Empty or null text hides the view, so passing null or "" for a title or message removes
        // that row.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return self();
    }

    /** 按钮文字为空时保留布局里的默认文字 */
    protected T button(int id, String text, View.OnClickListener listener) {
        TextView bt = view.findViewById(id);
        bt.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            bt.setText(text);
        }
        bt.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // Dismissing after the listener means a null listener still gives a button that just
            // closes the dialog.
            dialog.dismiss();
        });
        return self();
    }
}
