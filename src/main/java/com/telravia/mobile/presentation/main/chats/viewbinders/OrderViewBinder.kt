package com.telravia.mobile.presentation.main.chats.viewbinders

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemOrderBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.settings.SavedCustomPreviewField
import com.telravia.mobile.model.settings.SavedSettingsRegularField
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.calls.BinderClickListener
import com.telravia.mobile.presentation.main.customers.CustomerRowLongClickListener
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.orders.selectablefields.OrdersPreviewField
import com.telravia.mobile.textColorSecondary

/**
 * An order row of the orders list: number, creation time, status, customer and total, then the
 * preview fields the user chose (the model's preview-fields delegate; regular fields render
 * through [OrdersPreviewField.valueProvider], custom fields show the order's value of that code).
 * A tap hands the order to [onItemClickListener]; a long tap opens the order's bottom-sheet menu.
 */
class OrderViewBinder(
    val model: OrdersVM,
    val onItemClickListener: (Order.Set2) -> Unit,
) : ViewBindingViewBinder<Order.Set2, ItemOrderBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemOrderBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemOrderBinding, item: Order.Set2) {
        val context = binding.root.context
        binding.tvOrderListNumber.text = item.number?.takeIf { it.isNotBlank() } ?: item.id
        binding.tvOrderListCreatedAt.text = item.createdAt?.toDateTime1String()
        binding.tvOrderListStatus.text = item.status?.name
        binding.tvOrderListCustomer.text =
            listOfNotNull(item.lastName, item.firstName, item.patronymic).filter { it.isNotBlank() }.joinToString(" ")
        binding.tvOrderListTotalSumm.text = item.totalSumm.format(model.defaultCurrencyCode)

        val dashSpan = ForegroundColorSpan(textColorSecondary(context))
        val holder = binding.llOrderListPreviewFields
        // Rows are rebuilt on each bind, so a recycled card never keeps the fields of its former
        // order.
        holder.removeAllViews()
        model.previewFieldsDelegate.activePreviewFields.orEmpty().forEach { saved ->
            val (name, value) = when (saved) {
                is SavedSettingsRegularField -> {
                    val field = OrdersPreviewField.values().getOrNull(saved.fieldOrdinal) ?: return@forEach
                    field.getPresentation(context) to field.valueProvider(
                        item, model.defaultCurrencyCode, context, model.locale, false, dashSpan,
                    )
                }
                is SavedCustomPreviewField -> {
                    val fieldName = model.customFieldsDelegate.customFields
                        .firstOrNull { it.code.equals(saved.code, ignoreCase = true) }?.name ?: saved.code
                    val fieldValue = item.customFields
                        ?.firstOrNull { it.code.equals(saved.code, ignoreCase = true) }?.value
                    fieldName to (fieldValue?.takeIf { it.isNotBlank() } ?: "\u2014")
                }
            }
            val row = LayoutInflater.from(context).inflate(R.layout.item_customer_dynamic_field_preview, holder, false)
            row.findViewById<TextView>(R.id.fieldName)!!.apply { isSaveEnabled = false; text = name }
            row.findViewById<TextView>(R.id.fieldValue)!!.apply { isSaveEnabled = false; text = value as CharSequence? }
            holder.addView(row)
        }

        // Set on every bind, so a recycled card reports the order it now shows.
        binding.root.setOnClickListener(BinderClickListener(this, 22, item))
        binding.root.setOnLongClickListener(CustomerRowLongClickListener(this, 4, item))
    }

    override fun areItemsTheSame(oldItem: Order.Set2, newItem: Order.Set2): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Order.Set2, newItem: Order.Set2): Boolean = oldItem == newItem
}
