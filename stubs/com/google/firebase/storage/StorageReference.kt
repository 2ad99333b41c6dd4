/*
 * Stand-in for Firebase Storage's reference (see FirebaseStorage.kt): the file that holds one
 * object.
 */
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class StorageReference internal constructor(private val file: File) {
    fun child(pathString: String): StorageReference = StorageReference(File(file, pathString))

    fun putFile(uri: Uri): UploadTask = UploadTask(File(uri.path!!), file)

    fun getFile(destinationFile: File): FileDownloadTask = FileDownloadTask(file, destinationFile)

    val metadata: Task<StorageMetadata>
        get() = if (file.isFile) Tasks.forResult(StorageMetadata(file.lastModified())) else Tasks.forException(notFound())

    fun delete(): Task<Void> = if (file.isFile && file.delete()) Tasks.forResult(null) else Tasks.forException(notFound())

    /**
     * A missing object fails with FileNotFoundException here, whereas Firebase Storage fails with
     * a StorageException.
     */
    private fun notFound() = FileNotFoundException("Object does not exist at location.")
}
