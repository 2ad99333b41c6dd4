/*
 * Stand-in for Firebase Storage's upload (see FirebaseStorage.kt): copies the file into the store.
 */
package com.google.firebase.storage

import java.io.File

class UploadTask internal constructor(file: File, target: File) : StorageTask<UploadTask.TaskSnapshot>() {
    class TaskSnapshot(val bytesTransferred: Long, val totalByteCount: Long, val metadata: StorageMetadata?)

    init {
        complete {
            target.parentFile?.mkdirs()
            file.copyTo(target, overwrite = true)
            TaskSnapshot(target.length(), file.length(), StorageMetadata(target.lastModified()))
        }
    }

    /**
     * The transfer is over by the time a listener can be added, so it hears the final progress.
     */
    fun addOnProgressListener(listener: OnProgressListener<TaskSnapshot>): UploadTask = apply {
        if (isSuccessful) listener.onProgress(result)
    }
}
