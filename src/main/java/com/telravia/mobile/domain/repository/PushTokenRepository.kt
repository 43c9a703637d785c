/*
 * Holds the one operation on the registered push token, clearing it. It also holds the fixed lists
 * of CRM notification types and chat gateway push types that the token subscribes to, kept as
 * constants on the interface rather than on any implementation.
 */
package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.push.MGType
import com.telravia.mobile.model.push.NotificationType

/** The push token registered with the CRM and the chat gateway. */
interface PushTokenRepository {
    /**
     * It is neither suspending nor returning a value, so callers have no result to await and can
     * call it from non-coroutine code.
     */
    fun clearPushToken()

    /**
     * Kotlin reaches these vals as PushTokenRepository.LIST_NOTIFICATION_TYPES and LIST_MG_TYPES,
     * and Java reaches them through getters on PushTokenRepository.Companion; both lists come from
     * listOf, so they are read-only and keep the order written.
     */
    companion object {
        /** The CRM notification types the token subscribes to. */
        val LIST_NOTIFICATION_TYPES: List<NotificationType> = listOf(
            NotificationType.CALL_MISSING, NotificationType.CUSTOMER_CHANGE_MANAGER, NotificationType.CUSTOMER_CHANGED,
            NotificationType.CUSTOMER_INFO, NotificationType.CUSTOMER_DELETE, NotificationType.CUSTOM_MESSAGE,
            NotificationType.LETTER_INGOING, NotificationType.LETTER_ERRORS, NotificationType.ORDER_NEW,
            NotificationType.ORDER_DELETE, NotificationType.ORDER_INFO, NotificationType.ORDER_CHANGE_INFO,
            NotificationType.ORDER_CHANGE_STATUS, NotificationType.ORDER_CHANGE_PAYMENT_STATUS,
            NotificationType.ORDER_CHANGE_FULL_PAID, NotificationType.ORDER_CHANGE_CALL, NotificationType.ORDER_CHANGE_EXPIRED,
            NotificationType.ORDER_BIND_MANAGER, NotificationType.ORDER_CHANGED, NotificationType.TASK_EXPIRED,
            NotificationType.TASK_ASSIGNED, NotificationType.DELIVERY_PROCESSING_ERROR, NotificationType.DELIVERY_PROCESSING_SUCCESS,
            NotificationType.DELIVERY_CANCEL_ERROR, NotificationType.DELIVERY_ERROR, NotificationType.TEMPLATE_APPROVE,
            NotificationType.TEMPLATE_REJECTED, NotificationType.TEMPLATE_PAUSED, NotificationType.TEMPLATE_DISABLED,
            NotificationType.TEMPLATE_CATEGORY_CHANGED, NotificationType.TEMPLATE_QUALITY_CHANGED, NotificationType.API_INFO,
            NotificationType.API_ERROR,
        )

        /** The chat gateway push types the token subscribes to. */
        val LIST_MG_TYPES: List<MGType> = listOf(MGType.MG_MESSAGE_NEW, MGType.MG_DIALOG_ASSIGN)
    }
}
