package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.github.florent37.expansionpanel.ExpansionLayout
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.databinding.MergeOrderMainLayoutBinding
import com.telravia.mobile.presentation.app.view.fields.CustomFieldsLayout
import com.telravia.mobile.model.customfield.CustomFieldDisplayArea
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

/**
 * Compound view whose children come from a merge layout inflated straight into it, so they sit
 * directly under this vertical container.
 */
class OrderMainLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderMainLayoutBinding
    val expansionLayout: ExpansionLayout

    /**
     * Must be set through setViewModel before any picker is clicked; listeners read it at click
     * time, so setupView may run first.
     */
    lateinit var model: OrderVM

    // Owner handed to setupView before the model was set; observation starts once it is
    private var pendingLifecycleOwner: LifecycleOwner? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.merge_order_main_layout, this)

        // The arrow is not kept, it only has to be present in the layout
        requireChildView<ImageView>(R.id.arrow_main)

        expansionLayout = requireChildView<ExpansionLayout>(R.id.exp_layout_main)

        // Arguments are positional and five share the TelraviaInputLayout type, so swapping two still
        // compiles but binds the wrong field.
        binding = MergeOrderMainLayoutBinding(
            this,
            expansionLayout,
            requireChildView<CustomFieldsLayout>(R.id.main_data_holder),
            requireChildView<TelraviaInputLayout>(R.id.sil_order_country),
            requireChildView<TelraviaInputLayout>(R.id.sil_order_manager),
            requireChildView<TelraviaInputLayout>(R.id.sil_order_method),
            requireChildView<TelraviaInputLayout>(R.id.sil_order_site),
            requireChildView<TelraviaInputLayout>(R.id.sil_order_type),
        )
    }

    // Looks up a child of the inflated layout, failing with the resource name when it is missing
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Only installs click handlers, each opening a picker on the settings delegate.
     */
    fun setupView(lifecycleOwner: LifecycleOwner) {
        binding.run {
            silOrderCountry.setOnClickListener {
                model.settingsDelegate.onPickCountryClick()
            }

            silOrderManager.setOnClickListener {
                model.settingsDelegate.onPickManagerClick()
            }

            silOrderMethod.setOnClickListener {
                model.settingsDelegate.onPickOrderMethodClick()
            }

            silOrderType.setOnClickListener {
                model.settingsDelegate.onPickOrderTypeClick()
            }

            silOrderSite.setOnClickListener {
                model.settingsDelegate.onPickSiteClick()
            }
        }
        if (!::model.isInitialized) {
            pendingLifecycleOwner = lifecycleOwner
            return
        }
        // The fields show the order's values (managers by nickname, as the filter names them), the
        // holder its custom fields of the main data area.
        model.orderLiveData.observe(lifecycleOwner) { order ->
            binding.silOrderCountry.showOrderValue(order.country?.let { ServiceHelper.getCountryNameByIso(it) })
            binding.silOrderManager.showOrderValue(order.manager?.nickName)
            binding.silOrderMethod.showOrderValue(order.orderMethod?.name)
            binding.silOrderSite.showOrderValue(order.site?.name)
            binding.silOrderType.showOrderValue(order.orderType?.name)
            binding.mainDataHolder.update(model.customFieldsDelegate, model.loadSaveDelegate.sortedCustomFields[CustomFieldDisplayArea.MAIN_DATA].orEmpty())
        }
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
        pendingLifecycleOwner?.let { owner ->
            pendingLifecycleOwner = null
            setupView(owner)
        }
    }
}
