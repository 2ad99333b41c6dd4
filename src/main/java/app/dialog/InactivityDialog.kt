/*
 * Shows a dialog where the user picks one TimerInterval from a radio list. The list writes only to
 * local Compose state, which starts at currentSelection, so nothing outside changes until the
 * confirm button hands that value to onInactivitySelected. Cancel calls onDismissRequest and drops
 * the local pick. Confirm does not call onDismissRequest itself, so closing the dialog after a
 * choice is left to the caller.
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
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R
import button.DialogButton
import app.settings.TimerInterval
import app.theme.AppTheme

/**
 * remember has no key, so if currentSelection changes while the dialog stays in composition, the
 * local selection keeps its old value. It starts again from currentSelection only when the dialog
 * re-enters composition.
 */
@Composable
fun InactivityDialog(
    currentSelection: TimerInterval,
    onDismissRequest: () -> Unit,
    onInactivitySelected: (TimerInterval) -> Unit
) {

    // Kept locally until the user confirms the choice
    var selection by remember { mutableStateOf(currentSelection) }

    ShowBasicDialog(
        modifier = Modifier.padding(10.dp).fillMaxWidth(),
        onDismissRequest
    ) {
        Column(
            modifier = Modifier.padding(26.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // size(60.dp) fixes a 60 by 60 box, and the end padding inside it leaves 50 dp of
                // width for the drawable, so the 10 dp acts as the gap before the title.
                Image(
                    painter = painterResource(R.drawable.ic_inactivity),
                    contentDescription = stringResource(R.string.connectime_interval_Title),
                    modifier = Modifier.size(60.dp).padding(end = 10.dp)
                )
                // weight(1f) gives the title all the row width left after the 60 dp icon.
                Text(
                    text = stringResource(R.string.connectime_interval_Title),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.dialogTitle
                )}

            // Padding comes after verticalScroll, so the 16 dp above and below sits inside the
            // scrolling content and scrolls with the options.
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Rows follow the enum's declaration order, and both the row click and the radio
                // click set the same state, so tapping the label selects just as the radio does.
                TimerInterval.entries.forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { selection = item },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = (item == selection),
                            onClick = { selection = item },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppTheme.colors.primary,
                                unselectedColor = AppTheme.colors.primary
                            )
                        )
                        Text(
                            text = item.label,
                            modifier = Modifier.padding(start = 8.dp),
                            color = AppTheme.colors.primary,
                            style = AppTheme.typography.dialogDescription
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
            ) {
                // Both buttons take weight 1f and split the row equally; the 7 dp on each side
                // leaves a 14 dp gap between them.
                DialogButton(
                    modifier = Modifier.padding(end = 7.dp).weight(1f),
                    text = stringResource(R.string.cancel_label),
                    onClick = onDismissRequest
                )

                // This passes the locally held selection, not currentSelection, so a pick that has
                // not been confirmed never reaches the caller.
                DialogButton(
                    modifier = Modifier.padding(start = 7.dp).weight(1f),
                    text = stringResource(R.string.quit_label),
                    onClick = { onInactivitySelected(selection) }
                )
            }
        }
    }
}
