/*
 * Shows a dialog body where the user picks a password length and three character switches, then
 * hands the choices back as a new GenerationOptions. Four pieces of local Compose state are seeded
 * from initial, changed only by the slider and the switches, and read together when Generate is
 * pressed. A header with icon and title sits above a scrollable settings column, followed by a row
 * of two equal-width buttons. Cancel calls onDismiss with no arguments, so none of the edited
 * values reach the caller on that path.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R
import button.DialogButton
import com.garbedor.hedgehog.presentation.settings.SliderComponent
import com.garbedor.hedgehog.presentation.settings.SwitchComponent
import app.theme.AppTheme

/**
 * Both callbacks default to empty lambdas, so a caller that omits one gets a button that does
 * nothing when pressed.
 */
@Composable
fun GenerationOptionsDialogContent(
    initial: GenerationOptions,
    onDismiss: () -> Unit = {},
    onConfirm: (GenerationOptions) -> Unit = {}
) {
    // The length is kept as a Float because the slider reads and writes Float values; an initial
    // length of 12 starts as 12f. remember has no keys, so if the caller later passes a different
    // initial, none of these four values reset while this content stays in composition.
    var size by remember { mutableFloatStateOf(initial.passwordLength.toFloat()) }
    var letter by remember { mutableStateOf(initial.useUppercase) }
    var digits by remember { mutableStateOf(initial.useNumbers) }
    // The symbols switch maps to useSymbols, and at confirm it goes in as the fourth GenerationOptions
    // argument. Keep this order in line with the constructor.
    var symbols by remember { mutableStateOf(initial.useSymbols) }

    // Each state variable is read inside this content lambda, so any slider or switch change
    // recomposes it and refreshes the shown values and subtitles.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = AppTheme.shapes.dialog,
        color = AppTheme.colors.surface,
        shadowElevation = 3.dp,
        content = {
            Column(
                modifier = Modifier
                    .padding(26.dp)
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // size comes before padding, so the whole image box is 60dp and the drawing
                    // area inside it is 50dp wide, with the last 10dp acting as a gap before the
                    // title.
                    Image(
                        painter = painterResource(id = R.drawable.icon_generate),
                        contentDescription = stringResource(id = R.string.main_menu_category_generate),
                        modifier = Modifier
                            .size(60.dp)
                            .padding(
                                end = 10.dp
                            )
                    )

                    // weight(1f) gives the title all the width left after the icon, and maxLines =
                    // 1 with Ellipsis cuts a long title instead of wrapping it.
                    Text(
                        text = stringResource(id = R.string.main_menu_category_generate),
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.dialogTitle
                    )
                }

                // The padding comes after verticalScroll, so the 16dp top and bottom space belongs
                // to the scrolled content and moves with it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 16.dp)
                ) {
                    // The range 6..20 holds 15 whole lengths. With 13 steps between the two ends
                    // there are 15 stops, one for each whole number, when steps counts only the
                    // inner stops as the Material3 slider does.
                    SliderComponent(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                end = 10.dp
                            )
                            .fillMaxWidth(),
                        title = stringResource(R.string.settings_slider_title_dialog),
                        subtitle = stringResource(R.string.settings_slider_description_dialog),
                        value = size,
                        valueRange = 6f..20f,
                        steps = 13,
                        onValueChange = { size = it }

                    )

                    Spacer(modifier = Modifier.height(17.dp))

                    // The subtitle resource is chosen from the current checked value, so it flips
                    // between its included and excluded text each time the switch toggles.
                    SwitchComponent(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                end = 10.dp
                            )
                            .fillMaxWidth(),
                        title = stringResource(R.string.settings_switch_uuid_dialog),
                        subtitle = stringResource(if (symbols) R.string.settings_switch_uuid_included_dialog else R.string.settings_switch_uuid_excluded_dialog),
                        checked = symbols,
                        onCheckedChange = { symbols = it },
                    )

                    Spacer(modifier = Modifier.height(17.dp))

                    // Same pattern as the switch above, but bound to letter, which comes from
                    // initial.useUppercase.
                    SwitchComponent(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                end = 10.dp
                            )
                            .fillMaxWidth(),
                        title = stringResource(R.string.settings_switch_letter_dialog),
                        subtitle = stringResource(if (letter) R.string.settings_switch_letter_included_dialog else R.string.settings_switch_letter_excluded_dialog),
                        checked = letter,
                        onCheckedChange = { letter = it },
                    )

                    Spacer(modifier = Modifier.height(17.dp))

                    // Bound to digits, which starts from initial.useNumbers and is the third value
                    // passed to GenerationOptions at confirm.
                    SwitchComponent(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                end = 10.dp
                            )
                            .fillMaxWidth(),
                        title = stringResource(R.string.settings_switch_digits_dialog),
                        subtitle = stringResource(if (digits) R.string.settings_switch_digits_included_dialog else R.string.settings_switch_digits_excluded_dialog),
                        checked = digits,
                        onCheckedChange = { digits = it },
                    )
                }

                // Each button has weight(1f), so the two split the row equally, and their 7dp
                // inner paddings add up to a 14dp gap between them.
                Row(
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
                ) {
                    // Cancel passes onDismiss straight through, so pressing it reads none of the
                    // local state.
                    DialogButton(
                        modifier = Modifier
                            .padding(
                                end = 7.dp,
                            )
                            .weight(1f),
                        text = stringResource(R.string.cancel),
                        onClick = onDismiss
                    )

                    // toInt truncates toward zero, so a slider value of 19.9 gives 19, not 20. The
                    // clamp also keeps the result within 6..20 when initial.passwordLength was outside
                    // that range.
                    DialogButton(
                        modifier = Modifier
                            .padding(
                                start = 7.dp,
                            )
                            .weight(1f),
                        text = stringResource(R.string.button_generate),
                        onClick = {
                            onConfirm(
                                GenerationOptions(
                                    // The slider value is clamped to the allowed length range
                                    size.toInt().coerceIn(6, 20),
                                    letter,
                                    digits,
                                    symbols,
                                )
                            )
                        }
                    )
                }
            }
        },
    )
}
