/*
 * Renders a two-choice dialog whose content and behaviour all come from one TwoOptionDialogState:
 * a header with a picture and title, a scrollable description, and a negative and a positive
 * button. The composable keeps no state of its own. The state's callbacks are passed straight to
 * the buttons and to dismissal, so the caller decides what each choice does. Two flags in the
 * state choose between a tinted icon and a plain image, and between stacked and side-by-side
 * buttons.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import button.DialogButton

@Composable
fun TwoOptionsDialog(
    twoOptionDialogState: TwoOptionDialogState
) {
    // Dismissing the dialog runs the same callback as the negative button.
    ShowBasicDialog(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
        onDismissRequest = twoOptionDialogState.onNegativeButtonClicked,
    ) {
        Column(
            modifier = Modifier
                .padding(26.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When isIcon is true, the picture is drawn as an Icon tinted with the primary
                // colour at 80 dp. Otherwise it is drawn as an Image that keeps its own colours at
                // 60 dp. In both cases the title string serves as the content description.
                if (twoOptionDialogState.isIcon) {
                    Icon(
                        painter = painterResource(twoOptionDialogState.imageRes),
                        contentDescription = stringResource(twoOptionDialogState.title),
                        modifier = Modifier
                            .size(80.dp)
                            .padding(end = 10.dp),
                        tint = AppTheme.colors.primary,
                    )
                } else {
                    Image(
                        painter = painterResource(twoOptionDialogState.imageRes),
                        contentDescription = stringResource(twoOptionDialogState.title),
                        modifier = Modifier
                            .size(60.dp)
                            .padding(end = 10.dp),
                    )
                }
                // weight(1f) gives the title all the width left after the picture. At most two
                // lines are shown, and a longer title ends in an ellipsis.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(twoOptionDialogState.title),
                    color = AppTheme.colors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.dialogTitle,
                )
            }


            // The description sits in its own scrolling column, so text taller than the space this
            // column is given can be scrolled rather than cut off.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        vertical = 16.dp,
                    ),
            ) {

                Text(
                    text = twoOptionDialogState.descriptionArg.let {
                        // When descriptionArg is non-null, it is passed as a format argument to
                        // the description resource, so that string needs a matching placeholder.
                        // When it is null, the resource text is shown as is.
                        if (it == null) stringResource(
                            twoOptionDialogState.description,
                        ) else stringResource(
                            twoOptionDialogState.description, it
                        )
                    },
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, bottom = 5.dp)
                        .fillMaxWidth(),
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.dialogDescription
                )
            }
            // When negativeAbovePositive is true, both buttons span the full width, with the
            // negative button on top and a 16 dp gap between them (8 dp below the first plus 8 dp
            // above the second).
            if (twoOptionDialogState.negativeAbovePositive) {
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    DialogButton(
                        text = stringResource(id = twoOptionDialogState.negativeButtonText),
                        onClick = twoOptionDialogState.onNegativeButtonClicked,
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth()
                    )

                    DialogButton(
                        text = stringResource(id = twoOptionDialogState.positiveButtonText),
                        onClick = twoOptionDialogState.onPositiveButtonClicked,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                    )
                }
            } else {
                // Each button gets weight(1f), so the two split the row width equally. Their inner
                // paddings of 7 dp each add up to a 14 dp gap.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // In both layouts the negative button is placed first: on top when stacked,
                    // and on the left in the row.
                    DialogButton(
                        text = stringResource(id = twoOptionDialogState.negativeButtonText),
                        onClick = twoOptionDialogState.onNegativeButtonClicked,
                        modifier = Modifier
                            .padding(end = 7.dp)
                            .weight(1f)
                    )

                    DialogButton(
                        text = stringResource(id = twoOptionDialogState.positiveButtonText),
                        onClick = twoOptionDialogState.onPositiveButtonClicked,
                        modifier = Modifier
                            .padding(start = 7.dp)
                            .weight(1f)
                    )
                }

            }

        }
    }
}
