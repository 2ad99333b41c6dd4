package typesui

/*
 * Hilt's keys for TypesViewModel, written by hand in place of the generated ones.
 */

object TypesViewModelKeyModuleKey {
    const val lazyClassKeyName = "app.types.ui.TypesViewModel"
}

object TypesViewModelBindsKey {
    const val lazyClassKeyName = TypesViewModelKeyModuleKey.lazyClassKeyName
}

object TypesViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
