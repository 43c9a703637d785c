/*
 * Inflates the storage section of the order screen into a vertical layout, finds each required
 * child and builds the binding from them. It then routes clicks on the store field, the date field
 * and the two buttons to the order view model's storage and save delegates. Each handler reads the
 * lateinit model when it fires, so setViewModel must run before any user input, or the access
 * throws. setupView attaches listeners only and observes no data.
 */
package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.github.florent37.expansionpanel.ExpansionLayout
import com.google.android.material.button.MaterialButton
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeOrderStorageBinding
import com.telravia.mobile.presentation.app.view.fields.CustomFieldsLayout
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

class OrderStorageLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderStorageBinding
    val expansionLayout: ExpansionLayout

    lateinit var model: OrderVM

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.merge_order_storage, this)

        // The arrow is not kept, it only has to be present in the layout
        requireChildView<ImageView>(R.id.arrow_store)

        val btnOrderMakeShipment = requireChildView<Button>(R.id.btn_order_make_shipment)
        val btnOrderStoreInfo = requireChildView<MaterialButton>(R.id.btnOrderStoreInfo)

        // The same ExpansionLayout instance is exposed here and passed into the binding.
        expansionLayout = requireChildView<ExpansionLayout>(R.id.exp_layout_store)

        // Arguments are positional, and the two TelraviaInputLayout entries can be swapped without a
        // compile error.
        binding = MergeOrderStorageBinding(
            this,
            btnOrderMakeShipment,
            btnOrderStoreInfo,
            expansionLayout,
            requireChildView<CustomFieldsLayout>(R.id.shipment_data_holder),
            requireChildView<TelraviaInputLayout>(R.id.sil_order_store),
            requireChildView<TelraviaInputLayout>(R.id.sil_order_store_date),
        )
    }

    // Looks up a child of the inflated layout, failing with the resource name when it is missing
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setupView(lifecycleOwner: LifecycleOwner) {
        binding.silOrderStore.setOnClickListener {
            model.orderStorageDelegate.onPickStoreClick()
        }

        binding.silOrderStoreDate.setOnClickListener {
            model.orderStorageDelegate.showPickDate()
        }

        // Clearing the date text is reported separately from the click that opens the picker, so
        // the delegate resets the shipment date.
        binding.silOrderStoreDate.setTextClearedListener {
            model.orderStorageDelegate.clearShipmentDate()
        }

        binding.btnOrderStoreInfo.setOnClickListener {
            // Read at click time, so the info shows the store currently on the order; with no
            // store the button does nothing.
            val shipmentStore = model.loadSaveDelegate.order.shipmentStore
            if (shipmentStore != null) {
                model.orderStorageDelegate.showStoreInfo(shipmentStore)
            }
        }

        binding.btnOrderMakeShipment.setOnClickListener {
            // Making a shipment goes through the order save, with true passed as its flag.
            model.loadSaveDelegate.saveOrder(true)
        }
    }

    /**
     * Only stores the model; unlike the main layout there is no deferred setup to resume here.
     */
    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }
}
