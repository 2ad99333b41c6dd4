/*
 * Keeps the master PIN, the failed-attempt count and the password wipe for the auth screens, all
 * backed by DeviceStorage. The PIN is stored encrypted by StringCipher and compared after
 * decryption, and an empty stored value means no PIN. The wipe runs in viewModelScope and reports
 * its result through an unbuffered channel that callers collect.
 */
package com.garbedor.hedgehog.presentation.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.security.StringCipher
import app.settings.DeviceStorage
import com.garbedor.hedgehog.domain.repositories.OperationResult
import com.garbedor.hedgehog.domain.repositories.PasswordRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AuthViewModel(
    private val passwordsRepository: PasswordRepository,
    private val stringCipher: StringCipher,
    private val deviceStorage: DeviceStorage
) : ViewModel() {

    sealed class DeleteResult {
        data object DeleteSuccess : DeleteResult()
        data object DeleteFailure : DeleteResult()
    }

    /**
     * Rendezvous channel: each send in deleteAllData waits until a collector receives it.
     */
    private val deleteEvents = Channel<DeleteResult>()
    val attemptsLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    //-------------------------------------------
    // Value copies for convenient access
    //-------------------------------------------

    private val biometricAvailable = deviceStorage.biometricCheck

    //-------------------------------------------
    // Functions
    //-------------------------------------------

    fun clearPin() {
        deviceStorage.masterPassword = ""
    }

    fun decrementAttempts() {
        // Raises the stored invalid-entry count by one, which lowers the remaining count that
        // postAttempts reports.
        deviceStorage.invalidMasterTimes = deviceStorage.invalidMasterTimes + 1
    }

    fun deleteAllData() {
        viewModelScope.launch {
            when (passwordsRepository.deleteAllPasswords()) {
                OperationResult.Success -> deleteEvents.send(DeleteResult.DeleteSuccess)
                OperationResult.Failure -> deleteEvents.send(DeleteResult.DeleteFailure)
            }
        }
    }

    fun savePin(firstPin: String) {
        deviceStorage.masterPassword = stringCipher.encrypt(firstPin)
    }

    fun resetAttempts() {
        deviceStorage.invalidMasterTimes = 0
    }

    /**
     * Null and empty both count as no PIN.
     */
    fun isPinSet() = !deviceStorage.masterPassword.isNullOrEmpty()
    fun isBiometricAvailable() = biometricAvailable

    fun getDeleteEvents() = deleteEvents

    fun postAttempts() {
        // Remaining attempts are the allowed total minus the invalid count; for example, 5 allowed
        // with 2 invalid posts 3.
        attemptsLiveData.postValue(deviceStorage.failAttempts - deviceStorage.invalidMasterTimes)
    }

    fun isPinMismatch(pin: String): Boolean {
        val storedPin = deviceStorage.masterPassword
        // A missing, blank or under-four-character stored value counts as a mismatch without
        // decrypting.
        if (storedPin.isNullOrBlank()) return true
        if (storedPin.length < 4) return true
        val decryptedPin = stringCipher.decrypt(storedPin)
        return (pin != decryptedPin)
    }
}
