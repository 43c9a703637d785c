package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.task.Task
import java.time.LocalDateTime

/** A new task as the CRM takes it: the linked performer, customer and order by id. */
class CreateTaskInput(
    val text: String?,
    val commentary: String?,
    val datetime: LocalDateTime?,
    val performerId: String?,
    val customerId: String?,
    val customerCorporateId: String?,
    val orderId: String?,
) : FieldMapPresentable {

    constructor(task: Task.Set1) : this(
        text = task.text,
        commentary = task.commentary,
        datetime = task.datetime,
        performerId = task.unionPerformer?.id,
        customerId = task.customer?.id,
        customerCorporateId = task.customerCorporate?.id,
        orderId = task.order?.id,
    )
}
