package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.databinding.MergeOrderAdditionalCustomFieldsBinding
import com.telravia.mobile.model.customfield.CustomFieldDisplayArea
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/**
 * The order's custom fields that no other section shows (those without a display area); the
 * section is hidden when the order has none.
 */
class OrderAdditionalCustomFieldsLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderAdditionalCustomFieldsBinding

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    init {
        orientation = VERTICAL
        binding = MergeOrderAdditionalCustomFieldsBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }

    fun setupView(lifecycleOwner: LifecycleOwner) {
        model.orderLiveData.observe(lifecycleOwner) {
            val fields = model.loadSaveDelegate.sortedCustomFields[CustomFieldDisplayArea.UNKNOWN].orEmpty()
            isVisible = fields.isNotEmpty()
            binding.additionalDataHolder.update(model.customFieldsDelegate, fields)
        }
    }
}
