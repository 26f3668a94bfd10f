/*
 * Dialog over the same view_alert_image layout as AlertDialogImage; setImage shows img_msg, loads
 * a URL into it through ImageLoader and returns this for chaining.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.lantarex.gcmc.app.R;
import cn.lantarex.gcmc.app.utils.ImageLoader;

/**
 * 开福袋弹窗：奖品图片、奖品名称、说明
 */
public class AlertDialogOpenBag extends BaseAlertDialog<AlertDialogOpenBag> {

    public AlertDialogOpenBag(Context context) {
        super(context, R.layout.view_alert_image, false);
    }

    public AlertDialogOpenBag setImage(String url) {
        ImageView iv = view.findViewById(R.id.img_msg);
        iv.setVisibility(View.VISIBLE);
        ImageLoader.load(iv, url);
        return this;
    }
}
