package app.hilt

import com.garbedor.hedgehog.R

/**
 * Styleable arrays that the dialog views and SeedPhraseInputView read by index.
 */
object StyleableIds {
    /** 0 message, 1 title, 2 first button, 3 second button. */
    val twoOptionDialog: IntArray = R.styleable.TwoOptionsDialogView

    /** 0 message, 1 title. */
    val dialogLoading: IntArray = R.styleable.GenericLoadingView

    /** 0 fields enabled, 1 field count. */
    val seedPhraseInputView: IntArray = R.styleable.SeedPhraseInputView
}
