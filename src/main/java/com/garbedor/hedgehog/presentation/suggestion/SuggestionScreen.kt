/*
 * Renders a form for sending a suggestion: a type dropdown and a multi-line message field in a
 * scrolling list, with a submit button and decorative images in the bottom bar. The chosen type
 * label and the message text live in local remembered state, starting as the generic type's label
 * and an empty string, and reach the caller only through onSubmit when the button is pressed.
 * Validation results come back through the state parameter: its error flag marks the field and
 * triggers a scroll, and its optional string resource is resolved into the shown error text.
 */
package com.garbedor.hedgehog.presentation.suggestion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R
import buttons.ButtonSize
import buttons.ActionButton
import com.garbedor.hedgehog.app.component.MessageField
import app.dropdown.DropdownCard
import app.theme.AppTheme
import presentation.component.header.GenericHeaderComponent

/**
 * onBack defaults to a no-op, so the header's back icon does nothing unless a caller supplies a
 * handler.
 */
@Composable
fun SuggestionScreen(
    state: SuggestionViewModel.State,
    onSubmit: (type: String, message: String) -> Unit,
    onBack: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    // The selection is stored as the label string, not the enum, because the dropdown works with
    // labels; onSubmit therefore receives a label such as the generic entry's label.
    val selectedType = remember { mutableStateOf(SuggestionType.GENERIC.label) }
    val message = remember { mutableStateOf("") }

    // Scroll to the message field when it has an error
    LaunchedEffect(state.messageErrorOccurred) {
        // Index 3 is the message field item, counted as spacer 0, spacer 1, dropdown 2, field 3;
        // adding or reordering items above it makes this scroll land elsewhere. The effect is
        // keyed on the flag, so it runs again only when the flag changes, not on a repeated true.
        if (state.messageErrorOccurred) listState.animateScrollToItem(3)
    }

    val backgroundColor = AppTheme.colors.background

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = backgroundColor,
        topBar = { GenericHeaderComponent(titleRes = R.string.suggestion_title, onBackIconClicked = onBack) },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                ActionButton(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    icon = R.drawable.ic_hedgehog,
                    text = R.string.suggestion_button,
                    size = ButtonSize.Mega,
                ) {
                    // The values are read when the button is clicked, with no checks here. Errors
                    // come back only through state.messageErrorOccurred and state.errorMessage.
                    onSubmit(selectedType.value, message.value)
                }
                Spacer(modifier = Modifier.height(35.dp))
                // The bottom padding equals the navigation bar inset, which keeps the 40dp strip
                // above the system navigation bar instead of under it.
                Image(
                    painter = painterResource(id = R.drawable.ic_hedgehog_eating),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                        .height(40.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        },
        content = { bodyPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(bodyPadding)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // These two spacer items, together with the list's 5dp spacing, give 20 + 5 + 20 =
                // 45dp above the dropdown, and they count toward the scroll index used above.
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }

                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }

                item {
                    // The options are the labels of every SuggestionType entry in declaration
                    // order, and the chosen label is written straight back into selectedType.
                    DropdownCard(
                        title = "Type",
                        currentSelection = selectedType.value,
                        items = SuggestionType.entries.map { it.label },
                        onSelect = {
                            selectedType.value = it
                        },
                    )
                }

                item {
                    // The field is seeded from message.value and reports each edit back into it,
                    // so the text that is submitted is whatever was last typed.
                    MessageField(
                        modifier = Modifier
                            .padding(bottom = 5.dp),
                        label = "Message",
                        hint = "Please add you message...",
                        enabled = true,
                        singleLine = false,
                        maxLines = 5,
                        initialMessage = message.value,
                        onValueChange = { message.value = it },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Default,
                        ),
                        hasError = state.messageErrorOccurred,
                        errorMessage = state.errorMessage?.let { stringResource(it) },
                    )

                    // This spacer sits in the same item as the field, so scrolling to item 3 also
                    // brings the 24dp gap below the field into view.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
            Image(
                painter = painterResource(id = R.drawable.ic_hedgehog_top),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 56.dp)
                    .fillMaxWidth()
                    .padding(WindowInsets.statusBars.asPaddingValues())
                    .height(60.dp),
                contentScale = ContentScale.Crop,
            )
        },
    )
}
