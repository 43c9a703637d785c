package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * The orders of a chat's customer in a bottom sheet, with the way to open one or start a draft.
 */
class OrdersListVM(
    private val orderRepository: OrderRepository,
    private val orderDraftRepository: OrderDraftRepository,
    private val referenceRepository: ReferenceRepository,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase)
