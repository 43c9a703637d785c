package com.telravia.mobile.presentation.main.products.detail.inventories

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemInventoryBinding
import com.telravia.mobile.domain.interactor.order.getOrderProduct
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.offer.Inventory
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.model.store.StoreInventoryType
import com.telravia.mobile.presentation.app.fragment.replace
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.products.detail.inventories.detail.InventoryFragment
import com.telravia.mobile.presentation.main.products.detail.inventories.detail.InventoryVM

/**
 * The stock of an offer by store. When the screen edits an order line (edit mode, an order and the
 * line's identifier), each row also shows how much of the line is placed in that store, and
 * tapping a row opens that store's pack (InventoryFragment), which reports under
 * InventoriesPresenter.RequestKey.INVENTORY.
 */
class InventoryAdapter(private val settingsRepository: SettingsRepository) :
    RecyclerView.Adapter<ViewBindingViewHolder<ItemInventoryBinding>>() {

    private var inventoryHelper: InventoryHelper? = null
    private var inventories: List<Inventory> = emptyList()

    /** Told of the order line after it changed here. */
    var orderUpdateListener: ((OrderProduct?) -> Unit)? = null

    /** Told of the order line when a row is tapped. */
    var onClickListener: ((OrderProduct?) -> Unit)? = null

    /** The edited order line, as the helper's order holds it; null when no line is edited. */
    val currentOrderProduct: OrderProduct?
        get() = inventoryHelper?.let { it.order.getOrderProduct(it.orderProductIdentifier) }

    private val isEditingOrderProduct: Boolean
        get() = inventoryHelper?.isEditMode == true && currentOrderProduct != null

    fun setData(inventoryHelper: InventoryHelper) {
        this.inventoryHelper = inventoryHelper
        notifyDataSetChanged()
        orderUpdateListener?.invoke(currentOrderProduct)
    }

    fun setData(inventories: List<Inventory>?) {
        this.inventories = inventories.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = inventories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingViewHolder(ItemInventoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemInventoryBinding>, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val inventory = inventories[position]
        val storeId = inventory.store?.id
        val unit = inventoryHelper?.offer?.unit ?: currentOrderProduct?.offer?.unit

        binding.tvInventoryStore.text = inventory.store?.name ?: context.getString(R.string.not_specified)
        // A store row without its own count (stores listed without reserve) takes the offer's stock there.
        val quantity = inventory.quantity
            ?: inventoryHelper?.offer?.inventories?.firstOrNull { it.store?.id == storeId }?.quantity ?: 0.0
        // Stores that only say whether the offer is there show that instead of a number.
        binding.tvInventoryQuantity.text = if (inventory.equalsInventoryType(StoreInventoryType.AVAILABLE)) {
            context.getString(if (quantity > 0) R.string.quantity_exists else R.string.quantity_not_exists)
        } else {
            format(quantity, context, unit)
        }

        val orderProduct = currentOrderProduct
        binding.tvInventorySelected.isVisible = isEditingOrderProduct
        if (orderProduct != null && isEditingOrderProduct) {
            val packs = orderProduct.OrderProductInInventoriesUseCase()
            val selected = packs.getPackSelectedQuantity(storeId)
            val isReserve = settingsRepository.settings?.useReserve == SettingsYesNo.YES
            binding.tvInventorySelected.text = context.getString(
                if (isReserve) R.string.reserved_count else R.string.store_selected_count
            ) + ": " + format(selected, context, unit)
            holder.itemView.setOnClickListener {
                onClickListener?.invoke(orderProduct)
                openPack(holder, inventory, selected + packs.getPackUnselectedQuantity())
            }
        } else {
            holder.itemView.setOnClickListener { onClickListener?.invoke(orderProduct) }
        }
    }

    /** Opens the store's pack of the edited line; at most [maxQuantity] may be placed there. */
    private fun openPack(holder: ViewBindingViewHolder<ItemInventoryBinding>, inventory: Inventory, maxQuantity: Double) {
        val helper = inventoryHelper ?: return
        // Inflated in the fragment's (Hilt-wrapped) context: the activity is found beneath it.
        var context = holder.itemView.context
        while (context !is FragmentActivity && context is ContextWrapper) context = context.baseContext
        val activity = context as? FragmentActivity ?: return
        val args = InventoryVM.Args(helper, inventory, maxQuantity, InventoriesPresenter.RequestKey.INVENTORY.toString())
        activity.supportFragmentManager.replace(
            R.id.fcv_main,
            InventoryFragment().apply { arguments = Bundle().apply { putParcelable("args", args) } },
        )
    }
}
