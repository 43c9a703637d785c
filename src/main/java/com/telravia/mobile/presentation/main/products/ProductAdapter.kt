/*
 * Shows a paged product list in a RecyclerView in one of three row layouts (plain list, grid, or
 * an order row with quantity controls), with a null item at the end standing for a loading footer.
 * Callers assign productCollection, orderProductList, CURRENT_ITEM_VIEW and the listener fields,
 * then notify the adapter. onCreateViewHolder picks a binding by view type, and onBindViewHolder
 * branches on the binding's class. Every product row goes through bindCommonViews, which also asks
 * for the next page when the last position is bound. Order rows read orderProductList to show
 * quantities and pass every add, change or remove tap to onQuantityChangedListener, never editing
 * the order list themselves.
 */
package com.telravia.mobile.presentation.main.products

import androidx.viewbinding.ViewBinding
import com.telravia.mobile.resolveColor
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.content.res.ColorStateList
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemLoadingBinding
import com.telravia.mobile.databinding.ItemProductAddBinding
import com.telravia.mobile.databinding.ItemProductBinding
import com.telravia.mobile.databinding.ItemProductGridBinding
import com.telravia.mobile.databinding.ViewProductMarkBinding
import com.telravia.mobile.domain.interactor.order.GetPriceForNewOrderProductUseCase
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.presentation.app.toast.Toast
import kotlin.ranges.IntRange
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

/**
 * The base currency use case is executed once at construction. The price use case is consulted
 * only for order rows whose product has exactly one offer.
 */
class ProductAdapter(
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    val getPriceForNewOrderProductUseCase: GetPriceForNewOrderProductUseCase
) : RecyclerView.Adapter<ViewBindingViewHolder<ViewBinding>>() {

    companion object {

        /**
         * Clears the container, then appends one mark for each flag that is true, in the fixed
         * order recommended, novelty, stock, popular; null or false flags add nothing. Clearing
         * first matters because holders are recycled: without it, marks from the previously bound
         * product would stay and pile up. For example, recommended = true and popular = true gives
         * exactly two marks, in that order.
         */
        fun bindBadgeContainer(holder: ViewBindingViewHolder<ViewBinding>, set: Product.Set2, badgeContainer: LinearLayout) {
            val context = holder.itemView.context
            val inflater = LayoutInflater.from(context)
            badgeContainer.removeAllViews()
            val badge = set.recommended
            if (badge != null && badge) {
                val color: Int = resolveColor(context, R.attr.colorProductMarkRecommended, -1)
                addProductMarkView(inflater, badgeContainer, context.getString(R.string.product_mark_recommended), color)
            }

            val badge2 = set.novelty
            if (badge2 != null && badge2) {
                val color: Int = resolveColor(context, R.attr.colorProductMarkNew, -1)
                addProductMarkView(inflater, badgeContainer, context.getString(R.string.product_mark_novelty), color)
            }

            val badge3 = set.stock
            if (badge3 != null && badge3) {
                val color: Int = resolveColor(context, R.attr.colorProductMarkBestPrice, -1)
                addProductMarkView(inflater, badgeContainer, context.getString(R.string.product_mark_stock), color)
            }

            val badge4 = set.popular
            if (badge4 != null && badge4) {
                val color: Int = resolveColor(context, R.attr.colorProductMarkSalesLeader, -1)
                addProductMarkView(inflater, badgeContainer, context.getString(R.string.product_mark_popular), color)
            }
        }

        /**
         * The mark is inflated without a parent, so its layout params are built here and passed to
         * addView. The background is tinted with the given color, and the 4 bottom margin is in
         * pixels, as setMargins expects.
         */
        fun addProductMarkView(inflater: LayoutInflater, parent: LinearLayout, text: String, color: Int) {
            val view = ViewProductMarkBinding.inflate(inflater)
            view.tvProductMark.text = text
            view.root.backgroundTintList = ColorStateList.valueOf(color)
            val viewParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            viewParams.setMargins(0,  0,  0, 4)
            parent.addView(view.root, viewParams)
        }
    }

    init {
        currencyCodeProvider.execute()
    }

    val handler = Handler()
    /**
     * Items in display order. A null entry appears only as the last element and means the loading
     * footer. showLoading and hideLoading replace the list rather than mutate it, so any other
     * assignment needs its own notify call.
     */
    @JvmField var productCollection: List<ProductsVM.ProductItem?> = ArrayList()
    @JvmField var loadMoreListener: (() -> Unit)? = null
    @JvmField var onItemClickListener: OnItemClickListener? = null
    @JvmField var onQuantityChangedListener: OnQuantityChangedListener? = null
    @JvmField var onSendOfferListener: OnSendOfferListener? = null
    /**
     * Current order lines. Null and deleted entries never count as matches in the in-order checks
     * below.
     */
    @JvmField var orderProductList: List<OrderProduct?> = ArrayList()
    @JvmField var isSendOfferMode: Boolean = false
    @JvmField var isOrderMode: Boolean = false
    /**
     * View type returned for every non-null item. onCreateViewHolder maps 1 to the order row, 2 to
     * the list row and 3 to the grid row; any other value inflates the loading layout.
     */
    @JvmField var CURRENT_ITEM_VIEW = 2
    /**
     * isLoading and isError block the load-more callback in bindCommonViews while either is true.
     */
    @JvmField var isLoading = false
    @JvmField var isError = false

    /**
     * Fills the views shared by all three product layouts. A missing name falls back to a string
     * resource, and the article view is hidden when there is no article.
     */
    fun bindCommonViews(
        holder: ViewBindingViewHolder<ViewBinding>,
        position: Int,
        set: Product.Set2,
        productImageView: ImageView,
        productNameView: TextView,
        productArticleView: TextView,
        productQuantityView: TextView,
        productPriceView: TextView
    ) {
        val context = holder.itemView.context
        if (set.name != null) {
            productNameView.text = set.name
        } else {
            productNameView.setText(R.string.not_specified)
        }

        val url = set.imageUrl
        productImageView.load(url, R.drawable.ic_default_product)
        if (set.article != null) {
            productArticleView.isVisible = true
            productArticleView.text = set.article
        } else {
            productArticleView.isVisible = false
        }

        productQuantityView.isVisible = true
        // Service types show an em dash. Other types show the quantity (0.0 when null), formatted
        // with the unit of the first offer, if there is one.
        productQuantityView.text =
            if (set.type.isService) "\u2014" else format(
                set.quantity ?: 0.0,
                context,
                set.offersWithPagination?.node?.firstOrNull()?.unit
            )

        // Binding the last position triggers the next page. While the footer is shown, the last
        // position is the footer, which is never bound here, so this cannot fire again until
        // hideLoading removes it.
        if (position == itemCount - 1 && loadMoreListener != null && !isLoading && !isError) {
            loadMoreListener!!.invoke()
        }

        // Builds the price text. For example, min 10 and max 25 gives "10 - 25" in formatted form.
        // Equal amounts give a single value, a single known bound is shown alone, and with neither
        // bound the text is "0".
        val minPrice = set.minPrice
        val maxPrice = set.maxPrice
        val price =
            if (minPrice != null && maxPrice != null) {
                if (minPrice.amount == maxPrice.amount) {
                    minPrice.format()
                } else {
                    minPrice.format() + " - " + maxPrice.format()
                }
            } else if (minPrice != null) {
                minPrice.format()
            } else if (maxPrice != null) {
                maxPrice.format()
            } else "0"

        productPriceView.text = price
        // The click listener is set on every bind so it captures the product now bound to this
        // recycled holder.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(holder, set) }
    }

    /** Adds the loading footer (a null item) after the listed products, unless it is shown. */
    fun showLoading() {
        // The guard keeps a footer off an empty list and stops a second footer from being added.
        if (productCollection.isEmpty() || productCollection.last() == null) return
        productCollection = productCollection + null
        notifyItemInserted(productCollection.size - 1)
    }

    /** Removes the loading footer, if it is shown. */
    fun hideLoading() {
        if (productCollection.isEmpty() || productCollection.last() != null) return
        productCollection = productCollection.dropLast(1)
        // After dropLast, size equals the old footer index. For example, 5 items including the
        // footer become 4, and position 4 is reported as removed.
        notifyItemRemoved(productCollection.size)
    }

    override fun getItemCount(): Int {
        return productCollection.size
    }

    // A null item stands for the loading footer
    override fun getItemViewType(position: Int): Int {
        // A footer row gets type 0, which onCreateViewHolder does not match, so it inflates the
        // loading layout.
        if (productCollection[position] == null) {
            return 0
        } else {
            return CURRENT_ITEM_VIEW
        }
    }

    /**
     * True when any non-deleted order line's offer belongs to this product, compared by product
     * id. Null ids on either side never match, so a product without an id is never in the order.
     */
    fun isAnyOfferInOrder(offer: Product.Set2): Boolean {
        for (item in orderProductList) {
            if (item != null && item.offer.product != null
                    && item.offer.product!!.id != null && offer.id != null
                    && item.offer.product!!.id == offer.id && !item.deleted) {
                return true
            }
        }
        return false
    }

    /**
     * The view type guarantees that only non-null items reach the three product bindings, which is
     * what the !! casts rely on. The loading binding has no branch, so the footer is left as
     * inflated.
     */
    override fun onBindViewHolder(holder: ViewBindingViewHolder<ViewBinding>, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        val set: Product.Set2
        when (binding) {
            is ItemProductBinding -> {
                set = (productCollection[position]!!).product

                bindCommonViews(
                    holder,
                    position,
                    set,
                    binding.productOfferImage,
                    binding.ofppvParameters.binding.productName,
                    binding.ofppvParameters.binding.productArticle,
                    binding.ofppvParameters.binding.productAllQuantity,
                    binding.productAllCost
                )
                bindBadgeContainer(holder, set, binding.badgeContainer)
            }
            is ItemProductGridBinding -> {
                set = productCollection[position]!!.product

                bindCommonViews(
                    holder,
                    position,
                    set,
                    binding.productOfferImage,
                    binding.productName,
                    binding.productArticle,
                    binding.productAllQuantity,
                    binding.productAllCost
                )
                bindBadgeContainer(holder, set, binding.badgeContainer)
            }
            is ItemProductAddBinding -> {
                val productItem = productCollection[position]!!
                set = productItem.product

                bindCommonViews(
                    holder,
                    position,
                    set,
                    binding.productOfferImage,
                    binding.productName,
                    binding.productArticle,
                    binding.productAllQuantity,
                    binding.productAllCost
                )

                // inOrder is true only when one of the in-order checks below succeeds, and it is
                // passed to setTransparency at the end.
                var inOrder = false
                binding.inOrder.visibility = View.INVISIBLE

                (binding.productCountView.tvCount as TextView).text = format(0, null)

                // Three cases follow: several offers show an offers count and a product-level
                // in-order mark; exactly one offer allows quantity editing; no offers hide every
                // order control.
                val offersWithPagination = set.offersWithPagination
                val offers = offersWithPagination?.node
                if (offers != null && offers.isNotEmpty()) {
                    if (offers.size > 1) {
                        binding.productMenuIcon.visibility = View.VISIBLE
                        binding.tvProductOffersCount.visibility = View.VISIBLE
                        binding.productCountView.root.visibility = View.GONE
                        binding.btnAdd.visibility = View.GONE
                        binding.tvProductOffersCount.text = context.getString(
                            R.string.order_product_list_offers_count,
                            offersWithPagination!!.totalCount
                        )

                        // With several offers, any of them being in the order marks the whole
                        // product; no per-offer quantity is shown.
                        if (isAnyOfferInOrder(set)) {
                            inOrder = true
                            binding.inOrder.visibility = View.VISIBLE
                        } else {
                            binding.inOrder.visibility = View.INVISIBLE
                        }
                    } else {
                        val offer = offers[0]

                        binding.productMenuIcon.visibility = View.GONE
                        binding.tvProductOffersCount.visibility = View.GONE

                        // Matches by offer id and skips deleted lines, so a removed line behaves
                        // like an offer that was never added.
                        val offerInOrder = orderProductList.find {
                            it != null && !it.deleted && it.offer.id == offer.id
                        }

                        // Replaces the min/max price set by bindCommonViews. The price stored on
                        // the order line comes first, then the use case price, else an empty text.
                        val initialPrice = getPriceForNewOrderProductUseCase.execute(offer)?.price
                        binding.productAllCost.text = if (offerInOrder != null) {
                            when {
                                offerInOrder.initialPrice != null -> {
                                    offerInOrder.initialPrice!!.format()
                                }
                                initialPrice != null -> {
                                    initialPrice.format()
                                }
                                else -> ""
                            }
                        } else {
                            if (initialPrice != null) initialPrice.format() else ""
                        }

                        // While an add is still pending (isAdding), the in-order mark and stored
                        // quantity are not shown, even if the matching line already exists.
                        if (offerInOrder != null && isAnyOfferInOrder(set) && !productItem.isAdding) {
                            inOrder = true
                            offerInOrder.quantity?.let {
                                (binding.productCountView.tvCount as TextView).text = format(it, 3)
                            }
                            binding.inOrder.visibility = View.VISIBLE
                        }

                        // The quantity is 0 when the offer is not in the order, so the remove
                        // button appears only for a positive quantity.
                        val qtyInOrder = offerInOrder?.quantity ?: 0.0
                        val quantityWarehouses = qtyInOrder > 0
                        binding.productCountView.btnCountRemove.isVisible = quantityWarehouses
                        // A quantity restriction takes priority over the other branches. All three
                        // buttons lose their listeners and are disabled, and tapping the counter
                        // area shows a warning toast with the restriction's reason.
                        val quantityRestriction = offerInOrder?.getFieldRestriction("quantity")

                        val root = binding.productCountView.root
                        val increaseButton = binding.productCountView.btnCountIncrease
                        val decreaseButton = binding.productCountView.btnCountDecrease
                        val quantityRemove = binding.productCountView.btnCountRemove
                        if (quantityRestriction != null) {
                            root.setOnClickListener {
                                ToastMaker.makeText(
                                    context,
                                    Toast.Args(
                                        Toast.Action.WARNING,
                                        null,
                                        quantityRestriction.reason
                                    )
                                )
                            }
                            decreaseButton.setOnClickListener(null)
                            increaseButton.setOnClickListener(null)
                            quantityRemove.setOnClickListener(null)
                            decreaseButton.isEnabled = false
                            decreaseButton.isClickable = false
                            increaseButton.isEnabled = false
                            increaseButton.isClickable = false
                            quantityRemove.isEnabled = false
                            quantityRemove.isClickable = false

                            binding.productCountView.root.visibility = View.VISIBLE
                            binding.btnAdd.visibility = View.GONE
                        } else if (quantityWarehouses && !productItem.isAdding) {
                            root.setOnClickListener(null)
                            decreaseButton.setOnClickListener {
                                setNewQuantity(
                                    productItem,
                                    offerInOrder,
                                    qtyInOrder - 1.0,
                                    offer
                                )
                            }

                            increaseButton.setOnClickListener {
                                offerInOrder?.let {
                                    setNewQuantity(
                                        productItem,
                                        it,
                                        qtyInOrder + 1.0,
                                        offer
                                    )
                                }
                            }

                            quantityRemove.setOnClickListener {
                                offerInOrder?.let {
                                    setNewQuantity(
                                        productItem,
                                        it,
                                        0.0,
                                        offer
                                    )
                                }
                            }

                            // Re-enables the buttons because a recycled holder may have been
                            // disabled by the restriction branch. Setting a non-null click
                            // listener also makes each button clickable again.
                            decreaseButton.isEnabled = true
                            increaseButton.isEnabled = true
                            quantityRemove.isEnabled = true

                            binding.productCountView.root.visibility = View.VISIBLE
                            binding.btnAdd.visibility = View.GONE
                        } else {
                            binding.productCountView.root.visibility = View.GONE
                            binding.btnAdd.visibility = View.VISIBLE
                            binding.btnAdd.showProgress(productItem.isAdding)
                            binding.btnAdd.setOnClickListener {
                                productItem.isAdding = true
                                setNewQuantity(
                                    productItem,
                                    offerInOrder,
                                    offerInOrder?.quantity?.plus(1.0) ?: 1.0,
                                    offer
                                )
                            }
                        }
                    }
                } else {
                    // With no offers there is nothing to order, so the quantity text is hidden as
                    // well as the controls.
                    binding.productMenuIcon.visibility = View.GONE
                    binding.tvProductOffersCount.visibility = View.GONE
                    binding.productCountView.root.visibility = View.GONE
                    binding.productAllQuantity.visibility = View.GONE
                    binding.btnAdd.visibility = View.GONE
                }
                setTransparency(binding, inOrder)
            }
        }
    }

    /**
     * Maps view types to layouts: 1 is the order row, 2 the list row, 3 the grid row, and anything
     * else, including the footer's 0, the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingViewHolder(
        when (viewType) {
            1 -> ItemProductAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            2 -> ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            3 -> ItemProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    )

    /**
     * Only forwards to onQuantityChangedListener. When no listener is set, the tap has no effect
     * here, apart from the isAdding flag the add button sets before calling.
     */
    fun setNewQuantity(
        productItem: ProductsVM.ProductItem,
        orderProduct: OrderProduct?,
        newQuantity: Double,
        offer: Offer.Set2
    ) {
        onQuantityChangedListener?.onQuantityChanged(productItem, orderProduct, newQuantity, offer)
    }

    /**
     * A plain interface, not a fun interface, so callers assign an object that implements it
     * rather than a lambda.
     */
    interface OnItemClickListener {
        fun onItemClick(holder: ViewBindingViewHolder<ViewBinding>, item: Product.Set2)
    }

    /**
     * Receives the product item, the matching order line (null when the offer is not yet in the
     * order), the requested quantity and the offer.
     */
    fun interface OnQuantityChangedListener {
        fun onQuantityChanged(
            productItem: ProductsVM.ProductItem,
            orderProduct: OrderProduct?,
            quantity: Double,
            offer: Offer.Set2
        )
    }

    /**
     * A fun interface, so it can be assigned as a lambda. It receives the bound holder and its
     * product.
     */
    fun interface OnSendOfferListener {
        fun onSendOffer(holder: ViewBindingViewHolder<ViewBinding>, item: Product.Set2)
    }
}
