/*
 * List outcome. Failure is a ListResult<Nothing>, so covariance lets it stand for any
 * ListResult<T>.
 */
package com.garbedor.hedgehog.domain.repositories

sealed class ListResult<out T> {
    data class Success<T>(val list: List<T>) : ListResult<T>()
    data class Failure(val errorMessage: String? = null) : ListResult<Nothing>()
}
