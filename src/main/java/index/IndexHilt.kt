package index

import com.garbedor.hedgehog.presentation.index.IndexEntryActivity

/*
 * Hilt's pieces for IndexEntryActivity and its view model, written by hand in place of the generated ones.
 */

interface IndexActivityComponent {
    fun injectIndexEntry(activity: IndexEntryActivity)
}

object IndexViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.index.IndexViewModel"
}

object IndexViewModelBindsKey {
    const val lazyClassKeyName = IndexViewModelKeyModuleKey.lazyClassKeyName
}

object IndexViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
