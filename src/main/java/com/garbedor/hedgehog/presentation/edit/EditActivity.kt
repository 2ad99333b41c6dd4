/*
 * Edits a stored password entry: the form is filled when EditPasswordViewModel emits DataReady on
 * its view-state flow, and Save gathers the fields back into one submitPassword call. The result
 * returns on the view model's event channel, and onSaveStatus decides whether to close the screen
 * or mark an error. Text watchers copy the three PIN views into pin, pinSix and cvv, and the type
 * dialog, date picker and favorite toggle write their own fields, so savePassword reads that
 * shared state rather than those widgets. The window is flagged secure so its content stays out of
 * screenshots and the recent-apps preview.
 */
package com.garbedor.hedgehog.presentation.edit

import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber
import analytics.Analytics
import analytics.TypeSelection as TypeSelectionEvent
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.data.database.models.TYPES
import com.garbedor.hedgehog.presentation.auth.AuthActivity
import com.garbedor.hedgehog.presentation.edit.EditPasswordViewModel.UpdateResult
import com.garbedor.hedgehog.presentation.edit.EditPasswordViewModel.ViewState
import common.DateUtils
import common.SpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ConstraintPanelBinding
import app.binding.DialogSelectTypeBinding
import app.dialog.GenerationOptionsDialogContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.security.AesUser
import app.theme.AppTheme
import app.types.ui.TypesAdapter
import app.types.ui.TypesViewModel
import utils.InputValidator
import ui.hideKeyboard
import ui.showSnackbar
import setup.configureActivity
import util.InfoMessageUtils
import util.joinWords
import util.splitWords
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class EditActivity : Hilt_EditActivity() {
    /**
     * Bound once in onCreate; every listener and fillFields reach the form through it.
     */
    private lateinit var binding: ConstraintPanelBinding
    /**
     * Replaced each time the type dialog opens, so it is only valid after showTypeSearchDialog has
     * run.
     */
    private lateinit var bindingSelect: DialogSelectTypeBinding

    @Inject
    lateinit var aesUser: AesUser

    private lateinit var typeDialog: AlertDialog
    /**
     * Stays null unless a type is picked in the dialog during this visit; fillFields does not set
     * it, so saving without a new pick sends null as the type.
     */
    private var selectedTypeId: Int? = null
    private lateinit var rotateForwardCycle: Animation
    private lateinit var fadeIn: Animation
    private lateinit var fadeOut: Animation
    /**
     * Favorite state sent on save; fillFields sets it from the entry and onFavoriteClicked flips
     * it along with the heart icon.
     */
    private var favorite = false
    /**
     * Today's date and time as captured in onCreate; month is Calendar's zero-based index, and the
     * date picker opens on these values.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private var hour = 0
    private var minute = 0
    /**
     * Date sent on save while the expiration switch is on; selectedMonth is one-based, e.g.
     * Calendar month index 2 is kept as 3.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    private val tag = "EditActivity"
    /**
     * Copies of the three PIN views, kept current by their text watchers and by fillFields;
     * savePassword reads these instead of the views.
     */
    private var pin = ""
    private var pinSix = ""
    private var cvv = ""
    /**
     * Type icon and name start from the ICON and Name intent extras (empty when missing) and are
     * replaced when a type is picked; fillFields uses them for the header.
     */
    private var icon = ""
    private var name = ""
    private lateinit var editViewModel: EditPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivity(this)
        binding = ConstraintPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps list.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)

        fadeIn = AnimationUtils.loadAnimation(this, R.anim.scale_up_plus)
        rotateForwardCycle = AnimationUtils.loadAnimation(this, R.anim.rotate_animation)
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.scale_down_minus)

        icon = intent.getStringExtra("ICON") ?: ""
        name = intent.getStringExtra("Name") ?: ""

        // Scoped to this activity, so the same view model instance and the entry it loaded survive
        // configuration changes.
        editViewModel = ViewModelProvider(this)[EditPasswordViewModel::class.java]

        // DataReady fills the form from a stored entry. Error only reveals the form and
        // leaves the fields empty.
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends this collection while the activity is below STARTED, so
            // fillFields only touches the views of a started screen.
            editViewModel.viewStateFlow.collect { event ->
                when (event) {
                    is ViewState.DataReady -> fillFields(event.password)
                    ViewState.Empty -> Unit
                    ViewState.Error -> showForm()
                }
            }
        }

        // Keeps the two info banners in step with screenInfoFlow; the clear and reset buttons
        // below only ask the view model to hide a banner, and the change arrives back through this
        // flow.
        observeInfoMessages()

        lifecycleScope.launchWhenStarted {
            // Save results arrive here; a channel element is consumed once, so each submitPassword
            // outcome reaches onSaveStatus a single time.
            editViewModel.eventChannel.receiveAsFlow().collect { onSaveStatus(it) }
        }

        binding.content.header.clearButton.setOnClickListener { onBasicInfoCloseClicked() }
        binding.content.footerBlock.resetButton.setOnClickListener { onGenerationInfoCloseClicked() }

        // The header icon regenerates the password, the title opens the generation options, the
        // note row opens the type picker and the toggle row flips favorite.
        binding.content.iconImage.setOnClickListener { onRefreshGeneratedClicked() }

        binding.content.titleText.setOnClickListener { onGenerationOptionsClicked() }
        binding.content.noteRow.setOnClickListener { onSearchClicked() }
        binding.content.toggleRow.setOnClickListener { onFavoriteClicked() }

        // PIN inputs
        binding.content.codePinViewTwo.setAnimationEnable(true)
        // Each watcher copies the full text after every change, so the field always matches the
        // view, including an empty string after clearing.
        binding.content.codePinViewTwo.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    pin = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )

        binding.content.codePinView.setAnimationEnable(true)
        binding.content.codePinView.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    pinSix = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )

        binding.content.pinView.setAnimationEnable(true)
        binding.content.pinView.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    cvv = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Logs only positions and counts, not the entered characters.
                    Timber.d("onTextChanged() called with: start = [$start], before = [$before], count = [$count]")
                }
            },
        )

        // Set text for expiration switch
        binding.content.expirationSwitch.textOff = getString(R.string.no_label)
        binding.content.expirationSwitch.textOn = getString(R.string.yes)
        // The date field starts disabled and becomes editable only while the switch is on;
        // onExpirationToggled and fillFields change both flags together.
        binding.content.expirationSwitch.isChecked = false
        binding.content.expirationDate.isEnabled = false
        binding.content.expirationDate.isFocusable = false
        binding.content.expirationSwitch.setOnCheckedChangeListener { _, isChecked -> onExpirationToggled(isChecked) }
        // Shows today as the default and seeds the selected fields with it, turning Calendar's
        // zero-based month into a one-based one, so switching expiration on and saving without
        // picking uses today.
        binding.content.expirationDate.setText(editViewModel.formatDate(day, month + 1, year))
        selectedYear = year
        selectedMonth = month + 1
        selectedDay = day
        binding.content.expirationDate.setOnClickListener { onExpirationDateClicked() }

        binding.leftIcon.setOnClickListener { onBackButtonClicked() }
        binding.leftButton.setOnClickListener { onBackClicked() }
        binding.rightIcon.setOnClickListener { onSaveIconClicked() }
        binding.rightButton.setOnClickListener { onSaveClicked() }
        // Lets the notes field wrap over several lines.
        binding.content.scrollInput.setSingleLine(false)
    }

    /**
     * The icon and the text button share onSaveClicked; only the icon plays the shrink animation
     * first.
     */
    private fun onSaveIconClicked() {
        binding.rightIcon.startAnimation(fadeOut)
        onSaveClicked()
    }

    /**
     * Shows the form content and hides the loading view.
     */
    private fun showForm() {
        // The loading container covers the form until this runs; DataReady reaches it through
        // fillFields and Error calls it directly.
        binding.content.rootLayout.visibility = View.VISIBLE
        binding.header.frameContainer.visibility = View.GONE
    }

    private fun showGenerationOptionsDialog() {
        val dialog = Dialog(this, R.style.GenerationOptionsDialogTheme)

        val composeContent = ComposeView(this)
        // A ComposeView inside a plain Dialog finds no view-tree owners by itself, so the
        // activity's lifecycle, view model store and saved-state registry are attached before
        // setContent; without them composition cannot start.
        composeContent.setViewTreeLifecycleOwner(this)
        composeContent.setViewTreeViewModelStoreOwner(this)
        composeContent.setViewTreeSavedStateRegistryOwner(this)
        composeContent.setContent {
            AppTheme {
                // Read when the content composes, so the dialog opens with the options last stored
                // in the view model; confirm stores the new options and dismisses, while dismiss
                // leaves them unchanged.
                val options = editViewModel.getGenerationOptions()
                GenerationOptionsDialogContent(
                    initial = options,
                    onDismiss = { dialog.dismiss() },
                    onConfirm = { opts ->
                        editViewModel.setGenerationOptions(opts)
                        dialog.dismiss()
                    },
                )
            }
        }
        dialog.setContentView(composeContent)

        // This first size is replaced after show by a width taken from the screen width.
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setDimAmount(0.6f)

        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        val windowManager = getSystemService(WindowManager::class.java)
        // currentWindowMetrics needs API 30 (R); older versions fall back to the display metrics.
        val screenWidth =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                resources.displayMetrics.widthPixels
            }
        // For example, a screen 1080 pixels wide gives (1080 × 0.96).toInt() = 1036 pixels.
        val desiredWidth = (screenWidth * 0.96f).toInt()
        dialog.window?.setLayout(desiredWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Keeps the date field's enabled and focusable flags and the switch label in step with the
     * switch; savePassword reads isChecked to decide whether an expiration is sent.
     */
    private fun onExpirationToggled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.content.expirationDate.isEnabled = true
            binding.content.expirationDate.isFocusable = true
            binding.content.expirationSwitch.text = getString(R.string.yes)
        } else {
            binding.content.expirationDate.isEnabled = false
            binding.content.expirationDate.isFocusable = false
            binding.content.expirationSwitch.text = getString(R.string.no_label)
        }
    }

    private fun onExpirationDateClicked() {
        hideKeyboard(binding.root)
        binding.content.expirationDate.startAnimation(fadeOut)
        // The picker starts from the values captured in onCreate, not from the selected date, and
        // takes Calendar's zero-based month.
        val datePickerDialog =
            DatePickerDialog(
                this@EditActivity,
                { picker: DatePicker?, pickedYear: Int, monthOfYear: Int, dayOfMonth: Int -> onDatePicked(picker, pickedYear, monthOfYear, dayOfMonth) },
                year,
                month,
                day,
            )
        datePickerDialog.setTitle(getString(R.string.select_date_ellipsis))
        datePickerDialog.show()
    }

    /**
     * DatePicker passes a zero-based monthOfYear; adding one gives the one-based month that
     * formatDate receives here and that savePassword passes to DateUtils.toExpiration.
     */
    private fun onDatePicked(
        datePicker: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    ) {
        binding.content.expirationDate.setText(editViewModel.formatDate(dayOfMonth, monthOfYear + 1, year))
        selectedYear = year
        selectedMonth = monthOfYear + 1
        selectedDay = dayOfMonth
    }

    /**
     * Both back controls close through finishAfterTransition, which runs a return transition if
     * one was set; only the icon animates first.
     */
    private fun onBackButtonClicked() {
        binding.leftIcon.startAnimation(fadeOut)
        finishAfterTransition()
    }

    private fun onBackClicked() {
        finishAfterTransition()
    }

    private fun onSaveClicked() {
        savePassword()
    }

    /**
     * Opens a dialog to search for and pick a type.
     */
    private fun showTypeSearchDialog() {
        val title = getString(R.string.type_category_all)
        // Each opening builds a new dialog and binding and replaces the previous ones.
        // dismissTypeDialog and applySelectedType need this to have run once, because
        // typeDialog is lateinit.
        typeDialog = AlertDialog.Builder(this@EditActivity).create()
        bindingSelect = DialogSelectTypeBinding.inflate(layoutInflater)
        typeDialog.setView(bindingSelect.root)

        // Keeps the search field expanded but unfocused, so the keyboard does not open together
        // with the dialog.
        bindingSelect.searchView.isFocusable = false
        bindingSelect.searchView.isIconified = false
        bindingSelect.searchView.clearFocus()

        // The adapter calls applySelectedType with the tapped entry, which updates the form and
        // closes the dialog.
        val columns = 2
        bindingSelect.typesList.layoutManager = GridLayoutManager(this, columns)
        val typesAdapter = TypesAdapter { types: TYPES -> applySelectedType(types) }
        bindingSelect.typesList.adapter = typesAdapter

        // Adjust the grid spacing
        val spacing = resources.getDimensionPixelSize(R.dimen.custom_grid_spacing) // Spacing in pixels
        bindingSelect.typesList.addItemDecoration(SpacingItemDecoration(spacing))

        // Activity-scoped, so every opening of the dialog reuses the same TypesViewModel instance.
        val typesViewModel = ViewModelProvider(this)[TypesViewModel::class.java]
        lifecycleScope.launchWhenStarted {
            // collectLatest drops a list update still in progress when a newer state arrives;
            // Empty leaves the grid as it is.
            typesViewModel.lazyState.collectLatest { state ->
                when (state) {
                    TypesViewModel.UiState.Empty -> Unit
                    is TypesViewModel.UiState.DataReady -> typesAdapter.submitList(state.listTypes)
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // Each query taken from searchFlow goes to searchTypes, and its results reach the grid
            // through lazyState above.
            typesViewModel.searchFlow.collect { query -> typesViewModel.searchTypes(query) }
        }

        bindingSelect.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                // Each keystroke launches a search, and a blank query also scrolls the grid back
                // to the top; returning false keeps the SearchView's default handling.
                override fun onQueryTextChange(newText: String): Boolean {
                    if (newText.isBlank()) {
                        bindingSelect.typesList.scrollToPosition(0)
                    }
                    lifecycleScope.launch {
                        typesViewModel.search(newText)
                    }
                    return false
                }
            },
        )

        bindingSelect.titleView.text = title
        bindingSelect.closeButton.setOnClickListener { dismissTypeDialog() }
        typeDialog.show()
    }

    /**
     * Builds a drawable resource name from the drawable_path string plus the type's ICON and
     * resolves it with getIdentifier. Lowercasing with Locale.ENGLISH keeps the device locale from
     * changing the name, for example a Turkish dotless i.
     */
    private fun applySelectedType(types: TYPES) {
        try {
            val selectedIconString = getString(R.string.drawable_path) + types.ICON
            val unwrappedDrawable = resources.getIdentifier(selectedIconString.lowercase(Locale.ENGLISH), null, packageName)
            binding.content.seedIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, unwrappedDrawable, null))
            binding.content.seedHintText.text = types.NAME
            // Only selectedTypeId is sent on save; icon and name drive the header shown on this
            // screen.
            icon = types.ICON.toString()
            name = types.NAME.toString()
            selectedTypeId = types.ID
            Analytics.logAnalyticsEvent(TypeSelectionEvent(types.NAME.toString()), tag)
        } catch (e: Exception) { // no exception handling here
        }
        // This runs after the try block, so the dialog is closed even when the lookup above
        // throws.
        typeDialog?.let {
            if (it.isShowing) {
                dismissTypeDialog()
            }
        }
    }

    private fun dismissTypeDialog() {
        typeDialog.dismiss()
    }

    /**
     * Copies a stored entry into the form and into the copied fields, so saving without edits
     * sends the same values back; null PIN values become empty strings.
     */
    private fun fillFields(entry: Passwords) {
        binding.content.actionInput.setText(entry.name)
        binding.content.seedInput.setText(entry.username)
        binding.content.phraseInput.setText(entry.email)
        binding.content.extraInput.setText(entry.password)
        pin = entry.pin.orEmpty()
        binding.content.codePinViewTwo.setText(pin)
        pinSix = entry.pinSix.orEmpty()
        binding.content.codePinView.setText(pinSix)
        cvv = entry.cvvcvc.orEmpty()
        binding.content.pinView.setText(cvv)
        binding.content.codeInput.setText(entry.privateWalletKey)
        binding.content.codeField.setText(entry.publicWalletKey)
        binding.content.noteInput.setText(entry.link)
        binding.content.scrollInput.setText(entry.notes)

        // Set Seed Phrase 12
        val seedphrase12Words =
            entry.seedPhrase12?.trim().splitWords()
        // setupFields runs even when no phrase is stored, so the word fields always exist; data is
        // set only when the split produced words.
        binding.content.seedPhraseView.setupFields(binding.root.context)
        if (seedphrase12Words.isNotEmpty()) {
            binding.content.seedPhraseView.setFieldData(seedphrase12Words)
        }
        // Set Seed Phrase 24
        val seedphrase24Words =
            entry.seedPhrase24?.trim().splitWords()
        binding.content.seedPhraseViewTwo.setupFields(binding.root.context)
        if (seedphrase24Words.isNotEmpty()) {
            binding.content.seedPhraseViewTwo.setFieldData(seedphrase24Words)
        }

        // Set favorite
        val iconString: String
        // Sets favorite together with the icon, so a later tap in onFavoriteClicked starts from
        // the stored state.
        if (entry.favorite) {
            iconString = getString(R.string.drawable_path) + "ic_favorite_red"
            favorite = true
        } else {
            iconString = getString(R.string.drawable_path) + "ic_favorite_gray"
            favorite = false
        }
        val unwrappedDrawable = resources.getIdentifier(iconString.lowercase(Locale.ENGLISH), null, packageName)
        binding.content.toggleIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, unwrappedDrawable, null))

        // Set type icon
        val fallbackIcon = getString(R.string.drawable_path) + "ic_squarekey"
        // The type icon comes from the intent extra or a picked type, not from the entry; a blank
        // icon falls back to ic_squarekey.
        val imageStr =
            if (!icon.isBlank()) getString(R.string.drawable_path) + icon else fallbackIcon
        val unwrappedImageDrawable = resources.getIdentifier(imageStr.lowercase(Locale.ENGLISH), null, packageName)
        binding.content.seedIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, unwrappedImageDrawable, null))
        binding.content.seedHintText.text = name

        // Set expiration if any
        if (entry.expiration != 0) {
            // Zero marks no expiration, the value savePassword sends while the switch is off; any
            // other value is split back into day, month and year with DateUtils and shown.
            binding.content.expirationSwitch.isChecked = true
            binding.content.expirationDate.isEnabled = true
            binding.content.expirationDate.isFocusable = true
            binding.content.expirationSwitch.text = getString(R.string.yes)
            selectedYear = DateUtils.getYear(entry.expiration)
            selectedMonth = DateUtils.getMonth(entry.expiration)
            selectedDay = DateUtils.getDay(entry.expiration)
            binding.content.expirationDate.setText(editViewModel.formatDate(selectedDay, selectedMonth, selectedYear))
        }

        // The form is revealed only after every field is set.
        showForm()
    }

    private fun observeInfoMessages() {
        lifecycleScope.launchWhenStarted {
            editViewModel.screenInfoFlow.collectLatest { state ->
                InfoMessageUtils.bind(
                    binding.content.header.basicInfoInfoMessageLayout,
                    state.basicInfoInfoMessage,
                )
                InfoMessageUtils.bind(
                    binding.content.footerBlock.passGenerationOptionsInfoMessageLayout,
                    state.passGenerationOptionsInfoMessage,
                )
            }
        }
    }

    private fun onFavoriteClicked() {
        hideKeyboard(binding.root)
        binding.content.toggleIcon.startAnimation(fadeIn)
        val iconString: String
        // Flips the flag first, then picks the red or gray heart to match the new value.
        if (!favorite) {
            favorite = true
            iconString = getString(R.string.drawable_path) + "ic_favorite_red"
        } else {
            favorite = false
            iconString = getString(R.string.drawable_path) + "ic_favorite_gray"
        }
        val unwrappedDrawable = resources.getIdentifier(iconString.lowercase(Locale.ENGLISH), null, packageName)
        binding.content.toggleIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, unwrappedDrawable, null))
    }

    private fun onSearchClicked() {
        hideKeyboard(binding.root)
        binding.content.noteRow.startAnimation(fadeOut)
        showTypeSearchDialog()
    }

    private fun onBasicInfoCloseClicked() {
        editViewModel.hideBasicInfoMessage()
    }

    private fun onGenerationInfoCloseClicked() {
        editViewModel.hidePassGenerationInfoMessage()
    }

    private fun onGenerationOptionsClicked() {
        hideKeyboard(binding.root)
        showGenerationOptionsDialog()
    }

    /**
     * Clears both error markers first so an earlier failure does not linger, then checks the name
     * and then the email, stopping at the first failure. The name fails only when empty or a
     * single space, so "  " (two spaces) passes.
     */
    private fun validateName(): Boolean {
        binding.content.statusText.visibility = View.INVISIBLE
        binding.content.hintText.visibility = View.INVISIBLE
        val NAME = binding.content.actionInput.text.toString()
        if (TextUtils.isEmpty(NAME) || NAME == "" || NAME == " ") {
            binding.content.statusText.visibility = View.VISIBLE
            val errorDrawable = ContextCompat.getDrawable(this, R.drawable.i_menu_warning_24_gray)
            showSnackbar(binding.view, getString(R.string.name_should_not_be_empty), errorDrawable, anchorView = binding.toastAnchor, duration = "SHORT")
            return false
        }
        // The email field (phraseInput) must pass InputValidator; on failure hintText marks it.
        if (InputValidator.isValid(binding.content.phraseInput.text.toString())) {
            return true
        }
        binding.content.hintText.visibility = View.VISIBLE
        val errorDrawable = ContextCompat.getDrawable(this, R.drawable.i_menu_warning_24_gray)
        showSnackbar(binding.view, getString(R.string.not_valid_email), errorDrawable, anchorView = binding.toastAnchor, duration = "SHORT")
        return false
    }

    private fun savePassword() {
        // When aesUser reports empty, nothing is saved: AuthActivity starts with an IDLE extra,
        // CLEAR_TOP with SINGLE_TOP reuses an AuthActivity already in the task and removes the
        // screens above it, and this screen finishes.
        if (aesUser.isEmpty()) {
            Toast.makeText(this, "Master password is invalid or missing.", Toast.LENGTH_SHORT).show()
            Timber.tag("EditActivity").d("Master password is invalid or missing.")
            val intent = Intent(this@EditActivity, AuthActivity::class.java)
            intent.putExtra("IDLE", "")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
            return
        }
        if (!validateName()) return
        val content = binding.content
        // Zero means no expiration, the value fillFields treats as unset; otherwise DateUtils
        // builds the value from the one-based selected date.
        val expiration = if (content.expirationSwitch.isChecked) DateUtils.toExpiration(selectedYear, selectedMonth, selectedDay) else 0
        // Only submits; the outcome comes back through eventChannel to onSaveStatus. Seed phrase
        // word lists are joined with commas, and type is null unless a type was picked during this
        // visit.
        editViewModel.submitPassword(
            name = content.actionInput.text.toString(),
            username = content.seedInput.text.toString(),
            email = content.phraseInput.text.toString(),
            password = content.extraInput.text.toString(),
            link = content.noteInput.text.toString(),
            notes = content.scrollInput.text.toString(),
            type = selectedTypeId,
            pin = pin,
            pinSix = pinSix,
            cvvcvc = cvv,
            seedPhrase12 = content.seedPhraseView.getFieldData().joinWords(","),
            seedPhrase24 = content.seedPhraseViewTwo.getFieldData().joinWords(","),
            privateWalletKey = content.codeInput.text.toString(),
            publicWalletKey = content.codeField.text.toString(),
            expiration = expiration,
            favorite = favorite,
        )
    }

    /**
     * Shows a centered confirmation toast, then closes the screen.
     */
    private fun onSavedFinish() {
        val toast = Toast.makeText(this@EditActivity, getString(R.string.saved), Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        finishAfterTransition()
    }

    /**
     * Failure only shows a notice. Success closes the screen. Exist (another entry has the name)
     * marks the name field and keeps the screen open.
     */
    private fun onSaveStatus(status: UpdateResult) {
        when (status) {
            UpdateResult.UpdateFailure -> {
                showSnackbar(binding.view, getString(R.string.operation_not_completed), ContextCompat.getDrawable(this, R.drawable.i_menu_warning_24_gray), anchorView = binding.toastAnchor, duration = "LONG")
            }
            UpdateResult.UpdateSuccess -> {
                onSavedFinish()
            }
            // Shows the same statusText marker that validateName uses for an empty name.
            UpdateResult.UpdateExist -> {
                binding.content.statusText.visibility = View.VISIBLE
                showSnackbar(binding.view, getString(R.string.password_exist), ContextCompat.getDrawable(this, R.drawable.i_menu_warning_24_gray), anchorView = binding.toastAnchor, duration = "LONG")
            }
        }
    }

    /**
     * Replaces whatever is in the password field with editViewModel.generatePassword(); the new
     * value is stored only when the user saves.
     */
    private fun onRefreshGeneratedClicked() {
        hideKeyboard(binding.root)
        binding.content.iconImage.startAnimation(rotateForwardCycle)
        binding.content.extraInput.setText(editViewModel.generatePassword())
    }
}
