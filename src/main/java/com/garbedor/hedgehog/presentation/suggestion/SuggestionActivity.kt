/*
 * Hosts the suggestion form. One-off events from SuggestionViewModel become snackbars, toasts or a
 * finish, and a Compose tree renders the view model's state stream. Submit and back actions go to
 * the view model, which answers through that same event stream. A loading dialog overlays the
 * screen while the state reports loading.
 */
package com.garbedor.hedgehog.presentation.suggestion

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ui.createComposeView
import app.dialog.LoadingDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import setup.configureActivity
import snackbar.showSnackbar

class SuggestionActivity : BaseComposeActivity() {

    private val viewModel: SuggestionViewModel by viewModels<SuggestionViewModel>()

    /**
     * Maps each UiEvent to a single UI side effect and keeps no state of its own.
     */
    private fun handleEvent(event: SuggestionViewModel.UiEvent) {
        when (event) {
            is SuggestionViewModel.UiEvent.ShowSnackbar -> {
                // The window's content container is the anchor view for the snackbar.
                val rootView: View = findViewById<View>(android.R.id.content)
                showSnackbar(
                    this@SuggestionActivity,
                    rootView,
                    null,
                    event.snackbarState,
                )
            }

            SuggestionViewModel.UiEvent.TerminateActivity -> {
                // Plays any exit transition before the activity finishes, instead of closing at
                // once.
                finishAfterTransition()
            }

            is SuggestionViewModel.UiEvent.ShowToast -> {
                // The event carries a string resource id, which is resolved here, not a finished
                // message.
                Toast.makeText(this, getString(event.messageResId), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivity(activity = this)
        // Block screenshots and screen recording of this screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Collection pauses below STARTED and resumes on return, so events are not handled while
        // the screen is in the background. It is wired before setContentView.
        viewModel.events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleEvent)
            .launchIn(lifecycleScope)

        // Until the state flow emits, the UI draws a default State. Back is routed through the
        // view model instead of finishing here.
        setContentView(
            createComposeView(
                context = this,
                content = {
                    val state = viewModel.getUiState().collectAsState(initial = SuggestionViewModel.State()).value

                    SuggestionScreen(
                        state = state,
                        onSubmit = { type, content ->
                            viewModel.sendFeedback(type = type, content = content)
                        },
                        onBack = { viewModel.terminate() },
                    )
                    if (state.isLoading) {
                        // Declared after the screen, so the dialog draws on top of it.
                        LoadingDialog()
                    }
                },
            )
        )
    }
}
