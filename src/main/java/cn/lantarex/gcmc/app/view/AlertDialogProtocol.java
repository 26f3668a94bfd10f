/*
 * Consent dialog whose builder sets a fixed title and a message in which the two agreement names
 * are clickable spans. Each span opens WebViewActivity with its page URL from Constant. Two
 * one-argument setters fix the 同意 and 不同意 button labels.
 */
package cn.lantarex.gcmc.app.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.lantarex.gcmc.app.R;
import cn.lantarex.gcmc.app.main.WebViewActivity;
import cn.lantarex.gcmc.app.utils.Constant;

/**
 * 首次启动的用户协议与隐私政策弹窗：Negative 同意，No 不同意
 */
public class AlertDialogProtocol extends BaseAlertDialog<AlertDialogProtocol> {

    private static final String USER = "《用户协议》";
    private static final String PRIVACY = "《隐私政策》";

    public AlertDialogProtocol(Context context) {
        super(context, R.layout.view_alert_dialog, false);
    }

    @Override
    public AlertDialogProtocol builder() {
        super.builder().setTitle("用户协议与隐私政策");
        String msg = "感谢您使用本应用！请您仔细阅读" + USER + "和" + PRIVACY
                + "，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。";
        SpannableString text = new SpannableString(msg);
        link(text, msg, USER, "用户协议", Constant.user_service_agreement);
        link(text, msg, PRIVACY, "隐私政策", Constant.privacy_policy);
        TextView tv = view.findViewById(R.id.txt_msg);
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpans
        // and the links would not respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        text(R.id.txt_msg, text);
        return this;
    }

    private void link(SpannableString text, String msg, String word, String title, String url) {
        // word must appear in msg, because indexOf returns -1 otherwise and setSpan rejects the
        // range; only the first occurrence gets the link.
        int start = msg.indexOf(word);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // title is word without its 《》 brackets; for example, 《用户协议》 opens with the title
                // 用户协议.
                WebViewActivity.Companion.actionStart(context, title, url);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public AlertDialogProtocol setNegativeButton(View.OnClickListener listener) {
        return setNegativeButton("同意", listener);
    }

    public AlertDialogProtocol setNoButton(View.OnClickListener listener) {
        return setPositiveButton("不同意", listener);
    }
}
