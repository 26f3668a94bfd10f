/*
 * Image dialog over view_alert_image in which each setter shows one of two ImageViews with a
 * drawable resource and returns this.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.lantarex.gcmc.app.R;

/**
 * 图片弹窗：setMsg / setMsgCenter 传图片资源
 */
public class AlertDialogImage extends BaseAlertDialog<AlertDialogImage> {

    public AlertDialogImage(Context context) {
        super(context, R.layout.view_alert_image, false);
    }

    public AlertDialogImage setMsg(int resId) {
        return image(R.id.img_msg, resId);
    }

    public AlertDialogImage setMsgCenter(int resId) {
        return image(R.id.img_center, resId);
    }

    private AlertDialogImage image(int id, int resId) {
        ImageView iv = view.findViewById(id);
        iv.setImageResource(resId);
        // Visibility is set on every call, so calling both setters shows both images.
        iv.setVisibility(View.VISIBLE);
        return this;
    }
}
