package com.garbedor.hedgehog.domain.repositories

interface SuggestionRepository {

    /**
     * Posts a suggestion: its category first and its text second. True when the form was accepted.
     */
    suspend fun sendSuggestion(category: String, text: String): Boolean
}
