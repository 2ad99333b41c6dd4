/*
 * Drives the password list screen. It feeds the filter state, meaning the sort choice and the
 * search text, into the repository's password flow and publishes the result as UiState. One-shot
 * navigation, delete and error events go through a channel. Reading passwordsState for the first
 * time starts the setup sequence: a types update, then a one-time database migration, then
 * restoring the saved sort, then observing the list. The in-app review needs two steps in order:
 * requestReviewInfo must succeed and store a ReviewInfo before requestReview can launch the flow.
 */
package com.garbedor.hedgehog.presentation.index

import analytics.AddEntryEvent
import analytics.Analytics
import analytics.DeleteEntryEvent
import analytics.EditEntryEvent
import analytics.ReviewCompleted
import analytics.ReviewInfoLoaded
import analytics.ReviewInfoRequested
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.garbedor.hedgehog.domain.models.PasswordWithType
import com.garbedor.hedgehog.domain.repositories.ListResult
import com.garbedor.hedgehog.domain.repositories.PasswordRepository
import com.garbedor.hedgehog.domain.repositories.MigrationResult
import com.garbedor.hedgehog.domain.repositories.TypesUpdateResult
import com.garbedor.hedgehog.domain.repositories.DeletePasswordResult
import app.core.Connectivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.security.AesUser
import app.settings.DeviceStorage
import sorting.PasswordSortType
import timber.log.Timber
import domain.PreferencesRepository
import domain.TypesAccessUseCase

class IndexViewModel(
    private val updateTypesUseCase: TypesAccessUseCase,
    private val passwordsRepository: PasswordRepository,
    private val reviewTriggerUseCase: PreferencesRepository,
    private val reviewManager: ReviewManager?,
    private val deviceStorage: DeviceStorage,
    private val connectivity: Connectivity,
    private val aesUser: AesUser,
) : ViewModel() {

    /**
     * observePasswords sets Loading before each filter query, then replaces it with Error or
     * DataReady once the repository result arrives.
     */
    sealed class UiState {
        data object Loading : UiState()

        data class Error(val errorMessage: String?) : UiState()

        data class DataReady(val listPassWithTypes: List<PasswordWithType>) : UiState()
    }

    /**
     * Only deletePassword changes this state, so it tracks the delete operation rather than list
     * loading.
     */
    sealed class LoadState {
        data object Loading : LoadState()
        data object NonLoading : LoadState()
    }

    sealed class UiEvent {
        data class SomethingWentWrongError(val errorMessage: String?) : UiEvent()
        data class DeleteListItem(val passwordWithType: PasswordWithType) : UiEvent()
        data object DeleteSuccess : UiEvent()
        data object DeleteFailure : UiEvent()
        data object NetworkError : UiEvent()
        data class GoToEditEntryScreen(val passwordWithType: PasswordWithType) : UiEvent()
        data class GoToDisplayEntryScreen(val passwordWithType: PasswordWithType) : UiEvent()
        data object GoToAddEntryScreen : UiEvent()
        data object OpenHelpScreen : UiEvent()
    }

    /**
     * toPasswordSortType turns sortState into a sort order, so the default value of 0 means
     * RECENT.
     */
    data class FilterState(
        val sortState: Int,
        val searchState: String,
    ) {
        companion object {
            /**
             * Because this is a getter, each access builds a new FilterState instead of returning
             * a shared one.
             */
            val default get() = FilterState(sortState = 0, searchState = "")
        }
    }

    /**
     * This is set only by a successful requestReviewFlow task, and requestReview does nothing
     * while it is null.
     */
    private var reviewInfo: ReviewInfo? = null
    /**
     * Once set, later requestReview calls do nothing for the rest of this ViewModel's life, even
     * if the review never launched.
     */
    private var reviewRequested = false
    var scrollToTopOnNextLoad = false

    private val uiState = MutableStateFlow<UiState>(UiState.Loading)

    private val filterState = MutableStateFlow(FilterState.default)

    private val loadState = MutableStateFlow<LoadState>(LoadState.NonLoading)
    private val loadStateFlow: Flow<LoadState> = loadState.asStateFlow()
    fun getLoadState() = loadStateFlow

    fun getVersionName() = deviceStorage.appVersion ?: ""

    /**
     * A default Channel is rendezvous, so each send suspends until a collector takes the event.
     * receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<UiEvent>()
    private val eventFlow = eventChannel.receiveAsFlow()
    fun getEventFlow() = eventFlow

    // Loading starts on first access.
    val passwordsState: Flow<UiState> by lazy {
        // The lazy block runs only on the first access, so initialize launches once no matter how
        // often passwordsState is read.
        initialize()
        uiState.asStateFlow()
    }

    fun isLocked() = aesUser.isEmpty()

    fun requestReview(activity: Activity) {
        // The flag is set before launching, so a second call made while the first flow runs is
        // ignored.
        if (!reviewRequested && reviewInfo != null) {
            reviewRequested = true

            reviewTriggerUseCase.onReviewRequested()

            reviewManager?.let {
                reviewManager.launchReviewFlow(activity, reviewInfo!!)
                    ?.addOnCompleteListener { task ->
                        onReviewComplete(task)
                    }
            }
        }
    }

    fun openHelp() {
        viewModelScope.launch { eventChannel.send(UiEvent.OpenHelpScreen) }
    }

    fun openDisplayEntry(passwordWithType: PasswordWithType) {
        viewModelScope.launch { eventChannel.send(UiEvent.GoToDisplayEntryScreen(passwordWithType)) }
    }

    fun deleteListItem(passwordWithType: PasswordWithType) {
        Analytics.logAnalyticsEvent(DeleteEntryEvent, "IndexFragment")
        viewModelScope.launch { eventChannel.send(UiEvent.DeleteListItem(passwordWithType)) }
    }

    fun openEditEntry(passwordWithType: PasswordWithType) {
        Analytics.logAnalyticsEvent(EditEntryEvent, "IndexFragment")
        viewModelScope.launch {
            eventChannel.send(UiEvent.GoToEditEntryScreen(passwordWithType))
        }
    }

    fun updateSearch(search: String) {
        filterState.value = filterState.value.copy(searchState = search)
    }

    fun updateSort(sort: Int) {
        // The value is saved to device storage so that initialize can restore it as the starting
        // sort.
        deviceStorage.spinnerValue = sort

        filterState.value = filterState.value.copy(sortState = sort)
    }

    fun getSortPreference() = deviceStorage.spinnerValue

    fun saveRemoteConfig(remoteConfigFreeSave: String) {
        deviceStorage.freeSave = remoteConfigFreeSave
    }

    fun openAddEntry() {
        Analytics.logAnalyticsEvent(AddEntryEvent, "IndexFragment")
        viewModelScope.launch { eventChannel.send(UiEvent.GoToAddEntryScreen) }
    }

    fun deletePassword(passwordId: Long) {
        // Loading is set at once, before the coroutine starts. NonLoading comes back only after
        // the result event has been handed to a collector.
        loadState.value = LoadState.Loading

        viewModelScope.launch {
            val result = passwordsRepository.deletePassword(passwordId)

            val event = when (result) {
                DeletePasswordResult.Success -> UiEvent.DeleteSuccess
                DeletePasswordResult.Failure -> UiEvent.DeleteFailure
            }

            eventChannel.send(event)

            loadState.value = LoadState.NonLoading
        }
    }

    fun requestReviewInfo() {
        try {
            // Exceptions thrown by the preference check or by the call to requestReviewFlow are
            // logged and swallowed here.
            if (reviewTriggerUseCase.shouldAskForReview()) {
                Analytics.logAnalyticsEvent(ReviewInfoRequested, "IndexFragment")
                reviewManager?.requestReviewFlow()
                    ?.addOnCompleteListener { task ->
                        onReviewInfoLoaded(task)
                    }
            }
        } catch (e: Exception) {
            Timber.tag("getReviewInfo").e(e)
        }
    }

    private fun initialize() {
        // collectLatest on the types flow suspends until that flow completes, so migration and the
        // list load wait for it. If the flow never completes, they never start.
        viewModelScope.launch {
            updateTypes()

            migrateDbFields()

            // pull sort preference from local storage and start passwords load.
            filterState.value =
                filterState.value.copy(sortState = deviceStorage.spinnerValue, searchState = "")

            observePasswords()
        }
    }

    // Monitor filter state and respond by triggering a db load.
    private suspend fun observePasswords() =
        filterState.flatMapLatest { flowOf(it) }.collectLatest { filter ->
            uiState.value = UiState.Loading
            passwordsRepository.getPassWithTypesFlow(
                filter.sortState.toPasswordSortType(),
                filter.searchState
            )
                .collect { response ->
                    uiState.value =
                        when (response) {
                            is ListResult.Failure -> {
                                // The event is sent from a separate coroutine, so the rendezvous
                                // channel cannot block this collect while the UI is busy.
                                showError(response.errorMessage)
                                UiState.Error(response.errorMessage)
                            }

                            is ListResult.Success -> {
                                UiState.DataReady(response.list)
                            }
                        }
                }
        }

    private fun onReviewInfoLoaded(task: Task<ReviewInfo>) {
        // A failed task is ignored, so reviewInfo stays null and requestReview remains a no-op.
        if (task.isSuccessful) {
            Analytics.logAnalyticsEvent(ReviewInfoLoaded, "IndexFragment")
            reviewInfo = task.result
        }
    }

    private fun onReviewComplete(task: Task<Void>) {
        Analytics.logAnalyticsEvent(ReviewCompleted, "IndexFragment")
    }

    /**
     * For example, 2 maps to TYPE, while 0, negative numbers and anything above 3 all fall back to
     * RECENT.
     */
    private fun Int.toPasswordSortType() = when (this) {
        1 -> PasswordSortType.TITLE
        2 -> PasswordSortType.TYPE
        3 -> PasswordSortType.FAVORITE
        else -> PasswordSortType.RECENT
    }

    private suspend fun migrateDbFields() {
        // The flag is stored only after a successful migration, so a failure is retried the next
        // time this ViewModel initializes.
        if (deviceStorage.migration1to2Completed) return

        val result = passwordsRepository.migrateUpdateNewDbFields1to2()
        if (result == MigrationResult.Success)
            deviceStorage.migration1to2Completed = true
    }

    private suspend fun updateTypes() = updateTypesUseCase.updateTypes().collectLatest { result ->
        when (result) {
            TypesUpdateResult.Success -> {}
            // The send suspends until the UI collects the event, which also delays the migration
            // step that comes after updateTypes.
            TypesUpdateResult.Failure -> eventChannel.send(
                UiEvent.SomethingWentWrongError(
                    errorMessage = "Types did not upload properly.\nPlease restart the app."
                )
            )
        }
    }

    private fun showError(errorMessage: String?) {
        viewModelScope.launch {
            eventChannel.send(UiEvent.SomethingWentWrongError(errorMessage))
        }
    }
}
