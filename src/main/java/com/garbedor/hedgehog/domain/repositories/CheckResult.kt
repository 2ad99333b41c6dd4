/*
 * Three outcomes a check can report: success, failure, or already existing.
 */
package com.garbedor.hedgehog.domain.repositories

sealed class CheckResult {
    data object Success: CheckResult()
    data object Failure: CheckResult()
    data object Exist: CheckResult()
}
