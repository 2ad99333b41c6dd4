/*
 * Draws a scrollable settings screen from a `SettingsViewModel.InitValuesState` snapshot and holds
 * no state of its own; every tap, toggle and slider drag is passed outward through a callback.
 * `SettingsScreen` puts a header and, in light theme, a bottom decoration into a `Scaffold`. It
 * hands the rest to `MainScrollableContent`, which stacks groups built from three row types: icon
 * titles, clickable text sections and labelled switches or sliders. Switches and sliders are
 * controlled, so they move only when the caller feeds an updated state back in. Slider floats are
 * converted to `Int` before they reach the screen's callbacks.
 */
package com.garbedor.hedgehog.presentation.settings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import com.garbedor.hedgehog.R
import presentation.component.header.GenericHeaderComponent
import app.theme.AppTheme

/**
 * Labelled toggle row with text on the left and a `Switch` at the end. It is public and takes a
 * modifier, so callers supply their own insets; inside this screen every use passes the 72dp start
 * padding that lines it up with the group titles.
 */
@Composable
fun SwitchComponent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Giving the text column weight 1 lets it take all width the switch leaves free, so long
        // titles wrap instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1F)
        ) {
            Text(
                text = title,
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.settingsTitle
            )
            // A null subtitle leaves the row as a single line of text with no empty second line.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.settingsDescription
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        // The switch shows only `checked` from the caller; toggling reports the requested value
        // through `onCheckedChange` and changes nothing until the caller recomposes with new
        // state.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colors.background,
                checkedTrackColor = AppTheme.colors.accent,
                uncheckedThumbColor = AppTheme.colors.outline,
                uncheckedTrackColor = AppTheme.colors.surfaceVariant
            )
        )
    }
}

/**
 * Text-only row that runs `onClick` when tapped. It is used for settings that open another step
 * rather than changing a value in place.
 */
@Composable
private fun GroupSectionComponent(
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit
) {
    // Padding comes before `clickable`, so the 72dp start inset and 30dp end inset stay outside
    // the touch and ripple area. The 72dp matches the icon box width in `GroupTitleComponent`,
    // which aligns this text under the group title text.
    Column(
        modifier = Modifier
            .padding(start = 72.dp, end = 30.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = AppTheme.colors.primary),
                onClick = onClick
            ),
    ) {
        Text(
            text = title,
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.settingsTitle
        )

        if (subtitle != null) {
            Text(
                text = subtitle,
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.settingsDescription
            )
        }
    }
}


/**
 * Group heading: an icon centred in a fixed 72 by 50dp box, followed by the title in the primary
 * colour.
 */
@Composable
private fun GroupTitleComponent(
    @DrawableRes iconRes: Int,
    title: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 72dp width is the column that the start padding of every row below a heading
        // is sized to match.
        Box(
            modifier = Modifier
                .width(72.dp)
                .height(50.dp),
            contentAlignment = Alignment.Center
        ) {
            // The title doubles as the icon's content description, so screen readers announce the
            // icon and the heading with the same words.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = title,
                tint = AppTheme.colors.primary
            )
        }
        Text(
            text = title,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.settingsGroupTitle
        )
    }
}

// Основной скроллируемый контент
@Composable
private fun MainScrollableContent(
    modifier: Modifier,
    state: SettingsViewModel.InitValuesState,
    isDarkTheme: Boolean = false,
    onAboutClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
    onThemeClick: () -> Unit = {},
    onDateFormatChange: () -> Unit = {},
    onInactivityChange: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
    onBiometricChange: (Boolean) -> Unit = {},
    onLogoutOnBackgroundChange: (Boolean) -> Unit = {},
    onHasCapitalChange: (Boolean) -> Unit = {},
    onHasNumberChange: (Boolean) -> Unit = {},
    onHasSpecialSymbolChange: (Boolean) -> Unit = {},
    onFailAttemptsValueChange: (Int) -> Unit = {},
    onPasswordLengthValueChange: (Int) -> Unit = {}
) {
    // In light theme the column starts 56dp lower; the top decoration image drawn after this
    // column uses the same 56dp offset. In dark theme both the offset and the image are dropped.
    Column(
        modifier = modifier
            .padding(
                top = if (isDarkTheme) 0.dp else 56.dp
            )
    ) {

        Spacer(modifier = Modifier.height(5.dp))

        // БАЗОВЫЕ
        GroupTitleComponent(
            R.drawable.osnovnie_nastroiki_menu,
            stringResource(R.string.basic_settings)
        )

        // Opens through `onThemeClick`; like every section, it reports the tap and leaves it to
        // the caller to show a choice.
        GroupSectionComponent(
            title = stringResource(R.string.warning_invalid_filename_title),
            subtitle = stringResource(R.string.warning_invalid_filename_subtitle),
            onClick = onThemeClick
        )

        // Gaps of 17dp separate the rows inside a group. The following date section formats
        // `state.dateFormat.label` into its subtitle, so the label is read on each recomposition.
        Spacer(modifier = Modifier.height(17.dp))

        // ДАТА
        GroupSectionComponent(
            title = stringResource(R.string.date_format_settings),
            subtitle = stringResource(R.string.date_format_current, state.dateFormat.label),
            onClick = onDateFormatChange
        )

        Spacer(modifier = Modifier.height(17.dp))

        // БЕЗОПАСНОСТЬ
        GroupTitleComponent(
            R.drawable.bezopanost_menu,
            stringResource(R.string.settings_security_title)
        )

        // BIOMETRY
        SwitchComponent(
            modifier = Modifier
                .padding(start = 72.dp, end = 30.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.biometry_settings),
            subtitle = stringResource(if (state.biometricCheck) R.string.biometry_if_true else R.string.biometry_if_false),
            checked = state.biometricCheck,
            onCheckedChange = onBiometricChange
        )

        // The following slider runs from 3 to 10 with `steps` = 6. That gives 6 stops between the
        // two ends, 8 positions in all (3, 4, … 10), each one unit apart. Each reported float is
        // truncated with `toInt` before it reaches `onFailAttemptsValueChange`.
        Spacer(modifier = Modifier.height(17.dp))

        // ЛИМИТ НЕУДАЧНЫХ ПОПЫТОК
        SliderComponent(
            modifier = Modifier
                .padding(start = 72.dp, end = 30.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.Inactivity_timeout_settings),
            subtitle = stringResource(R.string.Inactivity_timeout_minute),
            value = state.failAttempts.toFloat(),
            valueRange = 3F..10F,
            steps = 6,
            onValueChange = { onFailAttemptsValueChange(it.toInt()) }
        )

        // The inactivity section's subtitle formats `state.inactivityExpirationMinutes` into a
        // string resource; tapping it only calls `onInactivityChange` and does not edit the value
        // here.
        Spacer(modifier = Modifier.height(17.dp))

        // ТАЙМЕР БЕЗДЕЙСТВИЯ
        GroupSectionComponent(
            title = stringResource(R.string.Background_timeout_settings),
            subtitle = stringResource(R.string.Background_timeout_value, state.inactivityExpirationMinutes),
            onClick = onInactivityChange
        )

        // Like the biometry switch above, this switch picks its subtitle resource from the same
        // flag it displays, so the description always matches the switch position.
        Spacer(modifier = Modifier.height(17.dp))

        // ВЫЙТИ ВНЕ ФОНА
        SwitchComponent(
            modifier = Modifier
                .padding(start = 72.dp, end = 30.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.leave_area_from_background_settings),
            subtitle = stringResource(if (state.logoutOnBackground) R.string.log_on_return_true else R.string.log_on_return_false),
            checked = state.logoutOnBackground,
            onCheckedChange = onLogoutOnBackgroundChange
        )

        Spacer(modifier = Modifier.height(17.dp))

        // Plain tap target that forwards to `onLogoutClick`; nothing here asks for confirmation.
        GroupSectionComponent(
            title = stringResource(R.string.security_section_title),
            subtitle = stringResource(R.string.security_section_subtitle),
            onClick = onLogoutClick
        )

        // The following password-length slider spans 6 to 20 with `steps` = 13. That gives 15
        // positions (6, 7, … 20), one unit apart, and each value is truncated to `Int` for
        // `onPasswordLengthValueChange`.
        Spacer(modifier = Modifier.height(17.dp))

        // ПАРОЛЬ
        GroupTitleComponent(
            R.drawable.parol_menu,
            stringResource(R.string.password_settings_title)
        )

        // ДЛИНА ПАРОЛЯ
        SliderComponent(
            modifier = Modifier
                .padding(start = 72.dp, end = 30.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.password_length_settings),
            subtitle = stringResource(R.string.password_length_symbols),
            value = state.passwordLength.toFloat(),
            valueRange = 6F..20F,
            steps = 13,
            onValueChange = { onPasswordLengthValueChange(it.toInt()) }
        )

        // The three password-rule switches that follow share one pattern. Each shows a boolean
        // from state, picks a true or false subtitle from it, and forwards the toggled value to
        // its own callback.
        Spacer(modifier = Modifier.height(17.dp))

        // ЗАГЛАВНЫЕ БУКВЫ
        SwitchComponent(
            modifier = Modifier
                .padding(start = 72.dp, end = 30.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.password_capital_settings),
            subtitle = stringResource(if (state.hasCapital) R.string.capital_if_true else R.string.capital_if_false),
            checked = state.hasCapital,
            onCheckedChange = onHasCapitalChange
        )

        Spacer(modifier = Modifier.height(17.dp))

        // НАЛИЧИЕ ЦИФР
        SwitchComponent(
            modifier = Modifier
                .padding(start = 72.dp, end = 30.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.password_number_settings),
            subtitle = stringResource(if (state.hasNumber) R.string.number_if_true else R.string.number_if_false),
            checked = state.hasNumber,
            onCheckedChange = onHasNumberChange
        )

        Spacer(modifier = Modifier.height(17.dp))

        // НАЛИЧИЕ СПЕЦ СИМВОЛОВ
        SwitchComponent(
            modifier = Modifier
                .padding(start = 72.dp, end = 30.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.password_special_settings),
            subtitle = stringResource(if (state.hasSpecialSymbol) R.string.special_if_true else R.string.special_if_false),
            checked = state.hasSpecialSymbol,
            onCheckedChange = onHasSpecialSymbolChange
        )

        Spacer(modifier = Modifier.height(25.dp))
        // Separates the password rules from the about group.
        HorizontalDivider(
            thickness = 1.dp,
            color = AppTheme.colors.primary
        )

        // О ПРИЛОЖЕНИИ
        GroupTitleComponent(
            R.drawable.popitki_menu,
            stringResource(R.string.pass_fails_title)
        )
        // With a null subtitle each of these last two sections shows only a title line.
        GroupSectionComponent(
            title = stringResource(R.string.Enforce_limit_on_failed_attempts),
            subtitle = null,
            onClick = onAboutClick
        )
        // A smaller gap here keeps the about and privacy policy entries visually paired.
        Spacer(modifier = Modifier.height(5.dp))
        // Forwards to `onPrivacyPolicyClick`. The final group title below formats `state.version`
        // into its string, so the version text comes from state rather than being read here.
        GroupSectionComponent(
            title = stringResource(R.string.down_the_discharge),
            subtitle = null,
            onClick = onPrivacyPolicyClick
        )

        // ИНТЕРФЕЙС
        GroupTitleComponent(
            R.drawable.inteface,
            stringResource(R.string.Interface_screen_title, state.version)
        )

        // Trailing space so the last heading does not sit against the bottom edge of the scroll
        // area.
        Spacer(modifier = Modifier.height(20.dp))
    }

    // Изображение только для светлой темы
    if (!isDarkTheme) {
        // The image is emitted next to the scrolling `Column`, not inside it, so it does not take
        // the column's `verticalScroll` modifier. It is offset 56dp plus the status bar height and
        // cropped to a 60dp strip.
        Image(
            painter = painterResource(R.drawable.settings_top_decoration),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 56.dp)
                .fillMaxWidth()
                .padding(WindowInsets.statusBars.asPaddingValues())
                .height(60.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Labelled slider with the current value printed at its end. The slider is controlled: it draws
 * `value` and reports drags through `onValueChange`, so it moves only once the caller passes the
 * new value back in.
 */
@Composable
fun SliderComponent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    value: Float = 0F,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChange: (Float) -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.settingsTitle
        )

        // A null subtitle skips the description line, so the title sits directly above the slider.
        if (subtitle != null)
            Text(
                text = subtitle,
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.settingsDescription
            )

        Spacer(modifier = Modifier.height(3.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1F)` inside the row gives the slider whatever width the spacer and value
            // text leave over.
            Slider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .weight(1F),
                colors = SliderDefaults.colors(
                    thumbColor = AppTheme.colors.accent,
                    activeTrackColor = AppTheme.colors.accent,
                    inactiveTrackColor = AppTheme.colors.surfaceVariant,
                    activeTickColor = AppTheme.colors.onAccent,
                    inactiveTickColor = AppTheme.colors.background
                ),
                value = value,
                onValueChange = { onValueChange(it) },
                enabled = true,
                valueRange = valueRange,
                steps = steps
            )

            Spacer(modifier = Modifier.width(10.dp))

            // The label shows the `value` passed in, truncated to a whole number (7.0 is shown as
            // "7"). It updates only when the caller supplies a new value.
            Text(
                text = value.toInt().toString(),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.settingsDescription
            )
        }
    }
}

/**
 * Entry point of the screen: it takes the state snapshot and one callback per action, and passes
 * all but `onBackClick` down to the content. `onBackClick` goes to the header.
 */
@Composable
internal fun SettingsScreen(
    state: SettingsViewModel.InitValuesState,
    onThemeClick: () -> Unit = {},
    onDateFormatChange: () -> Unit = {},
    onInactivityChange: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
    onBiometricChange: (Boolean) -> Unit = {},
    onLogoutOnBackgroundChange: (Boolean) -> Unit = {},
    onHasCapitalChange: (Boolean) -> Unit = {},
    onHasNumberChange: (Boolean) -> Unit = {},
    onHasSpecialSymbolChange: (Boolean) -> Unit = {},
    onFailAttemptsValueChange: (Int) -> Unit = {},
    onPasswordLengthValueChange: (Int) -> Unit = {},
    onAboutClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Light or dark is read from the system setting here, and that result alone decides whether
    // the decorations and the 56dp top offset appear.
    val isDarkTheme = isSystemInDarkTheme()
    val backgroundColor = AppTheme.colors.background

    // The content modifier applies the scaffold's padding before `verticalScroll`, so the
    // scrolling region sits between the header and the bottom bar and its content never slides
    // under them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GenericHeaderComponent(R.string.settings_title, onBackClick)
        },
        bottomBar = {
            // Изображение внизу только для светлой темы
            if (!isDarkTheme) {
                // The bottom decoration is lifted by the navigation bar's height so the 40dp strip
                // stays above the system navigation; in dark theme the bottom bar is left empty.
                Image(
                    painter = painterResource(R.drawable.settings_bottom_decoration),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                        .height(40.dp),
                    contentScale = ContentScale.Crop
                )
            }
        },
        containerColor = backgroundColor
    ) { paddingValues ->
        MainScrollableContent(
            modifier = Modifier
                .padding(paddingValues)
                .padding(bottom = 10.dp)
                .verticalScroll(rememberScrollState()),
            state = state,
            isDarkTheme = isDarkTheme,
            onAboutClick = onAboutClick,
            onPrivacyPolicyClick = onPrivacyPolicyClick,
            onThemeClick = onThemeClick,
            onDateFormatChange = onDateFormatChange,
            onInactivityChange = onInactivityChange,
            onLogoutClick = onLogoutClick,
            onBiometricChange = onBiometricChange,
            onLogoutOnBackgroundChange = onLogoutOnBackgroundChange,
            onHasCapitalChange = onHasCapitalChange,
            onHasNumberChange = onHasNumberChange,
            onHasSpecialSymbolChange = onHasSpecialSymbolChange,
            onFailAttemptsValueChange = onFailAttemptsValueChange,
            onPasswordLengthValueChange = onPasswordLengthValueChange
        )
    }
}
