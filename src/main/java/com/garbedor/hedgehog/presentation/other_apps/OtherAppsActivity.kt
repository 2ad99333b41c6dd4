/*
 * Shows a screen listing three other apps and lets the user leave it or pick an app. Each app row
 * logs its own analytics event, fades that row and opens a dialog with text for that app. The
 * action button fades and finishes the activity, and the thumbnail image finishes it without an
 * animation. Every view, the dialog helper and the shared fade animation are set up in onCreate
 * before any click listener can fire.
 */
package com.garbedor.hedgehog.presentation.other_apps

import analytics.Analytics
import analytics.FirstOtherAppClicked
import analytics.SecondOtherAppClicked
import analytics.ThirdOtherAppClicked
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.garbedor.hedgehog.R
import common.CommonDialogViews
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActionImageBinding
import util.Injector

@AndroidEntryPoint
class OtherAppsActivity : OtherAppsActivityBase() {

    /**
     * Passed as the source with every analytics event sent from this screen.
     */
    private val tag = "OtherAppsActivity"

    private lateinit var binding: ActionImageBinding
    /**
     * Loaded once and shared by the action button and all three rows, so each tap restarts the
     * same animation on a different view.
     */
    private lateinit var fadeOut: Animation
    private lateinit var commonDialogViews: CommonDialogViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.inject(this)

        binding = ActionImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        commonDialogViews = CommonDialogViews(this)

        fadeOut = AnimationUtils.loadAnimation(this, R.anim.anim_fade_out)

        // The listeners are attached only after binding, commonDialogViews and fadeOut are
        // assigned, so no handler can run while one of these lateinit fields is still unset.
        binding.actionButton.setOnClickListener { onCloseClicked(it) }

        binding.thumbnailImage.setOnClickListener { onCancelClicked(it) }

        binding.headerBinding.firstRow.setOnClickListener {
            onFirstAppClicked(binding.headerBinding.firstRow)
        }

        binding.headerBinding.secondRow.setOnClickListener {
            onSecondAppClicked(binding.headerBinding.secondRow)
        }

        binding.headerBinding.thirdRow.setOnClickListener {
            onThirdAppClicked(binding.headerBinding.thirdRow)
        }
    }

    private fun onCloseClicked(view: View) {
        binding.actionButton.startAnimation(fadeOut)
        // This ends the activity and plays any shared-element return transition.
        finishAfterTransition()
    }

    private fun onCancelClicked(view: View) {
        finishAfterTransition()
    }

    /**
     * The three app handlers run the same steps in the same order: log the event, fade the row and
     * show the dialog. Only the event, the row and the string resource differ.
     */
    private fun onFirstAppClicked(view: View) {
        Analytics.logAnalyticsEvent(FirstOtherAppClicked, tag)
        binding.headerBinding.firstRow.startAnimation(fadeOut)
        commonDialogViews.show(getString(R.string.other_apps_muscle_notes))
    }

    private fun onSecondAppClicked(view: View) {
        Analytics.logAnalyticsEvent(SecondOtherAppClicked, tag)
        binding.headerBinding.secondRow.startAnimation(fadeOut)
        commonDialogViews.show(getString(R.string.other_apps_sb_wallet))
    }

    private fun onThirdAppClicked(view: View) {
        Analytics.logAnalyticsEvent(ThirdOtherAppClicked, tag)
        binding.headerBinding.thirdRow.startAnimation(fadeOut)
        commonDialogViews.show(getString(R.string.other_apps_medlog))
    }
}
