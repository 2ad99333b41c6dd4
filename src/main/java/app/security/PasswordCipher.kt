/*
 * Encrypts and decrypts strings with AES-GCM under a key built from the stored master password,
 * which is itself decrypted through the injected StringCipher. encrypt emits uppercase hex of a
 * random 12-byte nonce followed by the ciphertext and tag. decrypt tries that layout first and
 * falls back to the whole input with a nonce taken from the key string. The master password is
 * read and decrypted again for every operation, so a changed stored value applies on the next
 * call.
 */
package app.security

import app.settings.DeviceStorage
import logging.Logger
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class PasswordCipher(
    private val deviceStorage: DeviceStorage,
    private val aesUtils: StringCipher,
) : AesUser {
    /**
     * True when no master password is stored or when its decryption yields an empty string.
     */
    override fun isEmpty(): Boolean = masterPassword().isEmpty()

    override fun encrypt(plainText: String): String {
        val plainBytes = plainText.encodeToByteArray()
        val encBytes = encryptBytes(plainBytes)
        return encBytes.bytesToHex()
    }

    override fun decrypt(encryptedText: String): String {
        if (encryptedText.isBlank()) {
            Logger.tag("PasswordCipher").d("decrypt: Blank encryptedText")
            // Returns before masterPassword() is read, so a blank input never touches storage.
            return ""
        }
        val cipherBytesWithNonce: ByteArray = encryptedText.hexToBytes()
        val decBytes: ByteArray = try {
            decryptWithNonce(cipherBytesWithNonce)
        } catch (_: Exception) {
            decryptWithKeyNonce(cipherBytesWithNonce)
        }
        return decBytes.decodeToString()
    }

    /*
    AES/GCM expects the authentication tag to be the last 16 bytes of the input for decryption.
    Otherwise, it throws an exception
    */
    private fun encryptBytes(plainBytes: ByteArray): ByteArray {
        val nonce: ByteArray = ByteArray(size = 12).also { SecureRandom().nextBytes(it) }
        val transformation: String = "AES/GCM/NoPadding"
        val cipher = Cipher.getInstance(transformation)
        // With no master password the key bytes are empty and SecretKeySpec throws
        // IllegalArgumentException, so encrypt fails instead of producing output.
        val keyBytes: ByteArray = masterPassword().encodeToByteArray()
        val secretKey: SecretKeySpec = SecretKeySpec(keyBytes, "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(/* tLen = */ 128, nonce))
        val cipherBytes: ByteArray = cipher.doFinal(plainBytes)
        return nonce + cipherBytes
    }

    private fun decryptWithKeyNonce(cipherBytes: ByteArray): ByteArray {
        val nonce: ByteArray = nonceBytes()
        val transformation: String = "AES/GCM/NoPadding"
        val cipher = Cipher.getInstance(transformation)
        val passBytes: ByteArray = masterPassword().encodeToByteArray()
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(passBytes, "AES"),
            GCMParameterSpec(/* tLen =*/128, nonce),
        )
        return cipher.doFinal(cipherBytes)
    }

    /**
     * Uses the four-times-repeated key, so an 8-character master key gives a 32-character string
     * and a 20-character nonce. An empty key makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private fun nonceBytes(): ByteArray = masterPassword().substring(12).encodeToByteArray()

    private fun decryptWithNonce(cipherBytesWithNonce: ByteArray): ByteArray {
        val nonce: ByteArray = cipherBytesWithNonce.copyOfRange(fromIndex = 0, toIndex = 12)
        val cipherBytes: ByteArray = cipherBytesWithNonce.copyOfRange(
            fromIndex = 12,
            toIndex = cipherBytesWithNonce.size
        )
        val transformation: String = "AES/GCM/NoPadding"
        val cipher = Cipher.getInstance(transformation)
        val keyBytes: ByteArray = masterPassword().encodeToByteArray()
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), GCMParameterSpec(128, nonce))
        return cipher.doFinal(cipherBytes)
    }

    private fun masterPassword(): String {
        // The stored value is the master password in encrypted form and is never used as a key
        // until aesUtils decrypts it.
        val encryptedMaster: String = deviceStorage.masterPassword
            .toString()
        if (encryptedMaster.isEmpty()) {
            Logger.tag("PasswordCipher").d("Master password is empty")
            return ""
        }
        val masterKey: String = aesUtils.decrypt(encryptedMaster)
        return when {
            masterKey.isEmpty() -> {
                Logger.tag("PasswordCipher").d("Decryption returned empty")
                ""
            }
            // The decrypted master key, repeated four times, is the AES key.
            else -> masterKey.repeat(n = 4)
        }
    }

    /**
     * A trailing odd character is dropped since length / 2 rounds down, and non-hex pairs throw
     * NumberFormatException.
     */
    private fun String.hexToBytes() = ByteArray(size = length / 2) {
        substring(it * 2, it * 2 + 2).toInt(radix = 16).toByte()
    }

    private fun ByteArray.bytesToHex() = buildString(capacity = this@bytesToHex.size * 2) {
        for (byte: Byte in this@bytesToHex) {
            val chars: String = "0123456789ABCDEF"
            val firstEntry: Int = (byte.toInt() shr 4) and 0x0F
            append(chars[firstEntry])
            append(chars[byte.toInt() and 0x0F])
        }
    }

    companion object
}
