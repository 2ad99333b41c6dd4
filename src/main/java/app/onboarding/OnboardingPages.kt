package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.types.ui.OnboardingPage
import com.garbedor.hedgehog.R

/** The help pages, in the order they are shown. */
internal val pages = listOf(
    OnboardingPage(R.drawable.onboarding_entries, R.string.onboarding_entries_title, R.string.onboarding_entries_description, R.color.onboarding_entries_background),
    OnboardingPage(R.drawable.onboarding_generate, R.string.onboarding_generate_title, R.string.onboarding_generate_description, R.color.onboarding_generate_background),
    OnboardingPage(R.drawable.onboarding_lock, R.string.onboarding_lock_title, R.string.onboarding_lock_description, R.color.onboarding_lock_background),
    OnboardingPage(R.drawable.onboarding_backup, R.string.onboarding_backup_title, R.string.onboarding_backup_description, R.color.onboarding_backup_background),
)

/**
 * Fills all the space it is given and centres its content both ways, so the picture and text sit
 * in the middle of the page whatever its size.
 */
@Composable
internal fun OnboardingPageContent(page: OnboardingPage) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the picture and rely on the
        // title and description that follow.
        Image(painter = painterResource(page.imageRes), contentDescription = null, modifier = Modifier.size(160.dp))
        // A 24 dp gap separates the picture from the title, twice the 12 dp gap that separates the
        // title from its description, which keeps the title visually closer to its text.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(page.titleRes),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headingMobileLarge,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // TextAlign.Center centres every wrapped line of the description, not only the block as a
        // whole.
        Text(
            text = stringResource(page.descriptionRes),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.welcomeDescription,
        )
    }
}
