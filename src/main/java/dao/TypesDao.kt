package dao

import com.garbedor.hedgehog.data.database.models.TYPES
import kotlinx.coroutines.flow.Flow

/**
 * The TYPES DAO; TypesDao_Impl is its Room implementation.
 */
interface TypesDao {
    fun getAllTypeEntries(search: String?): Flow<List<TYPES>>

    suspend fun getTypeById(id: Long): TYPES?

    suspend fun getAllTypes(): List<TYPES>

    suspend fun countTypes(): Int

    suspend fun insertTypes(types: List<TYPES>)
}
