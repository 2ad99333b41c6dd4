/*
 * Shows a read-only dialog with an icon, a caller-supplied title and description, and one button
 * that calls onDismissRequest. The title is held to one line, while a long description scrolls
 * inside its own area, so the header and the button stay in place.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R
import button.DialogButton
import app.theme.AppTheme

@Composable
fun InfoDialog(
    title: String,
    description: String,
    onDismissRequest: () -> Unit
) {
    ShowBasicDialog(
        modifier = Modifier.padding(10.dp).fillMaxWidth(),
        onDismissRequest
    ) {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description always comes from the fixed about_title string, whatever
                // title is passed in.
                Image(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = stringResource(R.string.about_title),
                    modifier = Modifier.size(60.dp).padding(end = 10.dp)
                )
                // weight(1f) limits the title to the width left after the icon, and maxLines = 1
                // with Ellipsis cuts a long title off with an ellipsis instead of wrapping it.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.dialogTitle
                )
            }

            // Only this column scrolls. The description text adds its own 16 dp at the start, end
            // and bottom, inside the scrolled area.
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = description,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.dialogDescription
                )
            }

            // The padding comes after fillMaxWidth, so the 16 dp is taken out of the full width on
            // every side of the button.
            DialogButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.ok_label),
                onClick = onDismissRequest
            )
        }
    }
}
