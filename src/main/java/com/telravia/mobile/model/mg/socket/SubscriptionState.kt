package com.telravia.mobile.model.mg.socket

/**
 * Where a websocket subscription stands: sent and waiting, active, or ended (completed by the
 * gateway or failed).
 */
enum class SubscriptionState {
    SUBSCRIBING,
    ACTIVE,
    COMPLETED,
    ERROR,
}
