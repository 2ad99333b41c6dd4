/*
 * Relays activity-wide events from the dispatcher to the sign-in screen as one-shot effects. The
 * init block collects the dispatcher's flow in viewModelScope, so forwarding stops when the view
 * model is cleared. Each event is mapped to a SignInEffect and sent into a channel that the screen
 * reads through the effects flow.
 */
package com.garbedor.hedgehog.presentation.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Connectivity
import events.ActivityEvent
import events.ActivityEventDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import snackbar.SnackbarState
import kotlinx.coroutines.flow.onEach

class SignInViewModel(
    connectivity: Connectivity,
    activityEventDispatcher: ActivityEventDispatcher
) : ViewModel() {

    /**
     * With no capacity argument the channel has no buffer, so each send suspends the forwarding
     * coroutine until the screen takes the effect, and later events wait behind it rather than
     * being dropped.
     */
    private val effectChannel = Channel<SignInEffect>()
    /**
     * receiveAsFlow hands each effect to only one collector, and an effect that has been received
     * is not replayed to later collectors.
     */
    val effects: Flow<SignInEffect> = effectChannel.receiveAsFlow()

    sealed interface SignInEffect {
        data class ShowSnackbar(val snackbarState: SnackbarState) : SignInEffect
        data object TerminateActivity : SignInEffect
        data object ContactSupport : SignInEffect
        data object ShowReview : SignInEffect
        data object WrongMasterPassword : SignInEffect
    }

    init {
        // Forward activity events to the screen as one-shot effects
        activityEventDispatcher.events
            .onEach {
                // ShowMessage copies both the resource id and the text into the snackbar state,
                // and Open and Close both map to TerminateActivity.
                when (it) {
                    is ActivityEvent.ShowSnackbar -> effectChannel.send(
                        SignInEffect.ShowSnackbar(it.snackbarState)
                    )
                    ActivityEvent.TerminateActivity -> effectChannel.send(SignInEffect.TerminateActivity)
                    ActivityEvent.ContactSupport -> effectChannel.send(SignInEffect.ContactSupport)
                    ActivityEvent.ShowReview -> effectChannel.send(SignInEffect.ShowReview)
                    ActivityEvent.WrongMasterPassword -> effectChannel.send(SignInEffect.WrongMasterPassword)
                    // Messages show as snackbars; back (Open) and close both leave the sign-in screens.
                    is ActivityEvent.ShowMessage -> effectChannel.send(
                        SignInEffect.ShowSnackbar(SnackbarState(titleRes = it.message.resId, title = it.message.text))
                    )
                    ActivityEvent.Open, ActivityEvent.Close -> effectChannel.send(SignInEffect.TerminateActivity)
                }
            }.launchIn(viewModelScope)

    }
}
