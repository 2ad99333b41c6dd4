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
import compose.createComposeView
import dialog.loadingDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import setup.prepareActivity
import snackbar.showSnackbar

class SuggestionActivity : BaseComposeActivity() {

    private val viewModel: SuggestionViewModel by viewModels<SuggestionViewModel>()

    private fun handleEvent(event: SuggestionViewModel.Event) {
        when (event) {
            is SuggestionViewModel.Event.ShowSnackbar -> {
                // The snackbar is anchored to the activity's content root, the view that
                // setContentView fills below.
                val rootView: View = findViewById<View>(android.R.id.content)
                showSnackbar(
                    this@SuggestionActivity,
                    rootView,
                    null,
                    event.snackbarState,
                )
            }

            SuggestionViewModel.Event.TerminateActivity -> {
                // Lets any exit transition play before the activity finishes.
                finishAfterTransition()
            }

            is SuggestionViewModel.Event.ShowToast -> {
                Toast.makeText(this, getString(event.messageResId), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareActivity(context = this)
        // Block screenshots and screen recording of this screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Collection pauses when the activity drops below STARTED and resumes on return, so
        // snackbars, toasts and finishing happen only while the screen is visible.
        viewModel.events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleEvent)
            .launchIn(lifecycleScope)

        setContentView(
            createComposeView(
                context = this,
                content = {
                    val state = viewModel.uiState.collectAsState(initial = SuggestionViewModel.UiState()).value

                    SuggestionScreen(
                        state = state,
                        onSendFeedback = { type, content ->
                            viewModel.sendFeedback(type = type, content = content)
                        },
                        onNavigationIconClick = { viewModel.terminateActivity() },
                    )
                    if (state.isLoading) {
                        // Drawn over the screen only while isLoading is true, and removed on the
                        // next recomposition after it turns false.
                        loadingDialog()
                    }
                },
            )
        )
    }
}
