package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.databinding.MergeOrderDimensionsBinding
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/**
 * The package's weight and dimensions. The CRM may calculate them from the products (the
 * calculator delegate fills them in); the user can still type them.
 */
class OrderDimensionsLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderDimensionsBinding

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    init {
        orientation = VERTICAL
        binding = MergeOrderDimensionsBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }

    fun setupView(lifecycleOwner: LifecycleOwner) {
        binding.run {
            silOrderWeight.writesToOrder({ model }) { weight = it?.replace(',', '.')?.toDoubleOrNull() }
            silOrderLength.writesToOrder({ model }) { length = it?.toIntOrNull() }
            silOrderWidth.writesToOrder({ model }) { width = it?.toIntOrNull() }
            silOrderHeight.writesToOrder({ model }) { height = it?.toIntOrNull() }
        }
        model.orderLiveData.observe(lifecycleOwner) { order ->
            binding.run {
                silOrderWeight.showOrderValue(order.weight)
                silOrderLength.showOrderValue(order.length?.toString())
                silOrderWidth.showOrderValue(order.width?.toString())
                silOrderHeight.showOrderValue(order.height?.toString())
            }
        }
        // While the CRM calculates, the fields wait for its answer.
        model.calculateDelegate.onWeightOrDimensionsLoading.observe(lifecycleOwner) { isLoading ->
            binding.root.isEnabled = !isLoading
            binding.silOrderWeight.isEnabled = !isLoading
            binding.silOrderLength.isEnabled = !isLoading
            binding.silOrderWidth.isEnabled = !isLoading
            binding.silOrderHeight.isEnabled = !isLoading
        }
    }
}
