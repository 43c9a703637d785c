/*
 * Shows the head of the order screen as a vertical list whose rows are rebuilt from each order the
 * view model emits. setViewModel stores the order view model and the last-dialog view model.
 * setupView then pairs each row type with its binder in a CompositeAdapter and observes the order.
 * items turns each emitted order into a list of row items that always starts with the header and
 * status rows.
 */
package com.telravia.mobile.presentation.app.view.header

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.main.LastDialogVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$AttachmentsBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$CreatedAtBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$HeaderTopBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$Item$Attachments`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$Item$CreatedAt`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$Item$Header`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$Item$LastDialog`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$Item$Marks`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$Item$Status`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$Item$Tasks`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$LastDialogBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$MarksBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$StatusBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$TasksBinder`

/**
 * The head of the order screen, one row each: the order's number and site, its status, when it
 * was created, its marks, its tasks and attachments, and the customer's last chat. A new order
 * (not saved yet) shows only what it already has.
 */
class OrderHeaderView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    /**
     * Read only by setupView, for the last-dialog binder, so setupView throws if setViewModel has
     * not set it first.
     */
    lateinit var lastDialogVM: LastDialogVM

    /**
     * Must run before setupView, which reads lastDialogVM.
     */
    fun setViewModel(viewModel: OrderVM, lastDialogVM: LastDialogVM) {
        model = viewModel
        this.lastDialogVM = lastDialogVM
    }

    fun setupView(lifecycleOwner: LifecycleOwner, model: OrderVM) {
        // Each pair maps an item class to the binder built for it. The created-at binder takes no
        // view model, and the last-dialog binder gets lastDialogVM plus model.isParentBottomSheet.
        val headerAdapter = CompositeAdapter(
            `OrderHeaderAdapter$Item$Header`::class.java to `OrderHeaderAdapter$HeaderTopBinder`(model),
            `OrderHeaderAdapter$Item$Status`::class.java to `OrderHeaderAdapter$StatusBinder`(model),
            `OrderHeaderAdapter$Item$CreatedAt`::class.java to `OrderHeaderAdapter$CreatedAtBinder`(),
            `OrderHeaderAdapter$Item$Marks`::class.java to `OrderHeaderAdapter$MarksBinder`(model),
            `OrderHeaderAdapter$Item$Tasks`::class.java to `OrderHeaderAdapter$TasksBinder`(model),
            `OrderHeaderAdapter$Item$Attachments`::class.java to `OrderHeaderAdapter$AttachmentsBinder`(model),
            `OrderHeaderAdapter$Item$LastDialog`::class.java to
                `OrderHeaderAdapter$LastDialogBinder`(lastDialogVM, model.isParentBottomSheet),
        )
        layoutManager = LinearLayoutManager(context)
        adapter = headerAdapter
        // The observer is tied to lifecycleOwner, so updates stop when that owner is destroyed;
        // every emission submits a freshly built list rather than patching single rows.
        model.orderLiveData.observe(lifecycleOwner) { order -> headerAdapter.submitList(items(order)) }
    }

    /**
     * Example: a locally created order with no createdAt and no mgLastDialog yields two rows,
     * header and status, while a saved order that has both yields seven.
     */
    private fun items(order: Order.Set1): List<Any> = buildList {
        add(`OrderHeaderAdapter$Item$Header`(order))
        add(`OrderHeaderAdapter$Item$Status`(order))
        if (order.createdAt != null) add(`OrderHeaderAdapter$Item$CreatedAt`(order))
        // Marks, tasks and attachments belong to an order the CRM already has.
        if (!order.isLocallyCreated()) {
            add(`OrderHeaderAdapter$Item$Marks`(order))
            // The tasks and attachments items carry no order; their binders were given the view
            // model instead.
            add(`OrderHeaderAdapter$Item$Tasks`())
            add(`OrderHeaderAdapter$Item$Attachments`())
        }
        if (order.mgLastDialog != null) add(`OrderHeaderAdapter$Item$LastDialog`(order))
    }
}
