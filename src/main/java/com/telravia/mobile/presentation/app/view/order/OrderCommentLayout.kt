/*
 * Shows the order's customer comment and manager comment, kept in step with the order being
 * edited. Typing into either field writes through writesToOrder into the edited order. Each
 * orderLiveData emission writes the order's values back into the fields. setViewModel must run
 * before setupView, because setupView reads model at once to observe.
 */
package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.databinding.MergeOrderCommentBinding
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/** The customer's comment and the manager's comment on the order. */
class OrderCommentLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderCommentBinding

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    init {
        orientation = VERTICAL
        binding = MergeOrderCommentBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }

    fun setupView(lifecycleOwner: LifecycleOwner) {
        binding.silOrderCustomerComment.writesToOrder({ model }) { customerComment = it }
        binding.silOrderManagerComment.writesToOrder({ model }) { managerComment = it }
        // If a write leads to a new emission, showOrderValue leaves the focused field alone and
        // sets the other field quietly, so the emission does not loop back into a write.
        model.orderLiveData.observe(lifecycleOwner) { order ->
            binding.silOrderCustomerComment.showOrderValue(order.customerComment)
            binding.silOrderManagerComment.showOrderValue(order.managerComment)
        }
    }
}
