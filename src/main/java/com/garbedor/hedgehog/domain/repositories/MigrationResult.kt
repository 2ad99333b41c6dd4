/*
 * Migration outcome with no data: one Success object or one Failure object.
 */
package com.garbedor.hedgehog.domain.repositories

sealed class MigrationResult {
    data object Success : MigrationResult()
    data object Failure : MigrationResult()
}
