package com.garbedor.hedgehog.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.settings.DateFormatDetector
import app.settings.DateFormatType
import app.settings.DeviceStorage
import app.settings.ThemeMode
import app.settings.ThemeModeConverter
import domain.TimezoneProviderUseCase

/**
 * ViewModel для экрана настроек.
 *
 * Хранит в памяти изменяемые настройки пользователя и предоставляет методы для их изменения.
 * Выступает посредником между UI и [DeviceStorage] (постоянное хранилище).
 *
 * Поток данных:
 * - [uiState] — [Flow] состояния настроек (внутренний mutable state в режиме read-only).
 * - При первом обращении к [uiState] асинхронно подгружаются все значения из [DeviceStorage]
 * и [TimezoneProviderUseCase] в [state].
 *
 * Принципы записи значений:
 * - Обновляется **in-memory state** (мгновенный feedback в UI).
 * - **Одновременно** пишется в [DeviceStorage] (persist).
 *
 * Группы настроек:
 * - Внешний вид: тема ([ThemeMode]).
 * - Безопасность: биометрия, инактивность (минуты), logout при фоне, настройки пароля (длина, сложность),
 * количество неудачных попыток.
 * - Локализация и форматы: таймзона, формат даты, версия приложения.
 *
 * @param deviceStorage Хранилище настроек устройства.
 * @param timezoneProviderUseCase UseCase, возвращающий пользовательскую таймзону и список доступных часовых поясов.
 *
 * @see DeviceStorage постоянное хранилище настроек
 * @see TimezoneProviderUseCase провайдер таймзон
 */
internal class SettingsViewModel(
    private val deviceStorage: DeviceStorage,
    private val timezoneProviderUseCase: TimezoneProviderUseCase
) : ViewModel() {

    /**
     * Состояние UI, содержащее все редактируемые настройки.
     *
     * Неизменяемый снимок (immutable snapshot) всех ключевых полей на текущий момент.
     *
     * Обновляется при первой загрузке и при каждом изменении через setter-методы
     * (copy() с изменёнными полями).
     *
     * @property dayNightMode Настройка цветовой темы.
     * @property biometricCheck Флаг биометрической аутентификации.
     * @property inactivityExpirationMinutes Время бездействия (мин.) для авто-logout.
     * @property logoutOnBackground Флаг выхода при уходе приложения в фон.
     * @property passwordLength Длина пароля.
     * @property userTimezone Текущая выбранная пользователем таймзона.
     * @property timeZoneIdList Полный список доступных таймзон.
     * @property version Версия приложения.
     */
    internal data class InitValuesState(
        val dayNightMode: ThemeMode,
        val biometricCheck: Boolean,
        val hasCapital: Boolean,
        val hasNumber: Boolean,
        val hasSpecialSymbol: Boolean,
        val inactivityExpirationMinutes: Int,
        val logoutOnBackground: Boolean,
        val failAttempts: Int,
        val passwordLength: Int,
        val userTimezone: String,
        val timeZoneIdList: List<String>,
        val dateFormat: DateFormatType,
        val version: String
    ) {
        companion object InitValuesStateCompanion {
            /** Значения по умолчанию до загрузки из хранилища. */
            fun createDefault(): InitValuesState = InitValuesState(
                dayNightMode = ThemeMode.DAY,
                biometricCheck = true,
                hasCapital = true,
                hasNumber = true,
                hasSpecialSymbol = true,
                inactivityExpirationMinutes = 5,
                logoutOnBackground = false,
                failAttempts = 5,
                passwordLength = 12,
                userTimezone = "",
                timeZoneIdList = emptyList(),
                dateFormat = DateFormatType.DEFAULT,
                version = ""
            )
        }
    }

    /**
     * Starts at the defaults, so collectors see them, including an empty timezone, an empty
     * timezone list and an empty version, until the load coroutine replaces them.
     */
    private val state = MutableStateFlow(InitValuesState.createDefault())

    /**
     * Read-only публичное состояние UI настроек.
     *
     * При первом обращении запускает начальную загрузку из хранилища
     * и возвращает неизменяемый [Flow] с актуальными настройками.
     *
     * @return [Flow] с актуальными настройками приложения.
     */
    val uiState: Flow<InitValuesState> by lazy {
        // This runs inside the lazy initializer, so the load starts once, on the first read of
        // uiState, and later reads get the same flow. The launch does not wait, so the returned
        // flow can emit the defaults first.
        loadInitialValues()
        state.asStateFlow()
    }

    /** Заполняет [state] значениями из хранилища и провайдера таймзон. */
    private fun loadInitialValues() {
        // The load is tied to viewModelScope. If the ViewModel is cleared before it finishes, it
        // is cancelled and the defaults stay in place.
        viewModelScope.launch {
            val current = state.value
            // Every field is set here, so the result does not depend on the snapshot read above. A
            // value set through a setter before this runs is replaced by what this load returns. A
            // missing or non-numeric date format index falls back to 0: "2" gives 2, while "x" or
            // null gives 0. A null version becomes an empty string.
            state.value = current.copy(
                dayNightMode = ThemeModeConverter.convert(deviceStorage.dayNightMode),
                biometricCheck = deviceStorage.biometricCheck,
                hasCapital = deviceStorage.entryPassCap,
                hasNumber = deviceStorage.entryPassNum,
                hasSpecialSymbol = deviceStorage.entryPassSym,
                inactivityExpirationMinutes = deviceStorage.inactivity,
                logoutOnBackground = deviceStorage.logoutOnBackground,
                failAttempts = deviceStorage.failAttempts,
                passwordLength = deviceStorage.entryPassLen,
                userTimezone = timezoneProviderUseCase.userTimezone(),
                timeZoneIdList = timezoneProviderUseCase.timeZoneIdList(),
                dateFormat = DateFormatDetector.fromIndex(
                    deviceStorage.dateFormat?.toIntOrNull() ?: 0
                ),
                version = deviceStorage.appVersion ?: ""
            )
        }
    }

    /**
     * Сохраняет флаг использования биометрии.
     *
     * Устанавливает значение [value] в:
     * - постоянное хранилище [DeviceStorage.setBiometricCheck]
     * - внутренний [state] (с немедленным отражением в UI)
     *
     * @param value `true` — включить биометрию, `false` — выключить.
     */
    fun setBiometricCheck(value: Boolean) {
        // Storage is written before the in-memory state, so if the write throws, the UI keeps the
        // old value. The other setters follow the same order.
        deviceStorage.biometricCheck = value
        // copy keeps every other field from the current snapshot, so only biometricCheck changes.
        state.value = state.value.copy(biometricCheck = value)
    }

    /**
     * Сохраняет формат даты в хранилище настроек.
     *
     * Записывает индекс [DateFormatType] (как [String]) в:
     * - постоянное хранилище [DeviceStorage.setDateFormat]
     * - внутренний [state] (с немедленным отражением в UI)
     *
     * @param value Новый формат даты из enum [DateFormatType].
     */
    fun setDateFormat(value: DateFormatType) {
        // The index is stored as decimal text, the form loadInitialValues parses back with
        // toIntOrNull. For example, index 1 is stored as "1".
        deviceStorage.dateFormat = value.index.toString()
        state.value = state.value.copy(dateFormat = value)
    }

    /**
     * Сохраняет выбранную цветовую тему.
     *
     * Записывает целочисленный индекс [ThemeMode] в:
     * - постоянное хранилище [DeviceStorage.setDayNightMode]
     * - внутренний [state] (с немедленным отражением в UI)
     *
     * @param value Новая тема из enum [ThemeMode].
     */
    fun setDayNightMode(value: ThemeMode) {
        // The theme is stored as a plain integer index. On load it is turned back into a ThemeMode
        // by ThemeModeConverter.convert.
        deviceStorage.dayNightMode = value.index
        state.value = state.value.copy(dayNightMode = value)
    }

    /**
     * Сохраняет количество неудачных попыток входа.
     *
     * Записывает [value] в:
     * - постоянное хранилище через [DeviceStorage.setFailAttempts] и
     * [DeviceStorage.saveFailAttempts]
     * - внутренний [state] (с немедленным отражением в UI)
     *
     * @param value Новое количество неудачных попыток.
     */
    fun setFailAttempts(value: Int) {
        // The limit is stored and the count of failed tries starts again from 0, both before the
        // state update. A failure in either leaves the state untouched.
        deviceStorage.failAttempts = value
        deviceStorage.invalidMasterTimes = 0
        state.value = state.value.copy(failAttempts = value)
    }

    /**
     * Сохраняет правило пароля: наличие заглавной буквы.
     *
     * @param value true — требуется заглавная, false — не требуется.
     */
    fun setHasCapital(value: Boolean) {
        deviceStorage.entryPassCap = value
        state.value = state.value.copy(hasCapital = value)
    }

    /**
     * Сохраняет правило пароля: наличие цифры.
     *
     * @param value true — требуется цифра, false — не требуется.
     */
    fun setHasNumber(value: Boolean) {
        deviceStorage.entryPassNum = value
        state.value = state.value.copy(hasNumber = value)
    }

    /**
     * Сохраняет правило пароля: наличие специального символа.
     *
     * @param value true — требуется спецсимвол, false — не требуется.
     */
    fun setHasSpecialSymbol(value: Boolean) {
        deviceStorage.entryPassSym = value
        state.value = state.value.copy(hasSpecialSymbol = value)
    }

    /**
     * Сохраняет время бездействия до авто-logout.
     *
     * Записывает значение в минутах в:
     * - постоянное хранилище [DeviceStorage.setInactivityExpirationMinutes]
     * - внутренний [state] (с немедленным отражением в UI)
     *
     * @param value Новое время бездействия в минутах.
     */
    fun setInactivityExpirationMinutes(value: Int) {
        // There is no range check here. Zero, a negative number or any other Int is stored and
        // shown as given, and the same holds for passwordLength and failAttempts.
        deviceStorage.inactivity = value
        state.value = state.value.copy(inactivityExpirationMinutes = value)
    }

    /**
     * Сохраняет флаг выхода при сворачивании приложения.
     *
     * Записывает `true/false` в:
     * - постоянное хранилище [DeviceStorage.setLogoutOnBackground]
     * - внутренний [state] (с немедленным отражением в UI)
     *
     * @param value `true` — выйти при сворачивании, `false` — не выходить.
     */
    fun setLogoutOnBackground(value: Boolean) {
        deviceStorage.logoutOnBackground = value
        state.value = state.value.copy(logoutOnBackground = value)
    }

    /**
     * Сохраняет длину пароля.
     *
     * Записывает значение в:
     * - постоянное хранилище [DeviceStorage.setPasswordLength]
     * - внутренний [state] (с немедленным отражением в UI)
     *
     * @param value Новая длина пароля в символах.
     */
    fun setPasswordLength(value: Int) {
        deviceStorage.entryPassLen = value
        state.value = state.value.copy(passwordLength = value)
    }
}
