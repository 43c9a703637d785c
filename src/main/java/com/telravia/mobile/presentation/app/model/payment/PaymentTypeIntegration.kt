package com.telravia.mobile.presentation.app.model.payment

import com.telravia.mobile.model.integration.configurations.IntegrationPaymentConfiguration
import com.telravia.mobile.model.integration.configurations.PaymentConfigurationActionCode
import com.telravia.mobile.model.order.payment.PaymentType

/** True for a payment type served by a payment service integration (its module is set). */
fun PaymentType.Set1?.isIntegrationPayment(): Boolean = this?.integrationModule != null

/**
 * True when the payment service integration of this type supports [action] (its payment
 * configurations list it); a type without an integration supports none.
 */
fun PaymentType.Set1?.allows(action: PaymentConfigurationActionCode): Boolean =
    this?.integrationModule?.integrationConfigurations.orEmpty()
        .filterIsInstance<IntegrationPaymentConfiguration>()
        .any { configuration -> configuration.actions.orEmpty().any { it.code == action } }
