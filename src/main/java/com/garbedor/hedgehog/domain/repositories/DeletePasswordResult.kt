/*
 * Outcome of deleting an entry: Success or Failure, with no detail.
 */
package com.garbedor.hedgehog.domain.repositories

sealed class DeletePasswordResult {
    data object Success : DeletePasswordResult()
    data object Failure : DeletePasswordResult()
}
