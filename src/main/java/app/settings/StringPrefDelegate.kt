/*
 * Backs a nullable String property with a SharedPreferences entry, so reads come from the stored
 * value under key and each assignment writes through at once.
 */
package app.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StringPrefDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String?,
) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        // Returns defaultValue when key is absent, and that can be null.
        return preferences.getString(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Putting null removes the key, so the next read falls back to defaultValue; edit ends
        // with apply.
        preferences.edit { putString(key, value) }
    }
}
