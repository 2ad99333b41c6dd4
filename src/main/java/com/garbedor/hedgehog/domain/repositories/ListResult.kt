package com.garbedor.hedgehog.domain.repositories

sealed class ListResult {
    /**
     * Elements are untyped and nullable, so callers must cast and handle null.
     */
    data class Success(val list: List<Any?>) : ListResult()
    data class Failure(val errorMessage: String?) : ListResult()
}
