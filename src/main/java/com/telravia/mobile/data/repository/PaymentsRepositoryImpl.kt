/*
 * Reads and acts on one order payment through the service that appServiceProvider returns at each
 * call. A reload passes the CRM's answer through as it comes. The four actions all go through act,
 * which sends one PaymentActionMutation carrying the chosen action and throws when the answer
 * holds no payment, so their callers get either a payment or an exception.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.order.PaymentActionMutation
import com.telravia.mobile.data.webservice.graphql.query.PaymentQuery
import com.telravia.mobile.domain.repository.PaymentsRepository
import com.telravia.mobile.model.order.payment.Payment

/** Payments of orders, read from and acted on at the CRM. */
class PaymentsRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
) : PaymentsRepository {

    /**
     * Null comes back, with no error raised, whenever the answer's orderPayment is null for these
     * ids.
     */
    override suspend fun reloadPayment(orderId: String, paymentId: String): Payment.Set1? =
        appServiceProvider.get().payment(PaymentQuery(orderId, paymentId)).orderPayment

    override suspend fun approvePayment(orderId: String, paymentId: String): Payment.Set1 =
        act(PaymentActionMutation.Action.APPROVE, orderId, paymentId)

    override suspend fun refundPayment(orderId: String, paymentId: String): Payment.Set1 =
        act(PaymentActionMutation.Action.REFUND, orderId, paymentId)

    override suspend fun cancelPayment(orderId: String, paymentId: String): Payment.Set1 =
        act(PaymentActionMutation.Action.CANCEL, orderId, paymentId)

    /**
     * This takes the same mutation path as the other actions; only the action constant differs.
     */
    override suspend fun generatePaymentLink(orderId: String, paymentId: String): Payment.Set1 =
        act(PaymentActionMutation.Action.GENERATE_LINK, orderId, paymentId)

    /** Runs the payment [action]; an answer without the payment is an error of the CRM. */
    private suspend fun act(action: PaymentActionMutation.Action, orderId: String, paymentId: String): Payment.Set1 =
        appServiceProvider.get().paymentAction(PaymentActionMutation(action, orderId, paymentId)).result?.payment
            ?: throw IllegalStateException("The CRM answered ${action.fieldName} without the payment")
}
