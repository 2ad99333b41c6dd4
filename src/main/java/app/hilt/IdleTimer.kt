package app.hilt

import com.garbedor.hedgehog.HedgehogApplication
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdleTimer {

    private var lastActivityTime = 0L
    private var timeoutMillis = 0L
    private var timerStopped = false

    private val app by lazy { HedgehogApplication.wContext as HedgehogApplication }
    private lateinit var scope: CoroutineScope
    private var job: Job? = null

    fun setTimeoutMillis(timeoutMillis: Long) {
        this.timeoutMillis = timeoutMillis
    }

    fun start(timeoutMillis: Long) {
        this.timeoutMillis = timeoutMillis
        timerStopped = false
        // Each start cancels the previous loop and creates a fresh scope on the main thread.
        job?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        job = scope.launch(CoroutineName("idleTimer")) {

            markActivity()

            while (isActive) {

                try {
                    delay(20000)
                }
                catch (ex: Exception) {
                    // errors while waiting are ignored
                }

                val currentTime = System.currentTimeMillis()

                // Idle is checked every 20 seconds, so it is detected late by up to that much.
                // With a 60000 ms timeout, it fires between 60 and 80 seconds after the last
                // activity.
                if (currentTime - lastActivityTime > this@IdleTimer.timeoutMillis) {

                    // The reset means the lock is not repeated on every tick but only after another
                    // full timeout.
                    markActivity()
                    app.launchSplash(isIdle = true)
                }

                // The stop flag is read only after a wait, so the loop ends up to 20 seconds
                // later.
                if (timerStopped) {
                    break
                }
            }
        }
    }

    fun stop() {
        timerStopped = true
    }

    fun markActivity() {
        lastActivityTime = System.currentTimeMillis()
    }
}
