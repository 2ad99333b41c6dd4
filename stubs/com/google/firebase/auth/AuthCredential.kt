/*
 * Stand-in for Firebase Auth's credential (see FirebaseAuth.kt): the Google ID token to sign in
 * with.
 */
package com.google.firebase.auth

class AuthCredential(val idToken: String)
