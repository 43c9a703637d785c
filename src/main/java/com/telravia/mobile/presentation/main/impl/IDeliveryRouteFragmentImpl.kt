package com.telravia.mobile.presentation.main.impl

/**
 * The More tab's way to the delivery route. It holds nothing: the tab opens DeliveryRouteFragment
 * itself and only checks that this was injected.
 */
class IDeliveryRouteFragmentImpl
