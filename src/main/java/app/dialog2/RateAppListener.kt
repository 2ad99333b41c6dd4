package app.dialog2

/**
 * Told when the rate button of [RateAppDialogFragment] is tapped.
 */
interface RateAppListener {
    fun onRate()
}
