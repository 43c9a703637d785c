package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.telravia.field_map.HasRequiredFields
import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.task.Task
import java.time.LocalDateTime

/**
 * The editable fields of a task. Its id is required: a difference of two inputs always carries it,
 * so the CRM knows which task to change.
 */
class EditTaskInput(
    val id: String,
    val text: String?,
    val commentary: String?,
    val datetime: LocalDateTime?,
    val complete: Boolean?,
    val performerId: String?,
    val customerId: String?,
    val customerCorporateId: String?,
    val orderId: String?,
) : FieldMapPresentable, HasRequiredFields {

    constructor(task: Task.Set1) : this(
        id = task.id,
        text = task.text,
        commentary = task.commentary,
        datetime = task.datetime,
        complete = task.complete,
        performerId = task.unionPerformer?.id,
        customerId = task.customer?.id,
        customerCorporateId = task.customerCorporate?.id,
        orderId = task.order?.id,
    )

    @Transient
    override val requiredFieldNames: Set<String> = setOf("id")
}
