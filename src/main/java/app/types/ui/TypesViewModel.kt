/*
 * Publishes a list of TYPES to the UI as a UiState flow that starts at Empty. Reading lazyState
 * for the first time sends an empty-string search. search pushes query strings into a channel that
 * is read out through searchFlow. searchTypes runs a query through the use case and sets DataReady
 * or Empty.
 */
package app.types.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbedor.hedgehog.data.database.models.TYPES
import com.garbedor.hedgehog.domain.repositories.ListResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import domain.TypesUseCase

class TypesViewModel(
    private val getTypesUseCase: TypesUseCase,
) : ViewModel() {

    sealed class UiState {
        data object Empty : UiState()
        data class DataReady(val listTypes: List<TYPES>) : UiState()
    }

    private val uiState = MutableStateFlow<UiState>(UiState.Empty)
    /**
     * lazy means the initial empty search starts only when lazyState is first read, not at
     * construction.
     */
    private val lazyDelegate = lazy {
        initLazyState()
    }

    /**
     * The default Channel() has no buffer, so each launched send suspends until some collector of
     * searchFlow receives it.
     */
    private val searchChannel: Channel<String> = Channel()

    val lazyState: Flow<UiState>
        get() = lazyDelegate.value

    /**
     * receiveAsFlow hands each string to only one collector.
     */
    val searchFlow = searchChannel.receiveAsFlow()

    private fun initLazyState(): StateFlow<UiState>  {
        loadAllTypes()
        return uiState.asStateFlow()
    }

    private fun loadAllTypes() {
        viewModelScope.launch {
            searchChannel.send("")
        }
    }

    suspend fun searchTypes(query: String) {
        // Reset before the query starts, so the UI shows Empty while loading.
        uiState.value = UiState.Empty
        viewModelScope.launch {
            // Only the first emission of the use-case flow is taken; a flow that completes without
            // emitting gives null, which maps to Empty.
            getTypesUseCase(query).firstOrNull().let { result ->
                when (result) {
                    is ListResult.Success<*> -> {
                        uiState.value = UiState.DataReady(result.list as List<TYPES>)
                    }

                    is ListResult.Failure -> {
                        uiState.value = UiState.Empty
                    }

                    null -> {
                        uiState.value = UiState.Empty
                    }
                }
            }
        }
    }

    fun search(search: String){
        viewModelScope.launch {
            searchChannel.send(search)
        }
    }

}
