package com.garbedor.hedgehog.presentation.saverestore.workers

/**
 * Success or failure of an operation, with an optional failure message.
 */
sealed interface OperationResult {
    data object Success : OperationResult
    data class Failure(val message: String?) : OperationResult
}
