/*
 * Exposes a fixed coroutine context as a scope that can be registered as AutoCloseable; closing it
 * cancels that context's Job.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableScope(private val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() {
            return context
        }

    override fun close() {
        coroutineContext.cancel()
    }
}
