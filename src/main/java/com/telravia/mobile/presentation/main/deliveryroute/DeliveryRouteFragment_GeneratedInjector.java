package com.telravia.mobile.presentation.main.deliveryroute;

/**
 * Hilt_DeliveryRouteFragment.inject casts its generated component to this type for DeliveryRouteFragment.
 */
public interface DeliveryRouteFragment_GeneratedInjector {
}
