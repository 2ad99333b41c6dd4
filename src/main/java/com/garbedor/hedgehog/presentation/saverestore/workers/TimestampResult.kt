package com.garbedor.hedgehog.presentation.saverestore.workers

/**
 * Timestamp lookup outcome: an optional creation time, or a failure message.
 */
sealed interface TimestampResult {
    data class Success(val creationTime: Long?) : TimestampResult
    data class Failure(val message: String?) : TimestampResult
}
