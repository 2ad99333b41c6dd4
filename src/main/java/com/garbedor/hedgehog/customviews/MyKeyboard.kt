package com.garbedor.hedgehog.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.GridLayout
import com.chaos.view.PinView
import com.garbedor.hedgehog.R

/**
 * The app's on-screen digit keyboard. It collects up to the set length of digits and shows them
 * in one PIN view, or in two: the first view takes as many digits as it has boxes, the second
 * view the rest.
 */
class MyKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridLayout(context, attrs) {
    private val digits = StringBuilder()
    private var length = 4
    private var firstPinView: PinView? = null
    private var secondPinView: PinView? = null

    init {
        columnCount = 3
        for (digit in "123456789") addKey(digit.toString()) { press(digit) }
        addKey(context.getString(R.string.keyboard_delete)) { delete() }
        addKey("0") { press('0') }
    }

    fun setLength(length: Int) {
        this.length = length
    }

    fun setPinView(pinView: PinView) {
        attach(pinView, null)
    }

    fun attach(first: PinView, second: PinView?) {
        firstPinView = first
        secondPinView = second
    }

    /**
     * All digits typed so far, those of the first view followed by those of the second.
     */
    fun getBothStrings(): String = digits.toString()

    fun clear() {
        digits.clear()
        firstPinView?.setText("")
        secondPinView?.setText("")
    }

    fun reset() = clear()

    private fun addKey(label: String, onClick: () -> Unit) {
        val key = Button(context).apply {
            text = label
            setOnClickListener { onClick() }
        }
        addView(key, LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f)).apply { width = 0 })
    }

    /**
     * The digit is stored before the view shows it, so a text watcher on the view that reads
     * getBothStrings or clears the keyboard sees the full entry.
     */
    private fun press(digit: Char) {
        if (digits.length >= length) return
        val view = viewFor(digits.length)
        digits.append(digit)
        view?.append(digit.toString())
    }

    private fun delete() {
        if (digits.isEmpty()) return
        val view = viewFor(digits.length - 1)
        digits.deleteCharAt(digits.length - 1)
        view?.text?.let { if (it.isNotEmpty()) it.delete(it.length - 1, it.length) }
    }

    private fun viewFor(index: Int): PinView? {
        val first = firstPinView ?: return null
        return if (secondPinView != null && index >= first.itemCount) secondPinView else first
    }
}
