/*
 * A property delegate that ties one Boolean to a fixed SharedPreferences key. Each read returns
 * the stored value or defaultValue, and each write goes through the KTX edit helper, which applies
 * asynchronously unless commit is requested.
 */
package app.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PrefBooleanDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        prefs.edit { putBoolean(key, value) }
    }
}
