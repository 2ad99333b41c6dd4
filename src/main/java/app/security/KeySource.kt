package app.security

/**
 * The values the native library holds.
 */
interface KeySource {
    fun decodedNativeKey(): String

    fun loginToken(): String

    fun basiExidaTessera(): String
}
