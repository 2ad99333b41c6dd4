/*
 * Backs an Int property with a SharedPreferences entry, so reads come from the stored value under
 * key and every assignment writes through at once.
 */
package app.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntPrefDelegate(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Int,
) : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        // Returns defaultValue when key is absent; if key holds a value of another type, getInt
        // throws ClassCastException.
        return preferences.getInt(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        // Without commit = true, edit ends with apply, so the in-memory value changes now and the
        // disk write is queued.
        preferences.edit { putInt(key, value) }
    }
}
