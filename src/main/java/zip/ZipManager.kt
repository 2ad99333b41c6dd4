package zip

import java.io.File

/**
 * Packs files into one ZIP archive and takes them out again.
 */
interface ZipManager {
    /**
     * Writes files into zipFile, each as an entry under its own name.
     */
    fun zip(files: List<File>, zipFile: File)

    /**
     * Writes the entry named entryNames[i] of zipFile into files[i].
     */
    fun unzip(files: List<File>, entryNames: List<String>, zipFile: File)
}
