package com.garbedor.hedgehog.domain.repositories

/**
 * Failure carries no detail; callers only learn that the update failed.
 */
sealed class TypesUpdateResult {
    data object Success : TypesUpdateResult()
    data object Failure : TypesUpdateResult()
}
