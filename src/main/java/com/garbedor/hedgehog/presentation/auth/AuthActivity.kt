/*
 * Gates entry to the app behind a four-digit PIN or a biometric prompt; either success resets the
 * attempt count and opens IndexEntryActivity. The view model's attemptsLiveData drives the screen:
 * each new value updates the counter text, 1 shows a last-chance dialog and 0 asks the view model
 * to delete all data. Deletion results arrive on a channel that is collected while the activity is
 * resumed and are handled by DeleteResultCollector, which reaches back into this activity's
 * authViewModel. The custom keyboard fills pinView, and a text watcher checks the PIN once four
 * characters are entered.
 */
package com.garbedor.hedgehog.presentation.auth

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.CoordinatorFooterBinding
import app.dialog2.InfoDialogFragment
import com.garbedor.hedgehog.HedgehogApplication
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.presentation.index.IndexEntryActivity
import setup.configureActivity
import ui.showSnackbar
import kotlinx.coroutines.flow.receiveAsFlow
import common.CommonDialogViews
import logging.Logger
import java.util.concurrent.Executor

class AuthActivity : Hilt_AuthActivity() {

    private val tag = "AuthActivity"

    private lateinit var binding: CoordinatorFooterBinding
    private lateinit var unZoomOut: Animation

    private lateinit var commonDialogViews: CommonDialogViews

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: androidx.biometric.BiometricPrompt
    private lateinit var promptInfo: androidx.biometric.BiometricPrompt.PromptInfo

    /**
     * Internal so that DeleteResultCollector can call the view model; it is assigned in onCreate
     * before the delete events start being collected.
     */
    internal lateinit var authViewModel: AuthViewModel

    /**
     * Leaving with Back does not unlock the app; it clears the application's lock-pending flag and
     * closes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        HedgehogApplication.setLockPending(false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivity(this)

        binding = CoordinatorFooterBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        commonDialogViews = CommonDialogViews(this)
        unZoomOut = AnimationUtils.loadAnimation(this@AuthActivity, R.anim.unzoom_out)

        // *** Let's check for IDLE first ***
        val isIdle = intent.getStringExtra("IDLE")
        // A missing extra gives null and skips the dialog, so only an intent whose "IDLE" extra
        // holds the value "IDLE" shows it.
        if ((isIdle != null) && (isIdle == "IDLE")) {
            InfoDialogFragment.newInstance(
                title = commonDialogViews.getTitle("IDLE"),
                description = commonDialogViews.getText("IDLE")
            ).show(supportFragmentManager, "DialogInfo")
        }

        // *** ViewModel setup ***
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        // Runs for each attempts value; for example, a value of 1 warns before the final try, and
        // reaching 0 calls deleteAllData, whose outcome comes back through the delete-events
        // channel.
        val attemptsObserver = androidx.lifecycle.Observer<Int> { newAttempts ->
            binding.includedBar.subtitleText.setText(newAttempts.toString())
            if (newAttempts == 1) {
                InfoDialogFragment.newInstance(
                    title = commonDialogViews.getTitle("LAST"),
                    description = commonDialogViews.getText("LAST")
                ).show(supportFragmentManager, "DialogInfo")
            }

            if (newAttempts == 0) {
                authViewModel.deleteAllData()
            }
        }

        authViewModel.attemptsLiveData.observe(this, attemptsObserver)

        // launchWhenResumed suspends collection while the activity is not resumed, so the
        // collector's navigation only runs in the foreground.
        lifecycleScope.launchWhenResumed {
            authViewModel.getDeleteEvents().receiveAsFlow()
                .collect(DeleteResultCollector(this@AuthActivity))
        }

        // Called after the observer is registered, so the first counter value reaches the subtitle
        // and the dialog checks.
        authViewModel.postAttempts()

        // *** FingerPrint capability ***

        // Setup the authentication callback for biometrics
        executor = ContextCompat.getMainExecutor(this)
        // Only success is overridden; errors and failed matches use the base class behaviour,
        // which leaves the PIN keyboard as the way in.
        val biometricCallback = object : androidx.biometric.BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: androidx.biometric.BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                authViewModel.resetAttempts()
                // *** Passed prompt, drop into the app ***
                val intent = Intent(this@AuthActivity, IndexEntryActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an IndexEntryActivity already in the task
                // instead of stacking a new one, and finish() removes this screen so Back cannot
                // return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            }
        }

        // Setup the biometric prompt
        biometricPrompt = androidx.biometric.BiometricPrompt(this@AuthActivity, executor, biometricCallback)

        // Title, subtitle and negative button text of the prompt
        promptInfo = androidx.biometric.BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.bioprompt_title))
            .setSubtitle(getString(R.string.bioprompt_subtitle))
            .setNegativeButtonText(getString(R.string.bioprompt_negative))
            .build()

        // *** Set up the view ***
        if (authViewModel.isBiometricAvailable()) {
            // Determine if biometrics hardware is available and ready
            val biometricManager = androidx.biometric.BiometricManager.from(this)
            // Accepts either strong or weak biometrics; the returned status code picks one branch
            // below.
            val canAuthenticate: Int = biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)

            // Every status except BIOMETRIC_SUCCESS only logs a message and the user stays on the
            // PIN keyboard; on success the prompt is shown straight away during onCreate.
            when(canAuthenticate) {
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Logger.tag(tag).e(
                    getString(R.string.bio_hw_unavail))
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> Logger.tag(tag).e(
                    getString(R.string.bio_unknown))
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> Logger.tag(tag).e(
                    getString(R.string.bio_unknown2))
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> Logger.tag(tag).e(
                    getString(R.string.bio_none_enrolled))
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Logger.tag(tag).e(
                    getString(R.string.bio_no_hardware))
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> Logger.tag(tag).e(
                    getString(R.string.bio_update_required)
                )

                BiometricManager.BIOMETRIC_SUCCESS -> biometricPrompt.authenticate(promptInfo)// We've passed all the checks, so let's trigger the prompt! ***
            }
        }

        // *** PIN keyboard setup ***
        binding.includedBar.keyboard.setLength(4)
        // The keyboard writes its digits into pinView, and its length of 4 matches the length the
        // text watcher checks for.
        binding.includedBar.keyboard.setPinView(binding.includedBar.pinView)

        binding.includedBar.pinView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only a length of exactly 4 triggers verification; the reset to "" after a
                // mismatch also fires this watcher with length 0, which does nothing.
                when(s.length) {
                    4 -> verifyPin(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        binding.includedBar.pinView.setAnimationEnable(true) // start animation when adding text
        binding.includedBar.pinView.setPasswordHidden(true) // hide password
        // With focus disabled the system keyboard does not open, so the only input comes from the
        // custom keyboard.
        binding.includedBar.pinView.isFocusable = false

        // *** Information for number of tries ***
        binding.includedBar.iconFirst.setOnClickListener { v ->
            binding.includedBar.iconFirst.startAnimation(unZoomOut)
            InfoDialogFragment.newInstance(
                title = commonDialogViews.getTitle("FAIL_INFO"),
                description = commonDialogViews.getText("FAIL_INFO")
            ).show(supportFragmentManager, "DialogInfo")
        }

        // *** Information for Master Password ***
        binding.includedBar.iconSecond.setOnClickListener { v ->
            binding.includedBar.iconSecond.startAnimation(unZoomOut)
            InfoDialogFragment.newInstance(
                title = commonDialogViews.getTitle("MASTER_INFO_AUTH"),
                description = commonDialogViews.getText("MASTER_INFO")
            ).show(supportFragmentManager, "DialogInfo")
        }
    }

    /**
     * A mismatch costs one attempt: a snackbar is shown, the input is cleared, the LiveData
     * counter goes down by one and decrementAttempts is called. For example, a counter of 2 and a
     * wrong PIN give 1, which shows the last-chance dialog. Only a match that does not throw
     * reaches the success path at the end.
     */
    private fun verifyPin(pin: String) {
        try {
            val pinMismatch = authViewModel.isPinMismatch(pin)

            if (pinMismatch) {
                showSnackbar(
                    binding.coordinator, getString(R.string.pin_mismatch),
                    ContextCompat.getDrawable(this, R.drawable.ic_nok),
                    binding.bottomPanel, "SHORT"
                )
                binding.includedBar.pinView.setText("")
                binding.includedBar.keyboard.clear()

                // setValue notifies active observers at once, so when the count reaches 0 the
                // observer requests deleteAllData before decrementAttempts runs.
                val newAttempts = authViewModel.attemptsLiveData.value?.minus(1)
                authViewModel.attemptsLiveData.value = newAttempts
                authViewModel.decrementAttempts()
                return
            }
        } catch (e: Exception) {
            // Any exception from the PIN check is handled like a mismatch, so an error while
            // checking also costs one attempt.
            showSnackbar(
                binding.coordinator, getString(R.string.pin_mismatch),
                ContextCompat.getDrawable(this, R.drawable.ic_nok),
                binding.bottomPanel, "SHORT"
            )
            binding.includedBar.pinView.setText("")
            binding.includedBar.keyboard.clear()

            val newAttempts = authViewModel.attemptsLiveData.value?.minus(1)
            authViewModel.attemptsLiveData.value = newAttempts
            authViewModel.decrementAttempts()
            return
        }

        // Reached only when isPinMismatch returned false without throwing.
        authViewModel.resetAttempts()
        val intent = Intent(this@AuthActivity, IndexEntryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
