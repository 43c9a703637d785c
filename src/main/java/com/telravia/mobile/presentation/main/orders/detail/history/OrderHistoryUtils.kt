package com.telravia.mobile.presentation.main.orders.detail.history

import com.telravia.mobile.R

/** Names of the order fields a history change may name. */
object OrderHistoryUtils {
    /** The order field names (as the CRM's history gives them) that have a translated title. */
    @JvmField
    val orderFieldNameTranslationsMap: Map<String, Int> = mapOf(
        "status" to R.string.order_status,
        "manager" to R.string.manager,
        "first_name" to R.string.first_name,
        "firstName" to R.string.first_name,
        "email" to R.string.email,
        "phone" to R.string.phone,
        "order_type" to R.string.order_type,
        "orderType" to R.string.order_type,
        "site" to R.string.site,
        "manager_comment" to R.string.orders_field_manager_comment,
        "managerComment" to R.string.orders_field_manager_comment,
    )
}
