/*
 * Sign-in states: initial, success with a nullable user, or failure with an optional message.
 */
package com.garbedor.hedgehog.domain.repositories

import com.google.firebase.auth.FirebaseUser

sealed class AuthState {
    data object Init : AuthState()
    data class Success(val firebaseUser: FirebaseUser?) : AuthState()
    data class Failed(val errorMessage: String?) : AuthState()
}
