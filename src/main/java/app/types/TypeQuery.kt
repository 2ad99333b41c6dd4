package app.types

/**
 * The bundled types file as read: empty, or its JSON text.
 */
sealed class TypeQuery {
    data object EmptyQuery : TypeQuery()
    data class NamedQuery(val json: String) : TypeQuery()
}
