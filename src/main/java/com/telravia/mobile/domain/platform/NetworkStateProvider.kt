package com.telravia.mobile.domain.platform

import kotlinx.coroutines.flow.StateFlow

/** Whether the device has a network connection. */
interface NetworkStateProvider {
    val connectionState: StateFlow<Boolean>
}
