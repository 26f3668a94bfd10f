/*
 * A centred dialog that uses the shared builder with the common dialog layout and adds nothing of
 * its own.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;

import cn.lantarex.gcmc.app.R;

public class AlertDialogSwitchStore extends BaseAlertDialog<AlertDialogSwitchStore> {

    public AlertDialogSwitchStore(Context context) {
        super(context, R.layout.view_alert_dialog, false);
    }
}
