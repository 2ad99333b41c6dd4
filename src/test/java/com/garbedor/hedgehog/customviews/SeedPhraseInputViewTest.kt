/*
 * Builds SeedPhraseInputView with 24 fields from an attribute set, then checks that a phrase
 * written into its fields reads back unchanged. setupFields must create the fields before
 * setFieldData fills them.
 */
package com.garbedor.hedgehog.customviews

import android.app.Application
import android.view.ContextThemeWrapper
import com.garbedor.hedgehog.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A seed phrase goes into the word fields and comes back in the same order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeedPhraseInputViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Splits and joins on single spaces, so equal strings mean each word went into a field and
     * came back out in the same place.
     */
    private fun roundTrip(view: SeedPhraseInputView, phrase: String) {
        view.setupFields(context)
        view.setFieldData(phrase.split(" "))
        assertEquals(phrase, view.getFieldData().joinToString(" "))
    }

    @Test
    fun twentyFourWords() {
        // inputFieldCount is given as a string attribute, as a layout would set it, asking for 24
        // fields.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.inputFieldCount, "24").build()
        roundTrip(SeedPhraseInputView(context, attrs), (1..24).joinToString(" ") { "word$it" })
    }
}
