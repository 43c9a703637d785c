/*
 * Sends an order's new status and status comment to the repository, shows a success toast, then
 * puts a locally patched copy of the order into the current paging source so the list reflects the
 * change.
 */
package com.telravia.mobile.presentation.main.orders

import com.telravia.field_map.asFieldMetaMap
import com.telravia.core.post
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.mobile.R
import com.telravia.mobile.data.webservice.graphql.mutation.input.EditOrderInput
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast

internal suspend fun OrdersVM.updateStatusCommentResult(
    order: Order.Set2,
    status: Status.Set1,
    statusComment: String
) {
    // If the filtered field map comes back null, the function returns before any repository call,
    // toast or list change.
    val input = EditOrderInput(
        field_Id = order.id,
        field_StatusId = status.id,
        field_StatusComment = statusComment,
        field_UpdateStateDate = order.updateStateDate,
    ).asFieldMetaMap()
        .filterNotNull()
        ?: return

    // If editOrder throws, no toast is shown and the list is left unchanged.
    val updatedOrder = orderRepository.editOrder(input)
    showToastEvent.post(
        Toast.Args(
            Toast.Action.SUCCESS,
            text = App.APPLICATION.getString(R.string.order_saved_succesfully)
        )
    )
    // The server's updateStateDate replaces the local one, so the next edit sends the fresh value.
    val patchedOrder = order.copy(
        status = status,
        updateStateDate = updatedOrder.updateStateDate,
    )
    // When no paging source is set, the edit is saved but the list is not patched.
    currentPagingSource?.mutate(MutableTransformablePagingSource.Mutation.AddReplaceItem(patchedOrder))
}
