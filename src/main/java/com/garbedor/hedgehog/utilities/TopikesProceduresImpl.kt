/*
 * Supplies KeySource values from native functions in the native-lib library. The init block loads
 * that library before an instance's methods can call into it. Each value is returned as given,
 * except the native key, which is Base64-decoded to UTF-8 text.
 */
package com.garbedor.hedgehog.utilities

import android.util.Base64
import app.security.KeySource

class TopikesProceduresImpl : KeySource {

    companion object {

        @JvmStatic
        private external fun getNativeKey(): String

        @JvmStatic
        private external fun getLoginToken(): String

        @JvmStatic
        private external fun getBasiExidaTessera(): String
    }

    init {
        // The external functions can only resolve after this load.
        System.loadLibrary("native-lib")
    }

    // The native key is stored Base64-encoded.
    override fun decodedNativeKey(): String = String(Base64.decode(getNativeKey(), Base64.DEFAULT), Charsets.UTF_8)

    override fun loginToken(): String = getLoginToken()

    override fun basiExidaTessera(): String = getBasiExidaTessera()
}
