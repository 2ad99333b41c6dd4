package com.garbedor.hedgehog.domain.repositories

/**
 * Failure carries no detail; callers only learn that the submission failed.
 */
sealed class SubmitResult {
    data object Success : SubmitResult()
    data object Failure : SubmitResult()
}
