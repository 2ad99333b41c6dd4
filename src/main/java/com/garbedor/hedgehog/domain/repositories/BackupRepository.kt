package com.garbedor.hedgehog.domain.repositories

import java.io.File

interface BackupRepository {

    /**
     * Export takes a path string, while import takes a File.
     */
    suspend fun exportToPath(filePath: String?): FileCheckResult

    suspend fun importFromFile(file: File?): FileResult
}
