// Stand-in for the wheel-of-fortune library (not the real library): a wheel of 8 coloured segments
// with a go button in the middle. Tapping go calls rotateBefore; startRotate(position) spins the
// wheel for a few turns until segment position (1-based, clockwise from the top) is under the top,
// then calls rotateEnd(position, "").
package com.cretin.www.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

/**
 * Builds the wheel view and a round red go button, and ignores taps on go while a spin is running.
 * startRotate turns segment position into a final angle of five full turns plus the offset that
 * brings that segment to the top. For example, position 3 gives index 2, so -90 becomes 270 and
 * the wheel ends at 2070 degrees. The spin lasts 3 s and ends with rotateEnd(position, "").
 */
public class WheelSurfView extends FrameLayout {

    private static final int SEGMENTS = 8;
    private static final float SWEEP = 360f / SEGMENTS;

    private final View mWheel;
    private final ImageView mGoImg;
    private RotateListener mRotateListener;
    private ValueAnimator mAnimator;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWheel = new Wheel(context);
        addView(mWheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGoImg = new ImageView(context);
        GradientDrawable go = new GradientDrawable();
        go.setShape(GradientDrawable.OVAL);
        go.setColor(Color.RED);
        mGoImg.setImageDrawable(go);
        mGoImg.setContentDescription("GO");
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(mGoImg, new LayoutParams(size, size, Gravity.CENTER));
        mGoImg.setOnClickListener(v -> {
            if (mRotateListener != null && (mAnimator == null || !mAnimator.isRunning())) {
                mRotateListener.rotateBefore(mGoImg);
            }
        });
    }

    public void setRotateListener(RotateListener rotateListener) {
        mRotateListener = rotateListener;
    }

    public void startRotate(int position) {
        int index = Math.floorMod(position - 1, SEGMENTS);
        float from = mWheel.getRotation() % 360f;
        float to = 360f * 5 + (((-index * SWEEP) % 360f) + 360f) % 360f;
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(3000);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mWheel.setRotation((Float) animation.getAnimatedValue());
            if (mRotateListener != null) {
                mRotateListener.rotating(animation);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRotateListener != null) {
                    mRotateListener.rotateEnd(position, "");
                }
            }
        });
        mAnimator.start();
    }

    /** The segments; segment i is centred i * SWEEP degrees clockwise from the top. */
    private static final class Wheel extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mOval = new RectF();

        Wheel(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            mOval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
            for (int i = 0; i < SEGMENTS; i++) {
                mPaint.setColor(i % 2 == 0 ? Color.rgb(255, 204, 0) : Color.rgb(255, 240, 200));
                canvas.drawArc(mOval, -90f - SWEEP / 2 + i * SWEEP, SWEEP, true, mPaint);
            }
        }
    }
}
