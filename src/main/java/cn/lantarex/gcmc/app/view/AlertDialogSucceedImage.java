/*
 * A centred dialog built on the shared dialog builder, whose setMsg shows an image loaded from the
 * given address instead of setting text.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.lantarex.gcmc.app.R;
import cn.lantarex.gcmc.app.utils.ImageLoader;

/**
 * 中奖弹窗：setMsg 传奖品图片地址
 */
public class AlertDialogSucceedImage extends BaseAlertDialog<AlertDialogSucceedImage> {

    public AlertDialogSucceedImage(Context context) {
        super(context, R.layout.view_alert_image, false);
    }

    @Override
    public AlertDialogSucceedImage setMsg(String imgUrl) {
        // The image view is made visible here, so the layout can keep it hidden until setMsg runs;
        // builder() must come first, as view is only set there.
        ImageView iv = view.findViewById(R.id.img_msg);
        iv.setVisibility(View.VISIBLE);
        ImageLoader.load(iv, imgUrl);
        return this;
    }
}
