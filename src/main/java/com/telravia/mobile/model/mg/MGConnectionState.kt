package com.telravia.mobile.model.mg

/**
 * The state of the websocket connection to the chat gateway.
 */
enum class MGConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}

/** The chat gateway connection state under the name the main screen reads it by. */
typealias ConnectionState = MGConnectionState
