package display

import com.garbedor.hedgehog.presentation.display.DisplayActivity

/*
 * Hilt's pieces for DisplayActivity and its view model, written by hand in place of the generated ones.
 */

interface DisplayActivityComponent {
    fun injectDisplay(activity: DisplayActivity)
}

object DisplayViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.display.PasswordViewModel"
}

object DisplayViewModelBindsKey {
    const val lazyClassKeyName = DisplayViewModelKeyModuleKey.lazyClassKeyName
}

object DisplayViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
