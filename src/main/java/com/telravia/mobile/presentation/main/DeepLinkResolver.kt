package com.telravia.mobile.presentation.main

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import com.telravia.mobile.R
import com.telravia.mobile.domain.ITasks
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.impl.ITicketsImpl

/**
 * Reads the https links MainActivity receives (the paths DeepLinkProvider builds and the CRM's own
 * web paths) in three steps, as MainActivity.handleIntent asks: a tab to select, a chat to open, or
 * a screen to show. The activity component fills the fields before the first call.
 */
class DeepLinkResolver {
    lateinit var application: Application
    lateinit var logExceptionUseCase: LogExceptionUseCase
    lateinit var tasks: ITasks
    lateinit var tickets: ITicketsImpl

    // A single chat: /chats/{id}.
    lateinit var chatPathRegex: Regex

    // The chat list: /chats.
    lateinit var chatsPathRegex: Regex

    // The chat list is the only link that selects a tab.
    fun getDeepLinkMenuItemId(intent: Intent?): Int? {
        val path = intent?.data?.path ?: return null
        return if (chatsPathRegex.matches(path)) R.id.menu_tab_chats else null
    }

    // The id is the segment after "chats"; a link without one opens no chat.
    fun getDeepLinkChatId(intent: Intent?): String? {
        val uri = intent?.data ?: return null
        val path = uri.path ?: return null
        if (!chatPathRegex.matches(path)) return null
        return uri.pathSegments.getOrNull(1)?.takeIf { it.isNotBlank() }
    }

    /**
     * The screen a link names, or null when the path is unknown or the user lacks the grant the
     * screen needs. A link the screen cannot be built from (a missing id or extra) is logged and
     * yields null, so the activity stays where it is.
     */
    fun getDeepLinkFragment(intent: Intent?, isActionGranted: (GrantedAction) -> Boolean): Fragment? {
        val segments = intent?.data?.pathSegments ?: return null
        val (definition, action) = findDefinition(segments) ?: return null
        if (action != null && !isActionGranted(action)) return null
        return try {
            definition(segments, intent)
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            null
        }
    }

    private fun findDefinition(segments: List<String>): Pair<(List<String>, Intent) -> Fragment, GrantedAction?>? {
        val first = segments.getOrNull(0) ?: return null
        val second = segments.getOrNull(1)
        val third = segments.getOrNull(2)
        return when (first) {
            "orders" -> when {
                second == "add" -> DeepLinkDefinition.newOrder to GrantedAction.ORDER_CREATE
                second != null && (third == null || third == "edit") ->
                    DeepLinkDefinition.orderById to GrantedAction.ORDER_VIEW
                else -> null
            }
            "customers" -> when {
                second == null -> MenuDeepLinkDefinition(this, 0) to GrantedAction.CUSTOMER_VIEW
                second == "add" -> DeepLinkDefinition.newCustomer to GrantedAction.CUSTOMER_CREATE
                third == "edit" -> DeepLinkDefinition.customerById to GrantedAction.CUSTOMER_EDIT
                third == null -> DeepLinkDefinition.customerDetail to GrantedAction.CUSTOMER_VIEW
                else -> null
            }
            "customers-corporate" -> when {
                second == null -> null
                second == "add" ->
                    DeepLinkDefinition.newCorporateCustomer to GrantedAction.CUSTOMER_CORPORATE_CREATE
                third == "edit" ->
                    DeepLinkDefinition.corporateCustomerById to GrantedAction.CUSTOMER_CORPORATE_VIEW
                third == null ->
                    DeepLinkDefinition.corporateCustomerDetail to GrantedAction.CUSTOMER_CORPORATE_VIEW
                else -> null
            }
            "tasks" -> if (second != null) MenuDeepLinkDefinition(this, 1) to GrantedAction.TASK_VIEW else null
            "tickets" -> if (second == "add") MenuDeepLinkDefinition(this, 2) to null else null
            "notifications" -> DeepLinkDefinition.notifications to null
            else -> null
        }
    }
}
