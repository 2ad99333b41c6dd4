/*
 * Factories for the data layer. Dependencies flow from the Room database to its two DAOs, then
 * into the local data source together with the TypesSource, and from there to the password and
 * type repositories. A separate chain goes from KeySource to StringCipher to AesUser, which the
 * password and backup repositories take. Each factory constructs its result on every call.
 */
@file:Suppress("ClassName")

package di

import android.content.Context
import androidx.room.Room
import app.core.Connectivity
import app.core.NetworkStatusMonitor
import app.core.PasswordRepository as LocalPasswordRepository
import app.core.PasswordsLocalDataSource
import app.passwords.PasswordsDao as AppDao
import app.security.AesUser
import app.security.AppFileStore
import app.security.FileHandler
import app.security.KeyDerivedAesCodec
import app.security.KeySource
import app.security.PasswordCipher
import app.security.PasswordGenerator
import app.security.RandomPasswordGenerator
import app.security.StringCipher
import app.settings.AppPreferences
import app.settings.DeviceStorage
import app.types.TypesRepository
import app.types.TypesSource
import com.garbedor.hedgehog.data.database.AppRoomDatabase
import com.garbedor.hedgehog.domain.repositories.BackupRepository
import com.garbedor.hedgehog.domain.repositories.PasswordRepository
import com.garbedor.hedgehog.domain.repositories.PasswordsRepositoryImpl
import com.garbedor.hedgehog.domain.repositories.SaveRestoreRepositoryImpl
import com.garbedor.hedgehog.domain.repositories.TypeRepository
import com.garbedor.hedgehog.domain.repositories.TypesRepositoryImpl
import com.garbedor.hedgehog.utilities.TopikesProceduresImpl
import dao.TypesDao

/*
 * The factories through which HiltAppComponent builds the data layer's bindings, written by hand
 * in place of the ones Hilt's processor would generate.
 */

object DatabaseModule_ProvideFactory {
    /**
     * Every call builds a new RoomDatabase over the file "hedgehog_database", so the caller is
     * expected to keep a single instance.
     */
    @JvmStatic
    fun provide(context: Context): AppRoomDatabase =
        Room.databaseBuilder(context, AppRoomDatabase::class.java, "hedgehog_database").build()
}

/**
 * The DAOs come from the database passed in, so they use that instance's connections.
 */
object AppDaoModule_ProvideFactory {
    @JvmStatic
    fun provide(database: AppRoomDatabase): AppDao = database.passwordDao()
}

object TypesDaoModule_ProvideFactory {
    @JvmStatic
    fun provide(database: AppRoomDatabase): TypesDao = database.typesDao()
}

object TypesSourceModule_ProvideFactory {
    @JvmStatic
    fun provide(context: Context): TypesSource = TypesRepository(context)
}

/**
 * The local data source combines both DAOs with the TypesSource.
 */
object PasswordsLocalDataSourceModule_ProvideFactory {
    @JvmStatic
    fun provide(typesDao: TypesDao, passwordsDao: AppDao, typesSource: TypesSource): PasswordsLocalDataSource =
        LocalPasswordRepository(typesDao, passwordsDao, typesSource)
}

/**
 * Password entries pass through the AesUser given here.
 */
object PasswordsRepositoryModule_ProvideFactory {
    @JvmStatic
    fun provide(localDataSource: PasswordsLocalDataSource, aesUser: AesUser): PasswordRepository =
        PasswordsRepositoryImpl(localDataSource, aesUser)
}

object TypeRepositoryModule_ProvideFactory {
    @JvmStatic
    fun provide(localDataSource: PasswordsLocalDataSource): TypeRepository = TypesRepositoryImpl(localDataSource)
}

/**
 * The backup repository uses the passwords DAO directly, not the local data source, together with
 * the same AesUser type.
 */
object BackupRepositoryModule_ProvideFactory {
    @JvmStatic
    fun provide(passwordsDao: AppDao, aesUser: AesUser): BackupRepository = SaveRestoreRepositoryImpl(passwordsDao, aesUser)
}

/**
 * AppPreferences backs DeviceStorage, which the AesUser factory below also needs.
 */
object DeviceStorageModule_ProvideFactory {
    @JvmStatic
    fun provide(context: Context): DeviceStorage = AppPreferences(context)
}

object KeySourceModule_ProvideFactory {
    @JvmStatic
    fun provide(): KeySource = TopikesProceduresImpl()
}

/**
 * The string cipher is keyed by the KeySource from the factory above.
 */
object StringCipherModule_ProvideFactory {
    @JvmStatic
    fun provide(keySource: KeySource): StringCipher = KeyDerivedAesCodec(keySource)
}

/**
 * PasswordCipher combines stored settings with the string cipher. It is the AesUser that the
 * repositories receive.
 */
object AesUserModule_ProvideFactory {
    @JvmStatic
    fun provide(deviceStorage: DeviceStorage, stringCipher: StringCipher): AesUser = PasswordCipher(deviceStorage, stringCipher)
}

object FileHandlerModule_ProvideFactory {
    @JvmStatic
    fun provide(context: Context): FileHandler = AppFileStore(context)
}

object PasswordGeneratorModule_ProvideFactory {
    @JvmStatic
    fun provide(): PasswordGenerator = RandomPasswordGenerator()
}

/**
 * NetworkStatusMonitor is built from the context alone.
 */
object ConnectivityModule_ProvideFactory {
    @JvmStatic
    fun provide(context: Context): Connectivity = NetworkStatusMonitor(context)
}
