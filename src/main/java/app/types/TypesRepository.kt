/*
 * Reads the types.json asset each time the returned flow is collected and emits exactly one
 * TypeQuery.
 */
package app.types

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Provides types metadata from assets/types.json as a [TypesSource].
 */
class TypesRepository(
    private val context: Context
) : TypesSource {

    override suspend fun loadTypes(): Flow<TypeQuery> {
        return flow {
            val raw = TypesJsonReader.readTypesJson(context)

            // A failed read also yields an empty string, so an unreadable asset and an empty file
            // both emit EmptyQuery.
            if (raw.isEmpty()) {
                emit(TypeQuery.EmptyQuery)
            } else {
                emit(TypeQuery.NamedQuery(raw))
            }
        }
    }
}
