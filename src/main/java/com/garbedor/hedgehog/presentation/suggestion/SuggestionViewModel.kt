/*
 * Drives a feedback screen: sendFeedback checks connectivity and blank input, sends a tagged
 * subject and the text through SuggestionRepository, then reports the outcome. Loading and error
 * flags live in a MutableStateFlow that getUiState exposes read-only. One-shot UiEvents go through
 * a channel that the screen collects via events, and snackbar and close requests from
 * activityEventDispatcher are forwarded into it.
 */
package com.garbedor.hedgehog.presentation.suggestion

import android.os.Build
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.domain.repositories.SuggestionRepository
import events.ActivityEvent
import events.ActivityEventDispatcher
import app.core.ConnectionState
import app.core.Connectivity
import snackbar.SnackbarState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

@Suppress("CheckResult")
class SuggestionViewModel(private val connectivity: Connectivity, private val suggestionRepository: SuggestionRepository, private val activityEventDispatcher: ActivityEventDispatcher) : ViewModel() {

    private val mutableUiState = MutableStateFlow(State())
    private val uiState: Flow<State> = mutableUiState.asStateFlow()

    /**
     * With RENDEZVOUS, each send suspends until a collector takes the event, and receiveAsFlow
     * hands every event to just one collector.
     */
    private val eventChannel = Channel<UiEvent>(Channel.RENDEZVOUS)
    val events = eventChannel.receiveAsFlow()

    init {
        // The current connection state is read once on creation; the value is not used here.
        connectivity.getState()

        // Collected in viewModelScope while the ViewModel lives; ActivityEvent kinds other than
        // ShowSnackbar and Close are dropped.
        activityEventDispatcher.events.onEach { event ->
            when (event) {
                is ActivityEvent.ShowSnackbar -> eventChannel.send(UiEvent.ShowSnackbar(event.snackbarState))
                ActivityEvent.Close -> eventChannel.send(UiEvent.TerminateActivity)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getUiState(): Flow<State> = uiState

    private fun emitTerminateEvent(){
        viewModelScope.launch {
            eventChannel.send(UiEvent.TerminateActivity)
        }
    }

    fun terminate() {
        emitTerminateEvent()
    }

    fun sendFeedback(type: String, content: String) {
        viewModelScope.launch {
            // Checked before isLoading is set, so an offline attempt never shows loading and ends
            // with a no-internet snackbar.
            if (connectivity.getState() == ConnectionState.Lost) {
                mutableUiState.update { oldState ->
                    oldState.copy(
                        isLoading = false
                    )
                }
                activityEventDispatcher.send(ActivityEvent.ShowSnackbar(SnackbarState.Default.noInternet()))
                return@launch
            }

            mutableUiState.value = mutableUiState.value.copy(isLoading = true)

            if (content.isBlank()) {
                // Blank covers empty and whitespace-only text; nothing in this class clears the
                // error flag or message afterwards.
                mutableUiState.value = mutableUiState.value.copy(messageErrorOccurred = true, errorMessage = R.string.suggestion_empty_message, isLoading = false)
                activityEventDispatcher.send(ActivityEvent.ShowSnackbar(SnackbarState.Default.message(R.string.suggestion_empty_message)))
                return@launch
            }

            val mode =
                SuggestionType.fromLabel(type).name
            // With a default locale whose country is "DE" and Android release "14", the subject
            // reads "HG: DE: 14: 2.2.8: " followed by the enum name from fromLabel.
            val formattedString = "HG: ${Locale.getDefault().country}: ${Build.VERSION.RELEASE}: 2.2.8: $mode"

            val result =
                suggestionRepository.sendSuggestion(formattedString, content)

            if (!result) {
                activityEventDispatcher.send(ActivityEvent.ShowSnackbar(SnackbarState.Default.message(R.string.error)))
            } else {
                // This send suspends until the toast event is received, and only then is
                // termination launched in its own coroutine.
                eventChannel.send(UiEvent.ShowToast(R.string.password_changed))
                emitTerminateEvent()
            }

            // Reached after both the failure snackbar and the success events.
            mutableUiState.value = mutableUiState.value.copy(isLoading = false)
        }
    }

    data class State(
        val messageErrorOccurred: Boolean = false,
        val errorMessage: Int? = null,
        var isLoading: Boolean = false
    )

    sealed interface UiEvent {
        data object TerminateActivity : UiEvent
        data class ShowSnackbar(val snackbarState: SnackbarState) : UiEvent
        data class ShowToast(@param:StringRes val messageResId: Int) : UiEvent
    }
}
