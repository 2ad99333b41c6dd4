package utils

import android.util.Patterns

/**
 * Checks of what the user types into an entry.
 */
object InputValidator {
    /**
     * An entry's email is optional: it is valid when left blank or when it is an email address.
     */
    fun isValid(email: String): Boolean = email.isBlank() || Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
