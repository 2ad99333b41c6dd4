/*
 * Shows the same subscription screen as a fragment in a navigation graph, with the same button
 * routing into InAppViewModel. Purchases receive the host activity. Event collection and the
 * billing disconnect follow the fragment's view lifecycle, not the fragment's own. The view is
 * built in onCreateView, and the collector and observer are attached afterwards in onViewCreated.
 */
package com.garbedor.hedgehog.presentation.inapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.createComposeView

@AndroidEntryPoint
class InAppFragment : InAppFragmentBase() {
    private val viewModel: InAppViewModel by viewModels()

    private fun handleEvent(event: InAppViewModel.NavEvent) {
        when (event) {
            // GoBack pops the nav controller's back stack rather than finishing the host activity.
            InAppViewModel.NavEvent.GoBack -> findNavController().popBackStack()
        }
    }

    private fun handleIssueButton(issueTypeButton: IssueType) {
        when (issueTypeButton) {
            IssueType.RETRY -> viewModel.loadProducts()
            IssueType.RETRY_PAYMENT -> viewModel.loadProducts()
            IssueType.CONTACT_SUPPORT -> viewModel.sendGoBack()
        }
    }

    private fun handleSubscription(subscriptionType: BillingPeriod) {
        when (subscriptionType) {
            // requireActivity throws IllegalStateException if the fragment is detached. These
            // clicks come from the fragment's own composed view, which exists only while the
            // fragment is attached.
            BillingPeriod.SEMI_ANNUAL -> viewModel.purchaseSixMonthSubscription(requireActivity())
            BillingPeriod.ANNUAL -> viewModel.purchaseSubscription(requireActivity())
        }
    }

    private fun registerLifecycleObserver() {
        // This watches the view lifecycle, so onDestroy fires each time the view is torn down.
        // That includes being replaced while the fragment stays on the back stack. The
        // fragment-scoped view model survives that, but billing is disconnected anyway.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                viewModel.disconnectBilling()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying collection to viewLifecycleOwner means each new view gets a fresh collector. The
        // previous one is cancelled with the old view's scope, so events are not handled twice
        // after the view is recreated.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        registerLifecycleObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Because state is read through a delegate, each recomposition reads the latest emitted
        // value from the State object.
        return createComposeView(requireContext()) {
            // State() is shown until the view model's state first emits.
            val state by viewModel
                .state
                .collectAsState(InAppViewModel.State())

            InAppScreen(
                state = state,
                onBack = { viewModel.sendGoBack() },
                onIssueButtonClick = { handleIssueButton(it) },
                onSubscriptionClick = { handleSubscription(it) },
            )

            if (state.isLoading) {
                LoadingDialog()
            }
        }
    }
}
