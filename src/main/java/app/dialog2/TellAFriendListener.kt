package app.dialog2

/**
 * Told when the share button of [TellAFriendDialogFragment] is tapped.
 */
interface TellAFriendListener {
    fun onShare()
}
