/*
 * Acts as a CoordinatorLayout behavior that hides the floating action button when the content
 * scrolls forward and shows it when the content scrolls back. The nested scroll start claims
 * vertical scrolls, so the consumed distances then reach onNestedScroll, which picks hide or show
 * from their sign.
 */
package com.garbedor.hedgehog.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ScrollAwareFABBehavior(context: Context, attrs: AttributeSet) : FloatingActionButton.Behavior(context, attrs) {

    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: FloatingActionButton,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int): Boolean {
        // Exact equality means only a purely vertical scroll is claimed here, and any other axes
        // value is left to the base behavior.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child,
                directTargetChild, target, axes, type);
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout,
                       child: FloatingActionButton, target: View, dxConsumed: Int, dyConsumed: Int,
                       dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consume: IntArray) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type, consume)
        // A positive consumed dy hides the button, a negative one shows it, and zero changes
        // nothing.
        if (dyConsumed > 0) {
            child.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                override fun onHidden(fab: FloatingActionButton?) {
                    // CoordinatorLayout does not pass nested scroll events to a behavior whose
                    // view is GONE, so leaving the button INVISIBLE lets later scrolls still reach
                    // show().
                    fab!!.visibility = View.INVISIBLE
                }
            });
        } else if (dyConsumed < 0) {
            child.show()
        }
    }
}
