/*
 * Looks up the stored metadata of a per-user zip archive in Firebase Storage as a WorkManager job.
 * startWork reads the user id from the input data, builds the archive path and requests its
 * metadata. The Task listeners then hand off to onMetadataSuccess or onMetadataFailure, which set
 * the worker's result through the shared completer.
 */
package com.garbedor.hedgehog.presentation.saverestore.workers

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import timber.log.Timber

// Reads the metadata of the user's stored database archive.
class CheckMetadataWorker(context: Context, parameters: WorkerParameters): ListenableWorker(context, parameters) {

    private var firebaseStorage: FirebaseStorage = FirebaseStorage.getInstance()
    private var storageReference: StorageReference = firebaseStorage.reference

    override fun startWork(): ListenableFuture<Result> {

        // getFuture returns at once, and the future stays pending until one of the Task listeners
        // calls completer.set.
        return CallbackToFutureAdapter.getFuture { completer ->

            val id = inputData.getString("user_uid")

            // For user_uid "abc" this is databases/abc/abc.zip. A missing key yields null, which
            // the string template turns into databases/null/null.zip.
            val fileRef = storageReference.child("databases/$id/$id.zip")

            fileRef
                .metadata
                .addOnSuccessListener { metadata ->
                    onMetadataSuccess(completer, metadata)
                }
                .addOnFailureListener {
                    onMetadataFailure(completer, it)
                }

        }
    }

    private fun onMetadataSuccess(completer: CallbackToFutureAdapter.Completer<Result>, metadata: StorageMetadata) {

        // creationTimeMillis is epoch milliseconds, stored as a Long under HG_CHECK_TAG for
        // whatever observes this work.
        val output = workDataOf("HG_CHECK_TAG" to metadata.creationTimeMillis)

        Timber
            .Forest
            .tag("CheckMetadataWorker")
            .d("Firebase get metadata success!")

        completer.set(Result.success(output))

    }

    private fun onMetadataFailure(completer: CallbackToFutureAdapter.Completer<Result>, e: Exception) {

        // e.message can be null, in which case toString logs the text null.
        Timber
            .Forest
            .tag("CheckMetadataWorker")
            .d(e.message.toString())

        // The failure carries empty output, so observers get no timestamp.
        completer.set(Result.failure(Data.EMPTY))

    }

}
