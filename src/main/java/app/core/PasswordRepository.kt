package app.core

import app.passwords.PasswordsDao
import app.passwords.TypesDao
import app.types.TypesSource
import com.garbedor.hedgehog.data.database.models.Passwords
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Routes type calls to TypesDao, password calls to PasswordsDao and asset reads to TypesSource. It
 * adds no caching or transformation of its own.
 */
class PasswordRepository(
    private val typesDao: TypesDao,
    private val passwordsDao: PasswordsDao,
    private val readAssetProvider: TypesSource,
) : PasswordsLocalDataSource {
    /**
     * Not suspend: it hands back the DAO's observable result directly, as observePasswords does.
     */
    override fun observeTypeEntries(nommer: String?) = typesDao.getAllTypeEntries(nommer)

    override suspend fun getTypeById(nomId: Long) = typesDao.getTypeById(nomId)

    override suspend fun getAllTypes() = typesDao.getAllTypes()

    override suspend fun insertTypes(types: List<Types>) = typesDao.insertTypes(types)

    /**
     * The caller builds the full SQL query, so filtering and sort order are decided outside this
     * class.
     */
    override fun observePasswords(query: SupportSQLiteQuery) =
        passwordsDao.observePasswords(query)

    override suspend fun getPasswords() = passwordsDao.getPasswords()

    override suspend fun getPassword(id: Long) = passwordsDao.getPassword(id)

    override suspend fun searchPasswords(searchQuery: String) =
        passwordsDao.searchPasswords(searchQuery)

    override suspend fun insertPassword(password: Passwords) =
        passwordsDao.insertPassword(password)

    override suspend fun updatePassword(password: Passwords) =
        passwordsDao.updatePassword(password)

    override suspend fun deletePassword(passwordId: Long) =
        passwordsDao.deletePassword(passwordId)

    override suspend fun clearPasswords() = passwordsDao.clearPasswords()

    override suspend fun getPasswordCount() = passwordsDao.getPasswordCount()

    override suspend fun getPasswordList() = passwordsDao.getPasswordList()

    override suspend fun insertPasswords(passwords: List<Passwords>) =
        passwordsDao.insertPasswords(passwords)

    /**
     * Reads from TypesSource only. Nothing is written to the database here.
     */
    override suspend fun readAssets() = readAssetProvider.readAssets()
}
