@file:Suppress("ClassName")

package add

import app.security.AesUser
import com.garbedor.hedgehog.presentation.add.AddActivity

/*
 * Hilt's pieces for AddActivity and its view model, written by hand in place of the generated
 * ones.
 */

interface AddActivityComponent {
    fun injectAdd(activity: AddActivity)
}

object AddActivity_MembersInjector {
    @JvmStatic
    fun injectAesUser(instance: AddActivity, aesUser: AesUser) {
        instance.aesUser = aesUser
    }
}

object AddViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.add.AddPasswordViewModel"
}

object AddViewModelBindsKey {
    const val lazyClassKeyName = AddViewModelKeyModuleKey.lazyClassKeyName
}

object AddViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
