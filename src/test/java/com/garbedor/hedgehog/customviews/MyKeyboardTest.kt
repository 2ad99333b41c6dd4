/*
 * Builds the PIN keyboard alone in the app theme and clicks its keys, checking what lands in the
 * attached PinView fields and what getBothStrings returns. setLength sets how many digits are
 * taken in all, and the attached views fill in order, four digits to a view in these tests. clear
 * and reset both start entry over; after reset the next digit goes to the first view again.
 */
package com.garbedor.hedgehog.customviews

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import com.chaos.view.PinView
import com.garbedor.hedgehog.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The PIN keyboard as the unlock screen (4 digits) and the first-run screen (8 digits) use it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyKeyboardTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val keyboard = MyKeyboard(context)

    /**
     * Finds a key by its shown text; single() fails if no key or more than one key shows it.
     */
    private fun press(vararg keys: String) = keys.forEach { key ->
        val found = ArrayList<View>()
        keyboard.findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
    }

    @Test
    fun collectsFourDigitsInOneViewAndClears() {
        val pinView = PinView(context)
        keyboard.setLength(4)
        keyboard.setPinView(pinView)

        // 1, 2, 3 and 9 fill four places, delete removes the 9 and 4 takes its place. 5 is dropped
        // because four digits are already held, leaving 1234.
        press("1", "2", "3", "9", context.getString(R.string.keyboard_delete), "4", "5")
        assertEquals("1234", pinView.text.toString())
        assertEquals("1234", keyboard.getBothStrings())

        keyboard.clear()
        assertEquals("", pinView.text.toString())
        assertEquals("", keyboard.getBothStrings())
    }

    @Test
    fun collectsEightDigitsOverTwoViewsAndResets() {
        val pinView = PinView(context)
        val confirmPinView = PinView(context)
        keyboard.setLength(8)
        keyboard.attach(pinView, confirmPinView)
        // The first-run screen reads both entries when the second view is full.
        var entry = ""
        // Reads both entries the moment the confirm view reaches four digits.
        confirmPinView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length == 4) entry = keyboard.getBothStrings()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Eight digits fill both views, four each; the ninth key, 0, lands in neither.
        press("2", "4", "6", "8", "2", "4", "6", "8", "0")
        assertEquals("2468", pinView.text.toString())
        assertEquals("2468", confirmPinView.text.toString())
        assertEquals("24682468", entry)

        // After reset, the next digit starts again in the first view and the confirm view stays
        // empty.
        keyboard.reset()
        press("1")
        assertEquals("1", keyboard.getBothStrings())
        assertEquals("1", pinView.text.toString())
        assertEquals("", confirmPinView.text.toString())
    }
}
