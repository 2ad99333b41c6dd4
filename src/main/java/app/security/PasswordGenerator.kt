/*
 * Declares password generation from chosen character groups at a given length.
 */
package app.security

interface PasswordGenerator {
    fun generate(
        includeLowercase: Boolean,
        includeUppercase: Boolean,
        includeNumbers: Boolean,
        includeSpecialChars: Boolean,
        length: Int,
    ): String
}
