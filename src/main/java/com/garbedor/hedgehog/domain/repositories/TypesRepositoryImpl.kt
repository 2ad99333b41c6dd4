/*
 * Repository that exposes stored type entries as a flow and seeds them from bundled asset JSON.
 * getAllTypeEntries wraps each list observed from the data source in ListResult.Success and passes
 * ListResult.Failure to safeFlow as the default. updateTypes counts the stored entries first.
 * Below the threshold it maps each asset query to parsing with Gson plus an insert; otherwise it
 * emits a single Success without reading assets.
 */
package com.garbedor.hedgehog.domain.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garbedor.hedgehog.data.assets.models.TypesAssetModel
import com.garbedor.hedgehog.data.database.models.TYPES
import app.core.PasswordsLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import logging.Logger
import mapper.toTypes
import app.types.TypeQuery
import util.safeCall
import util.safeFlow

class TypesRepositoryImpl(
    private val localDataSource: PasswordsLocalDataSource
) : TypeRepository {

    override fun getAllTypeEntries(search: String?): Flow<ListResult<TYPES>> =
        localDataSource.observeTypeEntries(search).map<List<TYPES>, ListResult<TYPES>> {
            ListResult.Success(it)
        }.safeFlow(message = "Error get types", default = ListResult.Failure())

    private fun convertJsonToTypes(inJsonString: String): List<TYPES> {
        // An anonymous TypeToken subclass keeps the generic List<TypesAssetModel> type that Gson
        // needs at runtime.
        val type = object : TypeToken<List<TypesAssetModel>>() {}.type
        val list = Gson().fromJson<List<TypesAssetModel>>(inJsonString, type)
        return list.toTypes()
    }

    /**
     * Generic over the result type so callers choose the value returned on success and the value
     * handed to safeCall as its default.
     */
    private suspend fun <T> insertTypes(types: List<TYPES>, successResult: T, failureResult: T): T =
        safeCall(message = "Error insert types", default = failureResult) {
            localDataSource.insertTypes(types)
            successResult
        }

    override suspend fun updateTypes(): Flow<TypesUpdateResult> {
        // A failed count is logged and treated as 0, which sends the code down the
        // reload-from-assets branch.
        val count = try {
            localDataSource.countTypes()
        } catch (e: Exception) {
            Logger.error(e)
            0
        }
        // Types are only reloaded while fewer than 114 entries are stored
        return if (count < 114) {
            localDataSource.readAssets().map {
                when (it) {
                    // An EmptyQuery yields Failure without touching the database.
                    TypeQuery.EmptyQuery -> TypesUpdateResult.Failure
                    is TypeQuery.NamedQuery -> {
                        insertTypes(
                            convertJsonToTypes(it.json),
                            TypesUpdateResult.Success,
                            TypesUpdateResult.Failure
                        )
                    }
                }
            }
        } else flowOf(TypesUpdateResult.Success)
    }

}
