/*
 * Abstract fragment component that joins the in-app, save-restore and login fragment injectors
 * with the fragment component contract and the default view-model factory entry point;
 * FragmentComponentImpl implements it.
 */
package app.hilt;

import com.garbedor.hedgehog.presentation.inapp.InAppFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import saverestore.SaveRestoreFragmentComponent;

import signin.LoginFragmentComponent;

public abstract class BaseFragmentComponent implements
    InAppFragmentInjector,
    SaveRestoreFragmentComponent,
    LoginFragmentComponent,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
