/*
 * Customer avatar view that inflates its own layout and hands its image and marks views to
 * BaseCustomerAvatar through the two overrides. The setters pass the inherited helpers either a
 * photo URL with initials or a corporate drawable, plus vip and bad flags.
 */
package com.telravia.mobile.presentation.app.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeCustomerAvatarBinding
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.presentation.app.model.lastNameFirstNameInitials
import com.telravia.mobile.presentation.app.view.image.CustomerAvatarImageView

class CustomerAvatar(
    context: Context, attrs: AttributeSet?
) : BaseCustomerAvatar(context, attrs) {

    val binding = MergeCustomerAvatarBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.merge_customer_avatar, this)
    )

    override fun getAvatarImageView(): CustomerAvatarImageView = binding.avatar

    override fun getMarksImageView() = binding.ivMarks

    fun setCustomer(customer: Customer.Set2) {
        setCustomerAvatar(customer.photoUrl, customer.lastNameFirstNameInitials())
        setMarks(customer.vip, customer.bad)
    }

    /**
     * Corporate items get a fixed drawable; no photo or initials are used.
     */
    fun setCustomerCorporate(customerCorporate: CustomerCorporate.ListItem) {
        getAvatarImageView().setCorporateAvatar(corporateDrawable)
        setMarks(customerCorporate.vip, customerCorporate.bad)
    }

    /**
     * Only the image changes; the marks stay as they were.
     */
    fun setImageResource(resId: Int) {
        getAvatarImageView().setImageResource(resId)
    }

    /**
     * Same steps as the Set2 overload; Kotlin picks the overload by argument type.
     */
    fun setCustomer(customer: Customer.ListItem) {
        setCustomerAvatar(customer.photoUrl, customer.lastNameFirstNameInitials())
        setMarks(customer.vip, customer.bad)
    }

}
