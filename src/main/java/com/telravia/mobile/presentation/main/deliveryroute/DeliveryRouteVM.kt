package com.telravia.mobile.presentation.main.deliveryroute

import android.app.Application
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.DeliveryRouteRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.domain.repository.SecretsRepository
import com.telravia.mobile.presentation.fcm.helpers.simple.SimpleNotificationsHelper

/**
 * The courier's delivery route: the day's orders to deliver, in route order.
 */
class DeliveryRouteVM(
    private val application: Application,
    private val secretsRepository: SecretsRepository,
    private val orderRepository: OrderRepository,
    private val referenceRepository: ReferenceRepository,
    private val filterRepository: FilterRepository,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val deliveryRouteRepository: DeliveryRouteRepository,
    private val simpleNotificationsHelper: SimpleNotificationsHelper,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel()
