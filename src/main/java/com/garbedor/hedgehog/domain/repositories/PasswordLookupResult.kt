/*
 * Result of a password lookup: the Passwords record found, or a Failure that carries no details.
 */
package com.garbedor.hedgehog.domain.repositories

import com.garbedor.hedgehog.data.database.models.Passwords

sealed class PasswordLookupResult {
    data class Success(val password: Passwords) : PasswordLookupResult()
    data object Failure : PasswordLookupResult()
}
