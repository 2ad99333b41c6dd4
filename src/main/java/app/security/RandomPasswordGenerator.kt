/*
 * Builds a character pool from the chosen groups and picks each of the length characters from it
 * independently with SecureRandom. Characters may repeat, and a chosen group may not appear at
 * all.
 */
package app.security

import java.security.SecureRandom

class RandomPasswordGenerator : PasswordGenerator {
    override fun generate(
        includeLowercase: Boolean,
        includeUppercase: Boolean,
        includeNumbers: Boolean,
        includeSpecialChars: Boolean,
        length: Int,
    ): String {
        var charsSet: String = ""
        if (includeLowercase) {
            charsSet += "abcdefghijklmnopqrstuvwxyz"
        }
        if (includeUppercase) {
            charsSet += "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        }
        if (includeNumbers) {
            charsSet += "0123456789"
        }
        if (includeSpecialChars) {
            charsSet += "@#=+!£$%&?"
        }
        val random = SecureRandom.getInstance("SHA1PRNG")
        // A length of 0 or less yields an empty string. With no group chosen and a positive
        // length, nextInt(0) throws.
        return (1..length).map { charsSet[random.nextInt(charsSet.length)] }.joinToString("")
    }

    companion object
}
