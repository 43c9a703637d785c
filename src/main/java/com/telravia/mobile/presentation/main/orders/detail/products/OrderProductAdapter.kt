/*
 * Shows an order's products in a RecyclerView, hiding those flagged deleted, and turns taps on a
 * card or its count buttons into callbacks the host sets. The display settings are read once at
 * construction, while the host supplies the product list and the site currency code, which must be
 * assigned before the first bind. Each bind recomputes the visible list, draws the product through
 * shared view helpers, then rewires every listener for that position.
 */
package com.telravia.mobile.presentation.main.orders.detail.products

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.databinding.ItemOrderProductBinding
import com.telravia.mobile.databinding.ViewCountBinding
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowBasePropertiesUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowMobilePropertiesUseCase
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.OrderProductAction
import com.telravia.mobile.presentation.app.view.initOrderProductHeader
import com.telravia.mobile.presentation.app.view.initOrderProductMainInfo
import com.telravia.mobile.presentation.app.view.updateOrderProductInfo
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class OrderProductAdapter(
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    getUniqueOrderShowBasePropertiesUseCase: GetUniqueOrderShowBasePropertiesUseCase,
    getUniqueOrderShowMobilePropertiesUseCase: GetUniqueOrderShowMobilePropertiesUseCase
) : RecyclerView.Adapter<ViewBindingViewHolder<ItemOrderProductBinding>>() {

    /**
     * Read once at construction, so a later change in settings is not seen by this adapter.
     */
    @JvmField val defaultCurrencyCode: String = currencyCodeProvider.execute()

    val orderShowBaseProperties = getUniqueOrderShowBasePropertiesUseCase.execute()
    val orderShowMobileProperties = getUniqueOrderShowMobilePropertiesUseCase.execute()

    //region properties
    lateinit var siteCurrencyCode: String

    /**
     * Holds deleted products too; only orderProductList is used for counting and binding, so
     * adapter positions refer to the filtered list.
     */
    @JvmField var orderProductListFull: List<OrderProduct>? = ArrayList()

    @JvmField var onItemClickListener: ((OrderProduct) -> Unit)? = null

    @JvmField var onItemLongClickListener: ((OrderProduct) -> Unit)? = null

    @JvmField var onQuantityChangedListener: ((OrderProduct, Double) -> Unit)? = null
    //endregion


    //region KEY METHODS
    override fun getItemCount(): Int = orderProductList?.size ?: 0

    /**
     * Filtered anew on each read, so after replacing or editing orderProductListFull the host
     * still has to notify the adapter. It is null when the full list is null, which makes
     * getItemCount return 0, so no bind reaches the non-null assertion below.
     */
    val orderProductList: List<OrderProduct>?
        get() = orderProductListFull?.filter { !it.deleted }


    override fun onBindViewHolder(
        holder: ViewBindingViewHolder<ItemOrderProductBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val ctx = holder.itemView.context
        val orderProduct = orderProductList!![position]

        initOrderProductHeader(binding.vOrderProduct, orderProduct)

        updateOrderProductInfo(binding.vOrderProduct,
            ctx,
            orderProduct,
            siteCurrencyCode,
            orderShowBaseProperties,
            orderShowMobileProperties
        )

        initOrderProductMainInfo(binding.vOrderProduct,
            ctx,
            orderProduct,
        )


        /** Update count button listeners */
        val allowRemovingProduct =
            orderProduct.isLocallyCreated || orderProduct.isActionAllowed(OrderProductAction.ORDER_PRODUCT_DELETE)

        val countBinding = binding.vOrderProduct.chipWeekAgo as ViewCountBinding
        val btnCountDecrease = countBinding.btnCountDecrease as Button
        val btnCountIncrease = countBinding.btnCountIncrease as Button

        // Any restriction on the quantity field disables both count buttons; the listeners are
        // still set, but a disabled button does not fire them.
        val quantityRestriction = orderProduct.getFieldRestriction("quantity")
        quantityRestriction?.let {
            btnCountDecrease.isEnabled = false
            btnCountIncrease.isEnabled = false
        } ?: let {
            btnCountDecrease.isEnabled = true
            btnCountIncrease.isEnabled = true
        }
        // Captured at bind time, so each tap computes from this value until the host rebinds this
        // item.
        val quantity = orderProduct.quantity
        // Set on every bind because views are recycled; each call replaces the listener left by
        // the product bound before.
        btnCountDecrease.setOnClickListener {
            // Going below one is only possible by removing the product, which may be forbidden
            val currentQuantity = quantity ?: 0.0
            // For example, quantity 3.0 asks for 2.0; 1.0 or null asks for 0.0 only when removal
            // is allowed, otherwise the tap does nothing.
            if (currentQuantity > 1.0) {
                onQuantityChangedListener?.invoke(orderProduct, currentQuantity - 1.0)
            } else if (allowRemovingProduct) {
                onQuantityChangedListener?.invoke(orderProduct, 0.0)
            }
        }

        // A null quantity counts as 0.0, so the first tap asks for 1.0.
        btnCountIncrease.setOnClickListener {
            onQuantityChangedListener?.invoke(
                orderProduct,
                (quantity ?: 0.0) + 1.0
            )
        }


        /** Update card view listeners */
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(orderProduct)
        }

        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.invoke(orderProduct)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<ItemOrderProductBinding> = ViewBindingViewHolder(
        ItemOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
    //endregion
}
