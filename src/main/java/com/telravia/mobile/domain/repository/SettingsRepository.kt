package com.telravia.mobile.domain.repository

import androidx.lifecycle.ViewModel
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.settings.Settings
import kotlinx.coroutines.flow.StateFlow

/** The CRM account's settings. */
interface SettingsRepository {
    /** The stored settings; null until loaded. */
    val settings: Settings?

    val settingsFlow: StateFlow<Settings?>

    val orderProductQuantityIsFractional: Boolean

    /** Whether the order's dimensions are calculated from [products]. */
    fun isDimensionsAutocalc(products: List<OrderProduct>): Boolean

    /** Follows the account's frozen state for as long as [owner] lives. */
    suspend fun observeFrozenAccount(owner: ViewModel)

    /** Loads the settings from the CRM and stores them. */
    suspend fun refreshSettings(): Settings

    fun clearSettings()
}

/**
 * The stored settings, as Kotlin callers name them (Java callers reach the same value through the
 * property's getter, getSettings()).
 */
fun SettingsRepository.getSettings(): Settings? = settings
