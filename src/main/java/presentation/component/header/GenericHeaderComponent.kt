/*
 * Draws a centered top app bar whose height is a base value chosen by the width size class plus
 * the status bar inset. Both the back button and the trailing action hide the software keyboard
 * before they run the caller's callback, so the keyboard is dismissed before the back navigation
 * or the action starts. The title comes from a string resource and is clipped to one line. Callers
 * pick the action variant by passing actionText or icon, and with the defaults the action slot
 * stays empty and its callback does nothing.
 */
package presentation.component.header

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.layout.WidthSizeClass
import app.theme.AppTheme
import presentation.component.button.HeaderButton
import presentation.component.common.backIconContent
import presentation.component.text.TextRes

/**
 * Top bar with a back button, the text of titleRes centered as the title, and at most one trailing
 * action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericHeaderComponent(
    @StringRes titleRes: Int,
    onBackIconClicked: () -> Unit,
    containerColor: Color = AppTheme.colors.surface,
    onActionClicked: () -> Unit = {},
    icon: ImageVector? = null,
    iconColor: Color = AppTheme.colors.onSurface,
    actionText: String? = null,
    size: WidthSizeClass = WidthSizeClass.MEDIUM
) {
    // This can be null when no keyboard controller is available. The safe calls in each click
    // handler then skip hiding the keyboard and still run the callback.
    val keyboardController = LocalSoftwareKeyboardController.current
    // EXPANDED gives 64.dp and every other class, including the MEDIUM default, gives 56.dp. For
    // example, with a 24.dp status bar inset the bar ends up 88.dp or 80.dp tall.
    val height = when (size) {
        WidthSizeClass.EXPANDED -> 64.dp
        else -> 56.dp
    }

    // The bar grows by the status bar height so its content sits below it
    val topMargin = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The total height is set through the modifier. The title box, the back button and the action
    // each use fillMaxHeight within it.
    CenterAlignedTopAppBar(title = {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 20.dp), contentAlignment = Alignment.Center
        ) {
            // maxLines = 1 with Ellipsis cuts a long title short instead of wrapping it, which
            // keeps the title to a single line.
            TextRes(
                id = titleRes,
                color = AppTheme.colors.primary,
                style = AppTheme.typography.headerTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                50L
            )
        }
    }, modifier = Modifier.fillMaxWidth().height(height + topMargin), navigationIcon = {
        IconButton(
            onClick = {
                keyboardController?.hide()
                onBackIconClicked()
            }, content = backIconContent(), modifier = Modifier
                .padding(start = 10.dp)
                .fillMaxHeight()
        )
    }, actions = {
        if (actionText != null) {
            // Only one action shows: a non-null actionText takes precedence over icon, and with both
            // null the actions slot stays empty. Both variants call onActionClicked.
            Box(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .fillMaxHeight(), contentAlignment = Alignment.Center
            ) {
                // The text action always uses the onSurface color, because iconColor is passed
                // only to the icon variant.
                HeaderButton(text = actionText,
                    color = AppTheme.colors.onSurface,
                    onClick = {
                        keyboardController?.hide()
                        onActionClicked()
                    })
            }
        } else if (icon != null) {
            // This branch is reached only when actionText is null and icon is not null.
            IconButton(
                onClick = {
                    keyboardController?.hide()
                    onActionClicked()
                },
                modifier = Modifier
                    .padding(end = 10.dp)
                    .fillMaxHeight()
            ) {
                // The icon has no content description, and its tint comes from iconColor, which
                // defaults to onSurface.
                Icon(imageVector = icon, contentDescription = null, tint = iconColor)
            }
        }
    }, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = containerColor
    )
    )
}
