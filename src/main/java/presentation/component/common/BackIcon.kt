package presentation.component.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.garbedor.hedgehog.R

/** The content of a back button: an arrow pointing to the start. */
fun backIconContent(): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.theme_back),
        tint = AppTheme.colors.onSurface,
    )
}
