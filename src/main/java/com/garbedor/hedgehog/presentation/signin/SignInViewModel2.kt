/*
 * Runs the sign-in screen's logic. On creation it checks connectivity and refreshes billing status
 * into device storage, then either shows the signed-out state or continues with the user who is
 * already signed in. startSignIn sends signed-in users to signOut and everyone else to the Google
 * sign-in flow. Screen state (current user and a loading flag) is held in a state flow. One-off
 * navigation goes through a channel exposed as events, and messages and close requests go through
 * the activity event dispatcher.
 */
package com.garbedor.hedgehog.presentation.signin

import events.ActivityEventDispatcher
import events.ActivityEvent
import domain.PremiumChecksUseCase
import androidx.credentials.exceptions.GetCredentialException
import com.google.firebase.auth.FirebaseAuthException
import logging.Logger
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ConnectionState
import app.core.Connectivity
import app.settings.DeviceStorage
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.auth.FirebaseUser
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.domain.repositories.AuthRepository
import com.garbedor.hedgehog.domain.repositories.AuthState
import com.garbedor.hedgehog.domain.repositories.BillingRepository
import com.garbedor.hedgehog.domain.repositories.PremiumState2
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ui.UiText

/**
 * playServicesStatus is a plain Int that launchSignInFlow compares with ConnectionResult.SUCCESS.
 * Any other value stops sign-in with the missing Play services message.
 */
class SignInViewModel2(
    private val firebaseRepository: AuthRepository,
    private val activityEventDispatcher: ActivityEventDispatcher,
    private val billingRepository: BillingRepository,
    private val deviceStorage: DeviceStorage,
    private val connectivity: Connectivity,
    private val playServicesStatus: Int,
    private val premiumChecksUseCase: PremiumChecksUseCase,
) : ViewModel() {

    /**
     * State starts with isLoading true, so the screen shows loading until init reaches the user
     * check and clears it or hands off to proceedAfterSignIn.
     */
    private val mutableUiState: MutableStateFlow<State> = MutableStateFlow(State())
    val uiState: Flow<State> = mutableUiState.asStateFlow()

    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until a collector
     * takes the event. receiveAsFlow hands each event to a single collector and does not replay
     * it, unlike uiState.
     */
    private val eventChannel = Channel<SignInEvent>()
    val events: Flow<SignInEvent> = eventChannel.receiveAsFlow()

    data class State(
        val user: FirebaseUser? = null,
        val isLoading: Boolean = true,
    )

    sealed class SignInEvent {
        data object GoBack : SignInEvent()
        data object OpenInApp : SignInEvent()
        data object DisplayFreePassPremiumDialog : SignInEvent()

        // Hand-written equals, hashCode and toString compare and print both fields. Two instances
        // with the same uid and email are therefore equal even though the fields stay private
        // behind getters.
        class OpenSaveRestore(
            private val userUID: String,
            private val userEmail: String,
        ) : SignInEvent() {

            fun getUserUid(): String {
                return userUID
            }

            fun getUserEmail(): String {
                return userEmail
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OpenSaveRestore) return false

                if (userUID != other.userUID) return false
                return userEmail == other.userEmail
            }

            override fun hashCode(): Int {
                // Combines the two hashes the same way equals compares the fields, so equal
                // instances always hash alike.
                var result = userUID.hashCode()
                result = 31 * result + userEmail.hashCode()
                return result
            }

            override fun toString(): String {
                return "OpenSaveRestore(userUID=$userUID, userEmail=$userEmail)"
            }
        }
    }

    init {
        viewModelScope.launch {
            with(connectivity) {
                // When offline, only the billing refresh is skipped. Nothing returns here, so
                // execution still reaches the user check below, and a signed-in user still goes on
                // to proceedAfterSignIn.
                if (getState() == ConnectionState.Lost) {
                    mutableUiState.update { it.copy(isLoading = false) }

                    activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.noConnection()))
                } else {
                    // Billing status is refreshed before the signed-in user is restored
                    val loadBilling = async {
                        try {
                            loadBilling()
                        } catch (e: Exception) {
                            Logger.tag("LoginVM.loadBilling").e(e, "Error in loadBilling")
                        }
                    }
                    loadBilling.await()
                }
            }

            if (firebaseRepository.getFirebaseAuth().currentUser == null) {
                mutableUiState.update { it.copy(user = null, isLoading = false) }
            } else {
                // isLoading stays true here because proceedAfterSignIn sets it false only once it
                // has sent its event or message.
                mutableUiState.update {
                    it.copy(
                        user = firebaseRepository.getFirebaseAuth().currentUser,
                        isLoading = true,
                    )
                }
                proceedAfterSignIn()
            }
        }
    }

    private fun signOut() {
        viewModelScope.launch {
            with(connectivity) {
                if (getState() == ConnectionState.Lost) {
                    mutableUiState.update { it.copy(isLoading = false) }

                    activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.noConnection()))
                    return@launch
                }

                mutableUiState.update { it.copy(isLoading = true) }

                // collect suspends until the sign-out flow completes, so the loading flag is
                // cleared at the end only after every emitted state has been handled.
                firebaseRepository.signOut().collect { authState ->

                    when (authState) {
                        AuthState.Init -> {}

                        is AuthState.Failed -> {
                            // Both the Failed and Success branches call deleteAccount. Failed also
                            // shows the login-failed message and clears the user, while Success
                            // stores whatever user the state carries.
                            firebaseRepository.deleteAccount()
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.firebase_login_failed)))
                            mutableUiState.update {
                                it.copy(user = null)
                            }
                        }

                        is AuthState.Success -> {
                            firebaseRepository.deleteAccount()
                            mutableUiState.update {
                                it.copy(user = authState.firebaseUser)
                            }
                        }
                    }
                }

                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The isSignedIn check runs before any coroutine is launched, so nothing starts for a
     * signed-out user.
     */
    private fun checkPremiumStatus() {
        // The email lookup below runs only when isSignedIn() returns true; an account without an
        // email is not checked.
        if (firebaseRepository.isSignedIn()) {
            viewModelScope.launch {
                // Returns from the coroutine without sending anything when there is no current
                // user or the user has no email.
                val email: String = firebaseRepository.getFirebaseAuth().currentUser?.email ?: return@launch
                if (premiumChecksUseCase.isFreePassEligible(email)) {
                    eventChannel.send(SignInEvent.DisplayFreePassPremiumDialog)
                }
            }
        }
    }

    private suspend fun loadBilling() {
        try {
            try {
                // Takes only the first value from queryProducts and allows it 3,000 ms. A timeout
                // throws a cancellation exception, which the inner catch handles like any other
                // failure. The finally ends the billing connection whether the query succeeded,
                // failed or timed out.
                withTimeout(3_000) {
                    val result = billingRepository.queryProducts().first()

                    // Failure leaves device storage unchanged. FreePremium sets only isFree and
                    // leaves isPremium as it was, while NotPremium and Premium write isPremium.
                    when (result) {
                        is PremiumState2.Failure -> {
                            // no - op
                        }
                        PremiumState2.FreePremium -> {
                            deviceStorage.isFree = true
                        }
                        PremiumState2.NotPremium -> {
                            deviceStorage.isPremium = false
                        }
                        PremiumState2.Premium -> {
                            deviceStorage.isPremium = true
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.tag("LoginVM.loadBilling").e(e)
                billingRepository.endConnection()
            }
        } finally {
            billingRepository.endConnection()
        }
    }

    private fun launchSignInFlow(activity: Activity) {
        with(viewModelScope) {
            launch {
                with(connectivity) {
                    // The checks run in a fixed order: connectivity first, then Play services. The
                    // loading flag turns on only once both pass, and each failing check clears the
                    // flag and returns early.
                    if (getState() == ConnectionState.Lost) {
                        mutableUiState.update { it.copy(isLoading = false) }
                        activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.noConnection()))
                        return@launch
                    } else if (playServicesStatus != ConnectionResult.SUCCESS) {
                        mutableUiState.update { it.copy(isLoading = false) }
                        activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.missing_play_services)))
                        return@launch
                    } else {
                        mutableUiState.update { it.copy(isLoading = true) }

                        try {
                            firebaseRepository.signInWithGoogle(activity).collect { authState ->

                                when (authState) {
                                    AuthState.Init -> {}

                                    is AuthState.Failed -> {
                                        Logger.tag("signInWithGoogle").w(authState.errorMessage)
                                        firebaseRepository.deleteAccount()
                                        activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.firebase_login_failed)))
                                        mutableUiState.update { it.copy(user = null) }
                                    }

                                    is AuthState.Success -> {
                                        // checkPremiumStatus launches its own coroutine, so the
                                        // free-pass check runs alongside this collection and its
                                        // dialog event may arrive at any time.
                                        checkPremiumStatus()
                                        mutableUiState.update { it.copy(user = authState.firebaseUser) }
                                    }
                                }
                            }
                        } catch (e: GetCredentialException) {
                            firebaseRepository.deleteAccount()
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.google_sign_in_failed)))
                        } catch (e: FirebaseAuthException) {
                            firebaseRepository.deleteAccount()
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.firebase_auth_failed)))
                        } catch (e: Exception) {
                            firebaseRepository.deleteAccount()
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.genericMessage()))
                        } finally {
                            mutableUiState.update { it.copy(isLoading = false) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the billing connection directly, without a coroutine or a connectivity check.
     */
    fun endBillingConnection() {
        billingRepository.endConnection()
    }

    fun closeScreen() {
        viewModelScope.launch {
            activityEventDispatcher.send(ActivityEvent.Close)
        }
    }

    /**
     * When online, the outcome depends on two checks. If the premium check passes and the user is
     * signed in with both a uid and an email, OpenSaveRestore is sent. A signed-in user missing
     * either value gets an error message, a user who is not signed in gets the not-signed-in
     * message, and a failed premium check sends OpenInApp.
     */
    fun proceedAfterSignIn() {
        viewModelScope.launch {
            with(connectivity) {
                if (getState() == ConnectionState.Lost) {
                    mutableUiState.update { it.copy(isLoading = false) }
                    activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.noConnection()))
                    return@launch
                } else {
                    mutableUiState.update { it.copy(isLoading = true) }

                    if (premiumChecksUseCase.passesPremiumCheck()) {
                        if (firebaseRepository.isSignedIn()) {

                            val uid: String? = firebaseRepository.getFirebaseAuth().uid
                            val email: String? = firebaseRepository.getFirebaseAuth().currentUser?.email

                            if (uid != null && email != null)
                                // Because the channel is a rendezvous channel, this send waits
                                // until the screen collects the event, and only then is loading
                                // cleared below.
                                eventChannel.send(SignInEvent.OpenSaveRestore(uid, email))
                            else {
                                activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.generic_sign_in_with_google_error_msg)))
                            }

                        } else {
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.not_signed_in)))
                        }
                    } else {
                        eventChannel.send(SignInEvent.OpenInApp)
                    }

                    // Runs on every online path, so loading ends once the event or message above
                    // has been delivered.
                    mutableUiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Users who are already signed in go through signOut; everyone else starts the
     * Google sign-in flow.
     */
    fun startSignIn(activity: Activity) {
        if (firebaseRepository.isSignedIn())
            signOut()
        else
            launchSignInFlow(activity)
    }
}
