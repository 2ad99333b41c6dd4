/*
 * Two-outcome result type marking an operation as succeeded or failed.
 */
package com.garbedor.hedgehog.domain.repositories

sealed class OperationResult {
    data object Failure : OperationResult()
    data object Success : OperationResult()
}
