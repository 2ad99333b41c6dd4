/*
 * Stand-in for Firebase Auth's sign-in result (see FirebaseAuth.kt): the signed-in user.
 */
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)
