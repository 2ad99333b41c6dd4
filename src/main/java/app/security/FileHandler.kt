package app.security

import java.io.File

/**
 * Creates and removes the app's temporary backup files.
 */
interface FileHandler {
    fun createFile(fileName: String, suffix: String): File?

    fun deleteFiles()
}
