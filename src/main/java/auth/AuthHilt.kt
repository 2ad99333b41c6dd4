package auth

/*
 * Hilt's keys for AuthViewModel, written by hand in place of the generated ones.
 */

object AuthViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.auth.AuthViewModel"
}

object AuthViewModelBindsKey {
    const val lazyClassKeyName = AuthViewModelKeyModuleKey.lazyClassKeyName
}

object AuthViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
