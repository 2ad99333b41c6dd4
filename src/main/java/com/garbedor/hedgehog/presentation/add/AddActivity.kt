/*
 * Screen for creating a new stored entry. It gathers text fields, three PIN views, two seed-phrase
 * fields, a type, a favorite flag and an optional expiration date. It encrypts most of these
 * values with the injected AesUser and hands one Passwords record to AddPasswordViewModel.
 * onCreate wires everything in order: the view model first, then the result observer, seed-phrase
 * setup, listeners and the info-message observer. Save outcomes return asynchronously through
 * addResultChannel and decide whether the screen closes with RESULT_OK or stays open with a
 * snackbar.
 */
package com.garbedor.hedgehog.presentation.add

import android.app.Activity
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
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DialogSelectTypeBinding
import app.binding.ListItemBinding
import app.dialog.GenerationOptions
import app.dialog.GenerationOptionsDialogContent
import app.security.AesUser
import app.theme.AppTheme
import app.types.ui.TypesAdapter
import app.types.ui.TypesViewModel
import analytics.Analytics
import analytics.TypeSelection as TypeSelectionEvent
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.data.database.models.TYPES
import com.garbedor.hedgehog.presentation.add.AddPasswordViewModel.AddResult
import com.garbedor.hedgehog.presentation.auth.AuthActivity
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import timber.log.Timber
import androidx.core.content.res.ResourcesCompat
import util.InfoMessageUtils
import utils.InputValidator
import setup.configureActivity
import ui.hideKeyboard
import ui.showSnackbar
import common.DateUtils
import common.SpacingItemDecoration
import util.joinWords
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class AddActivity : Hilt_AddActivity() {
    private val TAG = "AddActivity"
    private lateinit var binding: ListItemBinding
    private lateinit var bindingSelect: DialogSelectTypeBinding
    private lateinit var addViewModel: AddPasswordViewModel
    private var dialog: AlertDialog? = null
    /**
     * Type id stored with the entry. It stays 1 unless applyType picks another, and applyType only
     * fills the name and link for ids above 1.
     */
    private var typeId = 1
    /**
     * pin, pinSix and cvv mirror the three PIN views through TextWatchers in bindListeners,
     * because saveEntry reads these strings rather than the views. All three start empty and are
     * encrypted even when empty.
     */
    private var pin = ""
    private var pinSix = ""
    private var cvv = ""
    /**
     * Names from the first DataReady state of the type dialog. applyType uses it to tell a name
     * copied from a type apart from one the user typed. It is filled only while empty, so filtered
     * lists from later searches do not shrink it.
     */
    var typesList: List<String?> = emptyList()
    private var favorite = false
    /**
     * When these are null, each click loads the animation resource again.
     */
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null

    /**
     * yyyy, mm and dd hold today's date from onCreate, with mm 0-based as Calendar returns it.
     * They seed the date field and the picker's starting date.
     */
    private var yyyy = 0
    private var mm = 0
    private var dd = 0
    private var hh = 0
    private var min = 0
    /**
     * yy, mt and dt hold the expiration date that saveEntry stores, with mt 1-based. They start as
     * today's date and change only in the picker callback. Example: choosing the third month gives
     * m = 2 from the picker, so mt = 3.
     */
    private var yy = 0
    private var mt = 0
    private var dt = 0

    /**
     * Key holder used to encrypt fields. saveEntry checks isEmpty first and sends the user to
     * AuthActivity instead of saving.
     */
    @Inject
    lateinit var aesUser: AesUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivity(this)

        binding = ListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // FLAG_SECURE keeps the window contents out of screenshots and the recent-apps preview
        // while secrets are typed.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Calendar.getInstance uses the default time zone and locale. The date read here seeds
        // both the displayed expiration date and the picker.
        val c = Calendar.getInstance()
        yyyy = c.get(Calendar.YEAR)
        mm = c.get(Calendar.MONTH)
        dd = c.get(Calendar.DAY_OF_MONTH)
        hh = c.get(Calendar.HOUR_OF_DAY)
        min = c.get(Calendar.MINUTE)

        // The view model must exist before the calls below, since every one of them reads
        // addViewModel.
        addViewModel = ViewModelProvider(this)[AddPasswordViewModel::class.java]
        observeAddResult()
        setupSeedPhraseFields()
        bindListeners()
        observeErrors()
    }

    /**
     * Builds a new AlertDialog and binding on each call and stores the dialog in the dialog field,
     * so that applyType can dismiss it. TypesViewModel comes from this activity's
     * ViewModelProvider, so repeated openings share one instance.
     */
    private fun showTypeSelectionDialog() {
        val title = getString(R.string.title_select_type)
        dialog = AlertDialog.Builder(this).create()
        bindingSelect = DialogSelectTypeBinding.inflate(layoutInflater)
        dialog?.setView(bindingSelect.root)

        // The search view shows its expanded field but does not hold focus when the dialog opens.
        bindingSelect.searchView.isFocusable = false
        bindingSelect.searchView.isIconified = false
        bindingSelect.searchView.clearFocus()
        bindingSelect.typesList.layoutManager = GridLayoutManager(this, 2)

        // A tap on a type calls applyType, which sets the type and closes this dialog.
        val adapter = TypesAdapter(::applyType)

        bindingSelect.typesList.adapter = adapter
        val gap = resources.getDimensionPixelSize(R.dimen.spacing_item)
        bindingSelect.typesList.addItemDecoration(SpacingItemDecoration(gap))

        val typesViewModel = ViewModelProvider(this)[TypesViewModel::class.java]

        // Each opening launches its own collectors in lifecycleScope. They pause while the
        // activity is stopped and end when it is destroyed.
        lifecycleScope.launchWhenStarted {
            typesViewModel.lazyState.collectLatest { state ->
                when (state) {
                    is TypesViewModel.UiState.DataReady -> {
                        // typesList is captured from the first DataReady only. Later searches
                        // submit filtered lists to the adapter without changing it.
                        if (typesList.isEmpty()) {
                            typesList = state.listTypes.map { it.NAME }
                        }
                        adapter.submitList(state.listTypes)
                    }

                    // The Empty state leaves the adapter's current list unchanged.
                    TypesViewModel.UiState.Empty -> {}
                }
            }
        }

        // Text passed to search reaches searchTypes through searchFlow, so onQueryTextChange only
        // pushes text into the view model.
        lifecycleScope.launchWhenStarted {
            typesViewModel.searchFlow.collect { query ->
                typesViewModel.searchTypes(query)
            }
        }

        bindingSelect.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the query jumps back to the top of the grid.
                if (newText.isBlank()) {
                    bindingSelect.typesList.scrollToPosition(0)
                }
                lifecycleScope.launch { typesViewModel.search(newText) }
                // Returning false leaves the default SearchView handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean = false
        })

        bindingSelect.titleView.text = title
        // Closing only dismisses the dialog. typeId and the form fields keep their previous
        // values.
        bindingSelect.closeButton.setOnClickListener { dialog?.dismiss() }
        dialog?.show()
    }

    /**
     * Validates the form and builds one encrypted Passwords record. The error labels are hidden
     * first, so only errors from this attempt show. Without a key it redirects to AuthActivity and
     * finishes. An empty name or an input that fails InputValidator shows a snackbar and saves
     * nothing.
     */
    private fun saveEntry(){
        binding.statusInclude.labelNine.visibility = View.INVISIBLE
        binding.statusInclude.labelThree.visibility = View.INVISIBLE
        if (aesUser.isEmpty()) {
            // Show some information
            Toast.makeText(this,"Master password is invalid or missing.",Toast.LENGTH_SHORT).show()
            Timber.tag(TAG).d("Master password is invalid or missing.")
            val intent = Intent(this, AuthActivity::class.java)
            // IDLE is sent with an empty value. CLEAR_TOP together with SINGLE_TOP reuses an
            // existing AuthActivity in the task instead of stacking a new one.
            intent.putExtra("IDLE", "")
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // finish runs after startActivity, so this screen does not stay on the back stack
            // behind the auth screen.
            finish()
            return
        } else {
            var nameTxt = binding.statusInclude.inputFour.text.toString()
            when {
                // Rejects empty text and text that is exactly one space. Any other text goes on to
                // the password check.
                TextUtils.isEmpty(nameTxt) or (nameTxt == "") or (nameTxt == " ") -> {
                    binding.statusInclude.labelNine.visibility = View.VISIBLE
                    val errorDrawable = ContextCompat.getDrawable(this, R.drawable.shape_alert_sharp)
                    showSnackbar(binding.bottomBar, getString(R.string.password_name_not_empty), errorDrawable, anchorView = binding.divider, duration = "SHORT")
                }
                else -> {
                    // Only inputOne goes through InputValidator. The other fields may be empty.
                    if (InputValidator.isValid(binding.statusInclude.inputOne.text.toString())) {
                        // expirationDate stays 0 when the switch is off. Otherwise DateUtils
                        // converts yy, the 1-based mt and dt.
                        var expirationDate = 0
                        if (binding.statusInclude.toggleSwitch.isChecked) {
                            expirationDate = DateUtils.toExpiration(yy, mt, dt)
                        }
                        // Only the first character changes, titlecased with Locale.UK. "mail"
                        // becomes "Mail", while "Mail" and "1mail" stay as they are.
                        val capitalizedName = nameTxt.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.UK) else it.toString()
                        }

                        // Argument order follows the Passwords constructor. The name and
                        // inputThree go in as plain text. The other text fields, the PINs and the
                        // seed phrases are encrypted, and seed-phrase words are joined with commas
                        // before encryption. The id 0L and the trailing zeros and empty strings
                        // are fixed values for a new record.
                        val passwords = Passwords(
                            0L,
                            capitalizedName,
                            aesUser.encrypt(binding.statusInclude.inputNine.text.toString()),
                            aesUser.encrypt(binding.statusInclude.inputOne.text.toString()),
                            aesUser.encrypt(binding.statusInclude.inputSix.text.toString()),
                            binding.statusInclude.inputThree.text.toString(),
                            aesUser.encrypt(binding.statusInclude.inputFive.text.toString()),
                            typeId,
                            aesUser.encrypt(pin),
                            aesUser.encrypt(pinSix),
                            aesUser.encrypt(binding.statusInclude.seedPhraseOne.getFieldData().joinWords(",")),
                            aesUser.encrypt(binding.statusInclude.seedPhraseTwo.getFieldData().joinWords(",")),
                            aesUser.encrypt(binding.statusInclude.inputSeven.text.toString()),
                            aesUser.encrypt(binding.statusInclude.inputEight.text.toString()),
                            aesUser.encrypt(cvv),
                            expirationDate,
                            favorite,
                            0L,
                            0L,
                            "",
                            "",
                            aesUser.encrypt("JuniperSky"),
                            "",
                            "",
                            "",
                            0,
                            0,
                            0,
                            0
                        )

                        // The outcome comes back through addResultChannel, which observeAddResult
                        // collects. Success closes the screen, and a duplicate or failure only
                        // shows a snackbar.
                        addViewModel.addPassword(passwords)

                    } else {
                        // labelThree marks the failed input next to the field, in addition to the
                        // snackbar.
                        binding.statusInclude.labelThree.visibility = View.VISIBLE
                        val errorDrawable = ContextCompat.getDrawable(this, R.drawable.shape_alert_sharp)
                        showSnackbar(binding.bottomBar, getString(R.string.password_not_empty), errorDrawable, anchorView = binding.divider, duration = "SHORT")
                    }
                }
            }
        }
    }

    /**
     * post defers the work until the root view is attached. The seed-phrase views then get
     * setupFields, the containers for optional fields become visible, and inputFive may wrap over
     * several lines.
     */
    private fun setupSeedPhraseFields() {
        binding.root.post { ->
            val containsFields = binding.statusInclude

            containsFields.seedPhraseOne.setupFields(binding.root.context)
            containsFields.seedPhraseTwo.setupFields(binding.root.context)

            containsFields.containerTen.visibility = View.VISIBLE
            containsFields.containerEleven.visibility = View.VISIBLE
            containsFields.containerTwelve.visibility = View.VISIBLE
            containsFields.containerThirteen.visibility = View.VISIBLE
            containsFields.containerOne.visibility = View.VISIBLE
            containsFields.containerFourteen.visibility = View.VISIBLE
            containsFields.containerFifteen.visibility = View.VISIBLE
            containsFields.containerThree.visibility = View.VISIBLE
            containsFields.inputFive.setSingleLine(false)
        }
    }

    /**
     * Wires every click and text listener and sets the initial state of the switch and date field.
     * It runs after addViewModel is assigned, because several handlers call it directly.
     */
    private fun bindListeners() {
        // Both buttons only hide an info message in the view model. The layouts change when
        // observeErrors re-binds them from screenInfo.
        binding.statusInclude.headerBinding.clearButton.setOnClickListener {
            addViewModel.dismissBasicInfoMessage()
        }

        binding.statusInclude.footerBinding.resetButton.setOnClickListener {
            addViewModel.dismissPassGenerationInfoMessage()
        }

        // Each tap replaces any text in inputSix with a newly generated password, which saveEntry
        // later encrypts.
        binding.statusInclude.iconOne.setOnClickListener {
            hideKeyboard(binding.root)
            val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_180)
            binding.statusInclude.iconOne.startAnimation(animation)
            binding.statusInclude.inputSix.setText(addViewModel.generatePassword())
        }

        binding.statusInclude.labelOne.setOnClickListener {
            hideKeyboard(binding.root)
            // Show Generation Options Modal
            showGenerationOptionsDialog()
        }

        // The type dialog is built fresh on each tap.
        binding.statusInclude.containerFive.setOnClickListener {
            hideKeyboard(binding.root)
            val animation = slideOutAnim ?: AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
            binding.statusInclude.containerFive.startAnimation(animation)
            showTypeSelectionDialog()
        }

        // Flips favorite and picks the icon by resource name: the icon_address string plus the
        // icon name, lowercased, then resolved with getIdentifier. Only saveEntry reads the flag.
        binding.statusInclude.containerFour.setOnClickListener {
            hideKeyboard(binding.root)
            val animation = slideInAnim ?: AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
            binding.statusInclude.iconTwo.startAnimation(animation)
            favorite = !favorite
            val icon = if (favorite) "ic_favorite_red" else "ic_favorite_gray"
            val resId = resources.getIdentifier(
                getString(R.string.icon_address).plus(icon).lowercase(Locale.ENGLISH),
                null,
                packageName
            )
            binding.statusInclude.iconTwo.setImageDrawable(
                ResourcesCompat.getDrawable(resources, resId, null)
            )
        }

        // Each PIN view copies its whole text into its field on every change, so the field always
        // holds the latest text, partial entries included.
        binding.statusInclude.pinViewThree.setAnimationEnable(true)
        binding.statusInclude.pinViewThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                pin = s.toString()
            }
        })

        binding.statusInclude.pinViewTwo.setAnimationEnable(true)
        binding.statusInclude.pinViewTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                pinSix = s.toString()
            }
        })

        binding.statusInclude.pinViewOne.setAnimationEnable(true)
        binding.statusInclude.pinViewOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                cvv = s.toString()
            }
        })

        // Set up Switch for date and initial state
        binding.statusInclude.toggleSwitch.textOff = getString(R.string.set_expiration_date)
        binding.statusInclude.toggleSwitch.textOn = getString(R.string.expiration_date_set)
        // The switch starts off with inputTwo disabled. The listener keeps inputTwo's enabled and
        // focusable state in step with the switch, and saveEntry reads isChecked to decide whether
        // to store the date.
        binding.statusInclude.toggleSwitch.isChecked = false
        binding.statusInclude.inputTwo.isEnabled = false
        binding.statusInclude.inputTwo.isFocusable = false
        binding.statusInclude.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.statusInclude.inputTwo.isEnabled = true
                binding.statusInclude.inputTwo.isFocusable = true
                binding.statusInclude.toggleSwitch.text = getString(R.string.expiration_date_set)
            } else {
                binding.statusInclude.inputTwo.isEnabled = false
                binding.statusInclude.inputTwo.isFocusable = false
                binding.statusInclude.toggleSwitch.text = getString(R.string.set_expiration_date)
            }
        }

        // formatDate receives the 0-based month here, while mt is stored 1-based, just as the
        // picker callback does it.
        binding.statusInclude.inputTwo.setText(addViewModel.formatDate(dd, mm, yyyy))
        yy = yyyy
        mt = mm + 1
        dt = dd
        binding.statusInclude.inputTwo.setOnClickListener {
            hideKeyboard(binding.root)
            val animation = slideOutAnim ?: AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
            binding.statusInclude.inputTwo.startAnimation(animation)

            // The picker opens on today's date. Its callback updates the text together with yy, mt
            // and dt, so the shown and saved dates agree.
            val picker = DatePickerDialog(
                this,
                { _, y, m, d ->
                    binding.statusInclude.inputTwo.setText(addViewModel.formatDate(d, m, y))
                    yy = y
                    mt = m + 1
                    dt = d
                },
                yyyy,
                mm,
                dd
            )
            picker.setTitle(getString(R.string.select_expiration_date))
            picker.show()
        }

        // The cancel paths leave without calling setResult, so the caller gets the default
        // canceled result.
        binding.primaryButton.setOnClickListener {
            val animation = slideOutAnim ?: AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
            binding.primaryButton.startAnimation(animation)
            finishAfterTransition()
        }

        binding.primaryIcon.setOnClickListener {
            finishAfterTransition()
        }

        // Both save controls run the same saveEntry.
        binding.secondaryButton.setOnClickListener {
            val animation = slideOutAnim ?: AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
            binding.secondaryButton.startAnimation(animation)
            saveEntry()
        }

        binding.secondaryIcon.setOnClickListener {
            saveEntry()
        }
    }

    /**
     * Shows the Compose generation-options form in a Dialog. The ComposeView gets this activity as
     * its lifecycle, view-model-store and saved-state owner because it sits outside the activity's
     * view tree. Confirming writes the new options to addViewModel and closes the dialog.
     * Dismissing keeps the old options.
     */
    private fun showGenerationOptionsDialog() {
        val dialog = Dialog(this, R.style.FullScreenDialog)
        dialog.setCanceledOnTouchOutside(true)
        val composeView = ComposeView(this).apply {
            setViewTreeLifecycleOwner(this@AddActivity)
            setViewTreeViewModelStoreOwner(this@AddActivity)
            setViewTreeSavedStateRegistryOwner(this@AddActivity)
            setContent {
                AppTheme {

                    // Read when the content composes, so the form opens with the options last
                    // confirmed.
                    val initialOptions = addViewModel.generationOptions

                    // remember keys on the dialog, so the same lambdas are reused across
                    // recompositions of this dialog.
                    val dismiss: () -> Unit = remember(dialog) {
                        { dialog.dismiss() }
                    }

                    val applyAndDismiss: (GenerationOptions) -> Unit = remember(this@AddActivity, dialog) {
                        { newOptions ->
                            addViewModel.generationOptions = newOptions
                            dialog.dismiss()
                        }
                    }

                    GenerationOptionsDialogContent(
                        initial = initialOptions,
                        onDismiss = dismiss,
                        onConfirm = applyAndDismiss
                    )
                }
            }
        }
        dialog.setContentView(composeView)

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setDimAmount(0.6f)
        dialog.show()

        // The width is set after show, at 96% of the screen width. Example: a width of 1080 px
        // gives (1080 * 0.96).toInt() = 1036 px, and the height still wraps the content.
        val factor = 0.96f
        // API 30 and later reads the current window bounds. Older versions fall back to
        // displayMetrics.
        val screenWidth = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getSystemService(WindowManager::class.java)
                .currentWindowMetrics
                .bounds
                .width()
        } else {
            @Suppress("DEPRECATION")
            resources.displayMetrics.widthPixels
        }
        val dialogWidth = (screenWidth * factor).toInt()
        dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Called by TypesAdapter when a type is tapped. It sets the type icon, the label and typeId,
     * then for ids above 1 it may prefill the name and link. The finally block dismisses the
     * dialog even if the icon lookup or a view update throws.
     */
    private fun applyType(types: TYPES) {
        try {
            // Locale.ENGLISH keeps the lowercased resource name the same on every device locale.
            val iconName = (getString(R.string.icon_address) + types.ICON).lowercase(Locale.ENGLISH)
            val resId = resources.getIdentifier(iconName, null, packageName)

            binding.statusInclude.iconThree.setImageDrawable(
                ResourcesCompat.getDrawable(resources, resId, null)
            )

            binding.statusInclude.labelTwentyOne.text = types.NAME

            typeId = types.ID

            if (typeId > 1) {
                if (!types.NAME.isNullOrBlank()) {
                    // Only replace a name that is empty or was filled in from a type
                    val currentName = binding.statusInclude.inputFour.text?.trim().toString()
                    // If the name field holds a name found in typesList, or is blank, it is
                    // replaced. A name the user typed stays. The analytics event is logged only
                    // when the name is replaced.
                    if (typesList.contains(currentName) || currentName.isBlank()) {
                        binding.statusInclude.inputFour.setText(types.NAME)
                        Analytics.logAnalyticsEvent(TypeSelectionEvent(types.NAME.toString()), TAG)
                    }
                }
                // A non-blank link replaces whatever inputThree holds. A blank link leaves it
                // unchanged.
                if (!types.LINK.isNullOrBlank()) {
                    binding.statusInclude.inputThree.setText(types.LINK)
                }
            }
        } catch (e: Exception) {
            // Failures are ignored; the dialog is still closed below
        } finally {
            if (dialog?.isShowing == true) dialog?.dismiss()
        }
    }

    /**
     * Collects save outcomes while the activity is at least started. A result sent while the
     * activity is stopped is received once collection resumes.
     */
    private fun observeAddResult() {
        lifecycleScope.launchWhenStarted {
            addViewModel.addResultChannel
                .receiveAsFlow()
                .collect { result ->
                    when (result) {
                        AddResult.AddExist -> {
                            // A duplicate shows the same label as an empty name, next to the name
                            // field.
                            binding.statusInclude.labelNine.visibility = View.VISIBLE
                            val errorDrawable = ContextCompat.getDrawable(this@AddActivity, R.drawable.shape_alert_sharp)
                            showSnackbar(binding.bottomBar, getString(R.string.password_exist), errorDrawable, anchorView = binding.divider, duration = "LONG")
                        }
                        AddResult.AddSuccess -> {
                            val showToast = Toast.makeText(this@AddActivity, getString(R.string.password_saved), Toast.LENGTH_SHORT)
                            showToast.setGravity(Gravity.CENTER, 0, 0)
                            showToast.show()
                            // The RESULT_SOURCE extra set to ITEM_ADDED, together with RESULT_OK,
                            // tells the launching screen that a new item was stored.
                            val intent = Intent()
                            intent.putExtra("RESULT_SOURCE", "ITEM_ADDED")
                            setResult(Activity.RESULT_OK, intent)
                            finishAfterTransition()
                        }
                        AddResult.AddFailure -> {
                            val errorDrawable = ContextCompat.getDrawable(this@AddActivity, R.drawable.shape_alert_sharp)
                            showSnackbar(binding.bottomBar, getString(R.string.operation_not_completed), errorDrawable, anchorView = binding.divider, duration = "LONG")
                        }
                    }
                }
        }
    }

    /**
     * collectLatest drops an unfinished bind when newer screenInfo arrives. Each emission re-binds
     * both info layouts, which is how the dismiss buttons take visible effect.
     */
    private fun observeErrors() {
        lifecycleScope.launchWhenStarted {
            addViewModel.screenInfo.collectLatest { info ->
                info.basicInfoInfoMessage.also { message ->
                    InfoMessageUtils.bind(binding.statusInclude.headerBinding.basicInfoInfoMessageLayout, message)
                }
                info.passGenerationOptionsInfoMessage.also { message ->
                    InfoMessageUtils.bind(binding.statusInclude.footerBinding.passGenerationOptionsInfoMessageLayout, message)
                }
            }
        }
    }

}
