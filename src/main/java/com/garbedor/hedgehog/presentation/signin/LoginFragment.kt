/*
 * Hosts a Compose login screen backed by SignInViewModel2. Its uiState feeds the screen and a
 * loading overlay, and button clicks become view model calls. One-off values from its events flow
 * become navigation or an info dialog. The billing connection is ended each time the view is
 * destroyed.
 */
package com.garbedor.hedgehog.presentation.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garbedor.hedgehog.R
import app.dialog.InfoDialog
import app.dialog.LoadingDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavigationHelper
import ui.createComposeView

class LoginFragment : LoginFragmentBase() {

    private val viewModel: SignInViewModel2 by viewModels()
    /**
     * The dialog's visibility is held here rather than in the view model state. Only the
     * DisplayFreePassPremiumDialog event sets it, and dismissing the dialog clears it.
     */
    private val showDialog = mutableStateOf(false)

    override fun onDestroyView() {
        super.onDestroyView()
        // This is tied to the view's lifecycle, so it runs on every view teardown, while the view
        // model may outlive the view.
        viewModel.endBillingConnection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are collected only while the view is at least STARTED, so navigation is not
        // attempted while the view is stopped. Collection ends with the view's lifecycle scope.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            // A default State() is shown until the flow emits its first value.
            val state by viewModel.uiState.collectAsState(SignInViewModel2.State())
            LoginScreen(
                state = state,
                onBackClick = { viewModel.closeScreen() },
                onContinueClick = { viewModel.proceedAfterSignIn() },
                onSignInClick = { viewModel.startSignIn(requireActivity()) }
            )
            // The loading dialog is drawn on top of the screen whenever state.isLoading is true.
            if (state.isLoading) LoadingDialog()
            if (showDialog.value) InfoDialog(
                title = stringResource(R.string.experimental),
                description = stringResource(R.string.experimental_info),
                onDismissRequest = {
                    showDialog.value = false
                })
        }
    }

    private fun handleEvent(event: SignInViewModel2.SignInEvent) {
        when (event) {
            is SignInViewModel2.SignInEvent.OpenSaveRestore -> {
                // The restore destination receives the user's uid and email carried by the event.
                NavigationHelper.navigate(
                    findNavController(),
                    SignInDestinations.restoreDestination(event.getUserUid(), event.getUserEmail())
                )
            }

            SignInViewModel2.SignInEvent.OpenInApp -> {
                NavigationHelper.navigate(findNavController(), SignInDestinations.inAppDestination())
            }

            SignInViewModel2.SignInEvent.GoBack -> {
                findNavController().navigateUp()
            }

            SignInViewModel2.SignInEvent.DisplayFreePassPremiumDialog -> {
                showDialog.value = true
            }
        }
    }
}
