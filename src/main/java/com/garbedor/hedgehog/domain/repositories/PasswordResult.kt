/*
 * Result of a password operation: Success wraps a Passwords record, and Failure carries no
 * details.
 */
package com.garbedor.hedgehog.domain.repositories

import com.garbedor.hedgehog.data.database.models.Passwords

sealed class PasswordResult {
    data class Success(val password: Passwords) : PasswordResult()
    data object Failure : PasswordResult()
}
