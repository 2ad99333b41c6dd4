package app.types

import kotlinx.coroutines.flow.Flow

/**
 * Reads the bundled list of entry types.
 */
interface TypesSource {
    suspend fun loadTypes(): Flow<TypeQuery>
}
