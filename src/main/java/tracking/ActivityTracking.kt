package tracking

import android.app.Activity
import analytics.Analytics
import analytics.ScreenViewEvent

/**
 * Logs a screen view for the activity, under its class name.
 */
fun trackActivity(activity: Activity) = Analytics.logAnalyticsEvent(ScreenViewEvent, activity.javaClass.simpleName)
