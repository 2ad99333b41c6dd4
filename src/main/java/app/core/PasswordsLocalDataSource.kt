/*
 * Declares the storage operations for password entries and their types. It has suspend calls for
 * one-shot reads and writes, and Flow results for observed lists and for reading the bundled type
 * list. Entries are observed through a query the caller builds; types are observed through an
 * optional search text.
 */
package app.core

import androidx.sqlite.db.SupportSQLiteQuery
import app.types.TypeQuery
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.data.database.models.TYPES
import kotlinx.coroutines.flow.Flow

/**
 * The local store of entries and types, and the bundled type list.
 */
interface PasswordsLocalDataSource {
    fun observeTypeEntries(search: String?): Flow<List<TYPES>>

    suspend fun getTypeById(id: Long): TYPES?

    suspend fun getAllTypes(): List<TYPES>

    suspend fun countTypes(): Int

    suspend fun insertTypes(types: List<TYPES>)

    fun observePasswords(query: SupportSQLiteQuery): Flow<List<Passwords>>

    suspend fun getPasswords(): List<Passwords>

    /**
     * The result type is non-null, unlike getFirstPassword and getTypeById, so a missing id cannot
     * be reported to the caller as null.
     */
    suspend fun getPassword(id: Long): Passwords

    suspend fun getFirstPassword(): Passwords?

    suspend fun getPasswordCountByName(name: String?): Int

    suspend fun insertPassword(password: Passwords)

    suspend fun updatePassword(password: Passwords)

    suspend fun updatePasswords(passwords: List<Passwords>)

    suspend fun deletePassword(passwordId: Long)

    suspend fun clearPasswords()

    suspend fun getPasswordCount(): Int

    suspend fun getPasswordList(): List<Passwords>

    suspend fun insertPasswords(passwords: List<Passwords>)

    suspend fun readAssets(): Flow<TypeQuery>
}
