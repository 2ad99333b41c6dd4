package com.garbedor.hedgehog.customviews.secretview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.random.Random

/**
 * A text view whose characters fade in one by one, each starting at a random moment within the
 * first half of the duration.
 */
class SecretTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var duration = 2500
    private var shownText: CharSequence = ""
    private var starts = FloatArray(0)

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    /**
     * Shows the text at once, or hides every character while keeping its place.
     */
    fun setIsVisible(isVisible: Boolean) {
        pickStarts()
        paintCharacters(if (isVisible) 1f else 0f)
    }

    /**
     * Fades the characters in over the duration.
     */
    fun show() {
        pickStarts()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@SecretTextView.duration.toLong()
            addUpdateListener { paintCharacters(it.animatedValue as Float) }
            start()
        }
    }

    private fun pickStarts() {
        shownText = text.toString()
        starts = FloatArray(shownText.length) { Random.nextFloat() / 2f }
    }

    private fun paintCharacters(progress: Float) {
        val spannable = SpannableString(shownText)
        val color = currentTextColor
        for (i in starts.indices) {
            val alpha = ((progress - starts[i]) * 2f).coerceIn(0f, 1f)
            val charColor = Color.argb((Color.alpha(color) * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
            spannable.setSpan(ForegroundColorSpan(charColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannable, BufferType.SPANNABLE)
    }
}
