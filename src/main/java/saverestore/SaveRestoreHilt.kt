package saverestore

import com.garbedor.hedgehog.presentation.saverestore.SaveRestoreFragment

/*
 * Hilt's pieces for SaveRestoreFragment and its view model, written by hand in place of the generated ones.
 */

interface SaveRestoreFragmentComponent {
    fun injectSaveRestore(fragment: SaveRestoreFragment)
}

object SaveRestoreViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.saverestore.SaveRestoreViewModel"
}

object SaveRestoreViewModelBindsKey {
    const val lazyClassKeyName = SaveRestoreViewModelKeyModuleKey.lazyClassKeyName
}

object SaveRestoreViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
