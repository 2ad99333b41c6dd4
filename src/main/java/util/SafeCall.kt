package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import logging.Logger

/**
 * Runs block and returns its result, or logs the exception with message and returns default.
 */
suspend fun <T> safeCall(message: String, default: T, block: suspend () -> T): T =
    try {
        block()
    } catch (e: Exception) {
        Logger.tag("safeCall").e(e, message)
        default
    }

/**
 * Ends the flow with default, logged with message, when it fails.
 */
fun <T> Flow<T>.safeFlow(message: String, default: T): Flow<T> =
    catch { e ->
        Logger.tag("safeFlow").e(e, message)
        emit(default)
    }
