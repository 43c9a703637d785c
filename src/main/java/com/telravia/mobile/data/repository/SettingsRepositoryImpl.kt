/*
 * Holds the account's settings in a state flow, seeded at construction from JSON in the settings
 * preferences and refreshed from the CRM. refreshSettings writes the loaded settings to
 * preferences before publishing them to settingsFlow, and clearSettings removes both, so the flow
 * and the stored copy stay in step. The derived flags read the current flow value, so they answer
 * false until settings have been loaded or stored.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.SettingsQuery
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.settings.Settings
import com.telravia.mobile.model.settings.SettingsDimensionsAutocalc
import com.telravia.mobile.model.settings.SettingsYesNo
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive

/** The account's settings, loaded from the CRM and kept in the settings preferences. */
class SettingsRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val tokenInfoRepository: TokenInfoRepository,
    settingsSharedPreferences: SharedPreferences,
    moshi: Moshi,
    private val logExceptionUseCase: LogExceptionUseCase,
) : SettingsRepository {

    private val stored = StoredJson<Settings>(settingsSharedPreferences, KEY_SETTINGS, moshi, Settings::class.java, logExceptionUseCase)

    /**
     * The flow starts with whatever StoredJson reads, which is null when nothing, or unreadable
     * JSON, is stored.
     */
    override val settingsFlow = MutableStateFlow(stored.read())

    override val settings: Settings? get() = settingsFlow.value

    override val orderProductQuantityIsFractional: Boolean
        get() = settings?.orderProductQuantityIsFractional == SettingsYesNo.YES

    /** Dimensions are calculated only when the account says so and there are products to add up. */
    override fun isDimensionsAutocalc(products: List<OrderProduct>): Boolean =
        settings?.orderDimensionsAutocalc == SettingsDimensionsAutocalc.YES && products.isNotEmpty()

    /**
     * Reloads the settings every [FROZEN_CHECK_INTERVAL_MS] while the caller's coroutine lives (the
     * caller runs it in [owner]'s scope), so that a freeze or unfreeze of the account shows up.
     */
    override suspend fun observeFrozenAccount(owner: ViewModel) {
        while (currentCoroutineContext().isActive) {
            // While no CRM token is known, the reload is skipped, but the loop still waits the
            // full interval before checking again.
            if (tokenInfoRepository.crmTokenInfo.value != null) {
                try {
                    refreshSettings()
                } catch (e: CancellationException) {
                    // This is rethrown so that cancelling the caller's coroutine ends the loop
                    // instead of being logged and retried.
                    throw e
                } catch (e: Exception) {
                    // Any other failure is only logged; the old settings stay, and the loop tries
                    // again after the delay.
                    logExceptionUseCase.log(e)
                }
            }
            delay(FROZEN_CHECK_INTERVAL_MS)
        }
    }

    override suspend fun refreshSettings(): Settings {
        val settings = appServiceProvider.get().settings(SettingsQuery()).settings
        // A failed request throws before this line, leaving both the stored and the published
        // settings unchanged.
        stored.write(settings)
        settingsFlow.value = settings
        return settings
    }

    override fun clearSettings() {
        stored.clear()
        settingsFlow.value = null
    }

    private companion object {
        const val KEY_SETTINGS = "KEY_SETTINGS"
        const val FROZEN_CHECK_INTERVAL_MS = 60_000L
    }
}
