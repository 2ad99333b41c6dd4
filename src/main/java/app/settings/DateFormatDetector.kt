package app.settings

import java.util.Locale

/**
 * Detects the appropriate date format based on device locale.
 */
object DateFormatDetector {

    /**
     * Detects the default date format based on the device's current locale.
     *
     * @return [DateFormatType] appropriate for the device's region
     */
    fun detectFromLocale(): DateFormatType {
        val country = Locale.getDefault().country.uppercase()
        return when (country) {
            "US" -> DateFormatType.USA
            "CN", "JP", "KR" -> DateFormatType.ISO  // China, Japan, South Korea
            else -> DateFormatType.DEFAULT           // rest of world (fallback)

        }
    }

    /**
     * Gets the date format type from a stored preference value.
     *
     * @param index The stored format index (0=DEFAULT, 1=USA, 2=ISO)
     * @return The corresponding [DateFormatType], or [DateFormatType.DEFAULT] if unknown
     */
    fun fromIndex(index: Int): DateFormatType = when (index) {
        0 -> DateFormatType.DEFAULT
        1 -> DateFormatType.USA
        2 -> DateFormatType.ISO
        else -> DateFormatType.DEFAULT
    }
}
