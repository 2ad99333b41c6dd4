/*
 * Result of a file operation: the File produced, or an optional error message.
 */
package com.garbedor.hedgehog.domain.repositories

import java.io.File

// Define FileResult sealed interface
sealed interface FileResult {
    data class Success(val file: File) : FileResult
    data class Failure(val error: String?) : FileResult
}
