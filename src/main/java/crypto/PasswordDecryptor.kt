package crypto

import app.security.AesUser
import com.garbedor.hedgehog.data.database.models.Passwords

/**
 * Turns an entry's encrypted fields (all but name, link and the futtext1 key check) into plain
 * text and back. Null or blank fields stay as they are.
 */
object PasswordDecryptor {
    fun decrypt(password: Passwords, aesUser: AesUser): Passwords = password.mapFields(aesUser::decrypt)

    fun encrypt(password: Passwords, aesUser: AesUser): Passwords = password.mapFields(aesUser::encrypt)

    /**
     * Re-encrypts an entry of database version 1, whose fields may use the old fixed nonce, in the
     * current form.
     */
    fun migrate(password: Passwords, aesUser: AesUser): Passwords =
        encrypt(decrypt(password, aesUser), aesUser)

    private fun Passwords.mapFields(transform: (String) -> String): Passwords {
        fun String?.map() = if (isNullOrBlank()) this else transform(this)
        return copy(
            username = username.map(),
            email = email.map(),
            password = password.map(),
            notes = notes.map(),
            pin = pin.map(),
            pinSix = pinSix.map(),
            seedPhrase12 = seedPhrase12.map(),
            seedPhrase24 = seedPhrase24.map(),
            privateWalletKey = privateWalletKey.map(),
            publicWalletKey = publicWalletKey.map(),
            cvvcvc = cvvcvc.map(),
        )
    }
}
