/*
 * Provides Compose building blocks for the save/restore screen. Two RowScope lambdas lay out an
 * icon, an 8 dp gap and a localized label inside a button row. Four private lambdas render
 * SaveRestoreScreen with fixed SaveRestoreViewModel.State values. The button lambdas are plain
 * values, so any RowScope content slot, such as a Button's, can take them directly.
 */
package com.garbedor.hedgehog.presentation.saverestore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R

// Composable content shared by the save/restore screen buttons and its previews.
@Suppress("MemberVisibilityCanBePrivate")
object SaveRestoreComposables {

    // region SaveRestoreScreen

    val backupButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Backup,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.text_backup_database)
        )
    }

    /**
     * Same layout as backupButtonContent. The icon has no content description, so accessibility
     * services read only the text label beside it. The 20 dp icon and 8 dp spacer make both
     * buttons line up the same way.
     */
    val restoreButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Restore,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.text_restore_database)
        )
    }

    /**
     * Renders the screen with every optional field filled in: both dates are literal strings, and
     * both download and delete are enabled, which gives the fully populated layout.
     */
    private val settingsLambda3: @Composable () -> Unit = {
        SaveRestoreScreen(
            SaveRestoreViewModel.State(
                null,
                lastSaveDate = "lastSaveDate",
                lastRestoreDate = "lastRestoreDate",
                canDownload = true,
                canDelete = true,
                userEmail = "preview.user@mail.example"
            )
        )
    }

    /**
     * Passes only the positional null and an email, so every other State field takes its declared
     * default.
     */
    private val settingsLambda4: @Composable () -> Unit = {
        SaveRestoreScreen(
            SaveRestoreViewModel.State(
                null,
                userEmail = "preview.user@mail.example"
            )
        )
    }

    private val settingsLambda5: @Composable () -> Unit = {
        SaveRestoreScreen(
            SaveRestoreViewModel.State(
                null,
                userEmail = "preview.user@mail.example"
            )
        )
    }

    private val settingsLambda6: @Composable () -> Unit = {
        SaveRestoreScreen(
            SaveRestoreViewModel.State(
                null,
                userEmail = "preview.user@mail.example"
            )
        )
    }
    // endregion

}
