/*
 * A RecyclerView layout manager that splits items into pages of rows × columns equal cells, each
 * page as wide as the padded width and placed side by side. offsetX holds the scroll position,
 * clamped to the total page width, and every layout or scroll rebuilds the visible cells from it
 * through fill(). The scroll offset, extent and range it reports share those units, so paging code
 * can derive page numbers from them.
 */
package cn.lantarex.gcmc.app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向分页排列：每页 rows 行 × columns 列，页内从左到右、从上到下，页与页横向相接
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private int offsetX = 0;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int totalWidth() {
        int pageSize = rows * columns;
        // Ceiling division of item count by page size gives the page count; e.g. 9 items at 2 × 4
        // per page gives (9 + 7) / 8 = 2 pages, so twice the page width.
        return (getItemCount() + pageSize - 1) / pageSize * pageWidth();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamping on layout keeps the offset in range when items or width shrink; with one page
        // or none the upper bound is zero or negative and max keeps it at 0.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth() - pageWidth()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(offsetX + dx, totalWidth() - pageWidth()));
        // Returning only the part of dx actually used tells RecyclerView that an edge has been
        // reached.
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    /** 只摆放当前可见的格子 */
    private void fill(RecyclerView.Recycler recycler) {
        // All views are scrapped first and only cells that overlap the view are re-added, so each
        // scroll rebuilds the on-screen set.
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int itemWidth = width / columns;
        int itemHeight = height / rows;
        int pageSize = rows * columns;
        for (int i = 0; i < getItemCount(); i++) {
            int index = i % pageSize;
            // Example with 2 rows, 4 columns, width 400 and no padding: item 10 is on page 1 at
            // index 2, so column 2, row 0, giving left = 400 + 200 − offsetX and top = 0.
            int left = getPaddingLeft() + i / pageSize * width + index % columns * itemWidth - offsetX;
            int top = getPaddingTop() + index / columns * itemHeight;
            // Cells wholly left of 0, or starting at or past the right edge, are skipped; the loop
            // still visits every item, so its cost grows with the item count.
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            // Passing width minus one cell as used space leaves each child exactly one cell to
            // measure in; layoutDecorated then places it in that cell's rectangle.
            measureChildWithMargins(view, width - itemWidth, height - itemHeight);
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth();
    }
}
