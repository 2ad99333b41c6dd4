package com.garbedor.hedgehog.domain.repositories

sealed class SignOutResult {
    /**
     * Both outcomes are singletons, so no error detail reaches callers.
     */
    data object Success : SignOutResult()
    data object Failure : SignOutResult()
}
