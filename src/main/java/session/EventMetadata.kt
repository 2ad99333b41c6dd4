/*
 * Carries a session id and timestamp, plus custom keys that default to an empty map.
 */
package session

data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<MetadataKey, Any> = emptyMap(),
)
