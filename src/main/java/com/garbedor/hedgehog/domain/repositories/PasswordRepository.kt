/*
 * Contract for stored entries: a flow of entries with their types, sorted by a PasswordSortType
 * and narrowed by an optional search, plus single lookups and calls to add, update and delete
 * entries. Each call reports its own result type.
 */
package com.garbedor.hedgehog.domain.repositories

import sorting.PasswordSortType

import kotlinx.coroutines.flow.Flow

import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.domain.models.PasswordWithType

interface PasswordRepository {

    fun getPassWithTypesFlow(sortType: PasswordSortType, searchQuery: String?): Flow<ListResult<PasswordWithType>>

    suspend fun getPassword(passwordId: Long): PasswordLookupResult

    suspend fun getFirstPassword(): PasswordResult

    suspend fun migrateUpdateNewDbFields1to2(): MigrationResult

    suspend fun updatePassword(passwords: Passwords): CheckResult

    /**
     * Answers Exist, Success or Failure, as AddPasswordResult defines them.
     */
    suspend fun addPassword(passwords: Passwords): AddPasswordResult

    suspend fun deletePassword(passwordId: Long): DeletePasswordResult

    suspend fun deleteAllPasswords(): OperationResult
}
