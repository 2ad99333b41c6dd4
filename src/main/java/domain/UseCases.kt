package domain

import app.settings.DeviceStorage
import com.garbedor.hedgehog.data.database.models.TYPES
import com.garbedor.hedgehog.domain.models.ProductInfoData
import com.garbedor.hedgehog.domain.repositories.ListResult
import com.garbedor.hedgehog.domain.repositories.TypesUpdateResult
import com.garbedor.hedgehog.domain.repositories.TypeRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The entry types whose name contains search (all for an empty search).
 */
class TypesUseCase(private val typeRepository: TypeRepository) {
    operator fun invoke(search: String): Flow<ListResult<TYPES>> = typeRepository.getAllTypeEntries(search)
}

/**
 * Loads the bundled entry types into the database when they are missing.
 */
class TypesAccessUseCase(private val typeRepository: TypeRepository) {
    suspend fun updateTypes(): Flow<TypesUpdateResult> = typeRepository.updateTypes()
}

/**
 * The user's time zone (stored, with the list to choose from).
 */
class TimezoneProviderUseCase(private val deviceStorage: DeviceStorage) {
    fun userTimezone(): String = deviceStorage.userTimeZone ?: ZoneId.systemDefault().id

    fun zone(): ZoneId = ZoneId.of(userTimezone())

    fun timeZoneIdList(): List<String> = ZoneId.getAvailableZoneIds().sorted()
}

/**
 * When to ask the user for an in-app review: once the stored review date has come, and then
 * again REVIEW_INTERVAL_DAYS after each request.
 */
class PreferencesRepository(
    private val deviceStorage: DeviceStorage,
    private val timezoneProviderUseCase: TimezoneProviderUseCase,
) {
    private fun now() = ZonedDateTime.now(timezoneProviderUseCase.zone())

    fun shouldAskForReview(): Boolean = now().toInstant().toEpochMilli() >= deviceStorage.reviewDate

    fun onReviewRequested() {
        deviceStorage.reviewDate = now().plusDays(REVIEW_INTERVAL_DAYS).toInstant().toEpochMilli()
    }

    private companion object {
        const val REVIEW_INTERVAL_DAYS = 30L
    }
}

/**
 * Premium status as stored by the billing repository: a verified subscription (with its purchase
 * data) or the free pass.
 */
interface PremiumChecksUseCase {
    fun isPremium(): Boolean

    fun getProductInfo(): ProductInfoData?

    fun isFreePassEligible(email: String): Boolean

    fun passesPremiumCheck(): Boolean
}

class PremiumChecksUseCaseImpl(private val deviceStorage: DeviceStorage) : PremiumChecksUseCase {
    override fun isPremium(): Boolean = deviceStorage.isPremium

    override fun getProductInfo(): ProductInfoData? =
        deviceStorage.productInfo?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, ProductInfoData::class.java) }

    /**
     * The free pass is granted to the addresses listed in the FREE_PASS_SAVE remote setting.
     */
    override fun isFreePassEligible(email: String): Boolean =
        email.isNotBlank() && deviceStorage.freeSave.orEmpty().split(',', ' ', ';').any { it.trim().equals(email, ignoreCase = true) }

    override fun passesPremiumCheck(): Boolean = deviceStorage.isPremium || deviceStorage.isFree
}
