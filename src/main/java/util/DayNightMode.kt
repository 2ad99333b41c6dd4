package util

import androidx.appcompat.app.AppCompatDelegate
import app.settings.ThemeMode

/**
 * The day/night mode in force, as the application set it on AppCompatDelegate.
 */
object DayNightMode {

    fun current(): Int = AppCompatDelegate.getDefaultNightMode()

    /**
     * The label of the ThemeMode a night mode stands for; any mode other than no/yes follows the
     * system.
     */
    fun toDisplay(mode: Int): String = when (mode) {
        AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.DAY.label
        AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.NIGHT.label
        else -> ThemeMode.SYSTEM.label
    }
}
