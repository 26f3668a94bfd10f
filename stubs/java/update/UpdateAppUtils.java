// Stand-in for UpdateAppUtils (not the real library): update() shows a plain AlertDialog with the
// given title and content on the activity in front; it downloads nothing. init(Context) must run
// first (it follows the resumed activity).
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import model.UiConfig;
import model.UpdateConfig;

public final class UpdateAppUtils {

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);

    private String mApkUrl;
    private String mTitle;
    private String mContent;
    private UpdateConfig mUpdateConfig = new UpdateConfig();
    private UiConfig mUiConfig = new UiConfig();

    private UpdateAppUtils() {
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sResumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The address is stored but never read here, while the library downloads the apk from it.
     */
    public UpdateAppUtils apkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        mTitle = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        mContent = content;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        mUpdateConfig = config;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        mUiConfig = config;
        return this;
    }

    public void update() {
        Activity activity = sResumed.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Both buttons have no listener, so a press only closes the dialog, while the library's
        // update button starts the download.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(mTitle)
                .setMessage(mContent)
                .setCancelable(!mUpdateConfig.force)
                .setPositiveButton("升级", null);
        if (!mUpdateConfig.force) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.show();
        if (mUiConfig.updateBtnTextColor != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mUiConfig.updateBtnTextColor);
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (mUiConfig.contentTextColor != null && message != null) {
            message.setTextColor(mUiConfig.contentTextColor);
        }
    }
}
