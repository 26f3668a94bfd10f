/*
 * Base list adapter for the region selector that builds each row's helper from one layout
 * resource. It also stores an integer position that callers set and read, which the adapter itself
 * never uses.
 */
package cn.lantarex.gcmc.app.regionselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.BaseQuickAdapter;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {
    /**
     * Defaults to 0 until setCurrentP is called.
     */
    private int currentP;

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);

    }

    /**
     * BaseAdapterHelper.get receives convertView, so a recycled row view can be reused instead of
     * inflating the layout again.
     */
    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        return BaseAdapterHelper.get(context, convertView, parent, layoutResId);
    }

    public void setCurrentP(int currentP) {
        this.currentP = currentP;

    }

    public int getCurrentP() {
        return currentP;
    }

}
