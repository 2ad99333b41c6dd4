/*
 * Turns the system locale list into a cached LocaleItemList and parses language tags into Locale
 * values. getLocales rebuilds its cache only when LocaleList.getDefault() hands back a different
 * instance than last time. The lock lets concurrent callers share one cached result.
 */
package app.locale

import android.os.LocaleList
import android.util.Log
import sync.LockObject
import java.util.Locale

class DefaultLocaleResolver(
) : LocaleResolver {
    private val lock = LockObject()

    private var cachedLocales: LocaleItemList? = null
    private var lastList: LocaleList? = null

    override fun getLocales(): LocaleItemList {
        val currentList = LocaleList.getDefault()

        synchronized(lock) {
            // The check is by reference (!==), so even an equal but new LocaleList instance causes
            // a rebuild and replaces both cached fields.
            return cachedLocales?.takeUnless { currentList !== lastList }
                ?: LocaleItemList(MutableList(currentList.size()) { index ->
                    LocaleItem(currentList[index])
                }).also {
                    lastList = currentList
                    cachedLocales = it
                }
        }
    }

    override fun parseLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // Locale.forLanguageTag yields "und" for ill-formed input such as "en_US", so this logs
        // rather than throws.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                tag,
                "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }
}
