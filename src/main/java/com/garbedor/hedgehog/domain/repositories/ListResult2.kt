/*
 * List-fetch outcome: failure with an optional message, or success carrying an untyped list.
 */
package com.garbedor.hedgehog.domain.repositories

sealed class ListResult2 {
    data class Failure(val errorMessage: String? = null) : ListResult2()
    data class Success(val list: List<Any>) : ListResult2()
}
