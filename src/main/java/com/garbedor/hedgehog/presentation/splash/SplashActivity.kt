/*
 * Splash screen that updates the stored app version, starts two text animations and logs an
 * OpenApp analytics event. After 1500 ms it opens AuthFirstActivity when the stored master
 * password is empty, otherwise AuthActivity. The pending navigation runs in a job kept in request,
 * and onDestroy cancels it so no activity starts after the splash is gone.
 */
package com.garbedor.hedgehog.presentation.splash

import analytics.Analytics
import analytics.OpenApp
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.os.ConfigurationCompat
import app.binding.ElevationImageBinding
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.presentation.auth.AuthActivity
import com.garbedor.hedgehog.presentation.auth.AuthFirstActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.DeviceStorage
import setup.configureActivity
import java.util.Locale
import javax.inject.Inject

class SplashActivity : SplashBaseActivity() {
	private val TAG = "SplashActivity"
	
	@Inject
	lateinit var deviceStorage: DeviceStorage
	
	private lateinit var binding: ElevationImageBinding
	private lateinit var request: Job
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		configureActivity(this)
		
		binding = ElevationImageBinding.inflate(layoutInflater).also { setContentView(it.root) }
		
		val isIdle = intent.getStringExtra("IDLE")
		
		// If the package lookup fails, pInfo stays null, so version is null from here on.
		var pInfo: PackageInfo? = null
		try {
			pInfo = packageManager.getPackageInfo(packageName, 0)
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
		}
		val version = pInfo?.versionName
		// The null check and the comparison together make the stored value track the installed
		// version. For example, a stored "1" with version "2.3" becomes "2.3". If version is null,
		// "1" != null is true, so the stored value is set to null.
		if(deviceStorage.appVersion == null) deviceStorage.appVersion = "1"
		if("${deviceStorage.appVersion}" != version) deviceStorage.appVersion = version
		
		val tf = Typeface.createFromAsset(assets , "fonts/battlelines.ttf")
		val tf2 = Typeface.createFromAsset(assets , "fonts/Noir_medium.otf")
		
		
		binding.secretTextOne.setDuration(1500)
		binding.secretTextOne.setIsVisible(false)
		binding.secretTextOne.setTypeface(tf)
		binding.secretTextOne.show()
		
		binding.secretTextTwo.setDuration(1500)
		binding.secretTextTwo.setIsVisible(false)
		binding.secretTextTwo.setTypeface(tf2)
		binding.secretTextTwo.show()
		
		binding.elevationImage.setElevationDp(24f)
		
		// The beta label and the version are joined with no separator. A null version shows as
		// "null".
		binding.subtitleText.text = String.format("%s%s", getString(R.string.beta), version)
		
		// The locale comes from the system configuration rather than the app's own resources, and
		// falls back to the JVM default when the list has no first entry.
		val locale: Locale = ConfigurationCompat
		.getLocales(Resources.getSystem().configuration)
		.get(0) ?: Locale.getDefault()
		
		Analytics.logAnalyticsEvent(event = OpenApp(locale = locale), screenName = TAG)
		
		// This scope is not tied to the activity, so the cancel in onDestroy is the only thing
		// that stops it. Dispatchers.Main keeps startActivity on the main thread.
		request = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
			delay(1500)
			val intent = if(deviceStorage.masterPassword == ""){
				Intent(this@SplashActivity , AuthFirstActivity::class.java).apply {
					addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
				}
			} else Intent(this@SplashActivity , AuthActivity::class.java).apply {
				// The IDLE extra read in onCreate is passed on only to AuthActivity and may be
				// null.
				putExtra("IDLE" , isIdle)
				addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
			}
			startActivity(intent)
			// Finishing the splash removes it from the back stack, so back does not return to it.
			finish()
		}
	}
	
	override fun onDestroy() {
		// This needs onCreate to have reached the launch, because request is lateinit and is only
		// assigned there.
		request.cancel()
		super.onDestroy()
	}
}
