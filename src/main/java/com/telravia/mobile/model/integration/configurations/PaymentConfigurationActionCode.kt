package com.telravia.mobile.model.integration.configurations

/**
 * An action a payment service integration supports.
 */
enum class PaymentConfigurationActionCode {
    CREATE,
    APPROVE,
    CANCEL,
    REFUND,
}
