/*
 * Stand-in for Firebase Auth: the library needs the app's Firebase project and Google's servers,
 * which this host lacks. Only the members the app calls. A plain sign-in service: it signs in the
 * account named by the Google ID token it is given (the token's "sub" and "email" claims) and
 * keeps that user in memory until signOut. It does not check the token's signature.
 */
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    val uid: String?
        get() = currentUser?.uid

    fun signOut() {
        currentUser = null
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        try {
            // A JWT is header.payload.signature; the payload is base64url-encoded JSON.
            val payload = JSONObject(String(Base64.decode(credential.idToken.split(".")[1], Base64.URL_SAFE), Charsets.UTF_8))
            val user = FirebaseUser(payload.getString("sub"), payload.optString("email").ifEmpty { null })
            currentUser = user
            Tasks.forResult(AuthResult(user))
        } catch (e: Exception) {
            Tasks.forException(FirebaseAuthException("The supplied auth credential is malformed: ${e.message}"))
        }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
