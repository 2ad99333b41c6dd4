/*
 * Stand-in for Firebase Storage's transfer task (see FirebaseStorage.kt): a play-services Task
 * whose transfer runs at once, on the caller's thread, and completes it with the outcome.
 */
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

abstract class StorageTask<S> : Task<S>() {
    private val source = TaskCompletionSource<S>()

    /**
     * A failed copy, such as a missing source raising NoSuchFileException, fails the task with
     * that exception itself, whereas Firebase Storage runs transfers in the background and reports
     * a StorageException.
     */
    protected fun complete(transfer: () -> S) {
        try {
            source.setResult(transfer())
        } catch (e: Exception) {
            source.setException(e)
        }
    }

    override fun isComplete(): Boolean = source.task.isComplete

    override fun isSuccessful(): Boolean = source.task.isSuccessful

    override fun isCanceled(): Boolean = source.task.isCanceled

    override fun getResult(): S = source.task.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): S = source.task.getResult(exceptionType)

    override fun getException(): Exception? = source.task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in S>): Task<S> =
        apply { source.task.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in S>): Task<S> =
        apply { source.task.addOnSuccessListener(activity, listener) }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in S>): Task<S> =
        apply { source.task.addOnSuccessListener(executor, listener) }

    override fun addOnFailureListener(listener: OnFailureListener): Task<S> =
        apply { source.task.addOnFailureListener(listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<S> =
        apply { source.task.addOnFailureListener(activity, listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<S> =
        apply { source.task.addOnFailureListener(executor, listener) }
}
