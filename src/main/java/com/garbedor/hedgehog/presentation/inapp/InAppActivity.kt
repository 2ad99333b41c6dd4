/*
 * Shows a subscription screen inside an activity: Compose draws InAppViewModel's state, and taps
 * on the issue and subscription buttons become view-model calls. Navigation events come back from
 * the view model through eventFlow. They are handled only while the activity is at least STARTED,
 * and GoBack finishes the activity. The window is marked secure, and billing is disconnected when
 * the activity is destroyed.
 */
package com.garbedor.hedgehog.presentation.inapp

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.createComposeView

@AndroidEntryPoint
class InAppActivity : Hilt_InAppActivity() {
    private val viewModel: InAppViewModel by viewModels()

    private fun handleEvent(event: InAppViewModel.NavEvent) {
        when (event) {
            InAppViewModel.NavEvent.GoBack -> finish()
        }
    }

    /**
     * RETRY and RETRY_PAYMENT both just reload products. CONTACT_SUPPORT goes through sendGoBack,
     * the same path the back arrow uses.
     */
    private fun handleIssueButton(issueTypeButton: IssueType) {
        when (issueTypeButton) {
            IssueType.RETRY -> viewModel.loadProducts()
            IssueType.RETRY_PAYMENT -> viewModel.loadProducts()
            IssueType.CONTACT_SUPPORT -> viewModel.sendGoBack()
        }
    }

    /**
     * The activity itself is the Activity handed to the purchase calls. SEMI_ANNUAL goes to the
     * six-month call and ANNUAL to the plain one.
     */
    private fun handleSubscription(subscriptionType: BillingPeriod) {
        when (subscriptionType) {
            BillingPeriod.SEMI_ANNUAL -> viewModel.purchaseSixMonthSubscription(this)
            BillingPeriod.ANNUAL -> viewModel.purchaseSubscription(this)
        }
    }

    private fun registerLifecycleObserver() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Billing is disconnected in the onDestroy callback of the activity's own lifecycle.
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                viewModel.disconnectBilling()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // FLAG_SECURE is passed as both value and mask, so only that bit changes. It keeps the
        // window out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )

        // Collection pauses below STARTED and resumes on return, so no navigation runs while
        // backgrounded. The job lives in lifecycleScope and ends with the activity.
        viewModel.eventFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleEvent)
            .launchIn(lifecycleScope)

        registerLifecycleObserver()

        setContentView(
            createComposeView(this) {
                // State() is shown until the view model's state first emits.
                val state = viewModel.state.collectAsState(InAppViewModel.State()).value

                InAppScreen(
                    state = state,
                    onBack = { viewModel.sendGoBack() },
                    onIssueButtonClick = { handleIssueButton(it) },
                    onSubscriptionClick = { handleSubscription(it) },
                )

                // The dialog is composed only while isLoading is true and drops out on the first
                // recomposition after it turns false.
                if (state.isLoading) {
                    LoadingDialog()
                }
            },
        )
    }
}
