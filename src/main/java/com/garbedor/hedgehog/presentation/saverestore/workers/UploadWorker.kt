/*
 * Runs a backup as a WorkManager coroutine job: it exports a table into a JSON temp file through
 * the repository, zips that file, and uploads the zip to Firebase Storage under the user's id. On
 * success it returns the stored object's creation time. The fields zipFile and jsonFile carry
 * files from one step to the next, so the steps must run in order: convert, then compress, then
 * upload. Every return path in doWork deletes these temp files first.
 */
package com.garbedor.hedgehog.presentation.saverestore.workers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.storage.FirebaseStorage
import com.garbedor.hedgehog.domain.repositories.BackupRepository
import com.garbedor.hedgehog.domain.repositories.FileResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.security.FileHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import zip.ZipManager
import java.io.File

class UploadWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val parameters: WorkerParameters,
    private val firebaseStorage: FirebaseStorage,
    private val repository: BackupRepository,
    private val fileHandler: FileHandler,
    private val zipManager: ZipManager
) : CoroutineWorker(context, parameters) {

    /**
     * Set by compressData and read by uploadFile; null until a zip file has been created.
     */
    private var zipFile: File? = null
    /**
     * Set only when the table export succeeds, so a null here tells compressData there is nothing
     * to zip.
     */
    private var jsonFile: File? = null

    override suspend fun doWork(): Result {
        return try {
            // If the job is already stopped, it cleans up and asks WorkManager to retry instead of
            // failing.
            if (isStopped) {
                deleteTempFiles()
                return Result.retry()
            }

            fileHandler.deleteFiles()

            // Phase markers 500 and 501 lie outside the 0–100 range that the upload percentages
            // use, so observers can tell them apart.
            setProgressAsync(workDataOf("KEY_HG_UPLOAD_PROGRESS_KEY" to 500))

            // May be null; it is passed to uploadFile unchecked.
            val userUid = inputData.getString("user_uid")

            coroutineScope {
                // Convert DB to JSON
                val jsonResult = async { convertDatabasesToJson() }.await()

                if (jsonResult is StatusResult.Failure) {
                    deleteTempFiles()
                    // The labelled return makes this Result the value of coroutineScope, which
                    // doWork then returns.
                    return@coroutineScope Result.failure(workDataOf("KEY_HG_UPLOAD_ERROR_KEY" to jsonResult.message))
                }

                setProgressAsync(workDataOf("KEY_HG_UPLOAD_PROGRESS_KEY" to 501))

                // Compress JSON
                val compressResult = compressData()
                if (compressResult is OperationResult.Failure) {
                    deleteTempFiles()
                    return@coroutineScope Result.failure(workDataOf("KEY_HG_UPLOAD_ERROR_KEY" to compressResult.message))
                }

                setProgressAsync(workDataOf("KEY_HG_UPLOAD_PROGRESS_KEY" to 0))

                // Upload to Firebase
                val uploadResult = uploadFile(userUid)

                // Cleanup runs before the result is checked, so both the success and the failure
                // branch leave no temp files.
                deleteTempFiles()

                when (uploadResult) {
                    is TimestampResult.Success -> Result.success(workDataOf("HG_UPLOAD_METADATA" to uploadResult.creationTime))
                    is TimestampResult.Failure -> Result.failure(workDataOf("KEY_HG_UPLOAD_ERROR_KEY" to uploadResult.message))
                }
            }
        } catch (e: Throwable) {
            Timber.tag("UploadWorker").e(e.message.toString())
            deleteTempFiles()
            Result.failure(workDataOf("KEY_HG_UPLOAD_ERROR_KEY" to e.message.toString()))
        }
    }

    /**
     * Any exception, including one rethrown by await, becomes a Failure carrying its message, so
     * doWork never sees it thrown.
     */
    private suspend fun convertDatabasesToJson(): StatusResult {
        return coroutineScope {
            try {
                val tableJsonList = listOf(
                    async {
                        // also stores the file only if convertTable returned normally.
                        convertTable("SP_TABLE") { repository.exportToFile(it) }.also { jsonFile = it }
                    },
                )

                tableJsonList.map { it.await() }

                StatusResult.Success
            } catch (e: Throwable) {
                Timber.tag("convertDatabasesToJson").e(e.message.toString())
                StatusResult.Failure(e.message.toString())
            }
        }
    }

    private suspend fun convertTable(
        tableName: String,
        conversionAction: suspend (File) -> FileResult
    ): File {
        // A null file and a failed export both throw, so the caller only ever gets a usable file
        // back; the file returned is the one the repository reports, not necessarily the one
        // created here.
        val file = fileHandler.createFile(tableName, ".json")
            ?: throw Exception("File for table $tableName is null")
        return when (val result = conversionAction(file)) {
            is FileResult.Failure -> throw Exception("Error converting table $tableName: ${result.error}")
            is FileResult.Success -> result.file
        }
    }

    /**
     * Returns a list so that compression and cleanup can treat the exported files as a group.
     */
    private fun jsonFiles(): List<File?> = listOf(jsonFile)

    private fun compressData(): OperationResult {
        return try {
            zipFile = fileHandler.createFile("HEDGEHOG_ZIP_FILE", ".zip")

            // The null check runs before filterNotNull below, so the zip never silently skips a
            // missing export.
            if (zipFile == null || jsonFiles().any { it == null }) {
                Timber.tag("CompressWorker").e("No data to save")
                return OperationResult.Failure("No data to save")
            }

            zipManager.zip(jsonFiles().filterNotNull(), zipFile!!)
            OperationResult.Success
        } catch (e: Throwable) {
            Timber.tag("CompressWorker").e(e.message.toString())
            OperationResult.Failure(e.message.toString())
        } finally {
            // The JSON files are no longer needed once they are zipped
            listOf(jsonFiles()).forEach { files ->
                files.filterNotNull().forEach { file ->
                    if (file.exists()) file.delete()
                }
            }
        }
    }

    private suspend fun uploadFile(userUid: String?): TimestampResult {
        return try {
            // Reads the zip that compressData created; the JSON files are already gone by this
            // point.
            val file = zipFile ?: return TimestampResult.Failure("Null ZIP file during upload")

            if (!file.exists()) {
                Timber.tag("uploadProcess").e("Invalid ZIP file during upload")
                return TimestampResult.Failure("Invalid ZIP file during upload")
            }

            val uriZipFile = Uri.fromFile(file)
            val storageReference = firebaseStorage.reference
                .child("databases/$userUid/$userUid.zip")

            val uploadTask = storageReference.putFile(uriZipFile)

            uploadTask.addOnProgressListener { snapshot ->
                val progress =
                    (100.0 * snapshot.bytesTransferred / snapshot.totalByteCount).toInt()
                setProgressAsync(workDataOf("KEY_HG_UPLOAD_PROGRESS_KEY" to progress))
            }

            // await suspends until the task finishes, and any exception it throws is handled by
            // the catch below.
            uploadTask.await()

            if (uploadTask.isSuccessful) {
                val storageMetadata = uploadTask.result.metadata
                // Creation time is null when the metadata is missing, and doWork passes that null
                // on as the output.
                TimestampResult.Success(storageMetadata?.creationTimeMillis)
            } else {
                Timber.tag("uploadProcess").e(uploadTask.exception, "Firebase upload failed")
                TimestampResult.Failure("Firebase upload failed")
            }
        } catch (e: Throwable) {
            Timber.tag("UploadWorker").e(e.message.toString())
            TimestampResult.Failure(e.message.toString())
        }
    }

    /**
     * The exists check skips files that compressData's finally block has already deleted.
     */
    private fun deleteTempFiles() {
        (listOf(zipFile) + jsonFiles()).filterNotNull().forEach { file ->
            if (file.exists()) file.delete()
        }
    }
}
