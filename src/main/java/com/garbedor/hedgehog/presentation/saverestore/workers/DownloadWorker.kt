/*
 * Restores a user's backup in the background. It downloads the user's ZIP from Firebase Storage
 * into a temp file, unzips SP_TABLE.json into a second temp file, and passes that file's path to
 * the backup repository for import. doWork runs these steps in that order and posts progress codes
 * 500, 501 and 502 before the download, unzip and import stages. The two temp files live in fields
 * shared by the helpers, so unzipBackup must run after downloadZip and before readSpTable. A
 * failed step or any thrown error ends in Result.failure with a message under KEY_DOWNLOAD_ERROR,
 * and every exit path calls deleteTempFiles.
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
import com.garbedor.hedgehog.domain.repositories.FileCheckResult
import app.security.FileHandler
import logging.Logger
import zip.ZipManager
import kotlinx.coroutines.tasks.await
import java.io.File

class DownloadWorker(
    private val context: Context,
    private val parameters: WorkerParameters,
    private val firebaseStorage: FirebaseStorage,
    private val repository: BackupRepository,
    private val fileHandler: FileHandler,
    private val zipManager: ZipManager
) : CoroutineWorker(context, parameters) {

    /**
     * Set by downloadZip, then read by unzipBackup and deleteTempFiles; stays null until the first
     * download attempt.
     */
    private var zipFile: File? = null
    private var spTableFile: File? = null
    /**
     * Passed to zipManager.unzip together with listSpTableFiles; both lists hold one element.
     */
    private val tableNames = listOf("SP_TABLE.json")

    private fun deleteTempFiles() {
        // Null entries are dropped, so this can run before either file was created, as when the
        // worker is already stopped at the start.
        listOf(zipFile, *listSpTableFiles().toTypedArray())
            .filterNotNull().forEach { file ->
                if (file.exists()) file.delete()
            }
    }

    private fun listSpTableFiles() = listOf(spTableFile)

    private suspend fun downloadZip(userUid: String?): DownloadResult {
        zipFile = fileHandler.createFile("HEDGEHOG_ZIP_FILE", ".zip")
        if (zipFile == null) {
            return DownloadResult.Failure("Null ZIP file during creation")
        }
        // The temp file has to exist on disk before it can receive the download
        if (!zipFile!!.exists()) {
            Logger.tag("unCompressProcess").d("File not exist: %s", zipFile)
            return DownloadResult.Failure("Invalid ZIP file during creation")
        }
        // The remote object is databases/<uid>/<uid>.zip, so uid abc gives databases/abc/abc.zip.
        val reference = firebaseStorage.reference.child("databases/$userUid/$userUid.zip")
        // await suspends the worker until the transfer task completes.
        val result = reference.getFile(zipFile!!).await()

        return if (result.task.isSuccessful) DownloadResult.Success
        else {
            Logger.tag("DownloadWorker").e(result.task.exception, "Firebase download failed")
            DownloadResult.Failure("Firebase download failed")
        }
    }

    private suspend fun readSpTable(): ImportResult {
        // Turns the extracted file back into a plain path string; stays null if unzipBackup did
        // not set the file.
        val spTableFileUri = spTableFile?.let { Uri.fromFile(it).path }

        // Maps the repository's three outcomes onto ImportResult; a null message and FilesNotExist
        // both become a failure with an empty message.
        return when (val result = repository.importFromPath(spTableFileUri)) {
            is FileCheckResult.Failure -> {
                ImportResult.Failure(result.message ?: "")
            }
            FileCheckResult.FilesNotExist -> ImportResult.Failure("")
            FileCheckResult.Success -> ImportResult.Success
        }
    }

    private fun unzipBackup() {
        spTableFile = fileHandler.createFile("SP_TABLE", ".json")

        if (zipFile != null) {
            // Stops before unzipping if createFile returned null for the JSON target.
            if (listSpTableFiles().any { it == null }) {
                Logger.tag("unCompressProcess").d("Null files or missing ZIP file")
                return
            }

            val files = listSpTableFiles().filterNotNull()
            zipManager.unzip(files, tableNames, zipFile!!)
        } else {
            Logger.tag("unCompressProcess").d("Null files or missing ZIP file")
        }
    }

    override suspend fun doWork(): Result {
        return try {

            // A worker that is already stopped does no work and reports failure.
            if (isStopped) {
                deleteTempFiles()
                return Result.failure()
            }

            // Clear leftover temp files before starting
            fileHandler.deleteFiles()

            // Observers of this key see 500, 501 and 502 in turn, marking the download, unzip and
            // import stages.
            setProgressAsync(workDataOf("KEY_HG_DOWNLOAD_PROGRESS_KEY" to 500))
            when (val result = downloadZip(inputData.getString("user_uid"))) {
                is DownloadResult.Failure -> {
                    deleteTempFiles()
                    Result.failure(workDataOf("KEY_DOWNLOAD_ERROR" to result.message))
                }

                DownloadResult.Success -> {
                    setProgressAsync(
                        workDataOf(
                            "KEY_HG_DOWNLOAD_PROGRESS_KEY" to 501,
                        )
                    )
                    unzipBackup()
                    setProgressAsync(workDataOf("KEY_HG_DOWNLOAD_PROGRESS_KEY" to 502))
                    when (val resultSpTable = readSpTable()) {
                        is ImportResult.Failure -> {
                            deleteTempFiles()
                            Result.failure(workDataOf("KEY_DOWNLOAD_ERROR" to resultSpTable.message))
                        }

                        ImportResult.Success -> {
                            deleteTempFiles()
                            Result.success()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any exception from a step, including the Firebase download, lands here, and its
            // message text becomes the error output.
            Logger.tag("DownloadWorker").d(e.message.toString())
            deleteTempFiles()
            Result.failure(workDataOf("KEY_DOWNLOAD_ERROR" to e.message.toString()))
        }
    }
}
