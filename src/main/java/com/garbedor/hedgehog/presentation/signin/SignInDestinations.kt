/*
 * Builds the navigation targets of the sign-in flow: an argument-free action to the sign-in host,
 * and a move to the restore screen that carries the user's uid and email. The restore type is
 * private, so callers can only reach it through the factory.
 */
package com.garbedor.hedgehog.presentation.signin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garbedor.hedgehog.R

sealed class SignInDestinations {

    companion object Factory {
        fun inAppDestination(): NavDirections = ActionOnlyNavDirections(R.id.signInFragmentHost)

        fun restoreDestination(userUid: String, userEmail: String): NavDirections =
            ToSaveRestore(userUid, userEmail)
    }

    private data class ToSaveRestore(
        private val userUid: String,
        private val userEmail: String
    ) : NavDirections {

        override val actionId: Int = R.id.restoreDataFragment

        /**
         * A fresh Bundle is built on every read. Its two keys must match the names the restore
         * destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("user_uid", userUid)
                putString("user_email", userEmail)
            }
    }
}
