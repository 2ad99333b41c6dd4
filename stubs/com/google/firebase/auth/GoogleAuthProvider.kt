/*
 * Stand-in for Firebase Auth's Google provider (see FirebaseAuth.kt): turns a Google ID token into
 * a credential.
 */
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
