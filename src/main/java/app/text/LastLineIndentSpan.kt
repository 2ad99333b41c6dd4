/*
 * Reserves no margin, and only while the final line is drawn it moves the canvas right when
 * LayoutUtils.isLineTooShort reports that line. The shift is the sum of two values DayNightMode
 * computes for that line.
 */
package app.text

import app.textlayout.LayoutUtils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class LastLineIndentSpan : LeadingMarginSpan {
    /**
     * This is zero for every line, so the span never changes where text wraps.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?, paint: Paint?, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        if (layout == null || paint == null) return
        val line: Int = layout.getLineForOffset(start)
        // start is the first offset of the line being drawn; every other line returns untouched.
        if (line != layout.lineCount - 1) return
        val isLastLineTooShort: Boolean = LayoutUtils.isLineTooShort(layout, line)
        if (!isLastLineTooShort) return
        val lastLineWidth: Float = DayNightMode.lastLineWidth(layout, line, paint)
        val lastLineStart: Float = DayNightMode.lastLineStart(layout, line, paint)
        val lastLineFullWidth: Float = lastLineWidth + lastLineStart
        // Skips a translate that would move nothing.
        if (lastLineFullWidth == 0f) return
        // Shift the last line horizontally by the computed offset
        canvas!!.translate(lastLineFullWidth, 0f)
    }

}
