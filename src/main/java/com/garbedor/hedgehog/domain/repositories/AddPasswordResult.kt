/*
 * Outcome of adding an entry: Exist, Success or Failure.
 */
package com.garbedor.hedgehog.domain.repositories

sealed class AddPasswordResult {
    data object Exist : AddPasswordResult()
    data object Success : AddPasswordResult()
    data object Failure : AddPasswordResult()
}
