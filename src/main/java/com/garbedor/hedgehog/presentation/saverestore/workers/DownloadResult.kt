package com.garbedor.hedgehog.presentation.saverestore.workers

/**
 * Outcome of fetching the backup archive; the Failure message may be null.
 */
sealed interface DownloadResult {
    data object Success : DownloadResult
    data class Failure(val message: String?) : DownloadResult
}
