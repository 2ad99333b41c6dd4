/*
 * Signs users into Firebase with a Google ID token from Credential Manager, signs them out,
 * reports whether a user is signed in, and clears stored credentials. Sign-in and sign-out return
 * cold Flows, so nothing runs until a caller collects them, and each collection runs the work
 * again. signInWithGoogle gets a credential for the activity, extracts its ID token, turns it into
 * a Firebase credential, and emits the result as an AuthState. Errors become AuthState.Failed
 * messages instead of being thrown. The injected FirebaseAuth holds the signed-in user that
 * isSignedIn and getFirebaseAuth expose.
 */
package com.garbedor.hedgehog.domain.repositories

import android.app.Activity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import app.security.KeySource
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The value from topikesProcedures.loginToken() is used as the server client ID for the Google ID
 * request.
 */
class AuthRepositoryImpl(
    private val topikesProcedures: KeySource,
    private val firebaseAuth: FirebaseAuth,
    private val credentialManager: CredentialManager
) : AuthRepository {

    /**
     * Success(null) means no user is signed in after sign-out.
     */
    override suspend fun signOut() : Flow<AuthState> = flow {
        try {
            firebaseAuth.signOut()
            emit(AuthState.Success(null))
        } catch (e: Exception) {
            emit(AuthState.Failed(e.message))
        }
    }

    /**
     * A user counts as signed in only with a non-blank uid, so a uid of "  " gives false.
     */
    override fun isSignedIn(): Boolean {
        val uid = firebaseAuth.currentUser?.uid
        return uid !== null && uid.trim().isNotEmpty()
    }

    /**
     * Returns the injected instance, so callers see the same current user as this repository.
     */
    override fun getFirebaseAuth(): FirebaseAuth {
        return firebaseAuth
    }

    /**
     * Credential Manager uses the activity as the context for its sign-in UI.
     */
    override suspend fun signInWithGoogle(activity: Activity): Flow<AuthState> = flow {
        // With authorized-account filtering off, any Google account on the device can be chosen,
        // not just ones that used this app before.
        try {
            // Build Google ID Option
            val googleIdOption = GetGoogleIdOption.Builder()
                .setServerClientId(topikesProcedures.loginToken())
                .setFilterByAuthorizedAccounts(false)
                .build()

            // Create CredentialRequest
            val credentialRequest = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            // Get credential
            val credentialResponse = credentialManager.getCredential(activity, credentialRequest)
            // The credential can arrive as a typed Google ID credential or as a CustomCredential
            // that holds the same data.
            val credential = credentialResponse.credential

            // Extract ID Token
            val idToken: String = when {
                // This is the only branch that yields idToken, so only this path reaches the
                // shared Firebase step below.
                credential is com.google.android.libraries.identity.googleid.GoogleIdTokenCredential -> {
                    credential.idToken
                }
                // A CustomCredential with the Google ID token type is parsed with createFrom and
                // signed in inside this branch, which then returns early.
                credential is androidx.credentials.CustomCredential &&
                        credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" -> {
                    try {
                        val customIdToken = com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.createFrom(credential.data).idToken
                        // Without this check an empty token would go to Firebase, so it fails
                        // early with the same message as the later check.
                        if (customIdToken.isEmpty()) {
                            emit(AuthState.Failed("ID Token is null or empty"))
                            return@flow
                        }
                        // Sign-in failures here are reported by the outer handler
                        val firebaseCredential = GoogleAuthProvider.getCredential(customIdToken, null)
                        val authResult = firebaseAuth.signInWithCredential(firebaseCredential).await()
                        emit(AuthState.Success(authResult.user))
                        return@flow
                    } catch (e: com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException) {
                        // Parsing errors get a fixed message, and the exception detail is dropped.
                        emit(AuthState.Failed("Failed to parse Google ID Token"))
                        return@flow
                    }
                }
                // A custom credential of any other type is rejected.
                credential is androidx.credentials.CustomCredential -> {
                    emit(AuthState.Failed("Unexpected CustomCredential type"))
                    return@flow
                }
                else -> {
                    emit(AuthState.Failed("Unknown or unsupported credential type"))
                    return@flow
                }
            }

            // An empty token fails before any Firebase call.
            if (idToken.isEmpty()) {
                emit(AuthState.Failed("ID Token is null or empty"))
                return@flow
            }

            // Authenticate with Firebase
            try {
                // No access token is passed, so Firebase signs in with the Google ID token alone.
                val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
                val authResult = firebaseAuth.signInWithCredential(firebaseCredential).await()
                emit(AuthState.Success(authResult.user))
            } catch (e: Exception) {
                timber.log.Timber.tag("GoogleIdTokenCredential").e(e)
                emit(AuthState.Failed("Firebase sign-in failed: ${e.localizedMessage}"))
            }
        } catch (e: GetCredentialException) {
            // Every GetCredentialException gets this message, whatever its cause.
            emit(AuthState.Failed("User cancelled the sign-in process"))
        } catch (e: Exception) {
            // This also catches Firebase errors from the custom-credential branch, which has no
            // handler of its own for them.
            emit(AuthState.Failed("Error during sign-in: ${e.message}"))
        }
    }

    /**
     * Only the device's credential state is cleared here. Errors are logged and swallowed, so
     * callers get no failure signal.
     */
    override suspend fun deleteAccount() {
        try {
            val request = ClearCredentialStateRequest()
            // Clear the user's sign-in credentials from the device
            withContext(Dispatchers.IO) {
                // The clear call runs on the IO dispatcher.
                credentialManager.clearCredentialState(request)
            }
        } catch (e: Exception) {
            timber.log.Timber.d("Revoke access failed: ${e.message}")
        }
    }
}
