@file:Suppress("ClassName")

package edit

import app.security.AesUser
import com.garbedor.hedgehog.presentation.edit.EditActivity

/*
 * Hilt's pieces for EditActivity and its view model, written by hand in place of the generated
 * ones.
 */

interface EditActivityComponent {
    fun injectEdit(activity: EditActivity)
}

object EditActivity_MembersInjector {
    @JvmStatic
    fun injectAesUser(instance: EditActivity, aesUser: AesUser) {
        instance.aesUser = aesUser
    }
}

object EditViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.edit.EditPasswordViewModel"
}

object EditViewModelBindsKey {
    const val lazyClassKeyName = EditViewModelKeyModuleKey.lazyClassKeyName
}

object EditViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
