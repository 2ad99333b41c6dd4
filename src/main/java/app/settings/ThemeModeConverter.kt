package app.settings

/**
 * Maps the stored day/night index to its ThemeMode; an unknown index gives DAY.
 */
object ThemeModeConverter {
    fun convert(index: Int): ThemeMode = ThemeMode.entries.firstOrNull { it.index == index } ?: ThemeMode.DAY
}
