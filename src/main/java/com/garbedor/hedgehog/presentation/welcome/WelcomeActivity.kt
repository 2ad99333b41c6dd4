/*
 * Shows the onboarding screen as an edge-to-edge Compose view with the action bar hidden, and
 * closes this activity when onboarding signals it is done.
 */
package com.garbedor.hedgehog.presentation.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.onboarding.OnboardingScreen
import setup.configureActivity
import app.theme.AppTheme
import ui.createComposeView

class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivity(this)
        // Content draws behind the system bars, so the onboarding UI must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        supportActionBar?.hide()
        setContentView(
            createComposeView(this) {
                AppTheme {
                    OnboardingScreen {
                        finish()
                    }
                }
            },
        )
    }
}
