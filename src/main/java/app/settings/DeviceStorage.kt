package app.settings

/**
 * The app's stored settings and state. AppPreferences keeps each value in SharedPreferences.
 */
interface DeviceStorage {
    var appVersion: String?
    var userTimeZone: String?
    var reviewDate: Long
    var productInfo: String?
    var masterPassword: String?
    var freeSave: String?
    var isPremium: Boolean
    var isFree: Boolean
    var firstTimeLaunch: Boolean
    var migration1to2Completed: Boolean
    var lastRestoreDate: Long
    var lastSaveDate: Long
    var spinnerValue: Int
    var invalidMasterTimes: Int
    var dayNightMode: Int
    var basicInfoInfoMessageAddPassword: Boolean
    var copyValueInfoMessage: Boolean
    var openUrlInfoMessage: Boolean
    var cryptoInfoMessage: Boolean
    var passGenerationOptionsInfoMessageAddPassword: Boolean
    var biometricCheck: Boolean
    var logoutOnBackground: Boolean
    var failAttempts: Int
    var inactivity: Int
    var entryPassCap: Boolean
    var entryPassNum: Boolean
    var entryPassSym: Boolean
    var entryPassLen: Int
    var dateFormat: String?
    val isSupported: Boolean

    /**
     * Moves values kept by older versions into their current keys.
     */
    fun reset()
}
