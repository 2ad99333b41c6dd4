/*
 * Serves as a base activity that answers navigation, dialog and user-interaction callbacks by
 * starting screens or showing dialog fragments under fixed tags in the support fragment manager.
 * Store links go through startActivitySafely, so a missing handler leads to a fallback instead of
 * an exception, and user interactions are reported to the application so its idle timer restarts.
 */
package app.hilt

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dialog2.DialogListener
import app.dialog2.FeedbackFragment
import app.dialog2.NavigationListener
import app.dialog2.RateAppDialogFragment
import app.dialog2.TellAFriendDialogFragment
import app.dialog2.UserInteractionListener
import com.garbedor.hedgehog.HedgehogApplication
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.presentation.inapp.InAppActivity
import com.garbedor.hedgehog.presentation.other_apps.OtherAppsActivity
import com.garbedor.hedgehog.presentation.settings.SettingsActivity
import com.garbedor.hedgehog.presentation.signin.SignInHostActivity
import com.garbedor.hedgehog.presentation.suggestion.SuggestionActivity

abstract class NavigationActivity : AppCompatActivity(), NavigationListener,
    UserInteractionListener, DialogListener {

    /**
     * Read on each access and cast to the application class; the cast throws if the application is
     * a different type.
     */
    private val app get() = application as HedgehogApplication

    /**
     * Starts the provided intent.
     * @param intent The intent to start.
     * @return True if the activity was started successfully, false if a
     * [ActivityNotFoundException] was thrown.
     */
    private fun startActivitySafely(intent: Intent) = try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    override fun showRateAppDialog() {
        RateAppDialogFragment().show(supportFragmentManager, "DialogRateApp")
    }

    override fun openSignIn() {
        startActivity(Intent(this, SignInHostActivity::class.java))
    }

    override fun openStore() {
        // The package name comes from resources rather than the runtime package, and the snackbar
        // message is shown as a toast.
        val appPackageName = getString(R.string.app_package_name)
        val snackBarMessage = getString(R.string.google_play_snackbar_message)

        // Try to open the app store app directly
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$appPackageName")
        }

        // Tries the store app link first, then retries the same intent with a web link, and shows
        // the toast only when neither has a handler.
        if (!startActivitySafely(intent)) {

            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")

            if (!startActivitySafely(intent)) {
                Toast.makeText(this, snackBarMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showInfoDialog(version: String) {
        FeedbackFragment.newInstance(version)
            .show(supportFragmentManager, "DialogInfo")
    }

    override fun openSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun shareApp() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, resources.getText(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, resources.getText(R.string.share_app_text))
            type = "text/plain"
        }

        // The chooser lists the apps that accept plain text, with subject and body taken from
        // string resources.
        startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.share_app_title)))
    }

    override fun openSuggestions() {
        startActivity(Intent(this, SuggestionActivity::class.java))
    }

    override fun showTellAFriendDialog() {
        TellAFriendDialogFragment()
            .show(supportFragmentManager, "DialogTellAFriend")
    }

    override fun openOtherApps() {
        // Passes a scene transition bundle so the activity opens with window transitions where the
        // theme enables them.
        startActivity(Intent(this, OtherAppsActivity::class.java),
            ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
    }

    override fun openInApp() {
        startActivity(Intent(this, InAppActivity::class.java))
    }

    /**
     * The platform calls this on touch, key and trackball events before dispatch, so each one
     * resets the idle timer kept by the application.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        app.resetIdleTimer()
    }
}
