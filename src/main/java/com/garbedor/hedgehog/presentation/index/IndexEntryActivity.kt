/*
 * Runs the main entry list screen. It inflates the layout, builds an IndexPresenter wired to
 * view-model callbacks, and collects three view-model streams (list state, load state and one-off
 * events) while the activity is at least started. Events from the view model open the add,
 * display, edit and help screens, and each of these except help first passes through
 * handleLockedState. Remote Config, the sort spinner and the add-entry result launcher feed values
 * back into the view model. The scrollToTopOnNextLoad flag is shared between the add-result
 * callback and the DataReady render, and user interaction keeps resetting the application's idle
 * timer.
 */
package com.garbedor.hedgehog.presentation.index

import app.passwords2.SortBySpinnerAdapter
import analytics.AddEntryEvent
import analytics.Analytics
import analytics.DeleteEntryEvent
import analytics.DisplayEntryEvent
import analytics.EditEntryEvent
import analytics.HelpEvent
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.bold
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.garbedor.hedgehog.HedgehogApplication
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.domain.models.PasswordWithType
import com.garbedor.hedgehog.presentation.add.AddActivity
import com.garbedor.hedgehog.presentation.auth.AuthActivity
import com.garbedor.hedgehog.presentation.display.DisplayActivity
import com.garbedor.hedgehog.presentation.edit.EditActivity
import com.garbedor.hedgehog.presentation.index.IndexViewModel.LoadState
import com.garbedor.hedgehog.presentation.index.IndexViewModel.UiEvent
import com.garbedor.hedgehog.presentation.index.IndexViewModel.UiState
import com.garbedor.hedgehog.presentation.welcome.WelcomeActivity
import app.binding.LottieFormBinding
import app.dialog2.DialogListener
import app.dialog2.MessageDialogFragment
import app.dialog2.OptionsMenuListener
import app.dialog2.PasswordConfirmFragment
import app.dialog2.PasswordListener
import app.dialog2.RateAppListener
import app.dialog2.TellAFriendListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import setup.configureActivity

/**
 * The listener interfaces are implemented by onPasswordConfirmed and the overrides at the end of
 * the class, most of which forward straight to methods inherited from IndexEntryActivityBase.
 */
class IndexEntryActivity : IndexEntryActivityBase(), LifecycleObserver, PasswordListener, DialogListener, OptionsMenuListener, RateAppListener, TellAFriendListener {

    private val logTag = IndexEntryActivity::class.java.simpleName

    /**
     * The binding is only assigned in onCreate, so reading binding before then throws a
     * NullPointerException through the !! in its getter.
     */
    private var _binding: LottieFormBinding? = null
    private val binding get() = _binding!!
    /**
     * Nullable so that onResume, onDestroy and onPasswordConfirmed use safe calls and do nothing
     * if the presenter was never created.
     */
    private var viewManager: IndexPresenter? = null

    // Late initialization for Firebase's Remote Config
    private lateinit var remoteConfig: FirebaseRemoteConfig


    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes, so scrollToTopOnNextLoad and the sort state outlive a rotation.
     */
    private val viewModel: IndexViewModel by viewModels()
    /**
     * Must be registered during onCreate, because registerForActivityResult may not be called once
     * the activity has reached STARTED.
     */
    private lateinit var addEntryLauncher: ActivityResultLauncher<Intent>

    /**
     * The cast throws ClassCastException if the process's Application object is not a
     * HedgehogApplication.
     */
    private val application get() = getApplication() as HedgehogApplication


    /**
     * entryId is the passwords.ID that showDeleteConfirmation handed to PasswordConfirmFragment,
     * so this completes the DeleteListItem flow started in collectEvents.
     */
    override fun onPasswordConfirmed(entryId: Long) {
        viewManager?.hideIndicators()
        viewModel.deletePassword(entryId)
    }


    private fun showDeleteConfirmation(passwords: Passwords) {

        Analytics.logAnalyticsEvent(DeleteEntryEvent, logTag)

        // For an entry named "Mail", the text is the long confirmation string followed by "Mail
        // entry?", with the name appended inside a bold span.
        val message = SpannableStringBuilder()
            .append(getString(R.string.long_confirmation_message))
            .bold { append(passwords.name) }
            .append(" entry?")

        PasswordConfirmFragment
            .newInstance(
                getString(R.string.confirmation_message),
                message.toString(),
                passwords.ID
            )
            .show(supportFragmentManager, "DialogDeleteConfirmation")
    }

    override fun onBackPressed() {

        // The dialog is created on every back press, but it is shown only when the fragment back
        // stack was already empty.
        val newFragment: DialogFragment = MessageDialogFragment()

        // The exit confirmation is shown only when nothing was popped; otherwise back does nothing
        // here.
        if (!supportFragmentManager.popBackStackImmediate())
            newFragment.show(supportFragmentManager, "DialogExitConfirmation")
    }

    //------------------------------------------------------------------------------------------------------------------
    //  LIFECYCLE METHODS
    //------------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivity(this)

        // FLAG_SECURE keeps the screen's content out of screenshots, screen recordings and the
        // recent-apps thumbnail.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        _binding = LottieFormBinding.inflate(layoutInflater)
        setContentView(binding.root)


        remoteConfig = FirebaseRemoteConfig.getInstance()
        // These defaults are what remoteConfig.getString returns for FREE_PASS_SAVE until a
        // fetched value has been activated.
        val configSettings = HashMap<String, Any>().apply {
            put("FREE_PASS_SAVE", " ")
        }
        remoteConfig.setDefaultsAsync(configSettings)

        // Pass the remote free-pass value to the view model once the task succeeds
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            // Passing the activity as the first argument scopes the listener to it, so the
            // listener is removed when the activity stops.
            onRemoteConfigFetched(it)
        }


        // The named arguments come first and the method references follow by position, so their
        // order has to match the IndexPresenter constructor's parameters.
        viewManager = IndexPresenter(
            binding = binding,
            activity = this,
            viewModel::updateSearch,
            viewModel::openEditEntry,
            viewModel::deleteListItem,
            viewModel::openDisplayEntry,
            viewModel::openAddEntry,
            viewModel::openHelp,
            viewModel::getVersionName
        )

        // The !! cannot fail here because viewManager was assigned just above. Each collector
        // receives the same presenter instance.
        collectUiState(viewManager!!)
        collectLoadState(viewManager!!)
        collectEvents(viewManager!!)

        setupSpinner()
        viewModel.requestReviewInfo()

        // On Android 13 and later, back gestures go through the OnBackInvokedDispatcher, and this
        // callback routes them into the same onBackPressed logic used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackPressed()
            }
        }


        addEntryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result is acted on only when it is RESULT_OK with RESULT_SOURCE
                // "ITEM_ADDED". Cancelled results or other sources leave the scroll flag untouched
                // and request no review.
                val resultSource =
                    result.data?.getStringExtra("RESULT_SOURCE")

                // Add entry was success
                if (resultSource == "ITEM_ADDED") {
                    // The flag is read by the next DataReady render and cleared through
                    // clearScrollToTopOnNextLoad once the entries have been shown.
                    viewModel.scrollToTopOnNextLoad = true
                    // A review is requested only after a successful add, using the review info
                    // prepared by requestReviewInfo in onCreate.
                    viewModel.requestReview(this)
                }
            }
        }
    }

    /**
     * If the fetch fails, nothing reaches the view model. The in-app default stays in remoteConfig
     * but is never passed on through this path.
     */
    private fun onRemoteConfigFetched(task: Task<Boolean?>) {
        if (task.isSuccessful) {
            // getString returns the activated remote value if there is one, and otherwise the
            // default set in onCreate.
            val freePassCount = remoteConfig.getString("FREE_PASS_SAVE")
            viewModel.saveRemoteConfig(freePassCount)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including coming back from AddActivity, so the add
        // button is reset each time.
        viewManager?.resetAddEntryButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewManager?.removeScrollListener()
    }

    private fun navigateToWelcome() {
        // This activity's simple class name travels to WelcomeActivity as the "HOME" extra.
        val homeScreen = IndexEntryActivity::class.java.simpleName
        if (homeScreen != WelcomeActivity::class.java.simpleName) {
            Analytics.logAnalyticsEvent(HelpEvent, logTag)

            val intent = Intent(this, WelcomeActivity::class.java)
            intent.putExtra("HOME", homeScreen)
            startActivity(intent)
        }
    }

    private fun launchAddEntry() {

        // When locked, handleLockedState has already started AuthActivity and finished this
        // activity, so returning here avoids launching AddActivity on top of it.
        if (handleLockedState()) return

        Analytics.logAnalyticsEvent(AddEntryEvent, logTag)

        val intent = Intent(this, AddActivity::class.java)
        addEntryLauncher.launch(intent)

        // Called right after launch so that the fade replaces the default transition into
        // AddActivity.
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }




    private fun startDisplayActivity(flatPassword: PasswordWithType) {
        if (handleLockedState()) return

        Analytics.logAnalyticsEvent(DisplayEntryEvent, logTag)

        val intent = Intent(this, DisplayActivity::class.java)
        // The display and edit screens receive the same three extras ("PASS_ID", "ICON", "Name"),
        // all taken from the PasswordWithType in the event.
        intent.putExtra("PASS_ID", flatPassword.password.ID)
        intent.putExtra("ICON", flatPassword.type.ICON)
        intent.putExtra("Name", flatPassword.type.NAME)
        // The scene-transition bundle lets shared-element animations run into DisplayActivity.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
    }

    //------------------------------------------------------------------------------------------------------------------
    //  VIEW MODEL RELATED
    //------------------------------------------------------------------------------------------------------------------

    private fun startEditActivity(flatPasswords: PasswordWithType) {
        if (handleLockedState()) return

        Analytics.logAnalyticsEvent(EditEntryEvent, logTag)

        val intent = Intent(this, EditActivity::class.java)
        intent.putExtra("PASS_ID", flatPasswords.password.ID)
        intent.putExtra("ICON", flatPasswords.type.ICON)
        intent.putExtra("Name", flatPasswords.type.NAME)
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
    }

    /**
     * A return value of true tells the caller to stop, because the activity is already finishing.
     */
    private fun handleLockedState(): Boolean {
        // When isLocked is true, every navigation helper aborts: a toast is shown, AuthActivity
        // is brought to the top with CLEAR_TOP and SINGLE_TOP, and this activity finishes.
        return if (viewModel.isLocked()) { // True if session is locked
            Toast.makeText(this, "Master password is invalid or missing.", Toast.LENGTH_LONG).show()
            Timber.tag("IndexEntryActivity").e("Master password is invalid or missing.")
            val intentAuth = Intent(this, AuthActivity::class.java)
            intentAuth.putExtra("IDLE", "")
            intentAuth.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intentAuth)
            finish()
            true
        } else {
            false
        }
    }

    /**
     * For example, a DeleteListItem event opens the confirmation dialog, and confirming it calls
     * onPasswordConfirmed, which calls viewModel.deletePassword.
     */
    private fun collectEvents(indexPresenter: IndexPresenter) {
        // One-off UI events from the view model
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends this collector while the activity is below STARTED, so an
            // event is handled only once the screen is visible again.
            viewModel.getEventFlow().collect { event ->
                when (event) {
                    UiEvent.DeleteSuccess -> indexPresenter.showShortMessage()
                    UiEvent.DeleteFailure -> indexPresenter.showLongMessage()
                    is UiEvent.SomethingWentWrongError -> indexPresenter.showMessage(event.errorMessage)
                    is UiEvent.DeleteListItem -> showDeleteConfirmation(event.passwordWithType.password)
                    UiEvent.GoToAddEntryScreen -> launchAddEntry()
                    is UiEvent.GoToDisplayEntryScreen -> startDisplayActivity(event.passwordWithType)
                    is UiEvent.GoToEditEntryScreen -> startEditActivity(event.passwordWithType)
                    UiEvent.NetworkError -> indexPresenter.showLongNotice()
                    UiEvent.OpenHelpScreen -> navigateToWelcome()
                }
            }
        }
    }

    /**
     * debounce(800L) forwards a state only after 800 ms with no newer state. If Loading is emitted
     * at 0 ms and NonLoading at 300 ms, only NonLoading reaches the presenter, at about 1100 ms.
     */
    private fun collectLoadState(indexPresenter: IndexPresenter) {
        lifecycleScope.launchWhenStarted {
            viewModel.getLoadState()
                .debounce(800L)
                .collectLatest { loadState ->
                    when (loadState) {
                        // collectLatest cancels a presenter call that is still running when a
                        // newer debounced state arrives.
                        LoadState.Loading -> indexPresenter.showErrorDialog()
                        LoadState.NonLoading -> indexPresenter.dismissErrorDialog()
                    }
                }
        }
    }

    /**
     * flowWithLifecycle stops collection below STARTED and restarts it on each start, and launchIn
     * ties the whole pipeline to lifecycleScope, which ends on destroy.
     */
    private fun collectUiState(indexPresenter: IndexPresenter) {
        viewModel.passwordsState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                when (state) {
                    is UiState.DataReady -> indexPresenter.showEntries(
                        state = state,
                        scrollToTop = viewModel.scrollToTopOnNextLoad,
                        clearScrollToTopOnNextLoad = { viewModel.scrollToTopOnNextLoad = false }
                    )
                    is UiState.Error -> indexPresenter.showEmptyResults()
                    // Every UiState branch is listed, so the when covers the whole state type.
                    UiState.Loading -> indexPresenter.showLoading()
                }
            }
            .launchIn(lifecycleScope)
    }

    //------------------------------------------------------------------------------------------------------------------
    //  SPINNER
    //------------------------------------------------------------------------------------------------------------------

    private fun setupSpinner() {
        // Texts and icons are paired by index, and a position in this list is the value stored as
        // the sort preference and passed to updateSort.
        val sortItems = resources.getStringArray(R.array.sort_options)
        val imageResIds = intArrayOf(
            R.drawable.ic_arrow_refresh_60px,
            R.drawable.ic_arrow_downward_60px,
            R.drawable.ic_radar2_60px,
            R.drawable.ic_polymer_60px
        )

        val customAdapter = SortBySpinnerAdapter(
            context = binding.root.context,
            images = imageResIds,
            values = sortItems
        )
        binding.spinner.adapter = customAdapter
        // Passing false skips the selection animation when the saved position is restored.
        binding.spinner.setSelection(viewModel.getSortPreference(), false)

        // The spinner reports its current position when it is first laid out. Comparing against
        // the last value means only a real change updates the sort and calls scrollToPosition(0).
        var previousSpinnerValue = viewModel.getSortPreference()
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                if (position != previousSpinnerValue) {
                    // If the saved preference is 2, the first callback reports position 2 and is
                    // ignored. Picking 0 then calls updateSort(0), scrolls the list to the top and
                    // stores 0 for the next comparison.
                    previousSpinnerValue = position
                    viewModel.updateSort(position)
                    binding.recyclerList.scrollToPosition(0)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }


    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch, key or trackball event on this screen restarts the application-wide idle
        // timer.
        application.resetIdleTimer()
    }

    override fun onConfirm() {
        // The idle timer is stopped before finishing, so it is not left running for this screen
        // once it closes.
        application.stopIdleTimer()
        finish()
    }

    // Options menu rows (OptionsMenuDialogFragment) and the rate and tell-a-friend dialogs, each
    // forwarded to its NavigationActivity target.
    override fun onFirst() = showRateAppDialog()

    override fun onSecond() = openSignIn()

    override fun onThird() = openSettings()

    override fun onFourth() = openSuggestions()

    override fun onFifth() = showTellAFriendDialog()

    override fun onSixth() = openOtherApps()

    override fun onSeventh() = openInApp()

    /**
     * The version string received here is passed unchanged to showInfoDialog.
     */
    override fun onVersion(version: String) = showInfoDialog(version)

    override fun onRate() = openStore()

    override fun onShare() = shareApp()

}
