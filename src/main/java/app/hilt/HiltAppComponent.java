/*
 * Builds the app's dependency graph as a chain of nested components: one application-wide
 * component, a retained component per activity, and activity, fragment and view-model components
 * below it. Each is created through its own builder, which holds references to its parents.
 * Application-wide objects live in AppComponentImpl fields as lazily memoized providers, so each
 * is built on first get and then shared by every lower component. Each component resolves its
 * bindings through a private SwitchingProvider whose integer id picks the construction code.
 * Callers build the app component from a context module first, then derive retained, activity,
 * fragment and view-model components through their builders.
 */
package app.hilt;

import add.AddActivity_MembersInjector;
import add.AddViewModelBindsKey;
import add.AddViewModelKeyModule;
import add.AddViewModelKeyModuleKey;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import auth.AuthViewModelBindsKey;
import auth.AuthViewModelKeyModule;
import auth.AuthViewModelKeyModuleKey;

import security.PurchaseSecurity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.auth.FirebaseAuth;
import com.garbedor.hedgehog.HedgehogApplication;
import com.garbedor.hedgehog.data.database.AppRoomDatabase;
import com.garbedor.hedgehog.domain.repositories.AuthRepository;
import com.garbedor.hedgehog.domain.repositories.BackupRepository;
import com.garbedor.hedgehog.domain.repositories.BillingRepository;
import com.garbedor.hedgehog.domain.repositories.PasswordRepository;
import com.garbedor.hedgehog.domain.repositories.SuggestionRepository;
import com.garbedor.hedgehog.domain.repositories.TypeRepository;
import com.garbedor.hedgehog.presentation.add.AddActivity;
import com.garbedor.hedgehog.presentation.add.AddPasswordViewModel;
import com.garbedor.hedgehog.presentation.auth.AuthActivity;
import com.garbedor.hedgehog.presentation.auth.AuthFirstActivity;
import com.garbedor.hedgehog.presentation.auth.AuthViewModel;
import com.garbedor.hedgehog.presentation.display.DisplayActivity;
import com.garbedor.hedgehog.presentation.display.PasswordViewModel;
import com.garbedor.hedgehog.presentation.edit.EditActivity;
import com.garbedor.hedgehog.presentation.edit.EditPasswordViewModel;
import com.garbedor.hedgehog.presentation.inapp.InAppActivity;
import com.garbedor.hedgehog.presentation.inapp.InAppFragment;
import com.garbedor.hedgehog.presentation.inapp.InAppViewModel;
import com.garbedor.hedgehog.presentation.inapp.InAppViewModelBindingKeyName;
import com.garbedor.hedgehog.presentation.inapp.InAppViewModelKeyModule;
import com.garbedor.hedgehog.presentation.inapp.InAppViewModelKeyName;
import com.garbedor.hedgehog.presentation.index.IndexEntryActivity;
import com.garbedor.hedgehog.presentation.index.IndexViewModel;
import com.garbedor.hedgehog.presentation.other_apps.OtherAppsActivity;
import com.garbedor.hedgehog.presentation.saverestore.SaveRestoreFragment;
import com.garbedor.hedgehog.presentation.saverestore.SaveRestoreViewModel;
import com.garbedor.hedgehog.presentation.saverestore.workers.DownloadWorker;
import com.garbedor.hedgehog.presentation.saverestore.workers.UploadWorker;
import com.garbedor.hedgehog.presentation.settings.SettingsActivity;
import com.garbedor.hedgehog.presentation.settings.SettingsViewModel;
import com.garbedor.hedgehog.presentation.signin.LoginFragment;
import com.garbedor.hedgehog.presentation.signin.SignInViewModel2;
import com.garbedor.hedgehog.presentation.signin.SignInHostActivity;
import com.garbedor.hedgehog.presentation.signin.SignInViewModel;
import com.garbedor.hedgehog.presentation.splash.SplashActivity;
import com.garbedor.hedgehog.presentation.suggestion.SuggestionActivity;
import com.garbedor.hedgehog.presentation.suggestion.SuggestionViewModel;

import app.core.Connectivity;
import app.core.PasswordsLocalDataSource;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;


import di.ActivityEventDispatcherModule_ProvideFactory;
import di.AesUserModule_ProvideFactory;
import di.AppDaoModule_ProvideFactory;
import di.AttemptsModule;
import di.AuthRepositoryModule_ProvideFactory;
import di.BackupRepositoryModule_ProvideFactory;
import di.BillingModule_ProvideFactory;
import di.CacheModule_ProvideFactory;
import di.ClockModule_ProvideFactory;
import di.ConnectivityModule_ProvideFactory;
import di.DatabaseModule_ProvideFactory;
import di.DeviceStorageModule_ProvideFactory;
import di.FileHandlerModule_ProvideFactory;
import di.FirebaseAuthModule_ProvideFactory;
import di.FirebaseStorageModule_ProvideFactory;
import di.GoogleSignInModule_ProvideFactory;
import di.KeySourceModule_ProvideFactory;
import di.LoggingInterceptorModule_ProvideFactory;
import di.OkHttpClientModule_ProvideFactory;
import di.PasswordGeneratorModule_ProvideFactory;
import di.TypesDaoModule_ProvideFactory;
import di.PasswordsLocalDataSourceModule_ProvideFactory;
import di.PasswordsRepositoryModule_ProvideFactory;
import di.PreferencesRepositoryModule_ProvideFactory;
import di.ReviewManagerModule_ProvideFactory;
import di.SuggestionRepositoryModule_ProvideFactory;
import di.StringCipherModule_ProvideFactory;
import di.SyncManagerModule_ProvideFactory;
import di.TimezoneProviderModule_ProvideFactory;
import di.TypeRepositoryModule_ProvideFactory;
import di.TypesAccessModule_ProvideFactory;
import di.TypesSourceModule_ProvideFactory;
import di.TypesUseCaseModule_ProvideFactory;

import display.DisplayViewModelBindsKey;
import display.DisplayViewModelKeyModule;
import display.DisplayViewModelKeyModuleKey;

import domain.PreferencesRepository;
import domain.PremiumChecksUseCase;
import domain.PremiumChecksUseCaseImpl;
import domain.TimezoneProviderUseCase;
import domain.TypesAccessUseCase;
import domain.TypesUseCase;

import edit.EditActivity_MembersInjector;
import edit.EditViewModelBindsKey;
import edit.EditViewModelKeyModule;
import edit.EditViewModelKeyModuleKey;

import events.ActivityEventDispatcher;

import androidx.credentials.CredentialManager;

import index.IndexViewModelBindsKey;
import index.IndexViewModelKeyModule;
import index.IndexViewModelKeyModuleKey;

import java.util.Map;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.android.play.core.review.ReviewManager;

import saverestore.SaveRestoreViewModelBindsKey;
import saverestore.SaveRestoreViewModelKeyModule;
import saverestore.SaveRestoreViewModelKeyModuleKey;

import app.security.AesUser;
import app.security.FileHandler;
import app.security.KeySource;
import app.security.PasswordGenerator;
import app.security.StringCipher;

import settings.SettingsViewModelBindsKey;
import settings.SettingsViewModelKeyModule;
import settings.SettingsViewModelKeyModuleKey;

import signin.LoginViewModelBindsKey;
import signin.LoginViewModelKeyModule;
import signin.LoginViewModelKeyModuleKey;
import signin.SignInViewModelBindsKey;
import signin.SignInViewModelKeyModule;
import signin.SignInViewModelKeyModuleKey;

import splash.SplashActivity_MembersInjector;

import app.settings.DeviceStorage;

import suggestion.SuggestionViewModelBindsKey;
import suggestion.SuggestionViewModelKeyModule;
import suggestion.SuggestionViewModelKeyModuleKey;

import androidx.work.WorkManager;

import app.types.TypesSource;

import app.types.ui.TypesViewModel;
import typesui.TypesViewModelBindsKey;
import typesui.TypesViewModelKeyModule;
import typesui.TypesViewModelKeyModuleKey;

import zip.ZipManager;
import zip.ZipManagerImpl;

/**
 * Holds only the static builder factory; every component class is private and is reached only
 * through builder() and the builders the components hand out.
 */
public abstract class HiltAppComponent {
  /**
   * Returns a fresh builder on each call and caches nothing, so separate builders lead to separate
   * graphs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, the application context module, which every binding that
   * needs a Context reads at get time.
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException; calling this again replaces
     * the earlier module.
     */
    public Builder setAppModule(ApplicationContextModule appModule) {
      this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if setAppModule was never called. Each call constructs a new
     * AppComponentImpl, so building twice yields two independent graphs, each with its own
     * database, key source and other memoized singletons.
     */
    public BaseAppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Application-scoped graph. Each provider field is assigned once, in the constructor, and
   * SwitchingProvider reads these fields when get runs. No provider may be asked for a value
   * before the constructor returns, or a field it needs could still be null.
   */
  private static final class AppComponentImpl extends BaseAppComponent {
    Provider<com.google.firebase.storage.FirebaseStorage> firebaseStorage;

    Provider<AppRoomDatabase> database;

    Provider<DeviceStorage> deviceStorage;

    Provider<KeySource> keySource;

    Provider<StringCipher> stringCipher;

    Provider<AesUser> aesUser;

    Provider<BackupRepository> backupRepository;

    Provider<FileHandler> fileHandler;

    Provider<ZipManager> zipManagerProvider;

    /**
     * Memoized wrapper around the same object stored in zipManagerProvider; both worker factories
     * read this field, so all workers share one ZipManagerImpl.
     */
    Provider<ZipManager> zipManager;

    Provider<WorkerAssistedFactory<DownloadWorker>> downloadWorkerFactoryProvider;

    Provider<WorkerAssistedFactory<UploadWorker>> uploadWorkerFactoryProvider;

    Provider<TypesSource> typesSource;

    Provider<PasswordsLocalDataSource> passwordsLocalDataSource;

    Provider<PasswordRepository> passwordRepository;

    Provider<PasswordGenerator> passwordGenerator;

    Provider<Connectivity> connectivity;

    /**
     * Built by case 17 from the key source; only billingRepository reads it here.
     */
    Provider<PurchaseSecurity> clockHelper;

    Provider<BillingRepository> billingRepository;

    Provider<PremiumChecksUseCase> premiumChecksUseCaseImplProvider;

    Provider<PremiumChecksUseCase> premiumChecksUseCase;

    Provider<TimezoneProviderUseCase> timezoneProviderUseCase;

    Provider<ActivityEventDispatcher> activityEventDispatcher;

    Provider<TypeRepository> typeRepository;

    Provider<ReviewManager> reviewManager;

    Provider<FirebaseAuth> firebaseAuth;

    /**
     * Holds the CredentialManager built from the application context by case 25; authRepository
     * receives it in case 23.
     */
    Provider<CredentialManager> googleSignInClient;

    Provider<AuthRepository> authRepository;

    Provider<WorkManager> syncManager;

    Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

    Provider<Cache> cache;

    Provider<OkHttpClient> okHttpClient;

    Provider<SuggestionRepository> suggestionRepository;

    /**
     * Self reference given to every SwitchingProvider and anonymous worker factory, so they can
     * reach sibling provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final ApplicationContextModule appModule;

    /**
     * Both initialize steps only wrap providers and never call get, so constructing the component
     * builds no dependency yet; nothing is created until a consumer first asks for it.
     */
    AppComponentImpl(ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);
      initialize2(appModuleParam);
    }

    /**
     * DoubleCheck makes the first get build the object under a lock, and every later get returns
     * that instance. The ids follow the cases in SwitchingProvider.get, not the order of
     * assignment, and the assignment order does not matter because nothing is resolved here.
     * Example: the first backupRepository.get() runs case 2, which calls passwordsDao() (database,
     * case 3) and aesUser.get() (case 4). Case 4 builds deviceStorage (5) and stringCipher (6),
     * and stringCipher needs keySource (7). Later gets reuse all six results.
     */
    private void initialize(ApplicationContextModule appModuleParam) {
      this.firebaseStorage = DoubleCheck.provider(new SwitchingProvider<com.google.firebase.storage.FirebaseStorage>(appComponentImpl, 1));
      this.database = DoubleCheck.provider(new SwitchingProvider<AppRoomDatabase>(appComponentImpl, 3));
      this.deviceStorage = DoubleCheck.provider(new SwitchingProvider<DeviceStorage>(appComponentImpl, 5));
      this.keySource = DoubleCheck.provider(new SwitchingProvider<KeySource>(appComponentImpl, 7));
      this.stringCipher = DoubleCheck.provider(new SwitchingProvider<StringCipher>(appComponentImpl, 6));
      this.aesUser = DoubleCheck.provider(new SwitchingProvider<AesUser>(appComponentImpl, 4));
      this.backupRepository = DoubleCheck.provider(new SwitchingProvider<BackupRepository>(appComponentImpl, 2));
      this.fileHandler = DoubleCheck.provider(new SwitchingProvider<FileHandler>(appComponentImpl, 8));
      this.zipManager = DoubleCheck.provider(this.zipManagerProvider = new SwitchingProvider<ZipManager>(appComponentImpl, 9));
      // The two worker factories use SingleCheck, which memoizes without locking, so under a race
      // more than one factory object may be created. Each factory holds only the component
      // reference and reads its dependencies from the memoized fields when create runs.
      this.downloadWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<WorkerAssistedFactory<DownloadWorker>>(appComponentImpl, 0));
      this.uploadWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<WorkerAssistedFactory<UploadWorker>>(appComponentImpl, 10));
      this.typesSource = DoubleCheck.provider(new SwitchingProvider<TypesSource>(appComponentImpl, 13));
      this.passwordsLocalDataSource = DoubleCheck.provider(new SwitchingProvider<PasswordsLocalDataSource>(appComponentImpl, 12));
      this.passwordRepository = DoubleCheck.provider(new SwitchingProvider<PasswordRepository>(appComponentImpl, 11));
      this.passwordGenerator = DoubleCheck.provider(new SwitchingProvider<PasswordGenerator>(appComponentImpl, 14));
      this.connectivity = DoubleCheck.provider(new SwitchingProvider<Connectivity>(appComponentImpl, 16));
      this.clockHelper = DoubleCheck.provider(new SwitchingProvider<PurchaseSecurity>(appComponentImpl, 17));
      this.billingRepository = DoubleCheck.provider(new SwitchingProvider<BillingRepository>(appComponentImpl, 15));
      this.premiumChecksUseCase = DoubleCheck.provider(this.premiumChecksUseCaseImplProvider = new SwitchingProvider<PremiumChecksUseCase>(appComponentImpl, 18));
      this.timezoneProviderUseCase = DoubleCheck.provider(new SwitchingProvider<TimezoneProviderUseCase>(appComponentImpl, 19));
      this.activityEventDispatcher = DoubleCheck.provider(new SwitchingProvider<ActivityEventDispatcher>(appComponentImpl, 20));
      this.typeRepository = DoubleCheck.provider(new SwitchingProvider<TypeRepository>(appComponentImpl, 21));
      this.reviewManager = DoubleCheck.provider(new SwitchingProvider<ReviewManager>(appComponentImpl, 22));
    }

    /**
     * Continues the same wrapping for the auth and network bindings and builds nothing yet.
     * Example: suggestionRepository (27) needs okHttpClient (28), which needs
     * httpLoggingInterceptor (29) and cache (30).
     */
    private void initialize2(ApplicationContextModule appModuleParam) {
      this.firebaseAuth = DoubleCheck.provider(new SwitchingProvider<FirebaseAuth>(appComponentImpl, 24));
      this.googleSignInClient = DoubleCheck.provider(new SwitchingProvider<CredentialManager>(appComponentImpl, 25));
      this.authRepository = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(appComponentImpl, 23));
      this.syncManager = DoubleCheck.provider(new SwitchingProvider<WorkManager>(appComponentImpl, 26));
      this.httpLoggingInterceptor = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(appComponentImpl, 29));
      this.cache = DoubleCheck.provider(new SwitchingProvider<Cache>(appComponentImpl, 30));
      this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponentImpl, 28));
      this.suggestionRepository = DoubleCheck.provider(new SwitchingProvider<SuggestionRepository>(appComponentImpl, 27));
    }

    /**
     * Sets three members on the application: a worker factory, the file handler and device
     * storage. The worker factory is new on each call through hiltWorkerFactory. fileHandler and
     * deviceStorage come from memoized providers, so the application shares those two instances
     * with every other consumer in the graph. If nothing has requested them yet, these gets build
     * them now.
     */
    private HedgehogApplication injectApplication(HedgehogApplication instance) {
      HedgehogApplicationMembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      HedgehogApplicationMembersInjector.injectFileHandler(instance, fileHandler.get());
      HedgehogApplicationMembersInjector.injectDeviceStorage(instance, deviceStorage.get());
      return instance;
    }

    @Override
    public void inject(HedgehogApplication app) {
      injectApplication(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * Unscoped: each call wraps a fresh map in a new HiltWorkerFactory. The map values are the
     * SingleCheck providers held in fields, so the assisted factories behind it are shared across
     * calls.
     */
    HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoriesMap());
    }

    /**
     * Not memoized: the value is recomputed from the application context on every call. That
     * happens once when billingRepository is first built and again for each SignInViewModel2
     * created.
     */
    int numberOfAttempts() {
      return AttemptsModule.INSTANCE.provideNumberOfAttempts(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    // Worker class name -> assisted factory, consumed by the Hilt worker factory.
    Map workerFactoriesMap() {
      // Keys are the workers' fully qualified class names as string literals, and the worker
      // factory looks workers up by class name, so renaming or moving DownloadWorker or
      // UploadWorker needs these strings updated. Values are the providers rather than the
      // factories, so each factory is built only when it is first fetched from its provider.
      return ImmutableMap.of("com.garbedor.hedgehog.presentation.saverestore.workers.DownloadWorker", downloadWorkerFactoryProvider,
          "com.garbedor.hedgehog.presentation.saverestore.workers.UploadWorker", uploadWorkerFactoryProvider);
    }

    /**
     * Called from case 2, case 12 and view-model case 10. Each call forces the database provider,
     * so whichever of these runs first is what builds the database.
     */
    app.passwords.PasswordsDao passwordsDao() {
      return AppDaoModule_ProvideFactory.provide(database.get());
    }

    /**
     * Unscoped: each call returns a new PreferencesRepository built from the shared device storage
     * and timezone use case, so every IndexViewModel gets its own.
     */
    PreferencesRepository preferencesRepo() {
      return PreferencesRepositoryModule_ProvideFactory.provide(deviceStorage.get(), timezoneProviderUseCase.get());
    }

    /**
     * Same as passwordsDao: unscoped, but always backed by the shared database.
     */
    dao.TypesDao typesDao() {
      return TypesDaoModule_ProvideFactory.provide(database.get());
    }

    /**
     * A single provider class serves every app-level binding: get switches on id, runs that
     * binding's construction code and reads dependencies from the component's fields at call time.
     * On its own it builds a new object on every get; each instance created here is handed to
     * DoubleCheck or SingleCheck, which supplies the sharing.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Selects the branch in get; the valid values are 0 through 30, the ids assigned in
       * initialize and initialize2.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Returns a factory, not a worker. Each create call builds a new DownloadWorker, while
          // its storage, backup repository, file handler and zip manager are the shared memoized
          // instances.
          return (T) new WorkerAssistedFactory<DownloadWorker>() {
            @Override
            public DownloadWorker create(Context context, WorkerParameters parameters) {
              return new DownloadWorker(context, parameters,
                  appComponentImpl.firebaseStorage.get(), appComponentImpl.backupRepository.get(),
                  appComponentImpl.fileHandler.get(), appComponentImpl.zipManager.get());
            }
          };

          case 1:
          return (T) FirebaseStorageModule_ProvideFactory.provide();

          case 2:
          // Obtains a DAO through passwordsDao() rather than through a field, so a DAO is
          // requested each time this case runs; the DoubleCheck around id 2 limits that to once.
          return (T) BackupRepositoryModule_ProvideFactory.provide(appComponentImpl.passwordsDao(), appComponentImpl.aesUser.get());

          case 3:
          // The only place the database is built; DoubleCheck on id 3 keeps it to one instance for
          // this app component's lifetime.
          return (T) DatabaseModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 4:
          // AesUser depends on device storage and the string cipher, so its first get also builds
          // ids 5 and 6 and, through the cipher, id 7.
          return (T) AesUserModule_ProvideFactory.provide(appComponentImpl.deviceStorage.get(), appComponentImpl.stringCipher.get());

          case 5:
          return (T) DeviceStorageModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 6:
          // The cipher takes the memoized key source, the same instance that clockHelper (17) and
          // authRepository (23) receive.
          return (T) StringCipherModule_ProvideFactory.provide(appComponentImpl.keySource.get());

          case 7:
          return (T) KeySourceModule_ProvideFactory.provide();

          case 8:
          return (T) FileHandlerModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 9:
          // Constructed directly with no dependencies; zipManager's DoubleCheck keeps it to one
          // instance per app component.
          return (T) new ZipManagerImpl();

          case 10:
          // Mirrors case 0 with the same four shared dependencies, so upload and download workers
          // use the same backup repository, file handler and zip manager.
          return (T) new WorkerAssistedFactory<UploadWorker>() {
            @Override
            public UploadWorker create(Context context, WorkerParameters parameters) {
              return new UploadWorker(context, parameters,
                  appComponentImpl.firebaseStorage.get(), appComponentImpl.backupRepository.get(),
                  appComponentImpl.fileHandler.get(), appComponentImpl.zipManager.get());
            }
          };

          case 11:
          // Combines the local data source (id 12) with AesUser (id 4). Its first get can
          // therefore build the database, the types source and the whole cipher chain.
          return (T) PasswordsRepositoryModule_ProvideFactory.provide(appComponentImpl.passwordsLocalDataSource.get(), appComponentImpl.aesUser.get());

          case 12:
          // typesDao() and passwordsDao() both read the one cached database, so this data
          // source shares it with every other DAO here.
          return (T) PasswordsLocalDataSourceModule_ProvideFactory.provide(appComponentImpl.typesDao(), appComponentImpl.passwordsDao(), appComponentImpl.typesSource.get());

          case 13:
          return (T) TypesSourceModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 14:
          return (T) PasswordGeneratorModule_ProvideFactory.provide();

          case 15:
          // Takes five inputs. numberOfAttempts is computed during this call and passed as a plain
          // value, so it stays fixed for the lifetime of this memoized repository.
          return (T) BillingModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.deviceStorage.get(), appComponentImpl.connectivity.get(), appComponentImpl.numberOfAttempts(), appComponentImpl.clockHelper.get());

          case 16:
          return (T) ConnectivityModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 17:
          return (T) ClockModule_ProvideFactory.provide(appComponentImpl.keySource.get());

          case 18:
          // Constructed directly; premiumChecksUseCase memoizes it, so InAppViewModel and
          // SignInViewModel2 share one instance.
          return (T) new PremiumChecksUseCaseImpl(appComponentImpl.deviceStorage.get());

          case 19:
          // Depends only on device storage; preferencesRepo, InAppViewModel, SaveRestoreViewModel
          // and SettingsViewModel all receive this one instance.
          return (T) TimezoneProviderModule_ProvideFactory.provide(appComponentImpl.deviceStorage.get());

          case 20:
          // Memoized app-wide, so every view model given the dispatcher (in-app, both sign-in
          // models, save-restore and suggestion) holds the same object.
          return (T) ActivityEventDispatcherModule_ProvideFactory.provide();

          case 21:
          // Reads the same memoized local data source as the password repository (case 11), so
          // both repositories sit on one PasswordsLocalDataSource.
          return (T) TypeRepositoryModule_ProvideFactory.provide(appComponentImpl.passwordsLocalDataSource.get());

          case 22:
          return (T) ReviewManagerModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 23:
          // Needs the key source (7), FirebaseAuth (24) and the CredentialManager from id 25, all
          // memoized, so the first get may build all three.
          return (T) AuthRepositoryModule_ProvideFactory.provide(appComponentImpl.keySource.get(), appComponentImpl.firebaseAuth.get(), appComponentImpl.googleSignInClient.get());

          case 24:
          return (T) FirebaseAuthModule_ProvideFactory.provide();

          case 25:
          return (T) GoogleSignInModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 26:
          // Provides the WorkManager held in syncManager, built from the application context;
          // SaveRestoreViewModel is its only consumer here.
          return (T) SyncManagerModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 27:
          return (T) SuggestionRepositoryModule_ProvideFactory.provide(appComponentImpl.okHttpClient.get());

          case 28:
          // Built from the logging interceptor (29) and the cache (30); the first
          // suggestionRepository.get() therefore resolves 27, 28, 29 and 30 in that nesting.
          return (T) OkHttpClientModule_ProvideFactory.provide(appComponentImpl.httpLoggingInterceptor.get(), appComponentImpl.cache.get());

          case 29:
          return (T) LoggingInterceptorModule_ProvideFactory.provide();

          case 30:
          return (T) CacheModule_ProvideFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          // Any id with no case lands here and throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per retained activity scope, created by ActivityRetainedCBuilder. It keeps the
   * app component and hands both itself and the app component to every activity builder it
   * creates.
   */
  private static final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
    Provider<ActivityRetainedLifecycle> savedStateComponentProvider;

    private final ActivityRetainedComponentImpl retainedComponent = this;

    private final AppComponentImpl appComponent;

    ActivityRetainedComponentImpl(AppComponentImpl appComponent,
        SavedStateHandleHolder savedStateHandleHolder) {
      this.appComponent = appComponent;
      initialize(savedStateHandleHolder);
    }

    private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
      // Memoized, so getActivityRetainedLifecycle returns the same lifecycle object on every call
      // for this retained component.
      this.savedStateComponentProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, retainedComponent, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return savedStateComponentProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call; each activity component built from it gets this retained
      // component as its parent.
      return new ActivityBuilder(appComponent, retainedComponent);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl retainedComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent,
          int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Only id 0 exists at this level; any other id throws AssertionError.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Created once per Hilt view model by ViewModelCBuilder and carries that view model's
   * SavedStateHandle. The view-model providers are not memoized, so each get builds a new view
   * model. The two use-case providers are memoized, giving one TypesUseCase and one
   * TypesAccessUseCase per component instance.
   */
  private static final class ViewModelComponentImpl extends BaseViewModelLifecycleComponent {
    Provider<AddPasswordViewModel> addViewModelProvider;

    Provider<AuthViewModel> authViewModelProvider;

    Provider<PasswordViewModel> displayViewModelProvider;

    Provider<EditPasswordViewModel> editViewModelProvider;

    Provider<InAppViewModel> inAppViewModelProvider;

    Provider<TypesUseCase> typesUseCaseProvider;

    Provider<TypesViewModel> typesViewModelProvider;

    Provider<TypesAccessUseCase> typesAccessProvider;

    Provider<IndexViewModel> indexViewModelProvider;

    Provider<SignInViewModel2> loginViewModelProvider;

    Provider<SaveRestoreViewModel> saveRestoreViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<SignInViewModel> signInViewModelProvider;

    Provider<SuggestionViewModel> suggestionViewModelProvider;

    private final ViewModelComponentImpl viewModelComponent = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl retainedComponent;

    /**
     * Handed to PasswordViewModel, EditPasswordViewModel and SaveRestoreViewModel; it is the
     * handle passed to this component's builder.
     */
    private final SavedStateHandle savedStateHandle;

    ViewModelComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.savedStateHandle = savedStateHandle;
      initialize(savedStateHandle, viewModelLifecycle);
    }

    /**
     * Only ids 6 and 8 are wrapped in DoubleCheck; cases 5 and 7 read them through
     * typesUseCaseProvider and typesAccessProvider. Each id must match its case in
     * SwitchingProvider.get, so renumbering one side requires changing the other.
     */
    private void initialize(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycle) {
      this.addViewModelProvider = new SwitchingProvider<AddPasswordViewModel>(appComponent, retainedComponent, viewModelComponent, 0);
      this.authViewModelProvider = new SwitchingProvider<AuthViewModel>(appComponent, retainedComponent, viewModelComponent, 1);
      this.displayViewModelProvider = new SwitchingProvider<PasswordViewModel>(appComponent, retainedComponent, viewModelComponent, 2);
      this.editViewModelProvider = new SwitchingProvider<EditPasswordViewModel>(appComponent, retainedComponent, viewModelComponent, 3);
      this.inAppViewModelProvider = new SwitchingProvider<InAppViewModel>(appComponent, retainedComponent, viewModelComponent, 4);
      this.typesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TypesUseCase>(appComponent, retainedComponent, viewModelComponent, 6));
      this.typesViewModelProvider = new SwitchingProvider<TypesViewModel>(appComponent, retainedComponent, viewModelComponent, 5);
      this.typesAccessProvider = DoubleCheck.provider(new SwitchingProvider<TypesAccessUseCase>(appComponent, retainedComponent, viewModelComponent, 8));
      this.indexViewModelProvider = new SwitchingProvider<IndexViewModel>(appComponent, retainedComponent, viewModelComponent, 7);
      this.loginViewModelProvider = new SwitchingProvider<SignInViewModel2>(appComponent, retainedComponent, viewModelComponent, 9);
      this.saveRestoreViewModelProvider = new SwitchingProvider<SaveRestoreViewModel>(appComponent, retainedComponent, viewModelComponent, 10);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(appComponent, retainedComponent, viewModelComponent, 11);
      this.signInViewModelProvider = new SwitchingProvider<SignInViewModel>(appComponent, retainedComponent, viewModelComponent, 12);
      this.suggestionViewModelProvider = new SwitchingProvider<SuggestionViewModel>(appComponent, retainedComponent, viewModelComponent, 13);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Maps each view model's class-name key to its provider and builds a new map on every call.
      // These 12 entries line up with the 12 keys from ActivityComponentImpl.getViewModelKeys,
      // which the view-model factory receives. The expected size of 12 matches the entry count,
      // and ImmutableMap's builder throws at build() if two keys collide.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(12)
          .put(AddViewModelBindsKey.lazyClassKeyName, addViewModelProvider)
          .put(AuthViewModelBindsKey.lazyClassKeyName, authViewModelProvider)
          .put(DisplayViewModelBindsKey.lazyClassKeyName, displayViewModelProvider)
          .put(EditViewModelBindsKey.lazyClassKeyName, editViewModelProvider)
          .put(InAppViewModelBindingKeyName.className, inAppViewModelProvider)
          .put(TypesViewModelBindsKey.lazyClassKeyName, typesViewModelProvider)
          .put(IndexViewModelBindsKey.lazyClassKeyName, indexViewModelProvider)
          .put(LoginViewModelBindsKey.lazyClassKeyName, loginViewModelProvider)
          .put(SaveRestoreViewModelBindsKey.lazyClassKeyName, saveRestoreViewModelProvider)
          .put(SettingsViewModelBindsKey.lazyClassKeyName, settingsViewModelProvider)
          .put(SignInViewModelBindsKey.lazyClassKeyName, signInViewModelProvider)
          .put(SuggestionViewModelBindsKey.lazyClassKeyName, suggestionViewModelProvider)
          .build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // No assisted view models are bound, so this map is empty.
      return ImmutableMap.of();
    }

    /**
     * Uses the same id-dispatch scheme as the app level, with access to both parent components and
     * to this view-model component; ids 0 through 13 are valid.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl retainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl retainedComponent, ViewModelComponentImpl viewModelComponent,
          int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Each view model's dependencies come from the app component's memoized fields, so all
          // view models share those instances while the view model itself is new on each get.
          return (T) new AddPasswordViewModel(appComponent.passwordRepository.get(), appComponent.deviceStorage.get(),
              appComponent.passwordGenerator.get());

          case 1:
          return (T) new AuthViewModel(appComponent.passwordRepository.get(), appComponent.stringCipher.get(),
              appComponent.deviceStorage.get());

          case 2:
          return (T) new PasswordViewModel(appComponent.passwordRepository.get(),
              appComponent.aesUser.get(), appComponent.deviceStorage.get(), viewModelComponent.savedStateHandle);

          case 3:
          return (T) new EditPasswordViewModel(appComponent.passwordRepository.get(), appComponent.deviceStorage.get(),
              appComponent.aesUser.get(), appComponent.passwordGenerator.get(), viewModelComponent.savedStateHandle);

          case 4:
          return (T) new InAppViewModel(appComponent.billingRepository.get(),
              appComponent.premiumChecksUseCase.get(), appComponent.deviceStorage.get(),
              appComponent.timezoneProviderUseCase.get(), appComponent.activityEventDispatcher.get());

          case 5:
          // Reads the memoized use case, so repeated TypesViewModel gets within one component
          // share a single TypesUseCase.
          return (T) new TypesViewModel(viewModelComponent.typesUseCaseProvider.get());

          case 6:
          // Built from the app-wide type repository and memoized per view-model component by
          // typesUseCaseProvider.
          return (T) TypesUseCaseModule_ProvideFactory.provide(appComponent.typeRepository.get());

          case 7:
          // Takes seven inputs, including a fresh PreferencesRepository from preferencesRepo and
          // the memoized access use case from id 8.
          return (T) new IndexViewModel(viewModelComponent.typesAccessProvider.get(), appComponent.passwordRepository.get(),
              appComponent.preferencesRepo(), appComponent.reviewManager.get(), appComponent.deviceStorage.get(),
              appComponent.connectivity.get(), appComponent.aesUser.get());

          case 8:
          return (T) TypesAccessModule_ProvideFactory.provide(appComponent.typeRepository.get());

          case 9:
          // numberOfAttempts is recomputed here for each SignInViewModel2, so a change in what the
          // attempts module returns is seen by new view models.
          return (T) new SignInViewModel2(appComponent.authRepository.get(),
              appComponent.activityEventDispatcher.get(), appComponent.billingRepository.get(),
              appComponent.deviceStorage.get(), appComponent.connectivity.get(), appComponent.numberOfAttempts(),
              appComponent.premiumChecksUseCase.get());

          case 10:
          // Takes ten inputs, the most of any case here; passwordsDao() gives it its own DAO
          // object over the shared database.
          return (T) new SaveRestoreViewModel(viewModelComponent.savedStateHandle, appComponent.deviceStorage.get(),
              appComponent.aesUser.get(), appComponent.passwordRepository.get(), appComponent.connectivity.get(),
              appComponent.activityEventDispatcher.get(), appComponent.timezoneProviderUseCase.get(),
              appComponent.syncManager.get(), appComponent.authRepository.get(), appComponent.passwordsDao());

          case 11:
          return (T) new SettingsViewModel(appComponent.deviceStorage.get(), appComponent.timezoneProviderUseCase.get());

          case 12:
          return (T) new SignInViewModel(appComponent.connectivity.get(),
              appComponent.activityEventDispatcher.get());

          case 13:
          return (T) new SuggestionViewModel(appComponent.connectivity.get(),
              appComponent.suggestionRepository.get(), appComponent.activityEventDispatcher.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per activity, created by ActivityBuilder. It sets members on AddActivity,
   * EditActivity and SplashActivity, and supplies the factory that sends Hilt view models to new
   * ViewModelComponentImpl instances.
   */
  private static final class ActivityComponentImpl extends BaseActivityComponent {
    private final ActivityComponentImpl activityComponent = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl retainedComponent;

    ActivityComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent, Activity activity) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Sets AesUser from the app-wide memoized provider, so the activity holds the same AesUser the
     * repositories use.
     */
    private AddActivity injectAddActivity(AddActivity instance) {
      AddActivity_MembersInjector.injectAesUser(instance, appComponent.aesUser.get());
      return instance;
    }

    private EditActivity injectEditActivity(EditActivity instance) {
      EditActivity_MembersInjector.injectAesUser(instance, appComponent.aesUser.get());
      return instance;
    }

    /**
     * Sets the same memoized DeviceStorage that the application and the view models receive.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectDeviceStorage(instance, appComponent.deviceStorage.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call, pairing the view-model key map with a fresh
      // ViewModelCBuilder bound to this activity's retained component. View models created through
      // it therefore get components whose parent is that retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponent, retainedComponent));
    }

    @Override
    public void injectSplash(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    @Override
    public void injectAdd(AddActivity arg0) {
      injectAddActivity(arg0);
    }

    /**
     * This and the other empty inject methods set nothing on their argument.
     */
    @Override
    public void injectSuggestion(SuggestionActivity arg0) {
    }

    @Override
    public void injectSettings(SettingsActivity arg0) {
    }

    @Override
    public void injectIndexEntry(IndexEntryActivity arg0) {
    }

    @Override
    public void injectOtherApps(OtherAppsActivity arg0) {
    }

    @Override
    public void injectAuth(AuthActivity arg0) {
    }

    @Override
    public void injectEdit(EditActivity editActivity) {
      injectEditActivity(editActivity);
    }

    @Override
    public void injectSignInHost(SignInHostActivity arg0) {
    }

    @Override
    public void injectAuthFirst(AuthFirstActivity arg0) {
    }

    @Override
    public void inject(InAppActivity inAppActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder on each call; fragments built from it get this activity component as their
      // parent.
      return new FragmentBuilder(appComponent, retainedComponent, activityComponent);
    }

    @Override
    public void injectDisplay(DisplayActivity arg0) {
    }

    /**
     * Marks the same 12 view models listed in ViewModelComponentImpl.getHiltViewModelMap, with
     * each value coming from that view model's key module. The keys here come from separate key
     * classes, for example AddViewModelKeyModuleKey versus AddViewModelBindsKey, so both sides
     * must yield the same class-name string for a lookup to match.
     */
    public Map getViewModelKeys() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(12)
          .put(AddViewModelKeyModuleKey.lazyClassKeyName, AddViewModelKeyModule.provide())
          .put(AuthViewModelKeyModuleKey.lazyClassKeyName, AuthViewModelKeyModule.provide())
          .put(DisplayViewModelKeyModuleKey.lazyClassKeyName, DisplayViewModelKeyModule.provide())
          .put(EditViewModelKeyModuleKey.lazyClassKeyName, EditViewModelKeyModule.provide())
          .put(InAppViewModelKeyName.className, InAppViewModelKeyModule.provide())
          .put(TypesViewModelKeyModuleKey.lazyClassKeyName, TypesViewModelKeyModule.provide())
          .put(IndexViewModelKeyModuleKey.lazyClassKeyName, IndexViewModelKeyModule.provide())
          .put(LoginViewModelKeyModuleKey.lazyClassKeyName, LoginViewModelKeyModule.provide())
          .put(SaveRestoreViewModelKeyModuleKey.lazyClassKeyName, SaveRestoreViewModelKeyModule.provide())
          .put(SettingsViewModelKeyModuleKey.lazyClassKeyName, SettingsViewModelKeyModule.provide())
          .put(SignInViewModelKeyModuleKey.lazyClassKeyName, SignInViewModelKeyModule.provide())
          .put(SuggestionViewModelKeyModuleKey.lazyClassKeyName, SuggestionViewModelKeyModule.provide())
          .build());
    }
  }

  /**
   * One instance per fragment, built by FragmentBuilder under an activity component. It hands
   * view-model factory creation to that activity component and sets no members on the three
   * fragments it can inject.
   */
  private static final class FragmentComponentImpl extends BaseFragmentComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl retainedComponent;

    private final ActivityComponentImpl activityComponent;

    FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates, so a fragment's Hilt view models use the same key set and the parent activity's
      // retained component.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectSaveRestore(SaveRestoreFragment saveRestoreFragment) {
    }

    @Override
    public void inject(InAppFragment inAppFragment) {
    }

    @Override
    public void injectLogin(LoginFragment loginFragment) {
    }
  }

  /**
   * build requires both savedStateHandle and viewModelLifecycle; if either was never set,
   * checkBuilderRequirement throws IllegalStateException, and each setter rejects null with
   * NullPointerException.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    private ViewModelCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public BaseViewModelLifecycleComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }
  }

  /**
   * The fragment must be set before build, or build throws IllegalStateException; every component
   * built shares the three parents given at construction.
   */
  private static final class FragmentBuilder implements FragmentComponentBuilder {
    private Fragment fragment;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;
    private final ActivityComponentImpl activityComponent;

    private FragmentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public BaseFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * The activity must be set before build, or build throws IllegalStateException; each build
   * returns a new ActivityComponentImpl under the same retained component.
   */
  private static final class ActivityBuilder implements ActivityComponentBuilder {
    private Activity activity;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    private ActivityBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
  }

  /**
   * Requires savedStateHandleHolder before build; each build creates a new retained component over
   * the one app component.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final AppComponentImpl appComponent;

    private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }
}
