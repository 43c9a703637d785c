package com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemDeclaredValueBinding
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueViewBinder.PackageItem
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener

/**
 * A list binder shared by several row kinds, chosen by [classId]; a tap on a row passes its item
 * to [listener] (through TagClickListener or FileAdapterClickListener).
 *
 * Class id 1: the declared-value screen's rows ([PackageItem]): the product name and its declared
 * value in [currencyCode], "not specified" when none is declared. No other class id is built by
 * any screen, so any other id is refused when the binder is made.
 */
class GeoHelperViewBinder(
    private val currencyCode: String,
    listener: Function1<*, Unit>,
    val classId: Int,
) : ViewBindingViewBinder<Any, ViewBinding>() {

    /** The row click handler; each class id's rows pass their own item type. */
    @Suppress("UNCHECKED_CAST")
    val listener: (Any?) -> Unit = listener as (Any?) -> Unit

    init {
        require(classId == DECLARED_VALUE) { "GeoHelperViewBinder draws no rows for class id $classId" }
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemDeclaredValueBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewBinding, item: Any) {
        val rowBinding = binding as ItemDeclaredValueBinding
        val packageItem = item as PackageItem
        rowBinding.tvProductName.text = packageItem.orderProduct.offer.name
        rowBinding.tvDeclaredValue.text = packageItem.declaredValue?.format(currencyCode)
            ?: rowBinding.root.context.getString(R.string.not_specified)
        rowBinding.root.setOnClickListener(TagClickListener(this, 8, packageItem))
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as PackageItem).orderProduct.id == (newItem as PackageItem).orderProduct.id

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    private companion object {
        const val DECLARED_VALUE = 1
    }
}
