/*
 * A text button for requesting a code: sending() disables it, start() runs a 60-second countdown
 * that rewrites the label each second, and the timer's finish restores the label and enables it
 * again.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：sending() 显示发送中，start() 开始 60 秒倒计时，结束后可再次获取
 */
public class GetAuthCodeView extends AppCompatTextView {

    /**
     * 60 000 ms in total at 1 000 ms ticks; e.g. 59 400 ms left shows 59, because integer division
     * drops the fraction.
     */
    private final CountDownTimer mTimer = new CountDownTimer(60_000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            setText("获取验证码");
            setEnabled(true);
        }
    };

    public GetAuthCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
    }

    public void sending() {
        setEnabled(false);
        setText("发送中...");
    }

    public void start() {
        setEnabled(false);
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops ticks from updating a view that has left its window.
        mTimer.cancel();
    }
}
