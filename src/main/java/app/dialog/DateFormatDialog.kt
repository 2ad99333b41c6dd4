/*
 * Lets the user pick a DateFormatType in a dialog of radio rows. A choice is only held in local
 * state until Select is pressed. Select then sends the held value to onDateFormatSelected. Cancel
 * and outside dismissal call onDismissRequest.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R
import button.DialogButton
import app.settings.DateFormatType
import app.theme.AppTheme

/** Dialog to set date format. */
@Composable
fun ShowDateFormatDialog(
    currentSelection: DateFormatType,
    onDismissRequest: () -> Unit,
    onDateFormatSelected: (DateFormatType) -> Unit
) {
    // remember has no key, so the held choice starts from currentSelection on first composition
    // and is not reset if currentSelection later changes while the dialog stays shown.
    val selection = remember { mutableStateOf(currentSelection) }
    
    // The Select button does not call onDismissRequest, so closing the dialog after a choice is up
    // to the onDateFormatSelected caller.
    ShowBasicDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
    ) {
        Column(
            Modifier
                .padding(26.dp)
                .fillMaxWidth()
        ) {
            // The header reuses the settings string as both the icon description and the title;
            // the title keeps to one line and is cut with an ellipsis.
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.settings_vector),
                    contentDescription = stringResource(R.string.settings),
                    modifier = Modifier
                        .width(60.dp)
                        .padding(end = 10.dp)
                )
                Text(
                    stringResource(R.string.settings),
                    modifier = Modifier
                        .weight(1f),
                    color = AppTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.dialogTitle
                )
            }
            // The padding comes after verticalScroll, so it is part of the scrolled content rather
            // than a fixed margin around it.
            Column(Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp),
            ) {
                // One row is built per enum entry, in declaration order, so a new DateFormatType
                // shows up here with no other change.
                for (type in DateFormatType.entries) {
                    // Tapping anywhere on the row sets the same value as tapping the radio button,
                    // giving a larger touch target.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = { selection.value = type }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Exactly one row shows as selected, the one whose entry equals the held
                        // choice.
                        val selected = type == selection.value
                        RadioButton(
                            selected = selected,
                            onClick = { selection.value = type },
                            colors = RadioButtonDefaults.colors().copy(
                                selectedColor = AppTheme.colors.primary,
                                unselectedColor = AppTheme.colors.primary
                            )
                        )
                        Text(
                            text = type.label,
                            modifier = Modifier.padding(start = 8.dp),
                            color = AppTheme.colors.primary,
                            style = AppTheme.typography.dialogDescription
                        )
                    }
                }
            }
            // Both buttons take weight 1f, so they split the width equally, and their 7 dp inner
            // paddings add up to a 14 dp gap.
            Row(
                Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
            ) {
                DialogButton(
                    modifier = Modifier
                        .padding(end = 7.dp)
                        .weight(1f),
                    text = stringResource(R.string.action_cancel),
                    onClick = onDismissRequest
                )
                // Sends the held choice even when it matches currentSelection.
                DialogButton(
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .weight(1f),
                    text = stringResource(R.string.action_select),
                    onClick = { onDateFormatSelected(selection.value) }
                )
            }
        }
    }
}
