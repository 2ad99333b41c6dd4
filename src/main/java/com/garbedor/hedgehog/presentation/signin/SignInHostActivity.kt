/*
 * Hosts the sign-in fragments in a window drawn edge to edge and kept out of screenshots. It turns
 * the view model's effects into UI: a snackbar, an error dialog, or closing the activity. Effects
 * are only handled while the activity is at least started.
 */
package com.garbedor.hedgehog.presentation.signin

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garbedor.hedgehog.R
import app.binding.FragmentContainerBinding
import app.dialog2.InfoDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import setup.configureActivity
import snackbar.showSnackbar

class SignInHostActivity : SignInHostActivityBase() {

    private val binding: FragmentContainerBinding by viewBinding(FragmentContainerBinding::bind)
    private val viewModel: SignInViewModel by viewModels()

    /**
     * Any effect other than these three falls into the empty else branch and is dropped.
     */
    private fun handleEvent(event: SignInViewModel.SignInEffect) {
        when(event) {
            is SignInViewModel.SignInEffect.ShowSnackbar -> {
                showSnackbar(this, binding.root, binding.fragmentContainer, event.snackbarState)
            }
            SignInViewModel.SignInEffect.WrongMasterPassword -> showInfoDialog()
            SignInViewModel.SignInEffect.TerminateActivity -> finishAfterTransition()
            else -> {}
        }
    }

    private fun showInfoDialog() {
        InfoDialogFragment.newInstance(
            title = getString(R.string.dialog_errorTitle),
            description = getString(R.string.dialog_errorMessage)
        ).show(supportFragmentManager, "DialogInfo")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivity(this)
        setContentView(R.layout.activity_sign_in_host)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        // FLAG_SECURE is passed as both value and mask, so only that bit changes. The window is
        // then excluded from screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // flowWithLifecycle collects only while STARTED and cancels below it, so no snackbar or
        // dialog is shown while the UI is not visible. launchIn ties the collection to
        // lifecycleScope, and the binding is first read inside handleEvent, after setContentView
        // has run.
        viewModel.effects
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                handleEvent(it)
            }.launchIn(lifecycleScope)
    }
}
