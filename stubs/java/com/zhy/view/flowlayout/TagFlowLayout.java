// Stand-in for the flowlayout library (not the real library): a FlowLayout filled from a TagAdapter
// whose tags toggle selection on click (at most app:max_select of them, -1 = no limit; with 1 a
// click moves the selection) and report clicks to an OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("rawtypes")
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private int mSelectedMax;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedMax = attrs == null ? -1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Selection is held only in this set and the TagView states; the library's TagFlowLayout
        // also saves the selected positions in its instance state, but nothing here survives a
        // recreated view.
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            // A tag view without layout params keeps the default wrap-content params with no
            // margins, whereas the library's TagFlowLayout gives such tags 5dp margins on every
            // side.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            }
            tagViewContainer.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagViewContainer);
            if (preChecked.contains(i)) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }
            int position = i;
            tagView.setClickable(false);
            tagViewContainer.setOnClickListener(v -> {
                doSelect(tagViewContainer, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagViewContainer, position, this);
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            child.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer previous = mSelectedView.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelectedView.clear();
            child.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            child.setChecked(true);
            mSelectedView.add(position);
        }
    }
}
