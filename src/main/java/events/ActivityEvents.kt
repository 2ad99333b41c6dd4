package events

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import snackbar.SnackbarState
import ui.UiText

/**
 * One-shot events that view models send to the screen that hosts them (the sign-in host, the
 * suggestion and in-app screens). One instance serves the whole app; each event reaches one
 * collector.
 */
class ActivityEventDispatcher {
    private val channel = Channel<ActivityEvent>(Channel.BUFFERED)

    val events: Flow<ActivityEvent> = channel.receiveAsFlow()

    suspend fun send(event: ActivityEvent) = channel.send(event)
}

sealed class ActivityEvent {
    data class ShowSnackbar(val snackbarState: SnackbarState) : ActivityEvent()
    data class ShowMessage(val message: UiText) : ActivityEvent()
    data object TerminateActivity : ActivityEvent()
    data object ContactSupport : ActivityEvent()
    data object ShowReview : ActivityEvent()
    data object WrongMasterPassword : ActivityEvent()
    data object Open : ActivityEvent()
    data object Close : ActivityEvent()
}
