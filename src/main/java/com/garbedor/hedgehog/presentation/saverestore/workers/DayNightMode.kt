package com.garbedor.hedgehog.presentation.saverestore.workers

/**
 * Outcome of importing the restored table; the Failure message may be null.
 */
sealed interface DayNightMode {
    data object Success : DayNightMode
    data class Failure(val message: String?) : DayNightMode
}
