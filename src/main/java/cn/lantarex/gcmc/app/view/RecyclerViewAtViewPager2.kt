/*
 * A RecyclerView placed inside a ViewPager2 that keeps the pager from taking over mostly vertical
 * drags. dispatchTouchEvent keeps the last touch point in startX/startY. DOWN records that point,
 * and each MOVE measures the step since the previous event. If a step covers more vertical than
 * horizontal distance, user input is switched off on the nearest ViewPager2 ancestor, and UP or
 * CANCEL switches it back on. Every event is then passed to the normal RecyclerView dispatch.
 */
package cn.lantarex.gcmc.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class RecyclerViewAtViewPager2 : RecyclerView {
    private var startX = 0f
    private var startY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    val vp2 = getViewPager2(parent)
                    vp2?.isUserInputEnabled = true

            }
            MotionEvent.ACTION_MOVE -> {
                val endX: Float = ev.x
                val endY: Float = ev.y
                val distanceX: Float = Math.abs(endX - startX)
                val distanceY: Float = Math.abs(endY - startY)
                // The start point moves with every event, so each comparison covers a single step.
                // For example, a step from (100,100) to (103,110) gives dx 3 and dy 10, which
                // disables paging. Paging then stays off until UP or CANCEL, even if later steps
                // are horizontal.
                startX = endX
                startY = endY
                if (distanceY > distanceX) {
                    val vp2 = getViewPager2(parent)
                    vp2?.isUserInputEnabled = false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 找到自身所在的 ViewPager2
     */
    private fun getViewPager2(viewParent: ViewParent): ViewPager2? {
        // Walks up the parent chain recursively and returns null at the root if no ViewPager2 is
        // found. In that case the vp2?. calls do nothing.
        return if (viewParent is ViewPager2) {
            viewParent
        } else if (viewParent.parent != null) {
            getViewPager2(viewParent.parent)
        } else {
            null
        }
    }
}
