/*
 * Stand-in for Firebase Auth's error (see FirebaseAuth.kt): a failed sign-in.
 */
package com.google.firebase.auth

class FirebaseAuthException(message: String) : Exception(message)
