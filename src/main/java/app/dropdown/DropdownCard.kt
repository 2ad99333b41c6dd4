/*
 * Renders a card with a one-line title, an optional info icon and a dropdown beneath them. A
 * remembered DropdownValue flag is the only state the card owns: onAction flips it, and onSelected
 * passes the chosen string to onSelect and then resets the flag to Unselected. The chosen string
 * itself is not stored here. currentSelection and items go to DropdownItems unchanged, so a new
 * choice reaches it only after the caller passes the new value back in.
 */
package app.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dropdown2.Dropdown
import app.dropdown2.DropdownItems
import app.dropdown2.DropdownValue
import app.theme.AppTheme

@Composable
fun DropdownCard(
  modifier: Modifier = Modifier,
  title: String,
  enabled: Boolean = false,
  onInfo: () -> Unit = {},
  currentSelection: String,
  items: List<String>,
  onSelect: (String) -> Unit = {},
  onDismiss: () -> Unit = {},
  label: String? = null
) {
  // Starts as Unselected and survives recomposition, but it resets if the card leaves composition
  // and returns.
  var selection by remember { mutableStateOf<DropdownValue>(DropdownValue.Unselected) }
  // May be null when no software keyboard controller is available, which is why the call below
  // uses a safe call.
  val keyboardController = LocalSoftwareKeyboardController.current
  Card(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 5.dp, vertical = 2.dp),
    shape = AppTheme.shapes.card,
    colors = CardDefaults.cardColors(containerColor = AppTheme.colors.card),
    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp),
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Weight 1 gives the title all the width the icon leaves free, cut to one line with an
        // ellipsis.
        Text(
          text = title,
          modifier = Modifier.weight(1f),
          color = AppTheme.colors.textPrimary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = AppTheme.typography.cardTitle,
        )
        // Since enabled defaults to false, the info icon and its onInfo click appear only when a
        // caller opts in.
        if (enabled) {
          Icon(
            imageVector = Icons.Default.Info,
            contentDescription = title + " info",
            modifier = Modifier.clickable { onInfo.invoke() },
            tint = AppTheme.colors.textPrimary,
          )
        }
      }
      // onDismiss runs on every action, whichever way the flag flips, and before the keyboard is
      // hidden.
      Dropdown(
        text = "",
        state = DropdownItems(currentSelection, items, selection),
        label = label,
        onAction = {
          onDismiss.invoke()
          keyboardController?.hide()
          // Toggles the dropdown between its two states
          selection = if (selection == DropdownValue.Unselected) DropdownValue.Selected else DropdownValue.Unselected
        },
        onSelected = {
          onSelect.invoke(it)
          selection = DropdownValue.Unselected
        },
      )
      Spacer(modifier = Modifier.height(3.dp))
    }
  }
}
