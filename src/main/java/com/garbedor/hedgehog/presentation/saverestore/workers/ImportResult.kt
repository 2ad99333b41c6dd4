package com.garbedor.hedgehog.presentation.saverestore.workers

/**
 * Outcome of importing the restored table; the Failure message may be null.
 */
sealed interface ImportResult {
    data object Success : ImportResult
    data class Failure(val message: String?) : ImportResult
}
