package suggestion

import com.garbedor.hedgehog.presentation.suggestion.SuggestionActivity

/*
 * Hilt's pieces for SuggestionActivity and its view model, written by hand in place of the generated ones.
 */

interface SuggestionActivityComponent {
    fun injectSuggestion(activity: SuggestionActivity)
}

object SuggestionViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.suggestion.SuggestionViewModel"
}

object SuggestionViewModelBindsKey {
    const val lazyClassKeyName = SuggestionViewModelKeyModuleKey.lazyClassKeyName
}

object SuggestionViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
