package com.telravia.mobile.model.integration.configurations

/**
 * An action a delivery service integration supports; Get reads the delivery's data from the service.
 */
enum class DeliveryConfigurationActionCode {
    Get,
}
