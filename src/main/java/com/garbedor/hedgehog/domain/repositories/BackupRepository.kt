package com.garbedor.hedgehog.domain.repositories

import java.io.File

interface BackupRepository {

    /**
     * Import takes a path string, while export takes a File.
     */
    suspend fun importFromPath(filePath: String?): FileCheckResult

    suspend fun exportToFile(file: File?): FileResult
}
