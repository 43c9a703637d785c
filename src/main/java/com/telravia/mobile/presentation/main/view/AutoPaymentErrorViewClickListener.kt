package com.telravia.mobile.presentation.main.view

import android.view.View
import com.telravia.mobile.databinding.ItemSelectableFieldViewBinding
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$AttachmentsBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$HeaderTopBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$MarksBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$StatusBinder`
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$TasksBinder`
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusFragment
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesFragment

/**
 * Click listener shared by rows: [classId] fixes what [target] is and what a click does.
 * Kinds 3-7 are the order header's rows: attachments, the top row (the order's history), marks,
 * status and tasks, each handled by the order's header delegate. Kinds 12 and 21 are the retry
 * buttons of the status picker and of the offer prices screen: they load the screen again.
 * Kind 20 is a field row of the fields settings list: a click anywhere on the row clicks its
 * check box.
 */
class AutoPaymentErrorViewClickListener(
    private val classId: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            3 -> (target as `OrderHeaderAdapter$AttachmentsBinder`).model.orderHeaderDelegate.onAttachmentsClick()
            4 -> (target as `OrderHeaderAdapter$HeaderTopBinder`).model.orderHeaderDelegate.onOrderHistoryClick()
            5 -> (target as `OrderHeaderAdapter$MarksBinder`).model.orderHeaderDelegate.onMarksClick()
            6 -> (target as `OrderHeaderAdapter$StatusBinder`).model.orderHeaderDelegate.onStatusClick()
            7 -> (target as `OrderHeaderAdapter$TasksBinder`).model.orderHeaderDelegate.onTasksClick()
            12 -> (target as OrderStatusFragment).presenter.initialize()
            20 -> (target as ItemSelectableFieldViewBinding).cbSelectedField.performClick()
            21 -> (target as OfferPricesFragment).presenter.initialize()
            else -> Unit
        }
    }
}
