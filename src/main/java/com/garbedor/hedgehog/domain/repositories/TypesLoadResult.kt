package com.garbedor.hedgehog.domain.repositories

/**
 * No payload; a Failure gives callers no cause or partial count.
 */
sealed class TypesLoadResult {
    data object Success : TypesLoadResult()
    data object Failure : TypesLoadResult()
}
