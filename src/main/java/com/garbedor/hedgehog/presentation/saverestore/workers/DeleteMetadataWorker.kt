/*
 * Removes a per-user zip archive from Firebase Storage as a WorkManager job, using the same
 * databases/<id>/<id>.zip path as CheckMetadataWorker. The delete Task's listeners call
 * onDeleteSuccess or onDeleteFailure. These complete the future returned by startWork with a
 * result that carries no output data.
 */
package com.garbedor.hedgehog.presentation.saverestore.workers

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import timber.log.Timber

// Deletes the user's stored database archive.
class DeleteMetadataWorker(context: Context, parameters: WorkerParameters): ListenableWorker(context, parameters) {

    private var firebaseStorage: FirebaseStorage = FirebaseStorage.getInstance()
    private var storageReference: StorageReference = firebaseStorage.reference

    override fun startWork(): ListenableFuture<Result> {

        // The future stays pending until a delete listener sets it, while startWork itself returns
        // immediately.
        return CallbackToFutureAdapter.getFuture { completer ->

            val id = inputData.getString("user_uid")

            val fileRef = storageReference.child("databases/$id/$id.zip")

            fileRef
                .delete()
                .addOnSuccessListener {
                    // A successful delete delivers a Void value, so only the fact that it
                    // completed matters here.
                    onDeleteSuccess(completer, it)
                }
                .addOnFailureListener {
                    onDeleteFailure(completer, it)
                }

        }
    }

    private fun onDeleteSuccess(completer: CallbackToFutureAdapter.Completer<Result>, v: Void?) {

        Timber
            .Forest
            .tag("DeleteMetadataWorker")
            .d("Firebase get metadata success!")

        completer.set(Result.success())

    }

    private fun onDeleteFailure(completer: CallbackToFutureAdapter.Completer<Result>, e: Exception) {

        // e.message can be null, in which case toString logs the text null.
        Timber
            .Forest
            .tag("DeleteMetadataWorker")
            .d(e.message.toString())

        completer.set(Result.failure())

    }

}
