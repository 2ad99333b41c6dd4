package ui

import android.view.View

/**
 * Measures this view at the screen's width and at the height its layout params ask for, and lays it
 * out at that size, so that its width and height are known before its parent's first layout pass.
 */
fun View.resetLayout() {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
    val height = layoutParams?.height ?: 0
    val heightSpec =
        if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)
    layout(left, top, left + measuredWidth, top + measuredHeight)
}
