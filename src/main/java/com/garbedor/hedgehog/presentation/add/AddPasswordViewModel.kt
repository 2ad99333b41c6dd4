/*
 * Backs the add-password screen. It stores a new entry through the repository and reports the
 * outcome as a one-shot event. It also holds password-generation options and tracks which info
 * messages are still shown. Both state flows start from values in device storage, and dismissing a
 * message writes the flag to storage as well as updating the flow. The UI must collect
 * addResultChannel, since each add waits there until its result is received.
 */
package com.garbedor.hedgehog.presentation.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.domain.repositories.PasswordRepository
import com.garbedor.hedgehog.domain.repositories.AddPasswordResult
import app.dialog.GenerationOptions
import app.security.PasswordGenerator
import app.settings.DeviceStorage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class AddPasswordViewModel(
    private val passwordsRepository: PasswordRepository,
    private val deviceStorage: DeviceStorage,
    private val passwordGenerator: PasswordGenerator
) : ViewModel() {

    data class ScreenInfoState(
        val basicInfoInfoMessage: Boolean,
        val passGenerationOptionsInfoMessage: Boolean
    )

    sealed class AddResult {
        data object AddExist : AddResult()
        data object AddFailure : AddResult()
        data object AddSuccess : AddResult()
    }

    /**
     * Seeded once from the stored length and character-class flags; later changes live only here,
     * where generatePassword reads them.
     */
    private val generationOptionsState =
        MutableStateFlow(
            GenerationOptions(
                deviceStorage.entryPassLen,
                deviceStorage.entryPassCap,
                deviceStorage.entryPassNum,
                deviceStorage.entryPassSym
            )
        )
    /**
     * Setting replaces the whole options object in memory; nothing is written back to
     * deviceStorage.
     */
    var generationOptions: GenerationOptions
        get() = generationOptionsState.value
        set(new) {
            generationOptionsState.value = new
        }

    private val screenInfoState = MutableStateFlow(
        ScreenInfoState(
            deviceStorage.basicInfoInfoMessageAddPassword,
            deviceStorage.passGenerationOptionsInfoMessageAddPassword
        )
    )

    val screenInfo = screenInfoState.asStateFlow()

    /**
     * Rendezvous channel: send suspends the launching coroutine until a collector takes the
     * result, so each outcome is delivered once.
     */
    val addResultChannel = Channel<AddResult>()

    fun addPassword(password: Passwords) {
        viewModelScope.launch {
            // Stamps the caller's own object with the current epoch milliseconds before handing it
            // to the repository.
            password.created = System.currentTimeMillis()
            password.modified = System.currentTimeMillis()
            when (passwordsRepository.addPassword(password)) {
                AddPasswordResult.Success -> addResultChannel.send(AddResult.AddSuccess)
                AddPasswordResult.Exist -> addResultChannel.send(AddResult.AddExist)
                AddPasswordResult.Failure -> addResultChannel.send(AddResult.AddFailure)
            }
        }
    }

    fun dismissBasicInfoMessage() {
        deviceStorage.basicInfoInfoMessageAddPassword = false
        // Storage is updated first so the message stays hidden when the view model is recreated,
        // and copy leaves the other flag unchanged.
        screenInfoState.value = screenInfoState.value.copy(basicInfoInfoMessage = false)
    }

    fun dismissPassGenerationInfoMessage() {
        deviceStorage.passGenerationOptionsInfoMessageAddPassword = false
        screenInfoState.value = screenInfoState.value.copy(passGenerationOptionsInfoMessage = false)
    }

    fun formatDate(pickedDay: Int, pickedMonth: Int, pickedYear: Int): String {
        // The month arrives zero-based and is shifted by one, and the fixed locales keep digits
        // ASCII. For example, with day 5, month 0 and year 987, "0" gives 05/01/0987, "1" gives
        // 01/05/0987, "2" gives 0987/01/05, and any other value uses the "0" layout.
        return when (deviceStorage.dateFormat) {
            "0" -> String.format(
                Locale.UK,
                "%02d/%02d/%04d",
                pickedDay,
                pickedMonth + 1,
                pickedYear
            )

            "1" -> String.format(
                Locale.US,
                "%02d/%02d/%04d",
                pickedMonth + 1,
                pickedDay,
                pickedYear
            )

            "2" -> String.format(
                Locale.UK,
                "%04d/%02d/%02d",
                pickedYear,
                pickedMonth + 1,
                pickedDay
            )

            else -> String.format(
                Locale.UK,
                "%02d/%02d/%04d",
                pickedDay,
                pickedMonth + 1,
                pickedYear
            )
        }
    }

    /**
     * Uses the options current at call time; lower-case letters are always included.
     * Argument order here is lowercase, uppercase, numbers, symbols, length.
     */
    fun generatePassword(): String {
        return passwordGenerator.generate(
            true,
            generationOptionsState.value.useUppercase,
            generationOptionsState.value.useNumbers,
            generationOptionsState.value.useSymbols,
            generationOptionsState.value.passwordLength
        )
    }
}
