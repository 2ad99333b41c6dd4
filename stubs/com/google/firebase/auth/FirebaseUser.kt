/*
 * Stand-in for Firebase Auth's signed-in user (see FirebaseAuth.kt): its id and e-mail.
 */
package com.google.firebase.auth

class FirebaseUser(val uid: String, val email: String?)
