package util

/**
 * A seed phrase is stored as its words joined with commas, one entry per input field, so empty
 * fields keep their place. Splitting gives the words in field order, or no words when every field
 * was empty (or there is no phrase).
 */
fun String?.splitWords(): List<String> {
    val words = orEmpty().split(',').map { it.trim() }
    return if (words.any { it.isNotEmpty() }) words else emptyList()
}

/**
 * The words in order, each trimmed, joined with separator (a comma to store them, a space to copy
 * them).
 */
fun List<String>.joinWords(separator: String): String = joinToString(separator) { it.trim() }
