/*
 * Declares the suspend database operations on Passwords rows, plus observeQuery, which returns a
 * Flow for a raw query instead of a one-shot result.
 */
package app.passwords

import androidx.sqlite.db.SupportSQLiteQuery
import com.garbedor.hedgehog.data.database.models.Passwords
import kotlinx.coroutines.flow.Flow

/**
 * The SP_TABLE DAO; PasswordDao is its Room implementation.
 */
interface PasswordsDao {
    suspend fun countByName(name: String?): Int

    suspend fun getPassword(id: Long): Passwords

    /**
     * Nullable, unlike getPassword, so callers must handle the case where no row comes back.
     */
    suspend fun getLatestPassword(): Passwords?

    suspend fun getAll(): List<Passwords>

    suspend fun deleteAll()

    suspend fun deleteById(id: Long)

    fun observeQuery(query: SupportSQLiteQuery): Flow<List<Passwords>>

    suspend fun updatePassword(pass: Passwords)

    /**
     * PasswordDao runs this body in one transaction.
     */
    suspend fun insertAll(listPassword: List<Passwords>) {
        // Inserts in list order through insertPassword; an empty list inserts nothing.
        listPassword.forEach { insertPassword(it) }
    }

    suspend fun insertPassword(pass: Passwords)

    suspend fun count(): Int

    suspend fun upsertAll(listPassword: List<Passwords>)
}
