/*
 * Implements the local data source by forwarding each call directly to one of three collaborators.
 * Type queries and inserts go to typesDao, password reads and writes go to passwordsDao, and
 * readAssets goes to the types source. No method adds caching, validation or error handling.
 * Results, nulls and exceptions therefore reach the caller exactly as the DAO or source produces
 * them.
 */
package app.core

import app.passwords.PasswordsDao
import dao.TypesDao
import app.types.TypesSource
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.data.database.models.TYPES
import androidx.sqlite.db.SupportSQLiteQuery

class PasswordRepository(
    private val typesDao: TypesDao,
    private val passwordsDao: PasswordsDao,
    private val readAssetProvider: TypesSource,
) : PasswordsLocalDataSource {
    override fun observeTypeEntries(search: String?) = typesDao.getAllTypeEntries(search)

    override suspend fun getTypeById(id: Long) = typesDao.getTypeById(id)

    override suspend fun getAllTypes() = typesDao.getAllTypes()

    override suspend fun insertTypes(types: List<TYPES>) = typesDao.insertTypes(types)

    override suspend fun countTypes() = typesDao.countTypes()

    override fun observePasswords(query: SupportSQLiteQuery) =
        passwordsDao.observeQuery(query)

    override suspend fun getPasswords() = passwordsDao.getAll()

    override suspend fun getPassword(id: Long) = passwordsDao.getPassword(id)

    /**
     * Delegates to getLatestPassword, so that DAO query decides which row counts as first.
     */
    override suspend fun getFirstPassword() = passwordsDao.getLatestPassword()

    override suspend fun getPasswordCountByName(name: String?) = passwordsDao.countByName(name)

    override suspend fun insertPassword(password: Passwords) =
        passwordsDao.insertPassword(password)

    override suspend fun updatePassword(password: Passwords) =
        passwordsDao.updatePassword(password)

    /**
     * Forwards to upsertAll rather than an update-only call, so it follows that DAO method's rules
     * for rows that are not yet stored.
     */
    override suspend fun updatePasswords(passwords: List<Passwords>) = passwordsDao.upsertAll(passwords)

    override suspend fun deletePassword(passwordId: Long) =
        passwordsDao.deleteById(passwordId)

    override suspend fun clearPasswords() = passwordsDao.deleteAll()

    override suspend fun getPasswordCount() = passwordsDao.count()

    /**
     * Makes the same DAO call as getPasswords; both return passwordsDao.getAll().
     */
    override suspend fun getPasswordList() = passwordsDao.getAll()

    override suspend fun insertPasswords(passwords: List<Passwords>) =
        passwordsDao.insertAll(passwords)

    override suspend fun readAssets() = readAssetProvider.loadTypes()
}
