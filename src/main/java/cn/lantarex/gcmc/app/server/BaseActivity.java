/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, runs xUtils view
 * injection and registers with EventBus if the subclass opts in, and only then calls init. The
 * class also serves as the HTTP listener: it shows a shared loading dialog when a request starts,
 * toasts the reply message or the error, and hides the dialog when the request ends. A counter and
 * a list of calls keep the dialog open until the last request that opened it has ended.
 */
package cn.lantarex.gcmc.app.server;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import cn.lantarex.gcmc.app.R;
import cn.lantarex.gcmc.app.httpmodel.HttpData;
import cn.lantarex.gcmc.app.utils.EventBusUtil;
import cn.lantarex.gcmc.app.utils.EventTo;
import cn.lantarex.gcmc.app.utils.ImageLoader;
import cn.lantarex.gcmc.app.view.LoadingView;
import okhttp3.Call;

/**
 * Activity 基类：布局、xUtils 注入、EventBus、请求加载框（同 BaseFragment）
 */
public abstract class BaseActivity extends AppCompatActivity implements OnHttpListener<Object> {

    /** 为 false 时下一个请求不显示加载框，随后恢复为 true */
    public static boolean isShow = true;

    private LoadingView mDialog;
    /**
     * Number of showDialog calls that have not yet been matched by hideDialog; the dialog closes
     * only when this count drops from 1 to 0.
     */
    private int mDialogTotal = 0;
    /** Requests whose onStart called showDialog; only their onEnd calls hideDialog. */
    private final List<Call> mDialogCalls = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before injection so that x.view().inject finds the views of this
        // layout.
        setContentView(getLayoutId());
        //XUtils3 代码注入时使用
        x.view().inject(this);
        if (isRegisterEventBus()) EventBusUtil.register(this);
        // init runs last, once the views and EventBus are ready, so subclasses can use both.
        init(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * The banner is cast to a banner of string images, and each page passes its string to
     * ImageLoader.load. addBannerLifecycleObserver ties the banner to this activity's lifecycle.
     */
    public void banner(Banner<?, ?> banner, List<String> pics) {
        ((Banner<String, BannerImageAdapter<String>>) banner).addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageAdapter<String>(pics) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        ImageLoader.load(holder.imageView, data);
                    }
                })
                .setIndicator(new CircleIndicator(this));
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Delivered on the main thread and forwarded to receiveEvent, which subclasses override;
     * events arrive only if isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventTo<?> event) {
        receiveEvent(event);
    }

    protected void receiveEvent(EventTo<?> event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters under the same condition onCreate used to register, so an override of
        // isRegisterEventBus must return the same value both times.
        if (isRegisterEventBus()) EventBusUtil.unregister(this);
        // Dismisses a loading dialog that is still showing, so its window is not leaked when the
        // activity is destroyed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart(Call call) {
        // isShow is static, so setting it to false suppresses the dialog for the next request
        // started by any BaseActivity; it is then reset to true. A call started without the dialog
        // is not recorded, so its onEnd leaves the counter alone.
        if (isShow) {
            showDialog();
            mDialogCalls.add(call);
        }
        isShow = true;
    }

    @Override
    public void onSucceed(Object result) {
        // Only HttpData results have their message toasted; other result types produce no toast
        // here.
        if (result instanceof HttpData) {
            ToastUtils.show(((HttpData<?>) result).getMessage());
        }
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        // remove returns true only for calls that opened the dialog. Take two dialog calls and one
        // silent call: the counter is 2, the silent call's end does nothing, and the dialog closes
        // when the second dialog call ends.
        if (mDialogCalls.remove(call)) {
            hideDialog();
        }
    }

    public void showDialog() {
        // Created once, lazily, and then reused. The user cannot cancel it, so only hideDialog or
        // onDestroy closes it.
        if (mDialog == null) {
            mDialog = new LoadingView(this, R.style.CustomDialog);
            mDialog.setMessage("加载中");
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialogTotal++;
    }

    public void hideDialog() {
        // Dismisses only when this is the last outstanding show. With a total of 2, the first hide
        // just drops the count to 1, and the second dismisses the dialog and drops it to 0. The
        // check against 0 keeps an extra hide from making the count negative.
        if (mDialogTotal == 1 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }
}
