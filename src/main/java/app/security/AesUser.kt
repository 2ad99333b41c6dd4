package app.security

/**
 * Encrypts and decrypts entry fields with the key derived from the stored PIN.
 */
interface AesUser {
    /**
     * True while no PIN key can be derived.
     */
    fun isEmpty(): Boolean

    fun encrypt(plainText: String): String

    fun decrypt(encryptedText: String): String
}
