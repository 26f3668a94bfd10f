/*
 * BaseAlertDialog over view_alert_dialog that passes true as the third constructor argument, where
 * AlertDialog passes false.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;

import cn.lantarex.gcmc.app.R;

/**
 * 底部说明弹窗
 */
public class AlertBottomDialog extends BaseAlertDialog<AlertBottomDialog> {

    public AlertBottomDialog(Context context) {
        super(context, R.layout.view_alert_dialog, true);
    }
}
