/*
 * Outcome of a file check: success, files absent, or failure with an optional message.
 */
package com.garbedor.hedgehog.domain.repositories

sealed class FileCheckResult {
    data object Success : FileCheckResult()
    data object FilesNotExist : FileCheckResult()
    data class Failure(val message: String?) : FileCheckResult()
}
