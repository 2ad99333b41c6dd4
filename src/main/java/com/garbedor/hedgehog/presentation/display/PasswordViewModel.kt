/*
 * Holds the state for one stored password entry's display screen. The entry id comes from the
 * saved-state key "PASS_ID". The first read of dataFlow starts loading, which fetches the entry,
 * decrypts it with the user key and publishes DataReady or Error. Three hint flags start from
 * device storage. The dismiss methods clear a flag both in storage and in memory, while
 * updateInfoMessages hides hints only in memory for entries that lack the matching fields.
 */
package com.garbedor.hedgehog.presentation.display

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.security.AesUser
import crypto.PasswordDecryptor
import app.settings.DeviceStorage
import util.splitWords
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.domain.repositories.PasswordLookupResult
import com.garbedor.hedgehog.domain.repositories.PasswordRepository
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PasswordViewModel(
    private val passwordsRepository: PasswordRepository,
    private val aesUser: AesUser,
    private val deviceStorage: DeviceStorage,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // info message
    private val screenInfoState = MutableStateFlow(
        ScreenInfoState(
            deviceStorage.copyValueInfoMessage,
            deviceStorage.openUrlInfoMessage,
            deviceStorage.cryptoInfoMessage,
        )
    )
    /**
     * A read-only view of the hint flags; a new collector first receives the current flag set.
     */
    val infoFlow: Flow<ScreenInfoState> = screenInfoState.asStateFlow()

    // ID to retrieve password
    private var passId: Long? = savedStateHandle.get<Long>("PASS_ID")

    // main data flow
    private val dataState = MutableStateFlow<ScreenState>(ScreenState.Empty)
    /**
     * The lazy delegate makes loading start once, on the first read, rather than at construction.
     */
    val dataFlow: Flow<ScreenState> by lazy {
        buildDataFlow()
    }

    private fun buildDataFlow(): StateFlow<ScreenState> {
        startLoading()
        return dataState.asStateFlow()
    }

    /**
     * Stored keys "0", "1" and "2" select the pattern and locale; any other value, including null,
     * falls back to the same pattern as "0".
     */
    fun createDateFormat(): SimpleDateFormat =
        when (deviceStorage.dateFormat) {
            "0" -> SimpleDateFormat("d MMM y, h:mm a", Locale.UK)
            "1" -> SimpleDateFormat("MMM d y, h:mm a", Locale.US)
            "2" -> SimpleDateFormat("y MMM d, h:mm a", Locale.UK)
            else -> SimpleDateFormat("d MMM y, h:mm a", Locale.UK)
        }

    val dateFormatKey: String?
        get() = deviceStorage.dateFormat

    fun dismissCopyInfo() {
        deviceStorage.copyValueInfoMessage = false
        // Writing to storage keeps the hint hidden in later sessions, and the copy updates the
        // current screen at once.
        screenInfoState.value = screenInfoState.value.copy(copyValueInfoMessage = false)
    }

    fun dismissOpenUrlInfo() {
        deviceStorage.openUrlInfoMessage = false
        screenInfoState.value = screenInfoState.value.copy(openUrlInfoMessage = false)
    }

    fun dismissCryptoInfo() {
        deviceStorage.cryptoInfoMessage = false
        screenInfoState.value = screenInfoState.value.copy(cryptoInfoMessage = false)
    }

    private fun startLoading() {
        viewModelScope.launch {
            loadPassword()
        }
    }

    private fun loadPassword() {
        // Resetting to Empty before the lookup means collectors see no stale entry while the new
        // one loads.
        dataState.value = ScreenState.Empty
        // load and decrypt data account
        viewModelScope.launch {
            // If the id is null, the safe call yields null, which the null branch maps to Error.
            val screenState = when (val result = passId?.let { passwordsRepository.getPassword(it) }) {
                is PasswordLookupResult.Success -> {
                    // The entry is decrypted first because the hint checks need the plain field
                    // values.
                    val passwords = PasswordDecryptor.decrypt(result.password, aesUser)
                    updateInfoMessages(passwords)
                    ScreenState.DataReady(passwords)
                }
                PasswordLookupResult.Failure -> ScreenState.Error
                null -> ScreenState.Error
            }
            dataState.value = screenState
        }
    }

    // check each field if filled, dismiss message for it
    fun updateInfoMessages(password: Passwords) {
        // if no data on account page, dismiss copy info message
        if (with(password) {
                // All five copyable fields must be null or empty; one filled field keeps the copy
                // hint.
                username.isNullOrEmpty() && email.isNullOrEmpty() && this.password.isNullOrEmpty()
                        && privateWalletKey.isNullOrEmpty() && publicWalletKey.isNullOrEmpty()
            }
        ) {
            screenInfoState.value = screenInfoState.value.copy(copyValueInfoMessage = false)
        }

        // if no link on account page, dismiss open url info message
        if (password.link.isNullOrEmpty()) {
            screenInfoState.value = screenInfoState.value.copy(openUrlInfoMessage = false)
        }
        // if no crypto data on account page, dismiss crypto info message
        if (with(password) {
                // The crypto hint is hidden only when neither seed phrase yields any words after
                // trimming.
                seedPhrase12?.trim().splitWords().isEmpty() && seedPhrase24?.trim().splitWords().isEmpty()
            }
        ) {
            screenInfoState.value = screenInfoState.value.copy(cryptoInfoMessage = false)
        }
    }

    /**
     * Each flag set to true means its hint is still shown.
     */
    data class ScreenInfoState(
        val copyValueInfoMessage: Boolean,
        val openUrlInfoMessage: Boolean,
        val cryptoInfoMessage: Boolean
    )

    /**
     * Empty serves as both the initial state and the loading state.
     */
    sealed class ScreenState {
        data class DataReady(val password: Passwords) : ScreenState()
        data object Empty : ScreenState()
        data object Error : ScreenState()
    }
}
