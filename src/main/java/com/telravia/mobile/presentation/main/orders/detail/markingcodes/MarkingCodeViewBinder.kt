/*
 * Renders one row of a marking-code list: the offer's image and name, a column of label/value
 * rows, and the marking code tinted by whether it is set. The constructor reads the base currency
 * code and two sets of property codes once, and every later bind call reuses them. The diff
 * callbacks match rows by server id or by internal id, then compare contents by equality. The
 * edit-mode flag and click callback are fixed when the Factory creates the binder, and they decide
 * whether rows react to taps and show the edit icon.
 */
package com.telravia.mobile.presentation.main.orders.detail.markingcodes

import com.telravia.mobile.colorPositive
import com.telravia.mobile.colorNegative
import com.telravia.mobile.presentation.app.utils.format
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemMarkingCodeBinding
import com.telravia.mobile.databinding.ViewInfoBinding
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowBasePropertiesUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowMobilePropertiesUseCase
import com.telravia.mobile.presentation.app.model.getImageUrl
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class MarkingCodeViewBinder @AssistedInject constructor(
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    base: GetUniqueOrderShowBasePropertiesUseCase,
    mobile: GetUniqueOrderShowMobilePropertiesUseCase,
    @Assisted val isEditMode: Boolean,
    @Assisted val onItemClickListener: (MarkingCode) -> Unit,
) :
    ViewBindingViewBinder<Any, ViewBinding>() {

    /**
     * Settings are read once per binder instance, so later changes to them only show after a new
     * binder is created; a null property set becomes empty, which hides every optional row.
     */
    val defaultCurrencyCode = currencyCodeProvider.execute()
    val orderShowBaseProperties = base.execute() ?: setOf()
    val orderShowMobileProperties = mobile.execute() ?: setOf()

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as MarkingCode
        newItem as MarkingCode
        val oldId = oldItem.orderProductMarkingCode?.id
        val oldInternalId = oldItem.internalId
        // Two rows are the same item when both carry an equal non-null server id, or else an equal
        // non-null internal id; for example, ids null and null with internal ids "a" and "a"
        // match, while two rows with all ids null never match.
        return (oldId != null && oldId == newItem.orderProductMarkingCode?.id) ||
            (oldInternalId != null && oldInternalId == newItem.internalId)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as MarkingCode
        newItem as MarkingCode
        // Content equality relies on MarkingCode's equals, so any field change triggers a rebind.
        return oldItem == newItem
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemMarkingCodeBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewBinding, item: Any) {
        binding as ItemMarkingCodeBinding
        item as MarkingCode

        val context = binding.rootView.context
        val orderProduct = item.orderProduct

        binding.ivMarkingCodeImage.load(
            url = orderProduct.offer.getImageUrl(),
            placeholderId = R.drawable.ic_default_product,
        )
        binding.tvMarkingCodeName.text = orderProduct.offer.name

        // Row views are recycled, so earlier info rows must be removed first, or each rebind would
        // stack a second set beneath the first.
        binding.llMarkingCodeProperties.removeAllViews()

        // Price
        val priceType = orderProduct.priceType
        // A named price type is appended in parentheses, e.g. type name "Retail" gives the price
        // label followed by " (Retail)".
        val addPriceTypeName = priceType?.name != null
        val priceLabel = if (addPriceTypeName) {
            context.getString(R.string.price) + " (" + priceType!!.name + ")"
        } else context.getString(R.string.price)
        addInfoView(binding.llMarkingCodeProperties, priceLabel, orderProduct.initialPrice.format(defaultCurrencyCode))

        // Discount
        val discountTotal = orderProduct.discountTotal
        addInfoView(
            binding.llMarkingCodeProperties,
            R.string.discount,
            if (discountTotal != null && discountTotal.amount > 0.0) {
                discountTotal.format()
            } else {
                context.getString(R.string.not_specified)
            },
        )

        // Article
        orderProduct.offer.article?.let { article ->
            if (orderShowBaseProperties.contains("article")) {
                // Article, manufacturer and group rows appear only when both the value exists and
                // the base settings contain the matching key.
                addInfoView(binding.llMarkingCodeProperties, R.string.article, article)
            }
        }

        // Manufacturer
        orderProduct.offer.product?.manufacturer?.let { manufacturer ->
            if (orderShowBaseProperties.contains("manufacturer")) {
                addInfoView(binding.llMarkingCodeProperties, R.string.manufacturer, manufacturer)
            }
        }

        // Groups
        orderProduct.offer.product?.groups?.let {
            if (orderShowBaseProperties.contains("group")) {
                // Each group gets its own row, all under the same group label.
                for (group in it) {
                    addInfoView(binding.llMarkingCodeProperties, R.string.group, group.name)
                }
            }
        }

        // Mobile custom properties
        val offer = orderProduct.offer
        // Rows follow the iteration order of the settings set; a code with no matching property,
        // or a property lacking a name or value, adds nothing.
        for (code in orderShowMobileProperties) {
            val property = offer.findProperty(code)
            property?.name?.let { fieldName ->
                property.value?.let { propertyValue ->
                    addInfoView(binding.llMarkingCodeProperties, fieldName, propertyValue)
                }
            }
        }

        // Marking code
        val markingCode = item.orderProductMarkingCode?.code?.let { it.trimIfBlankNull() }
        val tvMarkingCodeMarkingCode = binding.tvMarkingCodeMarkingCode
        // A null code (also when trimIfBlankNull yields null) shows the not-specified text in the
        // negative color; otherwise the result shows in the positive color.
        if (markingCode != null) {
            tvMarkingCodeMarkingCode.text = markingCode
            tvMarkingCodeMarkingCode.setTextColor(colorPositive(context))
        } else {
            tvMarkingCodeMarkingCode.text = context.getString(R.string.not_specified)
            tvMarkingCodeMarkingCode.setTextColor(colorNegative(context))
        }

        // Click listener
        if (isEditMode) {
            // The listener passes the bound item, so a tap reports the row's current MarkingCode.
            binding.rootView.setOnClickListener { onItemClickListener(item) }
        }
        // The edit icon and tap handling both follow the same flag, so the icon shows only on
        // tappable rows.
        binding.ivMarkingCodeEdit.isVisible = isEditMode
    }

    /**
     * Dagger supplies the use cases while callers pass the edit flag and click callback at
     * creation time.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            isEditMode: Boolean,
            onItemClickListener: (MarkingCode) -> Unit,
        ): MarkingCodeViewBinder
    }

    companion object {
        @JvmStatic
        fun addInfoView(container: LinearLayout, @StringRes labelRes: Int, value: String?) {
            val label = container.context.getString(labelRes)
            addInfoView(container, label, value)
        }

        @JvmStatic
        fun addInfoView(container: LinearLayout, label: String, value: String?) {
            val inflater = LayoutInflater.from(container.context)
            // The row is inflated without a parent, takes a bottom padding of grid_0_5, and gets
            // appended last, so rows appear in call order; a null value leaves the value text
            // empty.
            val binding = ViewInfoBinding.inflate(inflater)
            val grid_0_5 = container.context.resources.getDimensionPixelOffset(R.dimen.grid_0_5)
            val view = binding.rootView
            view.setPadding(0, 0, 0, grid_0_5)

            binding.tvInfoLabel.text = label
            binding.tvInfoValue.text = value

            container.addView(view)
        }
    }
}
