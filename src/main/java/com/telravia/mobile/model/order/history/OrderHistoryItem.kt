package com.telravia.mobile.model.order.history

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.integration.ApiKey
import com.telravia.mobile.model.rule.Rule
import com.telravia.mobile.model.user.User
import java.time.LocalDateTime

/**
 * One change in an order's history: where it came from ([sourceType]: the [manager] who made it,
 * the [apiKey] it was sent with or the automation [rule] that made it) and when, and what it
 * changed: the order field [fieldName] (a custom field's code, with [customField] naming it) went
 * from [oldValue] to [newValue], both as the CRM shows them.
 */
data class OrderHistoryItem(
    val id: String,
    val createdAt: LocalDateTime,
    val sourceType: SourceType?,
    val manager: User.Set1?,
    val apiKey: ApiKey?,
    val rule: Rule?,
    val fieldName: String,
    val customField: CustomField.Set2?,
    val oldValue: String?,
    val newValue: String?,
) : Queryable
