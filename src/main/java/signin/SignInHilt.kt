/*
 * Declares the injection entry points for the sign-in host activity and its login fragment, and
 * two sets of view model keys. Each set reuses its key module's class name string.
 */
package signin

import com.garbedor.hedgehog.presentation.signin.LoginFragment
import com.garbedor.hedgehog.presentation.signin.SignInHostActivity

/*
 * Hilt's pieces for the sign-in screens and their view models, written by hand in place of the
 * generated ones.
 */

interface SignInActivityComponent {
    fun injectSignInHost(activity: SignInHostActivity)
}

interface LoginFragmentComponent {
    fun injectLogin(fragment: LoginFragment)
}

object SignInViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.signin.SignInViewModel"
}

/**
 * Takes the key module's constant, so the two names can never differ.
 */
object SignInViewModelBindsKey {
    const val lazyClassKeyName = SignInViewModelKeyModuleKey.lazyClassKeyName
}

object SignInViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}

/**
 * Names a class distinct from the one at SignInViewModelKeyModuleKey, so the two view models get
 * separate keys.
 */
object LoginViewModelKeyModuleKey {
    const val lazyClassKeyName = "com.garbedor.hedgehog.presentation.signin.SignInViewModel2"
}

object LoginViewModelBindsKey {
    const val lazyClassKeyName = LoginViewModelKeyModuleKey.lazyClassKeyName
}

object LoginViewModelKeyModule {
    @JvmStatic
    fun provide() = true
}
