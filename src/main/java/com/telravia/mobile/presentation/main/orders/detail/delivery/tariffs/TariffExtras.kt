package com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs

import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/** The tariff as a picker row: picked by its code, shown by its name, handed back whole. */
fun IntegrationDeliveryTariff.toExtra(): Extra = Extra(id = code, title = name ?: code, payload = this)
