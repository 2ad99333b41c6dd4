package app.dialog2

/**
 * Told the id of the entry whose deletion was confirmed in [PasswordConfirmFragment].
 */
interface PasswordListener {
    fun onPasswordConfirmed(passwordId: Long)
}
