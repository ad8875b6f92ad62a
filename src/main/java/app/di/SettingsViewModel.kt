/*
 * Turns stored settings into values a screen can show and writes changes back. Three flows start
 * eagerly in viewModelScope with null as their first value. The stored state and a non-empty
 * language code are each looked up in a Constants map, giving a code-and-name pair or null, while
 * the vehicle passes through unchanged. Language changes are applied to the app locale on the main
 * thread and then saved on the IO dispatcher.
 */
package app.di

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.interaction.SettingsDataCase
import com.lorvavia.app.domain.entity.State
import com.lorvavia.app.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(val settingsDataCase: SettingsDataCase) : ViewModel() {

    /**
     * Null means either that no state has arrived yet or that its abbreviation has no map entry. A
     * null current state is filtered out and so keeps the previous value.
     */
    val stateNameFlow = StateNameFlow(settingsDataCase.currentStateFlow.filterNotNull()).stateIn(
        viewModelScope,
        SharingStarted.Eagerly, null
    )
    val vehicleFlow = settingsDataCase.secondaryFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly, null
    )
    /**
     * Empty codes are dropped before lookup, so an empty stored language leaves the previous value
     * in place instead of emitting null.
     */
    val languageNameFlow = LanguageNameFlow(StringFilterFlow(settingsDataCase.tertiaryFlow)).stateIn(
        viewModelScope,
        SharingStarted.Eagerly, null
    )

    private class StateNameFlow(private val source: Flow<State>) : Flow<Pair<String, String>?> {
        override suspend fun collect(collector: FlowCollector<Pair<String, String>?>) {
            source.collect {
                val abbr = it.abbr
                val value = Constants.abbrAndNameStateMap[abbr]
                // Emits null rather than skipping when the abbreviation is unknown, which replaces
                // any earlier pair.
                collector.emit(value?.let { abbr to value })
            }
        }
    }

    private class StringFilterFlow(private val source: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect {
                if (it.isNotEmpty()) {
                    collector.emit(it)
                }
            }
        }
    }

    private class LanguageNameFlow(private val source: Flow<String>) : Flow<Pair<String, String>?> {
        override suspend fun collect(collector: FlowCollector<Pair<String, String>?>) {
            source.collect { code ->
                val value = Constants.langCodeAndNameMap[code]
                collector.emit(value?.let { code to value })
            }
        }
    }

    /**
     * Settings count as saved once a state, a vehicle type and a language are all stored.
     */
    suspend fun isSettingsSaved(): Boolean = settingsDataCase.getAppSettings().let {
        it.state != null && it.vehicleType.isNotEmpty() && it.language.isNotEmpty()
    }

    fun monitorLanguageChanges(context: Context, languageKey: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // An empty key does nothing: the locale is left as it is and nothing is saved.
            if (languageKey.isNotEmpty()) {
                // Supported languages are applied as their US regional variant
                val languageKeyRegion = when {
                    Constants.langCodeAndNameMap.keys.contains(languageKey) -> languageKey + "-US"
                    else -> languageKey
                }
                // API 33 and above set app locales through the platform LocaleManager; lower
                // levels go through AppCompatDelegate.
                if (Build.VERSION.SDK_INT >= 33) {
                    val localeManager = context.getSystemService(LocaleManager::class.java)
                    // If getSystemService returns null the locale is not applied, but the key is
                    // still saved below.
                    localeManager?.applicationLocales =
                        LocaleList.forLanguageTags(languageKeyRegion)
                } else {
                    val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageKeyRegion)
                    AppCompatDelegate.setApplicationLocales(appLocale)
                }
                // For a key k found in the map, k-US is applied but k itself is stored, in a
                // separate coroutine the outer one does not wait for.
                viewModelScope.launch(Dispatchers.IO) {
                    settingsDataCase.settingsRepository.saveLanguage(languageKey)
                }
            }
        }
    }

    /** Suspends until the vehicle type is saved. */
    suspend fun setVehicle(vehicle: String) = SetVehicleAction(this, vehicle)()
}
