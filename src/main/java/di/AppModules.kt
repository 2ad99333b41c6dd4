/*
 * Factory objects that construct the app-wide services: Firebase storage and auth, Credential
 * Manager, billing, Play review, WorkManager, an OkHttp stack and several use cases. Each factory
 * takes its dependencies as parameters, so the caller chooses the build order and decides which
 * instances are shared. For example, the OkHttp client needs the logging interceptor and the cache
 * first, and the suggestion repository needs that client. The file-level suppression silences
 * naming warnings for the underscore-style object names.
 */
@file:Suppress("ClassName")

package di

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.work.WorkManager
import app.core.Connectivity
import app.security.KeySource
import app.settings.DeviceStorage
import com.garbedor.hedgehog.data.api.NetworkInterceptor
import com.garbedor.hedgehog.domain.repositories.AuthRepository
import com.garbedor.hedgehog.domain.repositories.AuthRepositoryImpl
import com.garbedor.hedgehog.domain.repositories.BillingRepository
import com.garbedor.hedgehog.domain.repositories.BillingRepository2
import com.garbedor.hedgehog.domain.repositories.SuggestionRepository
import com.garbedor.hedgehog.domain.repositories.SuggestionRepositoryImpl
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.garbedor.hedgehog.domain.repositories.TypeRepository
import domain.PreferencesRepository
import events.ActivityEventDispatcher
import domain.TimezoneProviderUseCase
import domain.TypesAccessUseCase
import domain.TypesUseCase
import com.google.firebase.storage.FirebaseStorage
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import security.PurchaseSecurity
import java.io.File

/*
 * The factories through which HiltAppComponent builds the app's services, written by hand in
 * place of the ones Hilt's processor would generate.
 */

object AttemptsModule {
    /**
     * Whether Google Play services are usable on this device, as a ConnectionResult code.
     */
    fun provideNumberOfAttempts(context: Context): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
}

/**
 * getInstance returns the default Firebase app's shared instance, so repeated calls give the same
 * object.
 */
object FirebaseStorageModule_ProvideFactory {
    @JvmStatic
    fun provide(): FirebaseStorage = FirebaseStorage.getInstance()
}

object FirebaseAuthModule_ProvideFactory {
    @JvmStatic
    fun provide(): FirebaseAuth = FirebaseAuth.getInstance()
}

object GoogleSignInModule_ProvideFactory {
    @JvmStatic
    fun provide(context: Context): CredentialManager = CredentialManager.create(context)
}

/**
 * Needs the FirebaseAuth and CredentialManager from the two factories above, plus a KeySource.
 */
object AuthRepositoryModule_ProvideFactory {
    @JvmStatic
    fun provide(keySource: KeySource, firebaseAuth: FirebaseAuth, credentialManager: CredentialManager): AuthRepository =
        AuthRepositoryImpl(keySource, firebaseAuth, credentialManager)
}

/**
 * The PurchaseSecurity built here is what BillingModule expects as its security argument.
 */
object ClockModule_ProvideFactory {
    @JvmStatic
    fun provide(keySource: KeySource): PurchaseSecurity = PurchaseSecurity(keySource)
}

/**
 * googleAvailability is a plain Int, passed through to BillingRepository2 unchanged.
 */
object BillingModule_ProvideFactory {
    @JvmStatic
    fun provide(
        context: Context,
        deviceStorage: DeviceStorage,
        connectivity: Connectivity,
        googleAvailability: Int,
        security: PurchaseSecurity,
    ): BillingRepository = BillingRepository2(context, deviceStorage, connectivity, googleAvailability, security)
}

object ReviewManagerModule_ProvideFactory {
    @JvmStatic
    fun provide(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}

object SyncManagerModule_ProvideFactory {
    @JvmStatic
    fun provide(context: Context): WorkManager = WorkManager.getInstance(context)
}

/**
 * BASIC logs the request and response lines, without headers or bodies.
 */
object LoggingInterceptorModule_ProvideFactory {
    @JvmStatic
    fun provide(): HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
}

/**
 * The cache holds 10L * 1024 * 1024 = 10,485,760 bytes in the http folder under the app's cache
 * directory. The Long literal keeps the product in Long.
 */
object CacheModule_ProvideFactory {
    @JvmStatic
    fun provide(context: Context): Cache = Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024)
}

/**
 * The logging interceptor is an application interceptor, so it runs once per call, including calls
 * answered from the cache. NetworkInterceptor runs only for requests that actually reach the
 * network.
 */
object OkHttpClientModule_ProvideFactory {
    @JvmStatic
    fun provide(loggingInterceptor: HttpLoggingInterceptor, cache: Cache): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(NetworkInterceptor())
            .cache(cache)
            .build()
}

/**
 * The URL comes from a JVM system property. System.getProperty returns null when that property is
 * unset.
 */
object SuggestionRepositoryModule_ProvideFactory {
    @JvmStatic
    fun provide(client: OkHttpClient): SuggestionRepository =
        SuggestionRepositoryImpl(client, System.getProperty("hedgehog.suggestion.url"))
}

object TimezoneProviderModule_ProvideFactory {
    @JvmStatic
    fun provide(deviceStorage: DeviceStorage): TimezoneProviderUseCase = TimezoneProviderUseCase(deviceStorage)
}

/**
 * Both this repository and TimezoneProviderUseCase are built from DeviceStorage, so a caller
 * normally passes them the same instance.
 */
object PreferencesRepositoryModule_ProvideFactory {
    @JvmStatic
    fun provide(deviceStorage: DeviceStorage, timezoneProviderUseCase: TimezoneProviderUseCase): PreferencesRepository =
        PreferencesRepository(deviceStorage, timezoneProviderUseCase)
}

object TypesUseCaseModule_ProvideFactory {
    @JvmStatic
    fun provide(typeRepository: TypeRepository): TypesUseCase = TypesUseCase(typeRepository)
}

/**
 * Both use cases wrap the same TypeRepository type, which TypeRepositoryModule in DataModules
 * provides.
 */
object TypesAccessModule_ProvideFactory {
    @JvmStatic
    fun provide(typeRepository: TypeRepository): TypesAccessUseCase = TypesAccessUseCase(typeRepository)
}

/**
 * Each call creates a new dispatcher, so sharing one between components depends on the caller
 * calling this once.
 */
object ActivityEventDispatcherModule_ProvideFactory {
    @JvmStatic
    fun provide(): ActivityEventDispatcher = ActivityEventDispatcher()
}
