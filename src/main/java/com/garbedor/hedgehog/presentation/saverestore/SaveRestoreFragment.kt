/*
 * Hosts the save and restore screen in Compose and wires its buttons to the ViewModel through
 * confirmation dialogs. The screen's state comes from the ViewModel's state flow, while the open
 * or closed state of each dialog is kept as local composition state. Confirming a dialog calls the
 * matching ViewModel action and clears that dialog's flag. Every time the fragment starts, it
 * cancels four background workers through the ViewModel. One-off events are collected against the
 * view lifecycle, and GoBack navigates up.
 */
package com.garbedor.hedgehog.presentation.saverestore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.garbedor.hedgehog.R
import ui.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.InfoDialog
import app.dialog.LoadingDialog
import app.dialog.TwoOptionDialogState
import app.dialog.TwoOptionsDialog

@AndroidEntryPoint
class SaveRestoreFragment : SaveRestoreFragmentBase() {

    /**
     * Scoped to this fragment, so the same instance supplies both the state and the events and
     * survives configuration changes.
     */
    private val viewModel: SaveRestoreViewModel by viewModels<SaveRestoreViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView(requireContext()) {
        // Until the first emission, the screen renders a default State.
        val uiState by viewModel.state.collectAsState(SaveRestoreViewModel.State())
        // These flags are held with remember rather than saved state, so any dialog that is open
        // is closed again when the view and its composition are recreated.
        var showSignOutDialog by remember { mutableStateOf(false) }
        var showDeleteDialog by remember { mutableStateOf(false) }
        var showDownloadDialog by remember { mutableStateOf(false) }
        var showCloudCheckDialog by remember { mutableStateOf(false) }
        var showUploadDialog by remember { mutableStateOf(false) }

        // Apart from onBack, each callback only sets a flag. So sign-out, delete, download and
        // upload reach the ViewModel only through a confirmation dialog below. Back goes through
        // viewModel.emitOpenEvent and does not navigate directly; navigation happens only in
        // handleEvent.
        SaveRestoreScreen(
            uiState = uiState,
            onBack = { viewModel.emitOpenEvent() },
            onSignOutClicked = {
                showSignOutDialog = true
            },
            onDeleteClicked = {
                showDeleteDialog = true
            },
            onDownloadClicked = {
                showDownloadDialog = true
            },
            onUploadClicked = {
                showUploadDialog = true
            },
            showCheckCloudStorageDialog = {
                showCloudCheckDialog = true
            },
        )
        // The loading dialog is shown while either a string resource id or a literal text is set.
        // Both are passed, so it stays up until the state clears both of them.
        if (uiState.loadingTextId != null || uiState.loadingTextString != null) {
            LoadingDialog(uiState.loadingTextId, uiState.loadingTextString)
        }
        if (showCloudCheckDialog) {
            InfoDialog(
                title = stringResource(R.string.save_restore_cloud_check_title),
                description = stringResource(R.string.save_restore_cloud_check_description),
            ) {
                // The trailing lambda is the info dialog's dismiss action. It only clears the flag
                // and triggers no ViewModel call.
                showCloudCheckDialog = false
            }
        }
        // Both buttons clear the flag so the dialog leaves composition, and only the positive one
        // signs out. Delete, download and upload follow the same pattern.
        if (showSignOutDialog) {
            TwoOptionsDialog(
                TwoOptionDialogState.createLogout(
                    onPositiveButtonClicked = {
                        viewModel.signOut()
                        showSignOutDialog = false
                    },
                ) {
                    showSignOutDialog = false
                },
            )
        }
        if (showDeleteDialog) {
            TwoOptionsDialog(
                TwoOptionDialogState.createDelete(
                    onPositiveButtonClicked = {
                        viewModel.scheduleDelete()
                        showDeleteDialog = false
                    },
                ) {
                    showDeleteDialog = false
                },
            )
        }
        if (showDownloadDialog) {
            TwoOptionsDialog(
                TwoOptionDialogState.createConfirm(
                    onPositiveButtonClicked = {
                        viewModel.scheduleDownload()
                        showDownloadDialog = false
                    },
                ) {
                    showDownloadDialog = false
                },
            )
        }
        // Upload uses the warning variant and calls startUpload, while delete and download call
        // their schedule methods.
        if (showUploadDialog) {
            TwoOptionsDialog(
                TwoOptionDialogState.createWarning(
                    onPositiveButtonClicked = {
                        viewModel.startUpload()
                        showUploadDialog = false
                    },
                ) {
                    showUploadDialog = false
                },
            )
        }
    }

    /**
     * This runs on every start, including a return from the background, and cancels the delete,
     * check, restore-download and save-upload workers through the ViewModel.
     */
    override fun onStart() {
        super.onStart()
        viewModel.cancelDeleteWorker()
        viewModel.cancelCheckWorker()
        viewModel.cancelRestoreDownloadWorker()
        viewModel.cancelSaveUploadWorker()
    }

    /**
     * GoBack pops this destination off the navigation back stack.
     */
    private fun handleEvent(event: SaveRestoreViewModel.SaveRestoreEvent) {
        when (event) {
            SaveRestoreViewModel.SaveRestoreEvent.GoBack -> {
                findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so events
        // are not handled while the view is stopped. Launching in the viewLifecycleOwner scope
        // ends collection when this view is destroyed, and a recreated view starts a new collector
        // in onViewCreated.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
