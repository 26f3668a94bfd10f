/*
 * Builds a dialog from snack_bar_zing_layout with a title and a message, pinned to the top of the
 * screen at 90% of display width. builder must run first, since it inflates the views and creates
 * the dialog that setTitle, setMsg, show and dialog all use. Showing and dismissing both depend on
 * one test of the context's activity and the device maker.
 */
package com.google.zxing.client.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.ContextUtils;

public class AlertDialogSnackBarZing {
    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout lLayout_bg;
    private TextView txt_msg;
    private TextView txt_title;

    public AlertDialogSnackBarZing(Context context) {
        this.context = context;
        // The display is read once here, and builder later takes its width from it.
        this.display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
    }

    public AlertDialogSnackBarZing builder() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.snack_bar_zing_layout, null);
        this.lLayout_bg = view.findViewById(R.id.lLayout_bg);
        this.txt_title = view.findViewById(R.id.snacl_bar_title);
        this.txt_msg = view.findViewById(R.id.snacl_bar_tip);
        // Each builder call replaces the dialog and views, so an earlier dialog can no longer be
        // reached through this object.
        Dialog dialog = new Dialog(this.context, R.style.AlertDialogStyle);
        this.dialog = dialog;
        dialog.setContentView(view);
        // Width is 90% of the display, for example 1080 px gives 972.
        this.lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (this.display.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = this.dialog.getWindow();
        // The dialog sits at the top like a snack bar.
        dialogWindow.getAttributes().gravity = Gravity.TOP;
        return this;
    }

    public AlertDialogSnackBarZing setTitle(String title) {
        // An empty title hides the view, while a null title is passed to setText.
        if ("".equals(title)) {
            this.txt_title.setVisibility(View.GONE);
        } else {
            this.txt_title.setText(title);
        }
        return this;
    }

    /**
     * Same rule as setTitle: an empty message hides the view.
     */
    public AlertDialogSnackBarZing setMsg(String msg) {
        if ("".equals(msg)) {
            this.txt_msg.setVisibility(View.GONE);
        } else {
            this.txt_msg.setText(msg);
        }
        return this;
    }

    /**
     * The dialog is shown only if the activity behind the context is not finishing and
     * Build.MANUFACTURER equals HUAWEI, ignoring case; on any other maker nothing appears.
     */
    public Dialog show() {
        if (!ContextUtils.getActivity(this.context).isFinishing() && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            this.dialog.show();
        }
        return null;
    }

    /**
     * This dismisses the dialog, under the same activity and maker test as show.
     */
    public Dialog dialog() {
        if (!ContextUtils.getActivity(this.context).isFinishing() && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            this.dialog.dismiss();
        }
        return null;
    }
}
