/*
 * Lets ViewModelProvider create any ViewModel class through its public no-argument constructor,
 * ignoring the creation extras entirely.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T = ReflectiveViewModelCreator.createViewModel(modelClass.java) as T
}
