package app.dropdown2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** Whether the dropdown's list is open (Selected) or closed (Unselected). */
enum class DropdownValue {
    Unselected,
    Selected,
}

/** The chosen item, the items to choose from and whether the list is open. */
data class DropdownItems(
    val selected: String,
    val items: List<String>,
    val value: DropdownValue,
)

/**
 * A row showing the chosen item (or text while none is chosen) under an optional label. A tap on
 * the row, or a tap outside the open list, calls onAction; a tap on an item calls onSelected.
 */
@Composable
fun Dropdown(
    text: String,
    state: DropdownItems,
    label: String? = null,
    onAction: () -> Unit,
    onSelected: (String) -> Unit,
) {
    val open = state.value == DropdownValue.Selected
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onAction)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                if (label != null) {
                    Text(text = label, color = AppTheme.colors.textSecondary, style = AppTheme.typography.labelRegularSmall)
                }
                Text(
                    text = state.selected.ifEmpty { text },
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.paragraphRegularMedium,
                )
            }
            Icon(
                imageVector = if (open) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                contentDescription = null,
                tint = AppTheme.colors.textPrimary,
            )
        }
        DropdownMenu(expanded = open, onDismissRequest = onAction) {
            state.items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = item, color = AppTheme.colors.textPrimary) },
                    onClick = { onSelected(item) },
                )
            }
        }
    }
}
