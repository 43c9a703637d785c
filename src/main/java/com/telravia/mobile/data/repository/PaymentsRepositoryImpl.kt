package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.PaymentQuery
import com.telravia.mobile.domain.repository.PaymentsRepository
import com.telravia.mobile.model.mg.chat.payment.OrderPayment

/** Payments of orders, read from the CRM. */
class PaymentsRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
) : PaymentsRepository {

    override suspend fun reloadPayment(orderId: String, paymentId: String): OrderPayment =
        appServiceProvider.get().payment(PaymentQuery(orderId, paymentId)).orderPayment
}
