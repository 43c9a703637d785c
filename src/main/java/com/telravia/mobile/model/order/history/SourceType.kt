package com.telravia.mobile.model.order.history

/**
 * Where a change in an order's history came from: a manager, the CRM's web interface, an API key,
 * a merge or split of orders, an import, an automation rule (event), the web chat, a code trigger
 * or the collector; UNKNOWN for anything else.
 */
enum class SourceType {
    UNKNOWN,
    TELRAVIA_WEB,
    MANAGER,
    API,
    COMBINE,
    SPLIT,
    IMPORT,
    EVENT,
    WEBCHAT,
    CODE,
    COLLECTOR,
}
