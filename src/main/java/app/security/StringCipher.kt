package app.security

/**
 * Encrypts and decrypts single values, such as the stored PIN, with the app's native key.
 */
interface StringCipher {
    fun encrypt(plainText: String): String

    fun decrypt(encryptedText: String): String
}
