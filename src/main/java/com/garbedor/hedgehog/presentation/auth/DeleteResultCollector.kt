/*
 * Handles the result of the full data wipe that starts when no attempts are left. On success it
 * clears the stored PIN, resets the attempt count and moves to AuthFirstActivity, finishing the
 * auth screen. On failure it only logs an error.
 */
package com.garbedor.hedgehog.presentation.auth

import android.content.Intent
import logging.Logger

class DeleteResultCollector(private val activity: AuthActivity) : kotlinx.coroutines.flow.FlowCollector<AuthViewModel.DeleteResult> {

    override suspend fun emit(value: AuthViewModel.DeleteResult) {
        handleResult(value)
    }

    private suspend fun handleResult(result: AuthViewModel.DeleteResult) {
        when(result) {
            AuthViewModel.DeleteResult.DeleteSuccess -> {
                // The PIN and counter are reset before the move, so the next screen starts with no
                // stored PIN.
                activity.authViewModel.clearPin()
                activity.authViewModel.resetAttempts()
                val intent = Intent(activity, AuthFirstActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
            AuthViewModel.DeleteResult.DeleteFailure -> {
                Logger.error("Delete All passwords error. This should NOT happen!")
            }
        }
    }
}
