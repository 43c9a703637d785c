/*
 * Computes a header height from a detached copy of its expanded layout. That layout is inflated
 * once, with no parent, when the view is built. bindExpanded binds it by hand and throws if any
 * required child is missing. On each measureMinHeight call, the constraints of this view's own
 * vCustomerInfo are copied onto the matching section of the copy, so the copy is measured under
 * the live layout rules.
 */
package com.telravia.mobile.presentation.app.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomersBinding
import com.telravia.mobile.databinding.IncludeSimplePaymentBinding
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar

class CustomerHeaderMotionLayout(
    context: Context,
    attrs: AttributeSet?,
) : MinHeightMotionLayout(context, attrs) {
    /**
     * Inflated without a parent, so it is never attached to this view and exists only to be
     * measured.
     */
    @JvmField
    val expandedBinding: IncludeSimplePaymentBinding =
        bindExpanded(
            LayoutInflater.from(context).inflate(R.layout.customer_collapsing_header_expanded, null, false),
        )

    /**
     * Scratch set shared by every measure pass; each call overwrites it with a fresh clone.
     */
    @JvmField
    val mConstraintSet = ConstraintSet()

    /**
     * Returns the height the expanded copy takes under the given specs, not the height of this
     * view's current children.
     */
    override fun measureMinHeight(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ): Int {
        // Needs a ConstraintLayout with id vCustomerInfo among this view's descendants at measure
        // time.
        mConstraintSet.clone(findViewById<ConstraintLayout>(R.id.vCustomerInfo))
        mConstraintSet.applyTo(
            (expandedBinding.vOrderStatus as FragmentCustomersBinding).rootView as ConstraintLayout,
        )

        // Measuring only after the constraints are applied makes the result reflect them; this
        // view's specs are passed unchanged.
        expandedBinding.rootView.measure(widthMeasureSpec, heightMeasureSpec)
        return expandedBinding.rootView.measuredHeight
    }

    private companion object {
        // Binds the expanded header layout by hand; throws if a required child view is missing.
        fun bindExpanded(view: View): IncludeSimplePaymentBinding {
            // Each step sets this before its lookup, so on the first null the block exits with it
            // naming the missing view. For example, if bttn_email is absent, missingId is
            // bttn_email when the error is thrown.
            var missingId = R.id.appbarGuidelineEnd
            run {
                // Both guidelines and vWhiteBackground are only checked for presence; they are not
                // passed to the binding.
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.appbarGuidelineEnd) == null) return@run
                missingId = R.id.appbarGuidelineStart
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.appbarGuidelineStart) == null) return@run
                missingId = R.id.bttnBarrier
                val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.bttnBarrier) ?: return@run
                missingId = R.id.bttn_cart
                val cartButton = ViewBindings.findChildViewById<Button>(view, R.id.bttn_cart) ?: return@run
                missingId = R.id.bttn_email
                val emailButton = ViewBindings.findChildViewById<Button>(view, R.id.bttn_email) ?: return@run
                missingId = R.id.bttn_more
                val moreButton = ViewBindings.findChildViewById<Button>(view, R.id.bttn_more) ?: return@run
                missingId = R.id.bttn_phone
                val phoneButton = ViewBindings.findChildViewById<Button>(view, R.id.bttn_phone) ?: return@run
                missingId = R.id.tv_customer_name
                val customerName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_customer_name) ?: return@run
                missingId = R.id.v_customer_avatar
                val avatar = ViewBindings.findChildViewById<CustomerAvatar>(view, R.id.v_customer_avatar) ?: return@run
                missingId = R.id.vCustomerInfo
                val customerInfo = ViewBindings.findChildViewById<View>(view, R.id.vCustomerInfo) ?: return@run
                // Wraps the customer info child in its own binding, which becomes the last
                // constructor argument.
                val customerInfoBinding = FragmentCustomersBinding.bind(customerInfo)
                missingId = R.id.vWhiteBackground
                if (ViewBindings.findChildViewById<View>(view, R.id.vWhiteBackground) == null) return@run
                // Reached only when every lookup succeeded; this return leaves bindExpanded and
                // skips the throw.
                return IncludeSimplePaymentBinding(
                    view as ConstraintLayout,
                    barrier,
                    cartButton,
                    emailButton,
                    moreButton,
                    phoneButton,
                    customerName,
                    avatar,
                    customerInfoBinding,
                )
            }
            // Reached only after an early return@run; the resource name makes the message
            // readable.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
