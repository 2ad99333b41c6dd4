/*
 * Shows the sign-in state in a full-width themed card: a bold line whose text comes from one of
 * two string resources picked by isSignedIn, and, below it in the secondary colour, the account
 * text when one is given.
 */
package account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.garbedor.hedgehog.R

/** Says whether a Google account is signed in and, when one is, which. */
@Composable
fun AccountInfo(isSignedIn: Boolean, account: String?) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = AppTheme.shapes.card,
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.card),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(if (isSignedIn) R.string.account_signed_in else R.string.account_signed_out),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.paragraphBoldMedium,
            )
            // The second line depends only on account being non-null and not on isSignedIn, so a
            // caller that passes an account while signed out still sees it shown.
            if (account != null) {
                Text(text = account, color = AppTheme.colors.textSecondary, style = AppTheme.typography.paragraphRegularSmall)
            }
        }
    }
}
