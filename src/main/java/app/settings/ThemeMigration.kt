package app.settings

import android.content.Context
import androidx.preference.PreferenceManager
import com.garbedor.hedgehog.R

/**
 * Moves the legacy day/night mode String preference into the Int key of SP_SharedPrefs.
 */
fun migrate(context: Context) {
    migrateDayNightMode(context)
}

/**
 * Rewrites a preference stored as a String as an Int under the same key.
 */
fun migrateStringPref(context: Context, keyName: String, defaultValue: Int) {
    convertStringPref(context, keyName, defaultValue)
}

/**
 * Converts the stored day/night mode name into its ThemeMode index, stores it under
 * KEY_DAY_NIGHT_MODE in SP_SharedPrefs and removes the old entry.
 */
private fun migrateDayNightMode(context: Context) {
    // Runs only while the old key exists; removing it at the end makes a second call a no-op.
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    val legacyKey = context.getString(R.string.key_set_day_night)
    if (preferences.contains(legacyKey)) {
        val dayNightMode = preferences
            .getString(legacyKey, null) ?: ""
        // Any failure to map the stored name falls back to the DAY index instead of aborting the
        // migration.
        val index = try {
            ThemeMode.fromLabel(dayNightMode).index
        } catch (e: Exception) {
            ThemeMode.DAY.index
        }
        val editor = context.getSharedPreferences("SP_SharedPrefs", 0).edit()
        editor.putInt("KEY_DAY_NIGHT_MODE", index)
        editor.apply()
        // The old entry is removed only after the new Int has been put.
        val editor2 = preferences.edit()
        editor2.remove(legacyKey)
        editor2.apply()
    }
}

/**
 * Reads a String value under keyName and writes it back as an Int under the same key,
 * using defaultValue when the text is not a number. Values that are not Strings are left untouched.
 */
private fun convertStringPref(context: Context, keyName: String, defaultValue: Int) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    // Checks the stored type first because getString throws ClassCastException on a value already
    // stored as Int.
    if (prefs.all[keyName] is String) {
        val value: String? = prefs.getString(keyName, null)
        // For example "12" becomes 12, while "abc" or null becomes defaultValue.
        val newValue: Int = if (value != null) {
            value.toIntOrNull() ?: defaultValue
        } else {
            defaultValue
        }
        val editor = prefs.edit()
        editor.putInt(keyName, newValue)
        editor.apply()
    }
}
