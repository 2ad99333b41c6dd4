/*
 * Puts each params pair into the bundle as a string, replacing existing keys.
 */
package extensions

import android.os.Bundle

fun Bundle.putParams(params: Map<String, String>) = params.forEach { (key, value) -> putString(key, value) }
