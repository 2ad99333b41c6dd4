package app.dialog2

/**
 * The places and dialogs a screen can open from the options menu and its dialogs.
 */
interface NavigationListener {
    fun showRateAppDialog()
    fun openSignIn()
    fun openStore()
    fun showInfoDialog(version: String)
    fun openSettings()
    fun shareApp()
    fun openSuggestions()
    fun showTellAFriendDialog()
    fun openOtherApps()
    fun openInApp()
}
