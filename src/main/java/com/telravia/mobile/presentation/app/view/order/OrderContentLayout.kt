/*
 * Shows the order's first products that are not deleted, its total, and buttons to all products
 * and to adding one. setupView builds an adapter whose taps and long presses become events on the
 * view model's content delegate. It then redraws from each orderLiveData emission. setViewModel
 * must run before setupView.
 */
package com.telravia.mobile.presentation.app.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.telravia.core.set
import com.telravia.mobile.databinding.MergeOrderContentBinding
import com.telravia.mobile.model.order.OrderAction
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.PreviewOrderProductAdapter
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate

/**
 * The order's content: its first products (a tap opens one, a long press its actions), the order
 * total, and the buttons to the whole product list and to adding a product.
 */
class OrderContentLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderContentBinding

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    private var adapter: PreviewOrderProductAdapter? = null

    init {
        orientation = VERTICAL
        binding = MergeOrderContentBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }

    fun setupView(lifecycleOwner: LifecycleOwner) {
        val contentDelegate = model.orderContentDelegate
        val adapter = PreviewOrderProductAdapter(model.siteCurrencyCode).apply {
            onItemClickListener = { contentDelegate.openOrderProductEvent.set(it) }
            // The long-pressed product is stored on the delegate and under
            // KEY_LONG_CLICKED_PRODUCT before the event is set, so whatever handles the event can
            // read it from either place.
            onItemLongClickListener = { orderProduct ->
                contentDelegate.orderProductLongClick = orderProduct
                contentDelegate.handle[OrderContentDelegate.KEY_LONG_CLICKED_PRODUCT] = orderProduct
                contentDelegate.longClickOrderProductEvent.set(orderProduct)
            }
        }
        this.adapter = adapter
        binding.rvOrderContent.layoutManager = LinearLayoutManager(context)
        binding.rvOrderContent.adapter = adapter
        binding.btnOrderContentAll.setOnClickListener { contentDelegate.onOrderContentClick() }
        binding.btnOrderContentAdd.setOnClickListener { contentDelegate.onAddOrderProductClick() }

        // Deleted products are dropped before counting. With 5 products of which 1 is deleted, 4
        // remain, so the list shows 3 and "all" is visible (4 > 3). With exactly 3, "all" is
        // hidden. A null product list counts as empty and hides the list.
        model.orderLiveData.observe(lifecycleOwner) { order ->
            val products = order.orderProducts?.node.orEmpty().filter { !it.deleted }
            adapter.items = products.take(PREVIEW_SIZE)
            // Items are replaced wholesale on each emission, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
            binding.rvOrderContent.isVisible = products.isNotEmpty()
            binding.btnOrderContentAll.isVisible = products.size > PREVIEW_SIZE
            // Adding needs both the screen's edit permission and the order's own
            // ORDER_PRODUCTS_ADD action.
            binding.btnOrderContentAdd.isVisible =
                model.isEditAllowed() && order.isActionAllowed(OrderAction.ORDER_PRODUCTS_ADD)
            // The currency is read anew on each emission here, while the adapter got it once when
            // it was built.
            binding.tvOrderContentTotal.text = order.totalSumm?.format(model.siteCurrencyCode)
        }
    }

    companion object {
        /** How many products the section lists before "all products" takes over. */
        const val PREVIEW_SIZE = 3
    }
}
