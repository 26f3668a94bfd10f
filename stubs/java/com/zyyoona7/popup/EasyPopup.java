// Stand-in for EasyPopup (not the real library): a PopupWindow built from a layout and shown
// against an anchor view. yGravity: 0 centre, 1 above, 2 below the anchor; xGravity: 0 centred,
// 1 left of, 2 right of the anchor; x/y are extra offsets in pixels.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private final PopupWindow mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private View mContentView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        mPopupWindow.setContentView(mContentView);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mPopupWindow.setFocusable(enable);
        mPopupWindow.setOutsideTouchable(enable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public EasyPopup apply() {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // Any gravity other than 1 or 2 is placed as centred, although the library also defines
        // align gravities for both axes; this stub does not handle them.
        int xOff = xGravity == 1 ? -width : xGravity == 2 ? anchor.getWidth() : (anchor.getWidth() - width) / 2;
        int yOff = yGravity == 1 ? -(anchor.getHeight() + height) : yGravity == 2 ? 0 : -(anchor.getHeight() + height) / 2;
        mPopupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
        return this;
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
