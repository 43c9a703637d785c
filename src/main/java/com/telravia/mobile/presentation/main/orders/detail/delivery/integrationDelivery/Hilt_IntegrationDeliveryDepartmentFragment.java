package com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery;

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

/**
 * Hilt base for IntegrationDeliveryDepartmentFragment, a picker of the delivery service's
 * departments. It injects nothing of its own: the context wrapper and the analytics helper come
 * from the base fragment's Hilt base.
 */
public abstract class Hilt_IntegrationDeliveryDepartmentFragment<Filter> extends ExtraPickerFragment<Filter> {
}
