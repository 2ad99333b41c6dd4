/*
 * Encrypts and decrypts strings with AES-GCM and carries the ciphertext as uppercase hex. The key
 * is the bytes of the string the KeySource supplies, fetched again on every call. encrypt puts a
 * random 12-byte nonce in front of the ciphertext and tag. decrypt reads that layout first and
 * otherwise retries the whole input with a nonce cut from the key string.
 */
package app.security

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class KeyDerivedAesCodec(
    private val topikesProcedures: KeySource,
) : StringCipher {
    override fun encrypt(plainText: String): String {
        val plainBytes: ByteArray = plainText.encodeToByteArray()
        val encBytes: ByteArray = encryptBytes(plainBytes)
        return encBytes.bytesToHexString()
    }

    override fun decrypt(encryptedText: String): String {
        if (encryptedText.isBlank()) {
            return ""
        }
        // A blank input returns an empty string before any key lookup or hex parsing.
        val decBytes: ByteArray = decryptBytes(encryptedText.hexToBytes())
        return decBytes.decodeToString()
    }

    private fun encryptBytes(plainBytes: ByteArray): ByteArray {
        val nonce: ByteArray = ByteArray(size = 12).also { SecureRandom().nextBytes(it) }
        val transformation: String = "AES/GCM/NoPadding"
        val cipher = Cipher.getInstance(transformation)
        val secretKey: SecretKeySpec = SecretKeySpec(topikesProcedures.decodedNativeKey().encodeToByteArray(), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(/* tLen = */ 128, nonce))
        val encBytes: ByteArray = cipher.doFinal(plainBytes)
        // A 5-byte input yields 12 + 5 + 16 = 33 bytes, which is 66 hex characters.
        return nonce + encBytes
    }

    private fun decryptBytes(cipherBytes: ByteArray): ByteArray =
        try {
            decryptWithNonce(cipherBytes)
        } catch (_: Exception) {
            decryptWithKeyNonce(cipherBytes)
        }

    private fun decryptWithNonce(cipherBytesWithNonce: ByteArray): ByteArray {
        val nonce: ByteArray = cipherBytesWithNonce.copyOfRange(fromIndex = 0, toIndex = 12)
        val cipherBytes: ByteArray = cipherBytesWithNonce.copyOfRange(
            fromIndex = 12,
            toIndex = cipherBytesWithNonce.size
        )
        val transformation: String = "AES/GCM/NoPadding"
        val cipher = Cipher.getInstance(transformation)
        val secretKey: SecretKeySpec = SecretKeySpec(topikesProcedures.decodedNativeKey().encodeToByteArray(), "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(/* tLen = */ 128, nonce))
        return cipher.doFinal(cipherBytes)
    }

    private fun decryptWithKeyNonce(cipherBytes: ByteArray): ByteArray {
        val transformation: String = "AES/GCM/NoPadding"
        val cipher = Cipher.getInstance(transformation)
        val secretKey: SecretKeySpec = SecretKeySpec(topikesProcedures.decodedNativeKey().encodeToByteArray(), "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(/* tLen = */ 128, nonceBytes()))
        return cipher.doFinal(cipherBytes)
    }

    /**
     * Takes the characters from index 12 of the key string, so a 32-character key gives a
     * 20-character nonce. A key shorter than 12 characters throws.
     */
    private fun nonceBytes(): ByteArray = topikesProcedures.decodedNativeKey()
        .substring(12)
        .encodeToByteArray()

    private fun String.hexToBytes(): ByteArray {
        // Each pair of characters parses as one base-16 byte. An odd final character is dropped
        // because length / 2 rounds down, and non-hex pairs throw NumberFormatException.
        return ByteArray(size = length / 2) {
            substring(it * 2, it * 2 + 2).toInt(radix = 16).toByte()
        }
    }

    private fun ByteArray.bytesToHexString(): String {
        return buildString(capacity = size * 2) {
            for (byte: Byte in this@bytesToHexString) {
                val chars: String = "0123456789ABCDEF"
                // Masking after the shift clears sign extension: byte -1 gives 15 for both
                // nibbles, so it prints FF.
                val firstEntry: Int = (byte.toInt() shr 4) and 0x0F
                append(chars[firstEntry])
                append(chars[byte.toInt() and 0x0F])
            }
        }
    }

    companion object
}
