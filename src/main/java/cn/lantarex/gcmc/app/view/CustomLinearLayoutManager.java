/*
 * Despite its name, a staggered grid layout manager with the given span count and orientation,
 * adding nothing more.
 */
package cn.lantarex.gcmc.app.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CustomLinearLayoutManager extends StaggeredGridLayoutManager {

    public CustomLinearLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
