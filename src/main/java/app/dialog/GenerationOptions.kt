package app.dialog

/**
 * Rules for a generated password: its length and which groups of characters it uses besides
 * lower-case letters. The settings keep the same four rules (entryPassLen, entryPassCap,
 * entryPassNum, entryPassSym), and PasswordGenerator takes them with includeLowercase true.
 */
data class GenerationOptions(
    val passwordLength: Int,
    val useUppercase: Boolean,
    val useNumbers: Boolean,
    val useSymbols: Boolean,
)
