// Stand-in for the wheel-of-fortune library (not the real library): events of a WheelSurfView.
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {

    /** The wheel stopped on position (1-based). */
    void rotateEnd(int position, String des);

    /** Called on every animation frame while the wheel turns. */
    default void rotating(ValueAnimator valueAnimator) {
    }

    /** The go button was tapped; the caller decides where to stop and calls startRotate. */
    void rotateBefore(ImageView goImg);
}
