/*
 * Combines every per-activity injector interface with the activity-level component contracts into
 * one abstract type. A single activity component object can therefore inject any of the listed
 * activities, supply default view-model factories and hand out fragment component builders.
 * HiltAppComponent extends it with ActivityComponentImpl, which ActivityBuilder returns for each
 * activity, so every injector here is answered by that one class.
 */
package app.hilt;

import add.AddActivityComponent;

import auth.AuthActivityComponent;
import auth.AuthFirstActivityComponent;

import com.garbedor.hedgehog.presentation.inapp.InAppActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import display.DisplayActivityComponent;

import edit.EditActivityComponent;

import index.IndexActivityComponent;

import otherapps.OtherAppsActivityComponent;

import settings.SettingsActivityComponent;

import signin.SignInActivityComponent;

import splash.SplashActivityComponent;

import suggestion.SuggestionActivityComponent;

public abstract class BaseActivityComponent implements
    AddActivityComponent,
    AuthActivityComponent,
    AuthFirstActivityComponent,
    DisplayActivityComponent,
    EditActivityComponent,
    InAppActivityInjector,
    IndexActivityComponent,
    OtherAppsActivityComponent,
    SettingsActivityComponent,
    SignInActivityComponent,
    SplashActivityComponent,
    SuggestionActivityComponent,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
