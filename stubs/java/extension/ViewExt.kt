// Stand-in for UpdateAppUtils' view extensions (not the real library): show or hide (GONE) a view.
package extension

import android.view.View

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
