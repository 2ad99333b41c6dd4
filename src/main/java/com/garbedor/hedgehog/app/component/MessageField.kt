/*
 * Wraps Material's outlined text field. It keeps its own copy of the text and passes every edit up
 * to the caller. Text, border, label and placeholder colours come from the app theme.
 */
package com.garbedor.hedgehog.app.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * A text field that starts with initialMessage and reports each edit. With hasError it is drawn
 * in the error colour, and errorMessage shows under it.
 */
@Composable
fun MessageField(
    modifier: Modifier = Modifier,
    label: String,
    hint: String,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    initialMessage: String = "",
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    hasError: Boolean = false,
    errorMessage: String? = null,
) {
    // remember has no key, so initialMessage is read only on the first composition; a later value
    // passed by the caller does not replace what the field shows.
    var text by remember { mutableStateOf(initialMessage) }
    // Each edit is stored locally before onValueChange runs, so the field shows it whatever the
    // caller does. The error message appears only when hasError is true and errorMessage is
    // non-null; hasError alone just switches to the error colours. With singleLine, maxLines is
    // forced to 1 and the passed value is ignored.
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(text = label) },
        placeholder = { Text(text = hint) },
        supportingText = if (hasError && errorMessage != null) {
            { Text(text = errorMessage, style = AppTheme.typography.errorFieldMessage) }
        } else null,
        isError = hasError,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = AppTheme.colors.textPrimary,
            unfocusedTextColor = AppTheme.colors.textPrimary,
            focusedBorderColor = AppTheme.colors.primary,
            focusedLabelColor = AppTheme.colors.primary,
            unfocusedLabelColor = AppTheme.colors.textSecondary,
            unfocusedPlaceholderColor = AppTheme.colors.textSecondary,
            focusedPlaceholderColor = AppTheme.colors.textSecondary,
        ),
    )
}
