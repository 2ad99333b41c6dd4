/*
 * Shows a dialog for picking the app's day/night theme mode from every ThemeMode constant as a
 * radio list. The mode the user taps is held in local state and goes to onDayNightModeSelected
 * only when OK is pressed. Cancel and ShowBasicDialog's dismiss request both go to
 * onDismissRequest. The caller owns both the current mode and the closing of the dialog.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.DialogButton
import app.settings.ThemeMode as DayNightMode
import app.theme.AppTheme
import com.garbedor.hedgehog.R

/**
 * currentSelection seeds the radio group, onDismissRequest serves both the dialog and the Cancel
 * button, and onDayNightModeSelected receives the confirmed mode.
 */
@Composable
fun DayNightDialog(
    currentSelection: DayNightMode,
    onDismissRequest: () -> Unit,
    onDayNightModeSelected: (DayNightMode) -> Unit,
) {
    // Pending choice, reported only when confirmed
    var selection by remember {
        // Keyed to nothing, so currentSelection is read only on first composition; if it changes
        // while the dialog is shown, the pending choice is not reset.
        mutableStateOf(currentSelection)
    }

    // Padding is placed before fillMaxWidth, so this modifier asks for the full width less 10 dp
    // on each side.
    ShowBasicDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(10.dp).fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(26.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // size(60.dp) comes before padding(end = 10.dp), so the 60 dp box includes the 10
                // dp gap and the picture is drawn within 50 by 60 dp.
                Image(
                    painter = painterResource(R.drawable.ic_day_night),
                    contentDescription = stringResource(R.string.settings_night_title),
                    modifier = Modifier.size(60.dp).padding(end = 10.dp),
                )

                // weight(1f) gives the title the width left after the icon, and with maxLines 1 a
                // long title is cut off with an ellipsis instead of wrapping onto a second line.
                Text(
                    text = stringResource(R.string.settings_night_title),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.dialogTitle,
                )
            }

            // verticalScroll comes before padding, so the 16 dp of vertical padding sits inside
            // the scrolling content and scrolls along with the rows.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
            ) {
                // One row per enum constant, shown in declaration order.
                DayNightMode.entries.forEach { mode ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable {
                            // A tap anywhere on the row, text included, changes the pending mode
                            // the same way a tap on the radio button does.
                            selection = mode
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Selected and unselected buttons both use onSurface, so they differ only
                        // by the filled mark and not by colour.
                        RadioButton(
                            selected = mode == selection,
                            onClick = { selection = mode },
                            colors = RadioButtonDefaults.colors().copy(
                                selectedColor = AppTheme.colors.onSurface,
                                unselectedColor = AppTheme.colors.onSurface,
                            ),
                        )
                        // The label comes straight from the enum constant rather than from a
                        // string resource here.
                        Text(
                            text = mode.label,
                            modifier = Modifier.padding(start = 8.dp),
                            color = AppTheme.colors.onSurface,
                            style = AppTheme.typography.dialogDescription,
                        )
                    }
                }
            }

            // Both buttons take weight 1f and split the row evenly; their 7 dp end and start
            // padding leaves a 14 dp gap between them.
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            ) {
                // Cancel drops the pending choice without reporting it.
                DialogButton(
                    modifier = Modifier.padding(end = 7.dp).weight(1f),
                    text = stringResource(R.string.app_cancel),
                    onClick = onDismissRequest,
                )
                // Reports the choice but does not call onDismissRequest, so the dialog stays open
                // unless the caller removes it.
                DialogButton(
                    modifier = Modifier.padding(start = 7.dp).weight(1f),
                    text = stringResource(R.string.app_ok),
                    onClick = {
                        onDayNightModeSelected(selection)
                    },
                )
            }
        }
    }
}
