/*
 * Dialog over view_alert_dialog whose builder adds the title 分享到 and whose one-argument button
 * setters fix the two share labels.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.view.View;

import cn.lantarex.gcmc.app.R;

/**
 * 分享弹窗：Positive 分享到朋友圈，Negative 分享给微信好友
 */
public class AlertDialogShare extends BaseAlertDialog<AlertDialogShare> {

    public AlertDialogShare(Context context) {
        super(context, R.layout.view_alert_dialog, true);
    }

    @Override
    public AlertDialogShare builder() {
        return super.builder().setTitle("分享到");
    }

    /**
     * These one-argument overloads call the base class's label-and-listener versions, so the
     * caller supplies only the action.
     */
    public AlertDialogShare setPositiveButton(View.OnClickListener listener) {
        return setPositiveButton("朋友圈", listener);
    }

    public AlertDialogShare setNegativeButton(View.OnClickListener listener) {
        return setNegativeButton("微信好友", listener);
    }
}
