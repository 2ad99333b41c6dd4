/*
 * Runs the save and restore screen for a user's passwords, moving the copies to and from remote
 * storage through WorkManager jobs. On creation it reads the user uid and email from saved state,
 * builds the shared worker input, shows the stored save and restore dates, and starts one
 * collector for each of four work tags before enqueuing a metadata check. The public actions
 * enqueue unique, network-constrained work requests. The collectors turn each WorkInfo's progress
 * and final state into fields of State, persist dates in deviceStorage and send messages through
 * activityEventDispatcher. After a download succeeds, the restored data is checked by decrypting
 * the first password, and all passwords are wiped if that fails.
 */
package com.garbedor.hedgehog.presentation.saverestore

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garbedor.hedgehog.R
import app.core.Connectivity
import app.core.ConnectionState
import common.DateUtils
import events.ActivityEvent
import events.ActivityEventDispatcher
import logging.Logger
import app.passwords.PasswordsDao
import app.security.AesUser
import app.settings.DeviceStorage
import ui.UiText
import domain.TimezoneProviderUseCase
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.domain.repositories.AuthRepository
import com.garbedor.hedgehog.domain.repositories.AuthState
import com.garbedor.hedgehog.domain.repositories.PasswordRepository
import com.garbedor.hedgehog.domain.repositories.PasswordResult
import com.garbedor.hedgehog.presentation.saverestore.workers.CheckMetadataWorker
import com.garbedor.hedgehog.presentation.saverestore.workers.DeleteMetadataWorker
import com.garbedor.hedgehog.presentation.saverestore.workers.DownloadWorker
import com.garbedor.hedgehog.presentation.saverestore.workers.UploadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * UI state goes out read-only through state, and SaveRestoreEvent values go through events.
 * Snackbar-style messages and Open or Close requests go through activityEventDispatcher instead.
 */
class SaveRestoreViewModel(
    savedStateHandle: SavedStateHandle,
    private val deviceStorage: DeviceStorage,
    private val aesUser: AesUser,
    private val passwordsRepository: PasswordRepository,
    private val connectivity: Connectivity,
    private val activityEventDispatcher: ActivityEventDispatcher,
    private val timezoneProviderUseCase: TimezoneProviderUseCase,
    private val workManager: WorkManager,
    private val firebaseRepository: AuthRepository,
    private val passwordsDao: PasswordsDao

) : ViewModel() {

    /**
     * A missing saved-state entry becomes an empty string here.
     */
    private var userUid: String? = savedStateHandle.get<String>("user_uid") ?: ""
    private var userEmail: String? = savedStateHandle.get<String>("user_email") ?: ""

    /**
     * Set by buildWorkData in init before any request builder reads it. Reading it earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var myData: Data

    /**
     * Every change goes through update or copy, so the fields not named in a change keep their
     * previous values.
     */
    private val stateFlow = MutableStateFlow(State())
    val state = stateFlow.asStateFlow()

    /**
     * With no capacity argument this is a rendezvous channel, so a send suspends until a collector
     * takes it, and each event reaches only one collector.
     */
    private val eventChannel = Channel<SaveRestoreEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * The busy indicator is described by loadingTextId and loadingTextString together, and both
     * being null means idle. The default starts as status_loading, so the screen reads as loading
     * until the first check finishes. Date fields hold preformatted text, which is empty when the
     * stored millis is 0 or less.
     */
    data class State(
        @StringRes val loadingTextId: Int? = R.string.status_loading,
        val loadingTextString: String? = null,
        val lastSaveDate: String = "",
        val lastRestoreDate: String = "",
        val canDownload: Boolean = false,
        val canDelete: Boolean = false,
        val userEmail: String = ""
    )

    sealed class SaveRestoreEvent {
        data object GoBack : SaveRestoreEvent()
    }

    /**
     * Fire-and-forget. It is also called after a successful sign-out.
     */
    fun emitOpenEvent() {
        viewModelScope.launch { activityEventDispatcher.send(ActivityEvent.Open) }
    }

    /**
     * Called only from fetchFirstPassword after a download succeeds. A null or empty futtext1, or
     * a decrypt that throws, deletes every stored password on the IO dispatcher and sends Close.
     * Close is sent without joining the delete Job, so the two can finish in either order. A
     * decrypt that returns normally records the restore time and sends the restored message.
     */
    private fun checkRestoredPassword(password: Passwords) {
        val futtext1 = password.futtext1
        if (futtext1 == null || futtext1 == "") {
            deleteAllPasswords()
            viewModelScope.launch { activityEventDispatcher.send(ActivityEvent.Close) }
            return
        }

        try {
            // The decrypted result is discarded. The call only acts as a check, and any exception
            // it throws takes the same wipe-and-close path as an empty value.
            aesUser.decrypt(futtext1.toString())

            // Only deviceStorage changes here. State.lastRestoreDate keeps the text set earlier in
            // collectDownloadStatus.
            deviceStorage.lastRestoreDate = System.currentTimeMillis()

            viewModelScope.launch {
                activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.restored_export_build)))
            }
            return
        } catch (_: Exception) {
            deleteAllPasswords()
            viewModelScope.launch { activityEventDispatcher.send(ActivityEvent.Close) }
        }
    }

    /**
     * buildWorkData must run first because scheduleCheckMetadata, launched below, reads myData.
     */
    init {
        buildWorkData()
        stateFlow.update {
            it.copy(
                lastSaveDate = formatDate(deviceStorage.lastSaveDate),
                lastRestoreDate = formatDate(deviceStorage.lastRestoreDate)
            )
        }
        // Asks WorkManager to drop eligible finished work records, so older finished entries under
        // these tags are less likely to reach the collectors below.
        workManager.pruneWork()


        // Collect events from different WorkManager observers
        viewModelScope.launch { collectCheckStatus() }
        // Each collector suspends for the ViewModel's whole lifetime, so each needs its own
        // coroutine. All of them end when viewModelScope is cancelled.
        viewModelScope.launch { collectDeleteStatus() }
        viewModelScope.launch { collectUploadStatus() }
        viewModelScope.launch { collectDownloadStatus() }
        viewModelScope.launch { scheduleCheckMetadata() }
    }

    /**
     * Looks only at the first WorkInfo listed for HG_CHECK_TAG. A success with a positive
     * timestamp stores it and enables both buttons. A success with 0 leaves canDownload and
     * canDelete as they were, and the isFinished block below still clears the loading text.
     */
    private suspend fun collectCheckStatus() {
        workManager.getWorkInfosByTagFlow("HG_CHECK_TAG")
            .map { it.firstOrNull() }
            .collect { workInfo ->
                if (workInfo == null) return@collect

                when (workInfo.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        // The output key is the same string as the tag. A missing value reads as
                        // 0, which is treated as no saved copy.
                        val result = workInfo.outputData.getLong("HG_CHECK_TAG", 0)
                        if (result > 0) {
                            deviceStorage.lastSaveDate = result
                            stateFlow.update {
                                it.copy(
                                    lastSaveDate = formatDate(deviceStorage.lastSaveDate),
                                    canDownload = true,
                                    canDelete = true
                                )
                            }
                        }
                    }

                    // A check that cannot finish disables both actions, because the existence of a
                    // saved copy is unknown.
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        stateFlow.update {
                            it.copy(
                                loadingTextId = null,
                                loadingTextString = null,
                                canDownload = false,
                                canDelete = false
                            )
                        }
                    }

                    else -> { /* ENQUEUED, RUNNING, BLOCKED */
                    }
                }

                // isFinished covers SUCCEEDED, FAILED and CANCELLED. The SUCCEEDED branch above
                // does not clear the loading text itself, so this block does it.
                if (workInfo.state.isFinished) {
                    stateFlow.update { it.copy(loadingTextId = null, loadingTextString = null) }
                }
            }
    }

    /**
     * Watches the request that scheduleDelete enqueues under HG_DELETE_TAG. Only a finished state
     * changes anything here, and ENQUEUED or RUNNING emissions are ignored.
     */
    private suspend fun collectDeleteStatus() {
        workManager.getWorkInfosByTagFlow("HG_DELETE_TAG")
            .map { it.firstOrNull() }
            .collect { workInfo ->
                if (workInfo == null) return@collect

                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    // A delete clears the restore and cloud save times, so both dates show empty.
                    deviceStorage.lastRestoreDate = 0L
                    deviceStorage.lastSaveDate = 0L

                    stateFlow.update {
                        it.copy(
                            loadingTextId = null,
                            loadingTextString = null,
                            lastSaveDate = formatDate(deviceStorage.lastSaveDate),
                            lastRestoreDate = formatDate(deviceStorage.lastRestoreDate),
                            canDownload = false,
                            canDelete = false
                        )
                    }
                    activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.passwords_data_deleted)))
                } else if (workInfo.state == WorkInfo.State.FAILED || workInfo.state == WorkInfo.State.CANCELLED) {
                    stateFlow.update {
                        it.copy(
                            loadingTextId = null,
                            loadingTextString = null,
                            canDownload = true,
                            canDelete = true
                        )
                    }
                    activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.passwords_data_deleted_error)))
                }

                if (workInfo.state.isFinished) {
                    stateFlow.update { it.copy(loadingTextId = null, loadingTextString = null) }
                }
            }

    }

    /**
     * While the work runs, progress codes 500, 501 and 502 pick a status text. For example, a
     * progress value of 501 shows download_saving. Once the work finishes, the loading text is
     * cleared and the result is handled.
     */
    private suspend fun collectDownloadStatus() {
        workManager.getWorkInfosByTagFlow("HG_DOWNLOAD_TAG")
            .map { it.firstOrNull() }
            .collect { workInfo ->

                if (workInfo == null || !workInfo.state.isFinished) {
                    // Handle progress updates
                    val progress =
                        workInfo?.progress?.getInt("KEY_HG_DOWNLOAD_PROGRESS_KEY", 0)
                    // These values are phase codes, not percentages. Any other value leaves
                    // loadingTextId unchanged, including the 0 default and the null that results
                    // when no work exists.
                    when (progress) {
                        500 -> stateFlow.update {
                            it.copy(loadingTextId = R.string.download_save)
                        }

                        501 -> stateFlow.update {
                            it.copy(loadingTextId = R.string.download_saving)
                        }

                        502 -> stateFlow.update {
                            it.copy(loadingTextId = R.string.download_finished)
                        }
                    }
                } else {
                    // Cleared before the result is examined, so the indicator stops whatever the
                    // outcome.
                    stateFlow.update {
                        it.copy(loadingTextId = null, loadingTextString = null)
                    }

                    val outputData = workInfo.outputData
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        // The restore time is the device clock at the moment this emission is
                        // handled, not a value taken from the worker output.
                        deviceStorage.lastRestoreDate = System.currentTimeMillis()
                        stateFlow.update {
                            it.copy(lastRestoreDate = formatDate(deviceStorage.lastRestoreDate))
                        }
                        // The restore time is recorded before the restored data is checked. If the
                        // check fails, checkRestoredPassword wipes the passwords and closes, but
                        // lastRestore keeps this new time.
                        fetchFirstPassword()
                    } else if (workInfo.state == WorkInfo.State.CANCELLED || workInfo.state == WorkInfo.State.FAILED) {
                        // A failure is only reported when the worker put a message under this key.
                        // Otherwise the only visible effect is the cleared loading text.
                        val errorMessage =
                            outputData.getString("KEY_DOWNLOAD_ERROR")
                        if (errorMessage != null) {
                            // Passing null as the resource makes the UiText carry the raw worker
                            // message.
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(null, errorMessage)))
                            Logger.tag("KEY_DOWNLOAD_ERROR").e(errorMessage)
                        }
                    }
                }
            }
    }

    /**
     * Runs the repository delete on the IO dispatcher and returns its Job. The shown callers do
     * not join it.
     */
    private fun deleteAllPasswords(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            passwordsRepository.deleteAllPasswords()
        }

    /**
     * Reads one stored password to test the restored data. A result that is not Success shows a
     * generic error and leaves the stored passwords untouched.
     */
    private fun fetchFirstPassword() {
        viewModelScope.launch {
            val result = passwordsRepository.getFirstPassword()
            if (result is PasswordResult.Success) {
                checkRestoredPassword(result.password)
            } else {
                activityEventDispatcher.send(
                    ActivityEvent.ShowMessage(
                        UiText.from(R.string.common_error_problem_occurred)
                    )
                )
            }
        }
    }

    /**
     * Progress codes 500 and 501 select phase texts. Any other non-null value is shown as a
     * percentage: for example, 42 becomes "Uploading... 42%", and the 0 default becomes
     * "Uploading... 0%". A null WorkInfo gives a null progress, so the let block is skipped.
     */
    private suspend fun collectUploadStatus() {
        workManager.getWorkInfosByTagFlow("HG_UPLOAD_TAG").map { it.firstOrNull() }
            .collect { workInfo ->
                if (workInfo == null || !workInfo.state.isFinished) {
                    // Handle progress updates
                    val progress =
                        workInfo?.progress?.getInt("KEY_HG_UPLOAD_PROGRESS_KEY", 0)
                    when (progress) {
                        500 -> stateFlow.update {
                            it.copy(loadingTextId = R.string.upload_phase_encrypting)
                        }

                        501 -> stateFlow.update {
                            it.copy(loadingTextId = R.string.upload_phase_finalizing)
                        }

                        else -> progress?.let { p ->
                            stateFlow.update {
                                // loadingTextId is set to null so that only the literal percentage
                                // text describes the busy state.
                                it.copy(loadingTextId = null, loadingTextString = "Uploading... $p%")
                            }
                        }
                    }
                } else {
                    // state is finished
                    stateFlow.update {
                        it.copy(loadingTextId = null, loadingTextString = null)
                    } // ensure loading animation stops

                    val outputData = workInfo.outputData
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        // The output holds the saved-copy timestamp. A success that returns 0 or
                        // less changes no date and shows no message.
                        val result = outputData.getLong("HG_UPLOAD_METADATA", 0)
                        if (result > 0) {
                            deviceStorage.lastSaveDate = result
                            stateFlow.update {
                                it.copy(
                                    lastSaveDate =  formatDate(deviceStorage.lastSaveDate),
                                    canDownload = true,
                                    canDelete = true
                                )
                            }
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.upload_completed)))
                            // This return ends the handling of this emission only. The collector
                            // keeps receiving later ones.
                            return@collect
                        }
                    } else if (workInfo.state == WorkInfo.State.CANCELLED || workInfo.state == WorkInfo.State.FAILED) {
                        // Mirrors the download failure path, but uses the upload error key.
                        val errorMessage =
                            outputData.getString("KEY_HG_UPLOAD_ERROR_KEY")
                        if (errorMessage != null) {
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(null, errorMessage)))
                            Logger.tag("KEY_HG_UPLOAD_ERROR_KEY").e(errorMessage)
                        }
                    }
                }
            }
    }




    /**
     * Stored millis of 0 or less, as written after a delete or a sign-out, become an empty string.
     * Otherwise the value is converted in the provider's time zone and formatted with the pattern
     * held in deviceStorage.dateFormat.
     */
    private fun formatDate(date: Long): String {
        return if (date > 0) {
            val zone = timezoneProviderUseCase.zone()
            val time = DateUtils.fromMillis(date, zone)
            DateUtils.format(time, deviceStorage.dateFormat.toString(), zone)
        } else {
            ""
        }
    }


    /**
     * Every worker kind receives this same Data, which holds only the uid under "user_uid".
     */
    private fun buildWorkData() {
        if (userUid == null) {
            userUid = ""
        }
        myData = workDataOf(
            "user_uid" to userUid
        )
    }

    /**
     * Launched because the dispatcher's send suspends. It clears any loading text so the screen
     * does not stay busy after the message.
     */
    private fun showNoInternet() {
        viewModelScope.launch {
            stateFlow.update {
                it.copy(loadingTextId = null, loadingTextString = null)
            }
            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.noConnection()))
        }
    }

    /**
     * The checks run in order: no stored passwords gives a message and stops, then a lost
     * connection gives a message and stops. Only after both checks pass is the upload enqueued.
     */
    fun startUpload() {
        viewModelScope.launch {
            val passCount = passwordsDao.count()
            if (passCount == 0) {
                activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.upload_failed_no_passwords)))
                return@launch
            }

            // This is a one-time snapshot of the connection. If the network drops afterwards, the
            // CONNECTED constraint holds the request until the network returns.
            if (connectivity.getState() == ConnectionState.Lost) {
                showNoInternet()
                return@launch
            }


            // This generic text stays until the first progress emission from the upload collector
            // replaces it.
            stateFlow.update { it.copy(loadingTextId = R.string.uploading) }


            val uploadConstraints = Constraints
                .Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val myUploadWorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<UploadWorker>()
                    .setInputData(myData)
                    .setConstraints(uploadConstraints)
                    .addTag("HG_UPLOAD_TAG")//tag of your work
                    .build()

            // The unique name is separate from HG_UPLOAD_TAG, which is the tag the collector
            // observes.
            workManager.beginUniqueWork(
                "SaveUploadWorker",
                ExistingWorkPolicy.REPLACE,// If there is existing pending (uncompleted) work with the same unique name, cancel and delete that work and then enqueue this new work.
                myUploadWorkRequest//the work you want to enqueue
            ).enqueue()//finally enqueue

        }
    }

    /**
     * Collects every AuthState the repository's signOut flow emits. Success clears both stored
     * dates, reports completion and requests Open, while Failed reports auth_failed. The final
     * loading clear runs only after that flow completes.
     */
    fun signOut() {
        viewModelScope.launch {
            if (connectivity.getState() == ConnectionState.Lost) {
                stateFlow.update {
                    it.copy(loadingTextId = null, loadingTextString = null)
                }
                activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.noConnection()))
                return@launch
            }

            stateFlow.update { it.copy(loadingTextId = R.string.status_loading) }

            firebaseRepository.signOut()
                .collect { authState ->
                    when (authState) {
                        is AuthState.Failed -> {
                            firebaseRepository.signOut()
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.auth_failed)))
                        }

                        AuthState.Init -> {
                        }

                        is AuthState.Success -> {
                            // Only the stored values are reset here. The date text in State is
                            // left as it was.
                            deviceStorage.lastSaveDate = 0L
                            deviceStorage.lastRestoreDate = 0L
                            firebaseRepository.signOut()
                            activityEventDispatcher.send(ActivityEvent.ShowMessage(UiText.from(R.string.auth_completed)))
                            emitOpenEvent()
                        }
                    }
                }

            stateFlow.update { it.copy(loadingTextId = null, loadingTextString = null) }
        }
    }

    //download the file
    fun scheduleDownload() {
        // Unlike startUpload, this check and the enqueue run directly on the caller's thread
        // rather than in a coroutine.
        if (connectivity.getState() == ConnectionState.Lost) {
            showNoInternet()
            return
        }

        // Shown until the download collector receives one of its phase codes.
        stateFlow.update { it.copy(loadingTextId = R.string.just_a_momment) }

        val downloadConstraints = Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val myDownloadWorkRequest =
            OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInputData(myData)
                .setConstraints(downloadConstraints)
                .addTag("HG_DOWNLOAD_TAG")//tag of your work
                .build()

        // REPLACE means a second restore request cancels an unfinished one. The collector then
        // sees the newer request's WorkInfo.
        workManager.beginUniqueWork(
            "RestoreDownloadWorker",
            ExistingWorkPolicy.REPLACE,// If there is existing pending (uncompleted) work with the same unique name, cancel and delete that work and then enqueue this new work.
            myDownloadWorkRequest//the work you want to enqueue
        ).enqueue()//finally enqueue


    }

    //delete the metadata on Firebase
    fun scheduleDelete() {
        if (connectivity.getState() == ConnectionState.Lost) {
            showNoInternet()
            return
        }

        // Cleared only by the delete collector once the work reaches a finished state.
        stateFlow.update { it.copy(loadingTextId = R.string.deleting_passwords) }

        val constraints = Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val deleteWorkRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<DeleteMetadataWorker>()
                .setInputData(myData)
                .addTag("HG_DELETE_TAG")
                .setConstraints(constraints)
                .build()

        // With KEEP, a delete request made while another is still pending or running is dropped,
        // and the loading text stays until the existing work finishes.
        workManager.beginUniqueWork(
            "DeleteWorker",
            ExistingWorkPolicy.KEEP,
            deleteWorkRequest
        ).enqueue()

    }

    fun cancelSaveUploadWorker() {
        workManager.cancelAllWorkByTag("SaveUploadWorker")
    }

    fun cancelRestoreDownloadWorker() {
        workManager.cancelAllWorkByTag("RestoreDownloadWorker")

    }

    fun cancelDeleteWorker() {
        workManager.cancelAllWorkByTag("DeleteWorker")
    }

    fun cancelCheckWorker() {
        workManager.cancelAllWorkByTag("CheckWorker")
    }

    //read data from Firebase to check if save file exists
    private fun scheduleCheckMetadata() {
        // Launched once from init. Without a connection it shows the message and returns, and both
        // actions stay disabled from the State defaults.
        if (connectivity.getState() == ConnectionState.Lost) {
            showNoInternet()
            return
        }

        // This is the only place userEmail is copied into State, so a screen opened offline shows
        // an empty email.
        stateFlow.value = stateFlow.value.copy(loadingTextId = R.string.loadingdata, userEmail = userEmail ?: "")

        val checkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val checkRequest = OneTimeWorkRequestBuilder<CheckMetadataWorker>()
            .setInputData(myData)
            .addTag("HG_CHECK_TAG")
            .setConstraints(checkConstraints)
            .build()

        // With KEEP, if an earlier check is still pending or running, that check is reused. Its
        // result still arrives through the HG_CHECK_TAG collector.
        workManager.beginUniqueWork(
            "CheckWorker",
            ExistingWorkPolicy.KEEP,
            checkRequest
        ).enqueue()
    }

}
