/*
 * Creates empty files in the app's internal files directory and removes two fixed files from it.
 * createFile makes the directory if needed, creates the named file only when it is absent, and
 * returns it. On any exception it logs and returns null.
 */
package app.security

import android.content.Context
import java.io.File
import logging.Logger

class AppFileStore(
    private val context: Context,
) : FileHandler {
    override fun createFile(fileName: String, suffix: String): File? =
        try {
            val directory: File = context.filesDir.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            File(directory, "$fileName$suffix").apply {
                if (!exists()) {
                    createNewFile()
                }
            }
        } catch (e: Exception) {
            Logger.tag("createExactFiles").d(e, "Failed to create exact file")
            null
        }

    override fun deleteFiles() {
        // Only these two names are removed. Every other file in the directory stays.
        val filesName: List<String> = listOf("HEDGEHOG_ZIP_FILE.zip", "SP_TABLE.json")
        val appDir: File = context.filesDir
        for (fileName: String in filesName) {
            val file: File = File(appDir, fileName)
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
