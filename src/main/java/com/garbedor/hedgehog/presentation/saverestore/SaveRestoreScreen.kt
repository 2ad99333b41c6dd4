/*
 * Draws the backup screen purely from a SaveRestoreViewModel.State and hands every user action to
 * a caller-supplied callback, so the screen keeps no state of its own apart from the scroll
 * position. Each callback defaults to a no-op, so the screen can be called with only a state. The
 * state decides what is shown and what can be pressed: the two date texts, and whether restore and
 * delete are enabled.
 */
package com.garbedor.hedgehog.presentation.saverestore

import account.AccountInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.garbedor.hedgehog.R
import presentation.component.header.GenericHeaderComponent

/**
 * The cloud backup screen: the signed-in account, when the last backup and restore were made, and
 * the actions back up, restore, delete the backup and sign out. The header's info icon explains
 * the cloud check.
 */
@Composable
fun SaveRestoreScreen(
    uiState: SaveRestoreViewModel.State,
    onBack: () -> Unit = {},
    onSignOutClicked: () -> Unit = {},
    onDeleteClicked: () -> Unit = {},
    onDownloadClicked: () -> Unit = {},
    onUploadClicked: () -> Unit = {},
    showCheckCloudStorageDialog: () -> Unit = {},
) {
    // The Scaffold's padding is applied before verticalScroll, so the content starts below the
    // header. The 20dp padding comes after verticalScroll, so it belongs to the scrolled content
    // and scrolls with it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GenericHeaderComponent(
                titleRes = R.string.signin_save_restore_title,
                onBackIconClicked = onBack,
                onActionClicked = showCheckCloudStorageDialog,
                icon = Icons.Default.Info,
            )
        },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            AccountInfo(true, uiState.userEmail)
            // An empty lastSaveDate is replaced by the signin_never text before it is formatted
            // into signin_last_backup. Any other value is inserted unchanged.
            Text(
                text = stringResource(R.string.signin_last_backup, uiState.lastSaveDate.ifEmpty { stringResource(R.string.signin_never) }),
                color = AppTheme.colors.textPrimary
            )
            // The same fallback applies to the restore date: "" shows the never text.
            Text(
                text = stringResource(R.string.signin_last_restore, uiState.lastRestoreDate.ifEmpty { stringResource(R.string.signin_never) }),
                color = AppTheme.colors.textPrimary
            )
            // Back up has no enabled flag, so it stays clickable in every state.
            OutlinedButton(
                onClick = onUploadClicked,
                modifier = Modifier.fillMaxWidth(),
                content = SaveRestoreComposables.backupButtonContent
            )
            // Restore is enabled only while uiState.canDownload is true. While it is false,
            // onDownloadClicked cannot be reached from this button.
            OutlinedButton(
                onClick = onDownloadClicked,
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.canDownload,
                content = SaveRestoreComposables.restoreButtonContent
            )
            // Delete is likewise gated, by uiState.canDelete.
            OutlinedButton(
                onClick = onDeleteClicked,
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.canDelete
            ) {
                Text(text = stringResource(R.string.signin_delete_backup))
            }
            // Sign out, like back up, is never disabled.
            OutlinedButton(
                onClick = onSignOutClicked,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.signin_sign_out))
            }
        }
    }
}
