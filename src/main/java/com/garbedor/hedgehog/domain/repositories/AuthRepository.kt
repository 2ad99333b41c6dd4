package com.garbedor.hedgehog.domain.repositories

import android.app.Activity

import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.flow.Flow

interface AuthRepository {

    fun getFirebaseAuth(): FirebaseAuth

    /**
     * Answers synchronously, while sign-in, sign-out and delete are suspending calls.
     */
    fun isSignedIn(): Boolean

    suspend fun signInWithGoogle(activity: Activity): Flow<AuthState>

    suspend fun signOut(): Flow<AuthState>

    suspend fun deleteAccount()
}
