/*
 * Backs each DeviceStorage property with a key in one of two SharedPreferences stores through
 * property delegates, so no value is held in this object. App state such as flags, dates and
 * counters goes in the private "SP_SharedPrefs" file. User settings go in the default preferences
 * file under keys read from string resources. The Boolean delegate reads the store on every access
 * and falls back to its default when the key is missing. reset runs two migration calls in a fixed
 * order.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.garbedor.hedgehog.R

class AppPreferences(
    private val context: Context
) : DeviceStorage {

    companion object {
        /**
         * Fallback for entryPassLen when no length has been stored yet.
         */
        private const val DEFAULT_LENGTH = 12  // Default length for password generation
    }

    /**
     * Settings keyed by resource strings live here, so those keys must match wherever the same
     * resources are used to write them.
     */
    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("SP_SharedPrefs", 0)

    // NON-ENCRYPTED
    override var appVersion by StringPrefDelegate(prefs, "whichVersion", "1")
    override var userTimeZone by StringPrefDelegate(prefs, "USER_TIME_ZONE", "Europe/London")


    override var reviewDate by LongPrefDelegate(prefs, "REVIEW_DATE", 0.toLong())
    /**
     * Private, so it is not part of DeviceStorage and only this class can read or write it.
     */
    private var featureFlagReview by PrefBooleanDelegate(prefs, "FEATURE_FLAG_REVIEW", true)

    override var productInfo by StringPrefDelegate(prefs, "KEY_PRODUCT_INFO", "")

    override var masterPassword by StringPrefDelegate(prefs, "masterPassword", "")

    override var freeSave by StringPrefDelegate(prefs, "FREE_SAVE", "")
    override var isPremium by PrefBooleanDelegate(prefs, "IS_PREMIUM", false)


    override var isFree by PrefBooleanDelegate(prefs, "IS_FREE", false)

    /**
     * Defaults to true, so a fresh install reads as a first launch until something stores false.
     */
    override var firstTimeLaunch by PrefBooleanDelegate(prefs, "IsFirstTimeLaunch", true)
    override var migration1to2Completed by PrefBooleanDelegate(prefs, "IsMigration1to2Completed", false)

    /**
     * A value of 0 means no restore date has been recorded.
     */
    override var lastRestoreDate by LongPrefDelegate(prefs, "LAST_RESTORE", 0.toLong())
    override var lastSaveDate by LongPrefDelegate(prefs, "LAST_SAVE", 0.toLong())

    override var spinnerValue by IntPrefDelegate(prefs, "spinnerValue", 0)

    override var invalidMasterTimes by IntPrefDelegate(prefs, "invalidMasterPassword", 0)

    // Day Night
    override var dayNightMode by IntPrefDelegate(prefs, "KEY_DAY_NIGHT_MODE", ThemeMode.DAY.index)

    // Info messages
    override var basicInfoInfoMessageAddPassword by PrefBooleanDelegate(
        prefs,
        "BSC_INFO_MSG_ADD_ACTIVITY",
        true
    )


    override var copyValueInfoMessage by PrefBooleanDelegate(prefs, "COPY_VALUE_INFO_MSG", true)
    override var openUrlInfoMessage by PrefBooleanDelegate(prefs, "OPEN_URL_INFO_MSG", true)
    override var cryptoInfoMessage by PrefBooleanDelegate(prefs, "CRYPRO_MSG", true)
    override var passGenerationOptionsInfoMessageAddPassword by PrefBooleanDelegate(
        prefs,
        "PASS_GEN_OPT_MSG_ADD_ACTIVITY",
        true
    )


    /**
     * From here on, values come from defaultPrefs rather than prefs.
     */
    override var biometricCheck by PrefBooleanDelegate(
        prefs = defaultPrefs,
        key = context.getString(R.string.key_for_biometric_authentication),
        defaultValue = true
    )

    override var logoutOnBackground by PrefBooleanDelegate(
        prefs = defaultPrefs,
        key = context.getString(R.string.key_for_logout_on_background),
        defaultValue = false
    )

    /**
     * Falls back to 5 when the key is missing.
     */
    override var failAttempts by IntPrefDelegate(
        defaultPrefs,
        context.getString(R.string.key_for_fail),
        5
    )

    // Sets the timer for user inactivity
    override var inactivity by IntPrefDelegate(defaultPrefs, "key_idle", 5)

    override var entryPassCap by PrefBooleanDelegate(
        prefs = defaultPrefs,
        key = context.getString(R.string.key_for_cap_in_pass_creation),
        defaultValue = true
    )

    override var entryPassNum by PrefBooleanDelegate(
        prefs = defaultPrefs,
        key = context.getString(R.string.key_for_num_in_pass_creation),
        defaultValue = true
    )

    override var entryPassSym by PrefBooleanDelegate(
        prefs = defaultPrefs,
        key = context.getString(R.string.key_for_sym_in_pass_creation),
        defaultValue = true
    )

    /**
     * Falls back to DEFAULT_LENGTH, 12, when no length has been chosen.
     */
    override var entryPassLen by IntPrefDelegate(
        defaultPrefs,
        context.getString(R.string.key_for_len_in_pass_creation),
        DEFAULT_LENGTH
    )

    /**
     * The default is computed once, when this object is built, and stored as text. For example, a
     * locale whose country is "US" gives USA, whose index 1 becomes the string "1".
     */
    @Suppress("SpellCheckingInspection")
    override var dateFormat by StringPrefDelegate(
        defaultPrefs,
        context.getString(R.string.date),
        // Detect appropriate date format based on locale
        DateFormatDetector.detectFromLocale().index.toString( )
    )

    // Check if app is supported at the moment
    override val isSupported: Boolean = true

    /**
     * migrate(context) runs first. Then "key_idle" is passed to migrateStringPref with 5, the same
     * key and default that inactivity reads as an Int from defaultPrefs.
     */
    override fun reset() {
        migrate(context)

        // key_idle same as defaultPrefs value
        migrateStringPref(context, "key_idle", 5)
    }
}
