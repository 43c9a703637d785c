/*
 * Turns three model enums into display labels from the app's string resources. The strings are
 * read through App.APPLICATION, so callers pass no context.
 */
package com.telravia.core.android



import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsOrderType
import com.telravia.mobile.model.delivery.DeliveryTariffType
import com.telravia.mobile.model.filter.AttachmentGroup
import com.telravia.mobile.presentation.App




fun AnalyticsOrderType.getTypeText(): String {
    // This is an exhaustive when over the three order types, so a new constant without a branch
    // stops compilation rather than falling through.
    return when (this) {
        AnalyticsOrderType.COMPLETED -> App.APPLICATION.getString(R.string.analytics_orders_completed)
        AnalyticsOrderType.CREATED -> App.APPLICATION.getString(R.string.analytics_orders_created)
        AnalyticsOrderType.PAID -> App.APPLICATION.getString(R.string.analytics_orders_paid)
    }
}

fun DeliveryTariffType.toLocalizedString(): String {
    // Only courier and self-delivery have labels. Every other tariff type yields an empty string,
    // which the caller can't tell apart from a missing label.
    return when (this) {
        DeliveryTariffType.TARIFF_COURIER -> App.APPLICATION.getString(R.string.delivery_tariff_type_courier)
        DeliveryTariffType.TARIFF_SELF_DELIVERY -> App.APPLICATION.getString(R.string.delivery_tariff_type_self)
        else -> ""
    }
}


fun AttachmentGroup.toLocalizedString(): String {
    // Like the order types, the three attachment groups are matched exhaustively, with no fallback
    // branch.
    return when (this) {
        AttachmentGroup.NO_FILES -> App.APPLICATION.getString(R.string.attachment_group_no_files)
        AttachmentGroup.WITH_FILES -> App.APPLICATION.getString(R.string.attachment_group_with_files)
        AttachmentGroup.WITH_FILES_AND_ATTACHMENTS -> App.APPLICATION.getString(R.string.attachment_group_with_files_and_attachments)
    }
}
