package com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.product.IsPriceEditableInOrderUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.settings.GetOrderCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderRepository

/**
 * The sale price and manual discounts of one order line, with the order's sums recalculated as
 * they change. The DI root builds it with these dependencies; the screen's members come with
 * OrderSalePricesFragment.
 */
class OrderSalePricesVM(
    private val handle: SavedStateHandle,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val getOrderCurrencyCodeUseCase: GetOrderCurrencyCodeUseCase,
    private val onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
    private val isPriceEditableInOrderUseCase: IsPriceEditableInOrderUseCase,
    private val orderRepository: OrderRepository,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel()
