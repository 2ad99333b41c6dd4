/*
 * Entry types: a flow of those matching a search, and a suspending update that reports a
 * TypesUpdateResult.
 */
package com.garbedor.hedgehog.domain.repositories

import com.garbedor.hedgehog.data.database.models.TYPES

import kotlinx.coroutines.flow.Flow

interface TypeRepository {

    fun getAllTypeEntries(searchQuery: String?): Flow<ListResult<TYPES>>

    suspend fun updateTypes(): Flow<TypesUpdateResult>
}
