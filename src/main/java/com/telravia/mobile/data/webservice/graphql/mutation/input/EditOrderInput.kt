package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.telravia.field_map.presentable.FieldMapPresentable

/**
 * The fields of an order edit that changes its status: the order [id], the new [statusId] with
 * its [statusComment], and the [updateStateDate] the app last read (the CRM refuses an edit of a
 * state changed since).
 */
class EditOrderInput(
    field_Id: String?,
    field_StatusId: String?,
    field_StatusComment: String?,
    field_UpdateStateDate: String?,
) : FieldMapPresentable {
    val id: String? = field_Id
    val statusId: String? = field_StatusId
    val statusComment: String? = field_StatusComment
    val updateStateDate: String? = field_UpdateStateDate
}
