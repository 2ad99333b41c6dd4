package app.dialog2

/**
 * Told which row of [OptionsMenuDialogFragment] was tapped: one of the seven options, or the
 * version row with the version the dialog was created with.
 */
interface OptionsMenuListener {
    fun onFirst()
    fun onSecond()
    fun onThird()
    fun onFourth()
    fun onFifth()
    fun onSixth()
    fun onSeventh()
    fun onVersion(version: String)
}
