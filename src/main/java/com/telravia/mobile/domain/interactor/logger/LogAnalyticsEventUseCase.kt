package com.telravia.mobile.domain.interactor.logger

import com.telravia.mobile.domain.logger.AnalyticsLogger
import com.telravia.mobile.model.logger.LoggerEvent

/** Sends analytics events to every analytics logger (metrics, debug log). */
class LogAnalyticsEventUseCase(val loggers: List<AnalyticsLogger>) {

    fun log(event: LoggerEvent) {
        loggers.forEach { it.log(event) }
    }

    /** A long tap opened the action menu of a list row showing [entity]. */
    fun logLongTap(entity: Any) {
        val entityName = entity.javaClass.enclosingClass?.simpleName ?: entity.javaClass.simpleName
        log(LoggerEvent(LoggerEvent.Code.LongTap, "Long tap on $entityName", mapOf(LoggerEvent.Param.Entity.name to entityName)))
    }

    /** The user started a phone call from the app. */
    fun outgoingCall() {
        log(LoggerEvent(LoggerEvent.Code.OutgoingCall, "Outgoing call"))
    }

    /** The user tapped a WhatsApp Business banner of [type] shown on [element]. */
    fun tapWABABanner(
        type: LoggerEvent.Param.WABABannerType.Type,
        element: LoggerEvent.Param.WABABannerElement.Type,
    ) {
        log(
            LoggerEvent(
                LoggerEvent.Code.TapWABABanner,
                "Tap WABA banner",
                mapOf(
                    LoggerEvent.Param.WABABannerType.name to type.code,
                    LoggerEvent.Param.WABABannerElement.name to element.code,
                ),
            )
        )
    }

    /** The user imported a phone contact into a CRM form opened from [source]. */
    fun importContact(source: LoggerEvent.Param.ImportContactSource.Source) {
        log(
            LoggerEvent(
                LoggerEvent.Code.ImportContact,
                "Import contact",
                mapOf(LoggerEvent.Param.ImportContactSource.name to source.code),
            )
        )
    }

    fun receivedNotification(params: Map<String, Any>) {
        log(LoggerEvent(LoggerEvent.Code.ReceivedNotification, "Received notification", params))
    }

    fun openedNotification(params: Map<String, Any>) {
        log(LoggerEvent(LoggerEvent.Code.OpenedNotification, "Opened notification", params))
    }
}
