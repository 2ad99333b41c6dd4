package com.garbedor.hedgehog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowServiceManager
import java.io.File

/**
 * The README's start command (not part of the test run): Robolectric as the host starts the
 * launcher activity of the manifest with the real application, runs past the splash delay, prints
 * the screen that is resumed and writes a screenshot of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartExample {
    @Test
    fun start() {
        // The suggestion form goes to the local receiver of stubs/, which prints what it gets.
        System.setProperty("hedgehog.suggestion.url", forms.FormReceiver().start().url)
        // The device's part for sign-in: Play services present (the class's shadow) and no platform
        // credential service, so Credential Manager takes the Google account provider of stubs/.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val activity = AppHost.launch()
        AppHost.idle(1000)
        println("Resumed activity: ${activity.javaClass.name}")
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
