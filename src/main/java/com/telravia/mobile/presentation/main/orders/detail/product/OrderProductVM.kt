package com.telravia.mobile.presentation.main.orders.detail.product

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.order.OrderProductRestrictionManager
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.settings.GetOrderCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.SettingsRepository

/**
 * One order line: quantity, prices, discounts, stock and marking codes, with the order's sums
 * recalculated as they change. The DI root builds it with these dependencies; the screen's members
 * come with OrderProductFragment.
 */
class OrderProductVM(
    private val handle: SavedStateHandle,
    private val settingsRepository: SettingsRepository,
    private val orderRepository: OrderRepository,
    private val onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val getOrderCurrencyCodeUseCase: GetOrderCurrencyCodeUseCase,
    val restrictionManager: OrderProductRestrictionManager,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel()
