/*
 * Hosts the settings screen as a Compose view that shows the state from SettingsViewModel's
 * uiState flow and opens dialogs from local flags. Toggles and number changes go straight to
 * view-model setters. Choices made in the theme and inactivity dialogs are saved in the view model
 * and also applied to the running process at once, as night mode or the application's idle
 * timeout. Logout finishes this task's activities and starts AuthFirstActivity. The privacy-policy
 * link opens an external viewer and shows a toast if no app can handle it.
 */
package com.garbedor.hedgehog.presentation.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.dialog.InactivityDialog
import app.dialog.ShowDateFormatDialog
import app.dialog.DayNightDialog
import app.dialog.TwoOptionDialogState
import app.dialog.TwoOptionsDialog
import app.dialog.AboutUsDialog
import app.settings.ThemeMode
import app.settings.DateFormatType
import app.settings.TimerInterval
import com.garbedor.hedgehog.HedgehogApplication
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.presentation.auth.AuthFirstActivity
import analytics.Analytics
import analytics.ScreenViewEvent
import logging.Logger
import tracking.trackActivity
import ui.createComposeView

class SettingsActivity : SettingsActivityBase() {

    /**
     * viewModels() scopes the view model to this activity, so it and its uiState outlive
     * configuration changes such as rotation.
     */
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackActivity(this)
        // Keeps the screen out of screenshots and the recents preview
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Everything in this lambda is composable content and recomposes whenever the collected
        // state or any dialog flag changes.
        setContentView(createComposeView(this) {
            // Until the view model first emits, the screen renders InitValuesState.createDefault().
            val state = viewModel.uiState.collectAsState(SettingsViewModel.InitValuesState.createDefault()).value

            // These flags use remember rather than rememberSaveable, so an open dialog is closed
            // again after the activity is recreated.
            var isInactivityDialogShown by remember { mutableStateOf(false) }
            var isDateFormatDialogShown by remember { mutableStateOf(false) }
            var isThemeDialogShown by remember { mutableStateOf(false) }
            var isAboutUsDialogShown by remember { mutableStateOf(false) }
            var isLogoutDialogShown by remember { mutableStateOf(false) }

            // Each opener only sets its own flag, and each dialog below is checked on its own, so
            // nothing stops two flags being true together.
            val openInactivityDialog = { isInactivityDialogShown = true }
            val openDateFormatDialog = { isDateFormatDialogShown = true }
            val openApplyThemeDialog = { isThemeDialogShown = true }
            val openAboutUsDialog = { isAboutUsDialogShown = true }
            val openLogoutDialog = { isLogoutDialogShown = true }

            // The flag is cleared before logout() so the dialog leaves the composition as this
            // activity finishes.
            val confirmLogout = { isLogoutDialogShown = false; logout() }
            // The mode is saved through the view model, then applyTheme switches the visible theme
            // at once rather than waiting for the stored value to be read again.
            val applyTheme = { themeMode: ThemeMode ->
                viewModel.setDayNightMode(themeMode)
                applyTheme(themeMode)
                isThemeDialogShown = false
            }
            val applyDateFormat = { dateFormat: DateFormatType ->
                viewModel.setDateFormat(dateFormat)
                isDateFormatDialogShown = false
            }
            // The same minutes value goes to the view model for storage and to the application
            // object, so the running idle timer uses it without a restart; for example, picking an
            // interval of 5 minutes passes 5 to both calls.
            val onInactivitySelected = { timerInterval: TimerInterval ->
                viewModel.setInactivityExpirationMinutes(timerInterval.minutes)
                (application as HedgehogApplication).setIdleTimeoutMinutes(timerInterval.minutes)
                isInactivityDialogShown = false
            }

            // These are bound method references, so each switch or field value reaches the view
            // model unchanged, with no dialog or confirmation step.
            val onBiometricChecked = viewModel::setBiometricCheck
            val onLogoutOnBackgroundChecked = viewModel::setLogoutOnBackground
            val onHasCapitalChecked = viewModel::setHasCapital
            val onHasNumberChecked = viewModel::setHasNumber
            val onHasSpecialSymbolChecked = viewModel::setHasSpecialSymbol
            val onFailAttemptsChanged = viewModel::setFailAttempts
            val onPasswordLengthChanged = viewModel::setPasswordLength

            SettingsScreen(
                state = state,
                onThemeClick = openApplyThemeDialog,
                onDateFormatChange = openDateFormatDialog,
                onInactivityChange = openInactivityDialog,
                onLogoutClick = openLogoutDialog,
                onBiometricChange = onBiometricChecked,
                onLogoutOnBackgroundChange = onLogoutOnBackgroundChecked,
                onHasCapitalChange = onHasCapitalChecked,
                onHasNumberChange = onHasNumberChecked,
                onHasSpecialSymbolChange = onHasSpecialSymbolChecked,
                onFailAttemptsValueChange = onFailAttemptsChanged,
                onPasswordLengthValueChange = onPasswordLengthChanged,
                onAboutClick = openAboutUsDialog,
                onPrivacyPolicyClick = ::openPrivacyPolicy,
                onBackClick = { finishAfterTransition() }
            )
            if (isThemeDialogShown) {
                DayNightDialog(
                    currentSelection = state.dayNightMode,
                    onDismissRequest = { isThemeDialogShown = false },
                    onDayNightModeSelected = applyTheme,
                )
            }
            if (isInactivityDialogShown) {
                InactivityDialog(
                    currentSelection = TimerInterval.fromMinutes(state.inactivityExpirationMinutes),
                    onDismissRequest = { isInactivityDialogShown = false },
                    onInactivitySelected = onInactivitySelected
                )
            }
            if (isLogoutDialogShown) {
                TwoOptionsDialog(
                    twoOptionDialogState = TwoOptionDialogState.createAlert(
                        onPositiveButtonClicked = confirmLogout,
                        onNegativeButtonClicked = { isLogoutDialogShown = false }
                    )
                )
            }
            if (isDateFormatDialogShown) {
                ShowDateFormatDialog(
                    currentSelection = state.dateFormat,
                    onDismissRequest = { isDateFormatDialogShown = false },
                    onDateFormatSelected = applyDateFormat
                )
            }
            if (isAboutUsDialogShown) {
                // The trailing lambda is the dismiss callback and only clears the flag.
                AboutUsDialog(version = state.version) { isAboutUsDialogShown = false }
            }
        })
    }

    /**
     * Each shown ThemeMode maps to an AppCompatDelegate night-mode constant; SYSTEM hands the
     * choice back to the device setting.
     */
    private fun applyTheme(value: ThemeMode) {
        when (value) {
            ThemeMode.DAY -> applyNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeMode.NIGHT -> applyNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ThemeMode.SYSTEM -> applyNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP makes Android reuse an AuthFirstActivity that is already
     * in the task instead of stacking a new one on top of it.
     */
    private fun logout() {
        val logoutIntent = Intent(this, AuthFirstActivity::class.java)
        logoutIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // finishAffinity closes this activity and the ones beneath it in the task that share its
        // affinity, so Back cannot return to the screens the user saw while logged in.
        finishAffinity()
        startActivity(logoutIntent)
    }

    private fun openPrivacyPolicy() {
        // The screen-view event is logged before the link opens, so it is recorded even when no
        // browser is found.
        Analytics.logAnalyticsEvent(ScreenViewEvent, "DialogOptionsMenu")
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy-hedgehog/"))
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_browser_found), Toast.LENGTH_SHORT)
                .show()
            Logger.error(e)
        }
    }

    private fun applyNightMode(mode: Int) {
        // setDefaultNightMode applies to the whole process and can recreate started activities
        // whose night mode changes.
        AppCompatDelegate.setDefaultNightMode(mode)
        // The application's lock-pending flag is cleared here each time a theme is applied, right
        // after the night-mode change.
        HedgehogApplication.setLockPending(false)
    }
}
