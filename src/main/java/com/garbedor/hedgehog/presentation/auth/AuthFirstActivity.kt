/*
 * Sets up a new eight-digit master PIN. The activity first wipes stored passwords and any saved
 * PIN through AuthViewModel. It then lets the user type the PIN twice into two four-digit views
 * driven by one keyboard. When the second view fills, the keyboard's combined text is split in
 * halves and compared. A match encrypts and stores the PIN and opens IndexEntryActivity, while a
 * mismatch clears both views for a retry. Delete results arrive over the view model's channel and
 * clear the PIN again whatever the outcome.
 */
package com.garbedor.hedgehog.presentation.auth

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.CoordinatorHeaderBinding
import common.CommonDialogViews
import app.dialog2.InfoDialogFragment
import logging.Logger
import ui.showSnackbar
import com.garbedor.hedgehog.HedgehogApplication
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.presentation.index.IndexEntryActivity
import com.garbedor.hedgehog.presentation.welcome.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
internal class AuthFirstActivity : Hilt_AuthFirstActivity() {

    private lateinit var binding: CoordinatorHeaderBinding

    private lateinit var authViewModel: AuthViewModel
    private lateinit var commonDialogViews: CommonDialogViews
    private lateinit var unZoomOut: Animation

    /**
     * Starts the repository wipe in a coroutine and clears the PIN at once, so the PIN is empty
     * before the wipe finishes. The collector in onCreate clears it again when the delete result
     * arrives.
     */
    private fun resetAuthState() {
        authViewModel.deleteAllData()
        authViewModel.clearPin()
    }

    /**
     * Expects at least eight characters, the first entry followed by the confirmation, otherwise
     * substring throws. For "12341234" both halves are "1234" and that value is saved; for
     * "12345678" the halves differ and the user starts over.
     */
    private fun verifyPin(pin: String) {
        val pinA = pin.substring(0, 4)
        val pinB = pin.substring(4, 8)
        if (pinA != pinB) {
            showSnackbar(
                view = binding.coordinator,
                text = getString(R.string.dialog_info_pin_mismatch),
                icon = ContextCompat.getDrawable(this, R.drawable.ic_info),
                anchorView = binding.panel,
                duration = "SHORT"
            )
            // Both views and the keyboard are cleared together so the next entry starts again from
            // the first view.
            binding.header.firstPinView.setText("")
            binding.header.secondPinView.setText("")
            binding.header.keyboard.reset()
        } else {
            // Only the first half is stored, since in this branch it equals the second.
            authViewModel.savePin(pinA)
            val indexActivity = Intent(this, IndexEntryActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an IndexEntryActivity already in the task is reused
            // and everything above it is removed, instead of stacking a new copy.
            indexActivity.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(indexActivity)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the application-wide lock-pending flag when the user leaves setup by going back.
        HedgehogApplication.setLockPending(false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        commonDialogViews =
            CommonDialogViews(this)

        unZoomOut = AnimationUtils.loadAnimation(this, R.anim.unzoom_out)

        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        // Runs before the keyboard and views are wired, so setup begins from wiped data and an
        // empty PIN.
        resetAuthState()

        with(binding.header.keyboard) {
            // Eight digits cover both four-digit views, matching the halves that verifyPin splits.
            setLength(8)
            attach(binding.header.firstPinView, binding.header.secondPinView)
        }
        binding.header.firstPinView.apply {
            setAnimationEnable(true)
            isPasswordHidden = true
            isFocusable = false
        }
        binding.header.secondPinView.apply {
            setAnimationEnable(true)
            isPasswordHidden = true
            isFocusable = false
            addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(editable: Editable) {
                    // Fires once the confirmation view holds four characters, meaning both entries
                    // are complete.
                    if (editable.length == 4) {
                        val pinSequence = binding.header.keyboard.getBothStrings()
                        verifyPin(pinSequence)
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Do nothing
                }
            })
        }

        binding.header.firstIcon.setOnClickListener { view ->
            binding.header.firstIcon.startAnimation(unZoomOut)
            InfoDialogFragment.newInstance(
                commonDialogViews.getTitle("MASTER_INFO"),
                commonDialogViews.getText("MASTER_INFO")
            ).show(supportFragmentManager, "DialogInfo")
        }

        // The channel is unbuffered, so the view model's send suspends until this collector,
        // active only while started, takes the result.
        lifecycleScope.launchWhenStarted {
            authViewModel.getDeleteEvents().receiveAsFlow().collect { value ->
                if (value == AuthViewModel.DeleteResult.DeleteFailure) {
                    Logger.error("Delete All passwords error (AuthFirstActivity). This should NOT happen!")
                }
                // The stored PIN is cleared whatever the delete result
                authViewModel.clearPin()
            }
        }

        // Checked after resetAuthState. If the storage still reports a PIN, failed attempts are
        // reset and WelcomeActivity opens with the HOME extra set to "1".
        if (authViewModel.isPinSet()) {
            authViewModel.resetAttempts()
            val welcomeActivity = Intent(this, WelcomeActivity::class.java)
            welcomeActivity.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            welcomeActivity.putExtra("HOME", "1")
            startActivity(welcomeActivity)
        }
    }
}
