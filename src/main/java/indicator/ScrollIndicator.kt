package indicator

import android.view.View
import android.view.ViewOutlineProvider

/**
 * Which edge of a scrolling list a bar floats over.
 */
enum class IndicatorPosition { TOP, BOTTOM }

/**
 * Shows that list content has scrolled under a bar floating over the list's edge at position: the
 * bar is lifted (casts a shadow) while shown and lies flat while hidden.
 */
class ScrollIndicator(private val bar: View, private val position: IndicatorPosition, visible: Boolean) {

    private val liftedElevation = bar.resources.displayMetrics.density * LIFT_DP

    init {
        bar.outlineProvider = ViewOutlineProvider.BOUNDS
        if (visible) show() else hide()
    }

    fun show() {
        bar.elevation = liftedElevation
    }

    fun hide() {
        bar.elevation = 0f
    }

    /**
     * The list moved by dy: content goes under the top bar when the list scrolls down, and under
     * the bottom bar when it scrolls up.
     */
    fun onScrolled(dy: Int) {
        when (position) {
            IndicatorPosition.TOP -> if (dy > 0) show()
            IndicatorPosition.BOTTOM -> if (dy < 0) show()
        }
    }

    private companion object {
        const val LIFT_DP = 4f
    }
}
