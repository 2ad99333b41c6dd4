/*
 * Shows an about dialog with a header row (app logo and a one-line title), a scrollable
 * description built from a string resource, and an OK button. AboutUsDialog passes version to
 * DialogDescriptionWithEmail. That function formats the description and hands it to EmailLinkText,
 * which swaps a placeholder for a styled email address. A tap anywhere on that text calls
 * sendEmail, which opens an email chooser or shows a toast when no app can handle it.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R
import button.DialogButton
import app.theme.AppTheme
import app.util.nowInZone
import app.util.previousYear

/**
 * The same onDismissRequest goes to ShowBasicDialog and to the OK button, so both ways of closing
 * run one callback.
 */
@Composable
fun AboutUsDialog(version: String, onDismissRequest: () -> Unit) = ShowBasicDialog(
    modifier = Modifier
        .padding(10.dp)
        .fillMaxWidth(),
    onDismissRequest = onDismissRequest,
    content = {
        Column(
            modifier = Modifier
                .padding(26.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.logo_logo),
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier
                        .size(60.dp)
                        .padding(end = 10.dp)
                )

                // weight(1f) gives the title only the width left after the 60dp logo. With
                // maxLines 1, a long header is cut with an ellipsis instead of wrapping.
                Text(
                    text = stringResource(R.string.about_us_dialog_header),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.dialogTitle
                )
            }

            // Only this inner column scrolls. The header row and the OK button sit outside it in
            // the outer column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 0.dp, vertical = 16.dp)
            ) {
                DialogDescriptionWithEmail(version)
            }

            DialogButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = stringResource(R.string.ok),
                onClick = onDismissRequest
            )
        }
    }
)

@Composable
fun DialogDescriptionWithEmail(version: String) {
    val london = "Europe/London"
    // nowInZone and previousYear both get the Europe/London zone. The toString of previousYear's
    // result fills the description's first format argument, and version fills the second, in that
    // order.
    val dateNow = nowInZone(london)
    val datePreviousYear = previousYear(dateNow, london)

    EmailLinkText(
        text = stringResource(
            R.string.about_us_dialog_description,
            datePreviousYear.toString(),
            version
        ),
        email = stringResource(R.string.email),
        appName = stringResource(R.string.app_name)
    )
}

/**
 * Replaces the first "[email_link]" placeholder in text with the email address, drawn blue and
 * underlined, and makes the whole text start an email with a subject built from appName.
 */
@Composable
fun EmailLinkText(
    text: String,
    email: String,
    appName: String
) {
    val context = LocalContext.current
    val feedbackSubject = "Feedback for $appName"

    val annotatedText = buildAnnotatedString {
        val linkTag = "[email_link]"
        // text must contain the tag. If it does not, indexOf returns -1 and substring(0, -1)
        // throws StringIndexOutOfBoundsException. Example: for "Write to [email_link] today",
        // startIndex is 9 and endIndex is 9 + 12 = 21, giving "Write to " + email + " today".
        val startIndex = text.indexOf(linkTag)
        val endIndex = startIndex + linkTag.length

        append(text.substring(0, startIndex))

        // The "email" annotation spans only the appended address.
        pushStringAnnotation(tag = "email", annotation = email)
        withStyle(
            style = SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(email)
        }
        // This pop() closes the annotation. withStyle pops its own style, so the tail appended
        // next is neither blue nor annotated.
        pop()

        append(text.substring(endIndex))
    }

    // The lambda is rebuilt only when context, email or the subject changes, so recomposition does
    // not hand clickable a new instance each time.
    val onClick: () -> Unit = remember(context, email, feedbackSubject) {
        {
            sendEmail(context, email, feedbackSubject)
        }
    }

    // clickable covers the whole Text, so a tap anywhere on the description starts the email, not
    // just a tap on the blue address.
    Text(
        modifier = Modifier
            .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 30.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        text = annotatedText,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.dialogDescription
    )
}

private fun sendEmail(context: Context, email: String, subject: String) {
    val intent = Intent(Intent.ACTION_SEND)
    // The message/rfc822 MIME type limits matching apps to those that take email messages.
    intent.type = "message/rfc822"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)

    // resolveActivity returns null when no installed activity matches. The toast branch then
    // avoids calling startActivity, which would throw ActivityNotFoundException.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(Intent.createChooser(intent, "Send email..."))
    } else {
        Toast.makeText(context, "No email client found.", Toast.LENGTH_SHORT).show()
    }
}
