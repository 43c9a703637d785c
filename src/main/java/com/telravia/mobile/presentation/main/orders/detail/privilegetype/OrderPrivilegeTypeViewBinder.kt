package com.telravia.mobile.presentation.main.orders.detail.privilegetype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemTwoLineRadioBinding
import com.telravia.mobile.model.order.OrderPrivilegeType

/**
 * One privilege type the CRM allows for the order, as a radio row: checked when it is the order's
 * current type ([selected], the type's name as the order keeps it); a tap reports the type.
 */
class OrderPrivilegeTypeViewBinder(
    private val selected: String?,
    private val onItemClickListener: (OrderPrivilegeType) -> Unit,
) : ViewBindingViewBinder<OrderPrivilegeType, ItemTwoLineRadioBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemTwoLineRadioBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemTwoLineRadioBinding, item: OrderPrivilegeType) {
        val context = binding.rootView.context
        // No type on the order counts as NONE.
        binding.rbTwoLineRadio.isChecked = item.name == (selected ?: OrderPrivilegeType.NONE.name)
        binding.tvTwoLineRadioPrimary.text = context.getString(
            when (item) {
                OrderPrivilegeType.LOYALTY_EVENT -> R.string.order_privilege_type_loyalty_event
                OrderPrivilegeType.LOYALTY_LEVEL -> R.string.order_privilege_type_loyalty_level
                OrderPrivilegeType.PERSONAL_DISCOUNT -> R.string.order_privilege_type_personal_discount
                OrderPrivilegeType.NONE -> R.string.order_privilege_type_none
            }
        )
        binding.tvTwoLineRadioSecondary.visibility = View.GONE
        binding.rootView.setOnClickListener { onItemClickListener(item) }
    }

    override fun areItemsTheSame(oldItem: OrderPrivilegeType, newItem: OrderPrivilegeType): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: OrderPrivilegeType, newItem: OrderPrivilegeType): Boolean = oldItem == newItem
}
