package com.telravia.mobile.presentation.main.customers.detail.edit

import android.os.Parcelable
import com.telravia.mobile.model.customer.Customer
import kotlinx.parcelize.Parcelize

/**
 * What the create/edit customer screen (EditCustomerFragment with EditCustomerPresenter) takes and
 * hands back.
 */
object EditCustomerVM {

    /**
     * A null customerId creates a new customer. A screen opened from a chat passes the chat's
     * customer and the phone or e-mail to prefill it with.
     */
    @Parcelize
    class Args @JvmOverloads constructor(
        val customerId: String?,
        val requestKey: String,
        val mgCustomer: com.telravia.mobile.model.mg.chat.customer.Customer.Set1? = null,
        val customerPhone: String? = null,
        val customerEmail: String? = null,
    ) : Parcelable

    /** The saved customer, set under "KEY_RESULT"; isDuplicate when an existing one was picked. */
    @Parcelize
    class Result(
        @JvmField val customer: Customer.Set1,
        @JvmField val isDuplicate: Boolean,
    ) : Parcelable
}
