/*
 * Wraps a Locale so that equality, hashing and string form all come from
 * LocaleUtils.toLanguageTag, making two items with the same tag equal.
 */
package app.locale

import java.util.Locale

class LocaleItem(val locale: Locale) {

    /**
     * Parses through whichever resolver LocaleResolverProvider currently returns.
     */
    constructor(languageTag: String) : this(LocaleResolverProvider.get().parseLanguageTag(languageTag))

    fun toLanguageTag(): String {
        return LocaleUtils.toLanguageTag(locale)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other !is LocaleItem) {
            return false
        } else if (this === other) {
            return true
        }

        return this.toLanguageTag() == other.toLanguageTag()
    }

    override fun hashCode(): Int {
        return this.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return this.toLanguageTag()
    }

    companion object
}
