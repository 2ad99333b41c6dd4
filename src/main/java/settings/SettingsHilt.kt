package settings

import com.garbedor.hedgehog.presentation.settings.SettingsActivity

/*
 * Hilt's pieces for SettingsActivity and its view model, written by hand in place of the generated ones.
 */

interface SettingsActivityComponent {
    fun injectSettings(activity: SettingsActivity)
}

object SettingsViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.settings.SettingsViewModel"
}

object SettingsViewModelBindsKey {
    const val lazyClassKeyName = SettingsViewModelKeyModuleKey.lazyClassKeyName
}

object SettingsViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
