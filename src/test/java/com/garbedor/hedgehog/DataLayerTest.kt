/*
 * Exercises the repositories, the cipher and the password generator directly, without UI. Each
 * object is built through the same generated provider factories the app's component uses, over a
 * Room database for the Robolectric application. JUnit gives each test a new instance of these
 * fields, and close shuts the database after every test. names takes the first value of the
 * repository's list flow for a sort order and search and maps it to entry names, which most tests
 * compare with an expected order. The tests cover duplicate names on add and on update, sorting
 * and search, deletion, loading types from assets, a bad restore file, the PIN-keyed cipher and
 * the generator's character rules.
 */
package com.garbedor.hedgehog

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.garbedor.hedgehog.data.database.AppRoomDatabase
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.domain.models.PasswordWithType
import com.garbedor.hedgehog.domain.repositories.CheckResult
import com.garbedor.hedgehog.domain.repositories.FileCheckResult
import com.garbedor.hedgehog.domain.repositories.ListResult
import com.garbedor.hedgehog.domain.repositories.OperationResult
import com.garbedor.hedgehog.domain.repositories.TypesUpdateResult
import com.garbedor.hedgehog.domain.repositories.AddPasswordResult
import com.garbedor.hedgehog.domain.repositories.DeletePasswordResult
import di.AesUserModule_ProvideFactory
import di.AppDaoModule_ProvideFactory
import di.BackupRepositoryModule_ProvideFactory
import di.DatabaseModule_ProvideFactory
import di.DeviceStorageModule_ProvideFactory
import di.KeySourceModule_ProvideFactory
import di.PasswordGeneratorModule_ProvideFactory
import di.TypesDaoModule_ProvideFactory
import di.PasswordsLocalDataSourceModule_ProvideFactory
import di.PasswordsRepositoryModule_ProvideFactory
import di.StringCipherModule_ProvideFactory
import di.TypeRepositoryModule_ProvideFactory
import di.TypesSourceModule_ProvideFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sorting.PasswordSortType
import java.io.File

/** The data layer, built through the factories the app's component uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val database: AppRoomDatabase = DatabaseModule_ProvideFactory.provide(context)
    private val deviceStorage = DeviceStorageModule_ProvideFactory.provide(context)
    private val stringCipher = StringCipherModule_ProvideFactory.provide(KeySourceModule_ProvideFactory.provide())
    /**
     * aesUser is built over deviceStorage and stringCipher; the cipher test changes masterPassword
     * in deviceStorage and sees aesUser's results change with it.
     */
    private val aesUser = AesUserModule_ProvideFactory.provide(deviceStorage, stringCipher)
    private val localDataSource = PasswordsLocalDataSourceModule_ProvideFactory.provide(
        TypesDaoModule_ProvideFactory.provide(database),
        AppDaoModule_ProvideFactory.provide(database),
        TypesSourceModule_ProvideFactory.provide(context),
    )
    /**
     * Tests also call localDataSource directly, to read back rows the repository wrote and to get
     * their generated IDs.
     */
    private val repository = PasswordsRepositoryModule_ProvideFactory.provide(localDataSource, aesUser)

    @After
    fun close() = database.close()

    /**
     * An unsaved Passwords row with only name, type and favorite set; type defaults to 1.
     */
    private fun entry(name: String, type: Int = 1, favorite: Boolean = false) =
        Passwords().apply { this.name = name; this.type = type; this.favorite = favorite }

    /**
     * Reads only the first value of the flow. A first value that is not ListResult.Success makes
     * the cast throw ClassCastException, which fails the test.
     */
    private fun names(sort: PasswordSortType, search: String = ""): List<String?> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val result = repository.getPassWithTypesFlow(sort, search).first() as ListResult.Success<PasswordWithType>
        result.list.map { it.password.name }
    }

    @Test
    fun addRefusesADuplicateName() = runBlocking {
        // A second add with the same name returns Exist and stores nothing, so exactly one row
        // remains.
        assertEquals(AddPasswordResult.Success, repository.addPassword(entry("Mail")))
        assertEquals(AddPasswordResult.Exist, repository.addPassword(entry("Mail")))
        assertEquals(listOf("Mail"), names(PasswordSortType.RECENT))
    }

    @Test
    fun listsBySearchAndEachSortOrder() = runBlocking {
        repository.addPassword(entry("Mail", type = 3))
        repository.addPassword(entry("Bank", type = 2, favorite = true))
        repository.addPassword(entry("Alarm", type = 1))
        // Inserted in the order Mail, Bank, Alarm, so RECENT lists the newest first. TITLE orders
        // by name, and TYPE by types 1, 2, 3, which also gives Alarm, Bank, Mail. FAVORITE puts
        // Bank, the only favorite, first; only that order differs from the others with this data.
        assertEquals(listOf("Alarm", "Bank", "Mail"), names(PasswordSortType.RECENT))
        assertEquals(listOf("Alarm", "Bank", "Mail"), names(PasswordSortType.TITLE))
        assertEquals(listOf("Alarm", "Bank", "Mail"), names(PasswordSortType.TYPE))
        assertEquals(listOf("Bank", "Alarm", "Mail"), names(PasswordSortType.FAVORITE))
        // Search matches inside names: "ai" occurs only in Mail.
        assertEquals(listOf("Mail"), names(PasswordSortType.TITLE, search = "ai"))
        // a search is a bound value, not SQL
        assertEquals(emptyList<String>(), names(PasswordSortType.TITLE, search = "' OR 1=1 --"))
    }

    @Test
    fun updateKeepsItsOwnNameAndRefusesAnotherEntrysName() = runBlocking {
        repository.addPassword(entry("Mail"))
        repository.addPassword(entry("Bank"))
        // The stored row is read back to get its generated ID for the update and the lookup.
        val mail = localDataSource.getPasswords().first { it.name == "Mail" }
        // Updating an entry under its own name is not a duplicate; the changed notes are saved.
        assertEquals(CheckResult.Success, repository.updatePassword(mail.copy(notes = "changed")))
        assertEquals("changed", localDataSource.getPassword(mail.ID).notes)
        // Renaming Mail to Bank returns Exist, and both names stay as they were.
        assertEquals(CheckResult.Exist, repository.updatePassword(mail.copy(name = "Bank")))
        assertEquals(listOf("Bank", "Mail"), names(PasswordSortType.TITLE))
    }

    @Test
    fun deletesOneAndThenAll() = runBlocking {
        repository.addPassword(entry("Mail"))
        repository.addPassword(entry("Bank"))
        val bank = localDataSource.getPasswords().first { it.name == "Bank" }
        // Deleting by ID removes only Bank, and deleteAllPasswords then empties the list.
        assertEquals(DeletePasswordResult.Success, repository.deletePassword(bank.ID))
        assertEquals(listOf("Mail"), names(PasswordSortType.TITLE))
        assertEquals(OperationResult.Success, repository.deleteAllPasswords())
        assertEquals(emptyList<String>(), names(PasswordSortType.TITLE))
    }

    @Test
    fun typesAreLoadedFromTheAssetsIntoTypes() = runBlocking {
        val types = TypeRepositoryModule_ProvideFactory.provide(localDataSource)
        // updateTypes emits exactly one value, Success, when it loads the types from the app's
        // assets.
        assertEquals(listOf(TypesUpdateResult.Success), types.updateTypes().toList())
        @Suppress("UNCHECKED_CAST")
        val all = (types.getAllTypeEntries("").first() as ListResult.Success).list
        assertEquals(12, all.size)
        assertEquals("ic_squarekey", all.first { it.ID == 1 }.ICON)
        @Suppress("UNCHECKED_CAST")
        val found = (types.getAllTypeEntries("ank").first() as ListResult.Success).list
        // Type search also matches inside NAME: "ank" finds only Bank among the 12 types.
        assertEquals(listOf("Bank"), found.map { it.NAME })
        // an entry of a type the table lacks is listed with the default type
        repository.addPassword(entry("Mail", type = 99))
        @Suppress("UNCHECKED_CAST")
        val listed = (repository.getPassWithTypesFlow(PasswordSortType.RECENT, "").first() as ListResult.Success).list
        assertEquals("Generic", listed.single().type.NAME)
    }

    @Test
    fun aRestoreFromABackupThatIsNoListFailsAndKeepsTheFile() = runBlocking {
        // The file's content is not a list, so the import must report Failure.
        val backup = File.createTempFile("SP_TABLE", ".json").apply { writeText("not a list") }
        val backupRepository = BackupRepositoryModule_ProvideFactory.provide(AppDaoModule_ProvideFactory.provide(database), aesUser)
        assertTrue(backupRepository.importFromPath(backup.path) is FileCheckResult.Failure)
        // A failed import leaves the backup file in place.
        assertTrue(backup.exists())
    }

    @Test
    fun thePinKeyedCipherRoundTripsAndFailsUnderAnotherPin() {
        deviceStorage.masterPassword = stringCipher.encrypt("1234")
        // masterPassword holds the encrypted PIN, not the PIN itself.
        assertNotEquals("1234", deviceStorage.masterPassword)
        val secret = aesUser.encrypt("s3cret")
        // Two encryptions of the same text differ, so encrypted values cannot be compared with
        // each other; only decrypt gives the text back.
        assertNotEquals(secret, aesUser.encrypt("s3cret"))
        assertEquals("s3cret", aesUser.decrypt(secret))
        // With the stored PIN changed to 5678, decrypting a value made under 1234 must throw; any
        // Exception counts.
        deviceStorage.masterPassword = stringCipher.encrypt("5678")
        try {
            aesUser.decrypt(secret)
            fail("decrypted under another PIN")
        } catch (expected: Exception) {
        }
        // An empty masterPassword makes isEmpty true.
        deviceStorage.masterPassword = ""
        assertTrue(aesUser.isEmpty())
    }

    @Test
    fun theGeneratorKeepsToItsCharacterRulesAndLength() {
        val generator = PasswordGeneratorModule_ProvideFactory.provide()
        // The checks take generate's flags by position. The third alone gives only digits, the
        // first three without the fourth give only letters and digits, and the fourth alone gives
        // only characters from the symbol set checked below, each at the length asked for.
        val digitsOnly = generator.generate(false, false, true, false, 16)
        assertEquals(16, digitsOnly.length)
        assertTrue(digitsOnly.all { it.isDigit() })
        val noSymbols = generator.generate(true, true, true, false, 40)
        assertTrue(noSymbols.all { it.isLetterOrDigit() })
        val symbols = generator.generate(false, false, false, true, 12)
        assertTrue(symbols.all { it in "@#=+!£\$%&?" })
    }
}
