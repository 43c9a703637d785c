package com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * The delivery tariffs of an order's integration delivery. Prices are shown in the account's base
 * currency.
 */
class TariffsListVM(
    private val orderRepository: OrderRepository,
    getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase) {

    val defaultCurrencyCode: String = getBaseCurrencyCodeUseCase.execute()
}
