/*
 * Implements ZipManager with java.util.zip streams over buffered archive files.
 */
package zip

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class ZipManagerImpl : ZipManager {
    override fun zip(files: List<File>, zipFile: File) {
        ZipOutputStream(zipFile.outputStream().buffered()).use { out ->
            files.forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                // Copies the file's bytes into the current entry. A second file with a name
                // already used makes putNextEntry throw.
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }

    override fun unzip(files: List<File>, entryNames: List<String>, zipFile: File) {
        ZipInputStream(zipFile.inputStream().buffered()).use { input ->
            generateSequence { input.nextEntry }.forEach { entry ->
                val index = entryNames.indexOf(entry.name)
                // Entries not named in entryNames are skipped. files must line up index for index
                // with entryNames, and a repeated name always maps to its first index.
                if (index >= 0) files[index].outputStream().use { input.copyTo(it) }
            }
        }
    }
}
