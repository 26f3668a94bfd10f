/*
 * Makes a horizontal RecyclerView stop only on whole pages of its padded width. A fling is
 * replaced by a smooth scroll to the current or next page, and when scrolling goes idle off a page
 * edge it snaps to the nearest page. An idle stop exactly on an edge records that page and reports
 * it to the listener if it changed. setUpRecycleView must come before the other calls, which use
 * the stored RecyclerView.
 */
package cn.lantarex.gcmc.app.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 让横向 RecyclerView 按整页滑动，翻页后回调 onPageChange(页码)
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int mPage = 0;

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // A zero width, before layout, would divide by zero below, so nothing is done then.
            if (newState != RecyclerView.SCROLL_STATE_IDLE || width() == 0) {
                return;
            }
            int offset = recyclerView.computeHorizontalScrollOffset();
            if (offset % width() != 0) {
                // Example: width 300 and offset 420 round 1.4 to page 1 and scroll back 120; the
                // next idle state then lands on an edge and reports the page.
                scrollToPage(Math.round((float) offset / width()));
            } else if (offset / width() != mPage) {
                mPage = offset / width();
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageChange(mPage);
                }
            }
        }
    };

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (width() == 0) {
                    return false;
                }
                // page is the one whose left edge is at or before the offset, so a fling to the
                // right goes to the next page and any other fling settles back on this one.
                int page = mRecyclerView.computeHorizontalScrollOffset() / width();
                scrollToPage(velocityX > 0 ? page + 1 : page);
                return true;
            }
        });
        // Removing first keeps the listener from being added twice when the same RecyclerView is
        // set up again.
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** 换了 LayoutManager 后从第一页算起 */
    public void updateLayoutManger() {
        mPage = 0;
    }

    public void scrollToPosition(int page) {
        if (mRecyclerView != null) {
            // Jumps without animation by the distance to that page's left edge; mPage is not
            // updated here.
            mRecyclerView.scrollBy(page * width() - mRecyclerView.computeHorizontalScrollOffset(), 0);
        }
    }

    private void scrollToPage(int page) {
        // The ceiling of range over width gives the page count and the target is clamped into 0 to
        // count − 1; e.g. range 900 and width 300 give 3 pages, so a request for page 5 goes to
        // page 2.
        int pages = (mRecyclerView.computeHorizontalScrollRange() + width() - 1) / width();
        page = Math.max(0, Math.min(page, pages - 1));
        mRecyclerView.smoothScrollBy(page * width() - mRecyclerView.computeHorizontalScrollOffset(), 0);
    }

    private int width() {
        return mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }
}
