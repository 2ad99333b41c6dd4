/*
 * Drives the index screen's views. It wires clicks and search edits from the binding to the
 * callbacks passed in, and renders whatever state the caller pushes through its public show and
 * dismiss methods. Entries go through a PasswordListAdapter, while the list, the empty row and the
 * loading rows are switched by visibility. Search mode swaps groupOne for groupTwo and hides
 * buttonsLayout, taking its height off the list's top padding; leaving search adds it back, so
 * opening and closing must stay paired. A ScrollListener feeds scroll deltas to the indicators and
 * shows or hides them when a scroll settles at either end of the list.
 */
package com.garbedor.hedgehog.presentation.index

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LottieFormBinding
import app.dialog2.OptionsMenuDialogFragment
import app.dialog2.TextDialogs
import app.passwords2.PasswordListAdapter
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.domain.models.PasswordWithType
import com.garbedor.hedgehog.domain.models.listOfLoadingDomainModel
import decoration.SpacingDecoration
import indicator.IndicatorPosition
import indicator.ScrollIndicator
import ui.hideKeyboard
import ui.resetLayout
import ui.showKeyboard
import ui.showSnackbar

/**
 * Presenter for [IndexEntryActivity]
 * Forwards all user interaction to the relevant listeners, and handles all rendering
 */
class IndexPresenter(
    private val binding: LottieFormBinding,
    private val activity: IndexEntryActivity,
    private val setSearchString: (String) -> Unit,
    onClickListenerEdit: (PasswordWithType) -> Unit, onClickListenerDelete: (PasswordWithType) -> Unit,
    onClickListener: (PasswordWithType) -> Unit,
    addEntry: () -> Unit, openHelp: () -> Unit, getVersionName: () -> String,
) {

    /**
     * Built by setupTopIndicator and setupBottomIndicator at the end of init; null until then,
     * hence the safe calls.
     */
    private var topIndicator: ScrollIndicator? = null
    private var bottomIndicator: ScrollIndicator? = null
    private var extraIndicator: ScrollIndicator? = null

    /**
     * Holds at most one text dialog, because showDialog dismisses the previous one before storing
     * the next.
     */
    private var dialog: Dialog? = null
    private val logTag = "IndexEntryActivity"

    /**
     * Kept in a field so removeScrollListener can detach the same instance that init attached.
     */
    private val scrollListener = ScrollListener()

    /**
     * Row actions pass through the invoke helpers, which hand each entry to the caller's callback
     * unchanged.
     */
    private val adapter = PasswordListAdapter(
        onClickListenerEdit = { entry -> invokeEditListener(onClickListenerEdit, entry) },
        onClickListenerDelete = { entry -> invokeDeleteListener(onClickListenerDelete, entry) },
        onClickListener = { entry -> invokeItemClickListener(onClickListener, entry) }
    )

    init {
        // Starts outside search mode: groupOne is shown and groupTwo is gone.
        setSearchMode()

        with(binding) {
            recyclerList.adapter = this@IndexPresenter.adapter
            recyclerList.layoutManager = LinearLayoutManager(root.context)
            recyclerList.addItemDecoration(
                SpacingDecoration(
                    root.context.resources.getDimensionPixelSize(
                        R.dimen.element_margin_z
                    )
                )
            )
            // Registered once here; it stays attached until removeScrollListener is called.
            recyclerList.addOnScrollListener(scrollListener)
            iconSeven.setOnClickListener { onSearchButtonClick(it) }
            iconFive.setOnClickListener { onSearchCloseClick(it) }
            iconSix.setOnClickListener { onClearSearchClick(it) }
            with(searchText) {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    // Every edit, clears included, pushes the field's whole current text to
                    // setSearchString.
                    override fun afterTextChanged(s: Editable?) {
                        setSearchString(s.toString())
                    }
                })
            }
            panel.setOnClickListener { onAddEntryClick(addEntry, it) }
            iconFour.setOnClickListener { onHelpClick(openHelp, it) }
            iconThree.setOnClickListener { onMoreClick(getVersionName, it) }
        }

        // The top indicator is set up last; it also pads the list and rowTwo by buttonsLayout's
        // height so their content starts below that bar.
        setupBottomIndicator()
        setupTopIndicator()
    }

    private fun clearSearch() {
        hideKeyboard()
        // Clearing the field can already fire the watcher with an empty string, so setSearchString
        // may receive "" twice and should tolerate repeats.
        binding.searchText.text?.clear()
        setSearchString.invoke("")
        setSearchMode(false)
    }

    /**
     * The action runs only when scrollToTop is true, so clearScrollToTopOnNextLoad is called only
     * after a scroll was actually requested.
     */
    private inline fun scrollToTopThen(scrollToTop: Boolean, action: () -> Unit) {
        if (scrollToTop) {
            // Offsetting position 0 by paddingTop puts the first row just below the padding rather
            // than under the top bar; any exception from the layout manager is swallowed, and the
            // action still runs.
            try {
                (binding.recyclerList.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(0, binding.recyclerList.paddingTop)
            } catch (_: Exception) {
            }
            action.invoke()
        }
    }

    /**
     * spinnerLayout hosts the bottom indicator, so it is hidden together with the list.
     */
    private fun showEmptyState() {
        binding.recyclerList.visibility = View.GONE
        binding.spinnerLayout.visibility = View.GONE
        binding.rowTwo.visibility = View.VISIBLE
    }

    private fun invokeEditListener(listener: (PasswordWithType) -> Unit, passwordWithType: PasswordWithType) {
        listener(passwordWithType)
    }

    private fun invokeDeleteListener(listener: (PasswordWithType) -> Unit, passwordWithType: PasswordWithType) {
        listener(passwordWithType)
    }

    private fun invokeItemClickListener(listener: (PasswordWithType) -> Unit, passwordWithType: PasswordWithType) {
        listener(passwordWithType)
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * The search group is made visible before focus is requested, because a view that is gone
     * cannot take focus or receive the keyboard.
     */
    private fun focusSearch() {
        setSearchMode(true)
        binding.searchText.requestFocus()
        activity.showKeyboard(binding.searchText)
    }

    private fun setupTopIndicator() {
        binding.buttonsLayout.resetLayout()
        topIndicator = ScrollIndicator(binding.buttonsLayout, IndicatorPosition.TOP, false)
        with(binding.recyclerList) {
            // Adds the bar height once; onSearchButtonClick later subtracts the same amount, so
            // these adjustments cancel only while the height is unchanged.
            setPadding(
                paddingStart,
                paddingTop + binding.buttonsLayout.height,
                paddingEnd,
                paddingBottom
            )
        }
        with(binding.rowTwo) {
            setPadding(
                paddingStart,
                paddingTop + binding.buttonsLayout.height,
                paddingEnd,
                paddingBottom
            )
        }
    }

    private fun setupBottomIndicator() {
        binding.spinnerLayout.resetLayout()
        bottomIndicator = ScrollIndicator(binding.spinnerLayout, IndicatorPosition.BOTTOM, false)
    }

    /**
     * Replacing rather than stacking: the old dialog is dismissed and the field cleared before the
     * new one is stored.
     */
    private fun showDialog(title: String, message: String) {
        dialog?.dismiss()
        dialog = null
        dialog = TextDialogs.showTextDialog(binding.root.context, title, message)
    }

    /** Queries the visible item range once the list holds items. */
    private fun notifyVisibleRange(
        view: RecyclerView,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int
    ) {
        // -1 is what the layout manager reports when no item is visible, as happens on an empty
        // list.
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1) return
        // Any other adapter type yields null, so the single isNullOrEmpty check covers both a
        // foreign adapter and an empty list.
        val items = when (val listAdapter = view.adapter) {
            is PasswordListAdapter -> listAdapter.currentList
            else -> null
        }
        if (items.isNullOrEmpty()) return
        (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    }

    private fun onSearchButtonClick(view: View) {
        Analytics.logAnalyticsEvent(AnalyticsEvent.SEARCH_BUTTON_CLICK, logTag)
        // Hiding the bar and removing its height from the top padding lets the list move up into
        // the freed space.
        binding.buttonsLayout.visibility = View.GONE
        with(binding.recyclerList) {
            setPadding(
                paddingStart,
                paddingTop - binding.buttonsLayout.height,
                paddingEnd,
                paddingBottom
            )
        }
        focusSearch()
    }

    private fun onSearchCloseClick(view: View) {
        binding.buttonsLayout.visibility = View.VISIBLE
        with(binding.recyclerList) {
            setPadding(
                paddingStart,
                paddingTop + binding.buttonsLayout.height,
                paddingEnd,
                paddingBottom
            )
        }
        // Brings the list back to its first row, since the restored padding shifts the content
        // down.
        binding.recyclerList.scrollToPosition(0)
        clearSearch()
    }

    private fun onClearSearchClick(view: View) {
        binding.searchText.text?.clear()
        setSearchString.invoke("")
        focusSearch()
    }

    private fun onAddEntryClick(addEntry: () -> Unit, view: View) {
        // The button stays selected until resetAddEntryButton clears it.
        binding.panel.isSelected = true
        // An open search is closed as its own close button does, so the top bar comes back.
        if (binding.groupTwo.visibility == View.VISIBLE) onSearchCloseClick(view) else clearSearch()
        addEntry.invoke()
    }

    private fun onHelpClick(openHelp: () -> Unit, view: View) {
        openHelp.invoke()
    }

    private fun onMoreClick(getVersionName: () -> String, view: View) {
        val dialog = OptionsMenuDialogFragment.newInstance(getVersionName.invoke())
        dialog.show(activity.supportFragmentManager, "DialogOptionsMenu")
    }

    /**
     * groupTwo and groupOne are always opposite: one is visible and the other is gone.
     */
    private fun setSearchMode(isOn: Boolean = false) = with(binding) {
        groupTwo.visibility = if (isOn) View.VISIBLE else View.GONE
        groupOne.visibility = if (isOn) View.GONE else View.VISIBLE
    }

    /**
     * The default false dismisses, which is why dismissErrorDialog can call this without an
     * argument.
     */
    private fun setErrorDialogVisible(isVisible: Boolean = false) {
        if (isVisible) {
            val title = binding.root.context.getString(R.string.decryption_error)
            val message = binding.root.context.getString(R.string.file_data_is_corrupted)
            showDialog(title, message)
        } else {
            dismissDialog()
        }
    }

    /**
     * Focus is cleared first so the field does not keep the cursor once the keyboard is hidden.
     */
    private fun hideKeyboard() {
        binding.searchText.clearFocus()
        activity.hideKeyboard(binding.root)
    }

    /**
     * Also called by the scroll listener once a scroll settles at the top of the list.
     */
    fun hideIndicators() {
        topIndicator?.hide()
        bottomIndicator?.hide()
    }

    /**
     * Inner class, so it can reach the presenter's indicators and notifyVisibleRange.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {

        /**
         * True while the list is at rest; a drag that starts from rest records the visible range,
         * and only the next idle state resets this.
         */
        private var settled = true
        private var firstVisiblePosition = 0
        private var lastVisiblePosition = 0
        private var scrollOffset = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the first drag from rest records positions; later drag events during the same
            // gesture leave the recorded range alone.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && settled) {
                settled = false
                firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            // On idle, the range recorded when the drag began is passed on, not the range now on
            // screen.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                settled = true
                notifyVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition)
            }
            // At the bottom (cannot scroll down but can scroll up) the bottom indicator is shown.
            // If the whole list fits on screen, both checks are false and neither branch fires.
            if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1) && settled) {
                bottomIndicator?.show()
            }
            // At the top (can scroll down but not up) both indicators are hidden; in the middle of
            // the list nothing changes here.
            if (recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1) && settled) {
                hideIndicators()
            }
        }

        /**
         * dy is positive when scrolling toward later rows; each indicator gets the same delta.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            topIndicator?.onScrolled(dy)
            bottomIndicator?.onScrolled(dy)
            extraIndicator?.onScrolled(dy)
            // Running total of vertical scroll since the listener was created, in pixels.
            scrollOffset += dy
        }
    }

    /** Deselects the add-entry button and dismisses the error dialog. */
    fun resetAddEntryButton() {
        binding.panel.isSelected = false
        setErrorDialogVisible(false)
    }

    /** Submits [state]'s entries to the recycler; shows the empty state when there are none. */
    fun showEntries(state: IndexViewModel.UiState.DataReady, scrollToTop: Boolean, clearScrollToTopOnNextLoad: () -> Unit) {
        // An empty list skips submitList, so the adapter keeps its previous rows behind the hidden
        // list.
        if (state.listPassWithTypes.isEmpty()) {
            showEmptyState()
        } else {
            binding.rowTwo.visibility = View.GONE
            binding.recyclerList.visibility = View.VISIBLE
            binding.spinnerLayout.visibility = View.VISIBLE
            // Scrolling waits for the completion callback of submitList, so it targets the new
            // first row and not the old one.
            adapter.submitList(state.listPassWithTypes) {
                scrollToTopThen(scrollToTop, clearScrollToTopOnNextLoad)
            }
        }
    }

    /** Shows the long-message Snackbar ("entry not deleted"). */
    fun showLongMessage() {
        val anchor = binding.dividerView
        val icon = ContextCompat.getDrawable(binding.root.context, R.drawable.icon_copy)
        val text = binding.root.context.getString(R.string.index_delete_failure)
        // Duration is passed as a string that showSnackbar interprets; the icon may be null if the
        // drawable cannot be loaded.
        activity.showSnackbar(binding.root, text, icon, anchorView = anchor, duration = "LONG")
    }

    /** Shows the short-message Snackbar ("entry deleted"). */
    fun showShortMessage() {
        val anchor = binding.dividerView
        val icon = ContextCompat.getDrawable(binding.root.context, R.drawable.icon_data)
        val text = binding.root.context.getString(R.string.index_delete_success)
        activity.showSnackbar(binding.root, text, icon, anchorView = anchor, duration = "SHORT")
    }

    /** Shows the empty state. */
    fun showEmptyResults() {
        showEmptyState()
    }

    /** Submits a fixed 15-row loading list. */
    fun showLoading() {
        // Placeholder rows fill the visible list while spinnerLayout, and with it the bottom
        // indicator, stays hidden.
        adapter.submitList(listOfLoadingDomainModel(15))
        binding.rowTwo.visibility = View.GONE
        binding.recyclerList.visibility = View.VISIBLE
        binding.spinnerLayout.visibility = View.GONE
    }

    /** Shows the decryption error dialog. */
    fun showErrorDialog() {
        setErrorDialogVisible(true)
    }

    /** Shows the "runs in the background" notice as a long-message Snackbar. */
    fun showLongNotice() {
        val anchor = binding.dividerView
        val icon = ContextCompat.getDrawable(binding.root.context, R.drawable.icon_copy)
        val text = binding.root.context.getString(R.string.hedgehog_runs_in_background)
        activity.showSnackbar(binding.root, text, icon, anchorView = anchor, duration = "LONG")
    }

    /** Dismisses the error dialog. */
    fun dismissErrorDialog() {
        // Uses setErrorDialogVisible's default of false, which dismisses any dialog currently
        // held.
        setErrorDialogVisible()
    }

    /** Detaches the internal [ScrollListener]. */
    fun removeScrollListener() {
        // Detaches the listener attached in init, after which the indicators no longer follow
        // scrolling.
        binding.recyclerList.removeOnScrollListener(scrollListener)
    }

    /**
     * Null, empty or whitespace-only messages show nothing; any other message appears as a short
     * Snackbar anchored above dividerView.
     */
    fun showMessage(message: String?) {
        if (message.isNullOrBlank()) return
        val anchor = binding.dividerView
        val attachedTo = binding.root
        val icon = ContextCompat.getDrawable(attachedTo.context, R.drawable.icon_copy)

        activity.showSnackbar(attachedTo, message, icon, anchorView = anchor, duration = "SHORT")
    }
}
