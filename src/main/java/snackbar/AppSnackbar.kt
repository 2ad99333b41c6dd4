/*
 * Renders a themed snackbar from a SnackbarState, picking a two-line layout with an optional
 * action button when a description is present and a one-line layout otherwise. AppSnackbar keeps
 * its own visibility flag. The action button's callback runs the state's onAction and then clears
 * that flag, so the snackbar stops drawing. Background color comes from the state's SnackbarType.
 * Content color and typography come from AppTheme. A null state draws nothing and logs an error.
 */
package snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import button.DialogButton
import app.theme.AppTheme
import com.garbedor.hedgehog.R
import logging.Logger

@Composable
fun AppSnackbar(
    modifier: Modifier = Modifier,
    state: SnackbarState?,
) {
    // The flag is remembered without a key, so it is not tied to state. Once the action hides the
    // snackbar, a different state passed in later stays hidden until this composable leaves
    // composition.
    val visible = remember { mutableStateOf(true) }
    if (visible.isVisible) {
        if (state != null) {
            // A literal title wins over titleRes, and the generic error string is used only when
            // both are null. For example, title = null and titleRes = X gives stringResource(X).
            val title = if (state.title == null && state.titleRes == null) {
                stringResource(id = R.string.an_error_has_occured)
            } else {
                // The !! is reached only when title is null, and in that case the check above has
                // already made sure titleRes is non-null.
                state.title ?: stringResource(id = state.titleRes!!)
            }
            // Any description, literal or resource, picks the big layout. A literal description
            // wins over descriptionRes, and the !! on descriptionRes holds because at least one of
            // the two is non-null.
            if (state.descriptionRes != null || state.description != null) {
                // The action lambda is remembered per state, so recompositions reuse one instance
                // until the state object changes.
                SnackbarBig(
                    modifier = modifier,
                    icon = state.iconRes?.let { painterResource(id = it) },
                    color = state.type.getBackgroundColor(),
                    title = title,
                    description = state.description ?: stringResource(id = state.descriptionRes!!),
                    actionLabel = state.actionRes?.let { stringResource(id = it) },
                    onAction = remember(state) { { state.onActionClick(visible) } },
                )
            } else {
                // This path has no action button, so nothing in this file ever hides the small
                // snackbar.
                SnackbarSmall(
                    modifier = modifier,
                    icon = state.iconRes?.let { painterResource(id = it) },
                    color = state.type.getBackgroundColor(),
                    text = title,
                )
            }
        } else {
            // With visible still true, every recomposition with a null state logs this again.
            Logger.error("Trying to show AppSnackbar without providing SnackbarState.")
        }
    }
}

@Composable
private fun SnackbarBig(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    color: Color,
    title: String,
    description: String,
    actionLabel: String? = null,
    onAction: () -> Unit = remember { {} },
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = color,
        tonalElevation = 3.dp,
    ) {
        // The end padding is 40dp when there is no action label and 20dp when a button follows,
        // since the 16dp spacer and the button then fill the right edge.
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = if (actionLabel.isNullOrEmpty()) 40.dp else 20.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                Icon(painter = icon, contentDescription = null, tint = AppTheme.colors.snackbarContent)
            }
            // weight(1f) gives the text column all leftover width, so the button keeps its natural
            // size at the end.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    color = AppTheme.colors.snackbarContent,
                    style = AppTheme.typography.snackbarTitle,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    color = AppTheme.colors.snackbarContent,
                    style = AppTheme.typography.snackbarDescription,
                )
            }
            // An empty label counts as absent, the same as null, which matches the padding rule
            // above.
            if (!actionLabel.isNullOrEmpty()) {
                Spacer(modifier = Modifier.width(16.dp))
                DialogButton(
                    text = actionLabel,
                    color = AppTheme.colors.snackbarAction,
                    onClick = onAction,
                )
            }
        }
    }
}

@Composable
private fun SnackbarSmall(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    color: Color,
    text: String,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = color,
        tonalElevation = 3.dp,
    ) {
        // Unlike the big layout, the icon and text here are centered horizontally, and there is no
        // weighted column.
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                Icon(painter = icon, contentDescription = null, tint = AppTheme.colors.snackbarContent)
            }
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = text,
                color = AppTheme.colors.snackbarContent,
                style = AppTheme.typography.snackbarTitle,
            )
        }
    }
}

/**
 * The when is used as an expression, so it must cover every SnackbarType. A new type needs a color
 * here before the code compiles.
 */
@Composable
private fun SnackbarType.getBackgroundColor() = when (this) {
    SnackbarType.GREEN -> AppTheme.colors.snackbarGreen
    SnackbarType.RED -> AppTheme.colors.snackbarRed
    SnackbarType.GRAY -> AppTheme.colors.snackbarGray
}

/**
 * The getter and setter pass straight through to value.
 */
private var MutableState<Boolean>.isVisible get() = value
    set(value) {
        this.value = value
    }

// Runs the state's own action, then hides the snackbar.
private fun SnackbarState.onActionClick(visible: MutableState<Boolean>) {
    // A null onAction skips straight to hiding.
    onAction?.invoke()
    // Writing the flag recomposes AppSnackbar, which then emits nothing.
    visible.isVisible = false
}
