/*
 * Builds the rows of the type-by-type push settings screen, reads the turned-off types it starts
 * from, and saves the turned-off types split by kind. The row list is built once at construction.
 * It walks NotificationsSettingsGroup in declaration order, giving each group a header row
 * followed by a row for each CRM type and then each chat type. Which rows are off is tracked as a
 * set of Serializable types, meaning NotificationType and MGType values mixed together. That set
 * is seeded from initialOriginalItems and written back through saveItems, which splits it by
 * runtime class into one set per kind.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.NotificationsRepositoryImpl
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.push.MGType
import com.telravia.mobile.model.push.NotificationType
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.AdvancedSettings
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.`AdvancedSettings$Group`
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.`AdvancedSettings$Item`
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.`NotificationsSettingsItem$ApiSettings`
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.models.`NotificationsSettingsItem$MGSettings`
import com.telravia.mobile.presentation.main.more.notifications.settings.base.AbstractNotificationsSettingsVM
import com.telravia.mobile.presentation.main.more.notifications.settings.models.NotificationsSettingsGroup
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The push settings type by type: each group's header followed by its CRM and chat notification
 * types, each turned on or off alone.
 */
class NotificationsAdvancedSettingsVM(
    flavour: Flavour,
    repository: NotificationsRepository,
    handle: SavedStateHandle,
) : AbstractNotificationsSettingsVM<AdvancedSettings, Serializable>(repository, handle) {

    /**
     * Read once at construction from the saved state under the key "args", so the screen has to be
     * opened with an Args stored there.
     */
    val args: Args = handle.getOrThrow("args")

    /** Each group's header, then its CRM types and its chat types; the last one draws no divider. */
    override val list: List<AdvancedSettings> = NotificationsSettingsGroup.values().flatMap { group ->
        val types = group.typeGroup.types
        // These are the group's chat types, which always come after its CRM types in the list.
        val mgTypes = group.typeGroup.mgTypes
        // This is the number of type rows in the group, and isLastInGroup is true only for the row
        // at position count - 1. For example, with 3 CRM types and 2 chat types, count is 5. CRM
        // indices 0 to 2 never reach 4, while chat index 1 gives 3 + 1 = 4, so that row is last.
        // If a group has no chat types, its last CRM row is the last one instead.
        val count = types.size + mgTypes.size
        // The header always comes first, so a group yields 1 + count rows, and a group with no
        // types still shows its header.
        listOf<AdvancedSettings>(`AdvancedSettings$Group`(group)) +
            types.mapIndexed { index, type ->
                `AdvancedSettings$Item`(`NotificationsSettingsItem$ApiSettings`(nameRes(type), type, index == count - 1))
            } +
            mgTypes.mapIndexed { index, type ->
                `AdvancedSettings$Item`(`NotificationsSettingsItem$MGSettings`(nameRes(type), type, types.size + index == count - 1))
            }
    }

    /**
     * This is a getter, so it is worked out again on each read rather than cached.
     */
    override val initialOriginalItems: Set<Serializable>
        get() {
            // The repository must be a NotificationsRepositoryImpl; any other implementation fails
            // this cast with a ClassCastException.
            val repositoryImpl = repository as NotificationsRepositoryImpl
            // A null set counts as empty. The union mixes NotificationType and MGType values into
            // one set.
            return repositoryImpl.disabledApiNotificationsItems.orEmpty() +
                repositoryImpl.disabledMgNotificationsItems.orEmpty()
        }

    /**
     * Only NotificationType and MGType entries are passed on; an entry of any other class is
     * dropped. The result is whatever the repository returns.
     */
    override suspend fun saveItems(): Boolean =
        (repository as NotificationsRepositoryImpl).saveDisabledNotificationsItems(
            disabledItems.filterIsInstance<NotificationType>().toSet(),
            disabledItems.filterIsInstance<MGType>().toSet(),
        )

    @Parcelize
    class Args(
        val requestKey: String
    ) : Parcelable

    /**
     * Each when below lists every constant of its enum and is used as an expression, so a new
     * notification type fails to compile until it is given a name here.
     */
    companion object {
        /** The name of the CRM notification type [type] in the settings list. */
        @JvmStatic
        fun nameRes(type: NotificationType): Int = when (type) {
            NotificationType.API_ERROR -> R.string.more_notifications_type_api_error
            NotificationType.API_INFO -> R.string.more_notifications_type_api_info
            NotificationType.CALL_MISSING -> R.string.more_notifications_type_call_missing
            NotificationType.CUSTOMER_CHANGED -> R.string.more_notifications_type_customer_changed
            NotificationType.CUSTOMER_CHANGE_MANAGER -> R.string.more_notifications_type_customer_change_manager
            NotificationType.CUSTOMER_DELETE -> R.string.more_notifications_type_customer_delete
            NotificationType.CUSTOMER_INFO -> R.string.more_notifications_type_customer_info
            NotificationType.CUSTOM_MESSAGE -> R.string.more_notifications_type_custom_message
            NotificationType.DELIVERY_CANCEL_ERROR -> R.string.more_notifications_type_delivery_cancel_error
            NotificationType.DELIVERY_ERROR -> R.string.more_notifications_type_delivery_error
            NotificationType.DELIVERY_PROCESSING_ERROR -> R.string.more_notifications_type_delivery_processing_error
            NotificationType.DELIVERY_PROCESSING_SUCCESS -> R.string.more_notifications_type_delivery_processing_success
            NotificationType.LETTER_ERRORS -> R.string.more_notifications_type_letter_errors
            NotificationType.LETTER_INGOING -> R.string.more_notifications_type_letter_ingoing
            NotificationType.ORDER_BIND_MANAGER -> R.string.more_notifications_type_order_bind_manager
            NotificationType.ORDER_CHANGED -> R.string.more_notifications_type_order_changed
            NotificationType.ORDER_CHANGE_CALL -> R.string.more_notifications_type_order_change_call
            NotificationType.ORDER_CHANGE_EXPIRED -> R.string.more_notifications_type_order_change_expired
            NotificationType.ORDER_CHANGE_FULL_PAID -> R.string.more_notifications_type_order_change_full_paid
            NotificationType.ORDER_CHANGE_INFO -> R.string.more_notifications_type_order_change_info
            NotificationType.ORDER_CHANGE_PAYMENT_STATUS -> R.string.more_notifications_type_order_change_payment_status
            NotificationType.ORDER_CHANGE_STATUS -> R.string.more_notifications_type_order_change_status
            NotificationType.ORDER_DELETE -> R.string.more_notifications_type_order_delete
            NotificationType.ORDER_INFO -> R.string.more_notifications_type_order_info
            NotificationType.ORDER_NEW -> R.string.more_notifications_type_order_new
            NotificationType.TASK_ASSIGNED -> R.string.more_notifications_type_task_assigned
            NotificationType.TASK_EXPIRED -> R.string.more_notifications_type_task_expired
            NotificationType.TEMPLATE_APPROVE -> R.string.more_notifications_type_template_approve
            NotificationType.TEMPLATE_CATEGORY_CHANGED -> R.string.more_notifications_type_template_category_changed
            NotificationType.TEMPLATE_DISABLED -> R.string.more_notifications_type_template_disabled
            NotificationType.TEMPLATE_PAUSED -> R.string.more_notifications_type_template_paused
            NotificationType.TEMPLATE_QUALITY_CHANGED -> R.string.more_notifications_type_template_quality_changed
            NotificationType.TEMPLATE_REJECTED -> R.string.more_notifications_type_template_rejected
        }

        /** The name of the chat notification type [type] in the settings list. */
        @JvmStatic
        fun nameRes(type: MGType): Int = when (type) {
            MGType.MG_MESSAGE_NEW -> R.string.more_notifications_type_mg_message_new
            MGType.MG_DIALOG_ASSIGN -> R.string.more_notifications_type_mg_dialog_assign
        }
    }
}
