package com.telravia.mobile.model.order.history

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.customer.AbstractCustomer
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.integration.ApiKey
import com.telravia.mobile.model.rule.Rule
import com.telravia.mobile.model.user.User
import java.time.LocalDateTime

/**
 * One change in an order's history: where it came from ([sourceType]: the [manager] who made it,
 * the [apiKey] it was sent with or the automation [rule] that made it) and when, and what it
 * changed: the order field [fieldName] (a custom field's code, with [customField] naming it) went
 * from [oldValue] to [newValue], both as the CRM shows them. A status change also carries the
 * statuses ([oldStatus], [newStatus]) and its [comment]; a change of a contact person or of the
 * customer the entities the values name ([oldContact]/[newContact], [oldCustomer]/[newCustomer]).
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
    val oldStatus: Status.Set1? = null,
    val newStatus: Status.Set1? = null,
    val comment: String? = null,
    val oldContact: Customer.Set8? = null,
    val newContact: Customer.Set8? = null,
    @QueryTypes(QueryType(Customer.Set8::class, "Customer"), QueryType(CustomerCorporate.Set8::class, "CustomerCorporate"))
    val oldCustomer: AbstractCustomer.Set8? = null,
    @QueryTypes(QueryType(Customer.Set8::class, "Customer"), QueryType(CustomerCorporate.Set8::class, "CustomerCorporate"))
    val newCustomer: AbstractCustomer.Set8? = null,
) : Queryable
