package com.garbedor.hedgehog.domain.repositories

/**
 * Exist is separate from Success, so exhaustive when expressions must handle both.
 */
sealed class TypesExistenceState {
    data object Exist : TypesExistenceState()
    data object Success : TypesExistenceState()
    data object Failure : TypesExistenceState()
}
