package setup

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Common window setup of the app's screens, run before their content is set: portrait only.
 */
fun configureActivity(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
