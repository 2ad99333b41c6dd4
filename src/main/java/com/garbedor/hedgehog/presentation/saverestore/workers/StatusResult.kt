package com.garbedor.hedgehog.presentation.saverestore.workers

/**
 * Success or failure status, with an optional failure message.
 */
sealed interface StatusResult {
    data object Success : StatusResult
    data class Failure(val message: String?) : StatusResult
}
