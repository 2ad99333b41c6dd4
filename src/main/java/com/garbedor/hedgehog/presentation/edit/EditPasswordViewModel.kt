/*
 * Backs a screen that edits one stored password entry. It reads the entry ID from saved state,
 * loads and decrypts the entry into viewState, then merges fields submitted by the UI over that
 * loaded copy, encrypts the result and writes it back through the repository. Loading starts only
 * when viewStateFlow is first read, and submitPassword does nothing until the state is DataReady.
 * The outcome of each save is sent through eventChannel. The class also holds password-generation
 * options in memory, formats picked dates by a stored setting, and records in device storage that
 * two info messages were dismissed.
 */
package com.garbedor.hedgehog.presentation.edit

import crypto.PasswordDecryptor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.GenerationOptions
import app.security.AesUser
import app.security.PasswordGenerator
import app.settings.DeviceStorage
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.domain.repositories.CheckResult
import com.garbedor.hedgehog.domain.repositories.PasswordLookupResult
import com.garbedor.hedgehog.domain.repositories.PasswordRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class EditPasswordViewModel(
    private val passwordsRepository: PasswordRepository,
    private val deviceStorage: DeviceStorage,
    private val aesUser: AesUser,
    private val passwordGenerator: PasswordGenerator,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // --- Private state flows ---
    private val timestampState = MutableStateFlow(System.currentTimeMillis())
    /**
     * Read from storage once. setGenerationOptions changes only this in-memory copy.
     */
    private val generationOptionsState = MutableStateFlow(
        GenerationOptions(
            passwordLength = deviceStorage.entryPassLen,
            useUppercase = deviceStorage.entryPassCap,
            useNumbers = deviceStorage.entryPassNum,
            useSymbols = deviceStorage.entryPassSym,
        )
    )
    /**
     * Starts from the stored flags, so a message hidden by the two hide methods below stays hidden
     * for any later instance of this ViewModel.
     */
    private val screenInfoState = MutableStateFlow(
        ScreenInfoState(
            basicInfoInfoMessage = deviceStorage.basicInfoInfoMessageAddPassword,
            passGenerationOptionsInfoMessage = deviceStorage.passGenerationOptionsInfoMessageAddPassword,
        )
    )
    /**
     * Empty is both the initial state and the state while a load runs; loadPassword moves it to
     * DataReady or Error.
     */
    private val viewState = MutableStateFlow<ViewState>(ViewState.Empty)

    // --- Public flows & accessors ---
    val screenInfoFlow: Flow<ScreenInfoState> = screenInfoState.asStateFlow()

    /**
     * Is null when the saved state has no "PASS_ID" entry; loadPassword then goes straight to
     * Error without calling the repository.
     */
    private val passId: Long? = savedStateHandle.get<Long>("PASS_ID")

    /**
     * Returns the current in-memory options; generatePassword reads it at call time, so it sees
     * the latest value passed to setGenerationOptions.
     */
    fun getGenerationOptions(): GenerationOptions = generationOptionsState.value

    /**
     * Read only by buildAndSave, which sets timestampState just before building the entity, so
     * modified gets the save time and not the creation time of the ViewModel.
     */
    private val timestamp: Long get() = timestampState.value

    // --- Event channel ---
    val eventChannel = Channel<UpdateResult>()

    /**
     * DataReady holds the decrypted entry, which every later save uses as the base for its
     * unchanged fields.
     */
    sealed class ViewState {
        data object Empty : ViewState()
        data class DataReady(val password: Passwords) : ViewState()
        data object Error : ViewState()
    }

    /**
     * A flow of the current view state; the password is loaded on first access.
     */
    val viewStateFlow: Flow<ViewState> by lazy {
        // Inside lazy, this runs once, on the first read of viewStateFlow; later reads return the
        // same flow and do not reload.
        startInitialLoad()
        viewState.asStateFlow()
    }

    /**
     * loadPassword launches its own coroutine, so this outer coroutine finishes as soon as that
     * launch returns.
     */
    private fun startInitialLoad() {
        viewModelScope.launch {
            loadPassword()
        }
    }

    // --- Password loading ---

    private fun loadPassword() {
        // Reset before the lookup so observers see the loading state rather than an earlier
        // result.
        viewState.value = ViewState.Empty
        viewModelScope.launch {
            // With no ID, lookup stays null and the when below treats it like a repository
            // failure.
            val lookup = passId?.let { passwordsRepository.getPassword(it) }
            viewState.value = when (lookup) {
                is PasswordLookupResult.Success -> {
                    // The repository returns the entry in stored (encrypted) form; it is decrypted
                    // with aesUser before it is put in the view state.
                    val password = PasswordDecryptor.decrypt(lookup.password, aesUser)
                    ViewState.DataReady(password = password)
                }

                // A failed lookup and a missing ID both give Error.
                PasswordLookupResult.Failure, null -> {
                    ViewState.Error
                }
            }
        }
    }

    // --- Private helpers ---

    private fun withDataReady(block: (ViewState.DataReady) -> Unit) {
        // The state is read once; in Empty or Error the block is skipped, so a submit is dropped
        // and no event is sent.
        val state = viewState.value
        if (state is ViewState.DataReady) {
            block(state)
        }
    }

    // --- Data classes ---

    data class ScreenInfoState(
        val basicInfoInfoMessage: Boolean,
        val passGenerationOptionsInfoMessage: Boolean,
    )

    // --- UpdateResult sealed class ---

    sealed class UpdateResult {
        /**
         * Each of the three results maps one to one from a CheckResult value in buildAndSave.
         */
        data object UpdateSuccess : UpdateResult()
        data object UpdateExist : UpdateResult()
        data object UpdateFailure : UpdateResult()
    }

    // --- Update flow ---

    private fun buildAndSave(
        name: String?,
        username: String?,
        email: String?,
        password: String?,
        link: String?,
        notes: String?,
        type: Int?,
        pin: String?,
        pinSix: String?,
        cvvcvc: String?,
        seedPhrase12: String?,
        seedPhrase24: String?,
        privateWalletKey: String?,
        publicWalletKey: String?,
        expiration: Int?,
        favorite: Boolean?,
        state: ViewState.DataReady,
    ) {
        // A null argument keeps the stored value, so callers pass only changed fields. The ID,
        // created, image and fut fields are always copied from the loaded entry. modified takes
        // timestamp, which is set to the time of this save.
        timestampState.value = System.currentTimeMillis()
        // The entity is built in plain text and encrypted only at the repository call below, so it
        // has the same form as the decrypted entry loaded earlier.
        val entity = Passwords(
            ID = state.password.ID,
            name = name ?: state.password.name,
            username = username ?: state.password.username,
            email = email ?: state.password.email,
            password = password ?: state.password.password,
            link = link ?: state.password.link,
            notes = notes ?: state.password.notes,
            type = type ?: state.password.type,
            pin = pin ?: state.password.pin,
            pinSix = pinSix ?: state.password.pinSix,
            cvvcvc = cvvcvc ?: state.password.cvvcvc,
            seedPhrase12 = seedPhrase12 ?: state.password.seedPhrase12,
            seedPhrase24 = seedPhrase24 ?: state.password.seedPhrase24,
            privateWalletKey = privateWalletKey ?: state.password.privateWalletKey,
            publicWalletKey = publicWalletKey ?: state.password.publicWalletKey,
            expiration = expiration ?: state.password.expiration,
            favorite = favorite ?: state.password.favorite,
            created = state.password.created,
            modified = timestamp,
            image_original = state.password.image_original,
            image_cached = state.password.image_cached,
            futtext1 = state.password.futtext1,
            futtext2 = state.password.futtext2,
            futtext3 = state.password.futtext3,
            futtext4 = state.password.futtext4,
            futnum1 = state.password.futnum1,
            futnum2 = state.password.futnum2,
            futnum3 = state.password.futnum3,
            futnum4 = state.password.futnum4,
        )
        // The save runs asynchronously, so submitPassword returns before it finishes; the result
        // reaches the UI only through eventChannel.
        viewModelScope.launch {
            val result = passwordsRepository.updatePassword(
                PasswordDecryptor.encrypt(
                    entity,
                    aesUser
                )
            )
            // The channel is created with default capacity, so send suspends until the UI receives
            // the event.
            eventChannel.send(
                when (result) {
                    CheckResult.Failure -> UpdateResult.UpdateFailure
                    CheckResult.Success -> UpdateResult.UpdateSuccess
                    CheckResult.Exist -> UpdateResult.UpdateExist
                }
            )
        }
    }

    /**
     * Entry point for the UI. It passes its arguments through unchanged, so null means "keep the
     * loaded value" for every field.
     */
    fun submitPassword(
        name: String?,
        username: String?,
        email: String?,
        password: String?,
        link: String?,
        notes: String?,
        type: Int?,
        pin: String?,
        pinSix: String?,
        cvvcvc: String?,
        seedPhrase12: String?,
        seedPhrase24: String?,
        privateWalletKey: String?,
        publicWalletKey: String?,
        expiration: Int?,
        favorite: Boolean?,
    ) {
        withDataReady { state ->
            buildAndSave(
                name = name,
                username = username,
                email = email,
                password = password,
                link = link,
                notes = notes,
                type = type,
                pin = pin,
                pinSix = pinSix,
                cvvcvc = cvvcvc,
                seedPhrase12 = seedPhrase12,
                seedPhrase24 = seedPhrase24,
                privateWalletKey = privateWalletKey,
                publicWalletKey = publicWalletKey,
                expiration = expiration,
                favorite = favorite,
                state = state,
            )
        }
    }

    // --- Date formatting ---

    fun formatDate(pickedDay: Int, pickedMonth: Int, pickedYear: Int): String {
        // "0" gives day/month/year, "1" gives month/day/year, "2" gives year/month/day, and any
        // other value falls back to day/month/year. Day and month are padded to two digits and the
        // year to four. For example, day 5 and month 3 under "1" give "03/05/" followed by the
        // year.
        val dateFormat = deviceStorage.dateFormat
        return when (dateFormat) {
            "0" -> String.format(
                Locale.UK,
                "%02d/%02d/%04d",
                pickedDay,
                pickedMonth,
                pickedYear
            )

            "1" -> String.format(
                Locale.US,
                "%02d/%02d/%04d",
                pickedMonth,
                pickedDay,
                pickedYear
            )

            "2" -> String.format(
                Locale.UK,
                "%04d/%02d/%02d",
                pickedYear,
                pickedMonth,
                pickedDay
            )

            else -> String.format(
                Locale.UK,
                "%02d/%02d/%04d",
                pickedDay,
                pickedMonth,
                pickedYear
            )
        }
    }

    // --- Screen Info ---

    fun hideBasicInfoMessage() {
        // Storage is written first, so the flag stays off for later instances; the copy then
        // updates this screen at once.
        deviceStorage.basicInfoInfoMessageAddPassword = false
        screenInfoState.value = screenInfoState.value.copy(basicInfoInfoMessage = false)
    }

    /**
     * This works the same way as hideBasicInfoMessage, but for the password-generation info
     * message.
     */
    fun hidePassGenerationInfoMessage() {
        deviceStorage.passGenerationOptionsInfoMessageAddPassword = false
        screenInfoState.value = screenInfoState.value.copy(passGenerationOptionsInfoMessage = false)
    }

    // --- Password Generation ---

    fun generatePassword(): String {
        // Length and character classes come from the in-memory options; lower-case letters are
        // always included. The arguments run lowercase, uppercase, numbers, symbols, length, which
        // is not the order GenerationOptions is built in.
        return passwordGenerator.generate(
            true,
            getGenerationOptions().useUppercase,
            getGenerationOptions().useNumbers,
            getGenerationOptions().useSymbols,
            getGenerationOptions().passwordLength
        )
    }

    /**
     * The whole options object is replaced, and the next generatePassword call uses it.
     */
    fun setGenerationOptions(new: GenerationOptions) {
        generationOptionsState.value = new
    }
}
