/*
 * Built with the same layout and arguments as AlertDialog; only the self type used for chained
 * calls differs.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;

import cn.lantarex.gcmc.app.R;

public class AlertDialogBank extends BaseAlertDialog<AlertDialogBank> {

    public AlertDialogBank(Context context) {
        super(context, R.layout.view_alert_dialog, false);
    }
}
