/*
 * Binds each offer row in a list where offers are either added to an order or, in send mode, sent
 * on. Each bind reads the current order from the OffersVM provider. It fills in the name, article,
 * barcode, manufacturer, groups and price. It then shows either a quantity stepper or an add
 * button, chosen by the order line's quantity, any quantity restriction and the item's adding
 * flag. The sets of base and mobile properties to show are read once at construction and decide
 * which rows and extra label/value views appear. Clicks go out through the quantity, send-offer
 * and item-click listeners; diffing matches rows by offer id and compares contents by item
 * equality.
 */
package com.telravia.mobile.presentation.main.products.detail.offers

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import android.widget.TextView
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemProductAddBinding
import com.telravia.mobile.databinding.ViewInfoBinding
import com.telravia.mobile.domain.interactor.order.GetPriceForNewOrderProductUseCase
import com.telravia.mobile.domain.interactor.order.getOrderProductByOffer
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowBasePropertiesUseCase
import com.telravia.mobile.domain.interactor.settings.GetUniqueOrderShowMobilePropertiesUseCase
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.presentation.app.model.getUnitQuantity
import com.telravia.mobile.presentation.app.model.imageUrl
import com.telravia.mobile.presentation.app.model.getTextComment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.toast.showToast
import kotlin.jvm.functions.Function1
import com.telravia.mobile.presentation.main.products.setTransparency
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

/**
 * isSendOfferMode hides the quantity stepper and makes the add button call onSendOffer instead of
 * asking for quantity 1.0; product supplies the fallback name and article when the offer has none.
 */
class OfferAddViewBinder(
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    getUniqueOrderShowBasePropertiesUseCase: GetUniqueOrderShowBasePropertiesUseCase,
    getUniqueOrderShowMobilePropertiesUseCase: GetUniqueOrderShowMobilePropertiesUseCase,
    val priceForNewOrderProductUseCase: GetPriceForNewOrderProductUseCase,
    val isSendOfferMode: Boolean,
    val product: Product.Set2?,
    val orderProductProvider: OffersVM,
    val onQuantityChangedListener: OnQuantityChangedListener,
    val onSendOfferListener: OnSendOfferListener,
    val onItemClickListener: Function1<Offer.Set2, Unit>,
) : ViewBindingViewBinder<Any, ViewBinding>() {

    init {
        currencyCodeProvider.execute()
    }

    /**
     * Read once when the binder is built, so this instance keeps the same set for its lifetime; a
     * null result means no base property rows or groups are shown.
     */
    private val orderShowBaseProperties: Set<String> =
        getUniqueOrderShowBasePropertiesUseCase.execute() ?: emptySet()

    /**
     * Keys looked up on each offer with findProperty; a row is added only when the found property
     * has both a non-null name and a non-null value, in the set's iteration order.
     */
    private val orderShowMobileProperties: Set<String> =
        getUniqueOrderShowMobilePropertiesUseCase.execute() ?: emptySet()


    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return ItemProductAddBinding.inflate(inflater, parent)
    }

    /**
     * These casts assume the binder only ever gets ItemProductAddBinding rows holding
     * OffersVM.OfferItem; any other type throws ClassCastException.
     */
    override fun bind(binding: ViewBinding, item: Any) {
        binding as ItemProductAddBinding
        item as OffersVM.OfferItem

        val itemView = binding.rootView
        val context = itemView.context
        with(binding) {
            val offer = item.offer
            // Order line already holding this offer, if any; here it is used only to prefer its
            // initialPrice over a freshly quoted price.
            val orderProduct = orderProductProvider.order.value?.getOrderProductByOffer(offer.id)

            productOfferImage.load(offer.imageUrl, R.drawable.ic_default_product)

            //Название
            productName.text = offer.name ?: product?.name ?: root.context.getString(
                R.string.not_specified
            )

            //Артикул
            productArticle.text = offer.article ?: product?.article ?: root.context.getString(
                R.string.not_specified
            )
            // Visibility depends only on the setting, so the row still shows when the text fell
            // back to the not-specified string.
            llProductArticle.isVisible =
                orderShowBaseProperties.contains("article")

            //Штрихкод
            productBarcode.text = offer.barcode
            // The barcode row needs both a value on the offer and the "barcode" setting.
            llBarcode.isVisible =
                offer.barcode != null && orderShowBaseProperties.contains("barcode")

            //Производитель
            productManufacturer.text = offer.product?.manufacturer
            llManufacturer.isVisible = offer.product?.manufacturer != null &&
                    orderShowBaseProperties.contains("manufacturer")

            //Группы
            llProductGroups.removeAllViews()
            if (orderShowBaseProperties.contains("group")) {
                val label = context.getString(R.string.product_group)
                // Adds one label/value row per group with a non-null name, all sharing the same
                // group label.
                offer.product?.groups?.forEach {
                    it.name?.let { name ->
                        addValueView(
                            context,
                            llProductGroups,
                            label,
                            name
                        )
                    }
                }
            }

            //Общее количество
            productAllQuantity.isVisible = true
            productAllQuantity.text =
                offer.getUnitQuantity(context)

            // An existing order line's initialPrice wins; otherwise the use case quotes a price
            // for a new line, and if both are null the cost text is set to null.
            val productCost = orderProduct?.initialPrice?.let { initialPrice ->
                initialPrice.format()
            } ?: priceForNewOrderProductUseCase.execute(offer)?.price?.let { price -> price.format() }

            //МБазовая цена
            productAllCost.text = productCost

            // Looked up again from the order's current value; this result drives transparency, the
            // in-order badge and every quantity control below.
            val orderProduct2 = orderProductProvider.order.value?.getOrderProductByOffer(offer.id)

            val isInOrder = orderProduct2 != null
            setTransparency(binding, isInOrder)

            // Cleared on every bind for the same recycling reason as the group list.
            llPropertiesHolder.removeAllViews()
            orderShowMobileProperties.forEach { property ->
                offer.findProperty(property)?.let {
                    it.name?.let { label ->
                        it.value?.let { value ->
                            addValueView(
                                context,
                                llPropertiesHolder,
                                label,
                                value
                            )
                        }
                    }
                }
            }
            // The badge stays hidden while an add is in progress, even when the order line already
            // exists.
            inOrder.isVisible = orderProduct2 != null && !item.isAdding
            // A missing order line counts as 0.0, which sends the unrestricted case to the
            // add-button branch below.
            val quantity = orderProduct2?.quantity ?: 0.0

            productCountView.apply {
                // In send mode the stepper stays hidden; the add-button branch below hides it in
                // either mode.
                root.isVisible = !isSendOfferMode
                (tvCount as TextView).text = format(quantity, 3)
                btnCountRemove.isVisible = quantity > 0

                val fieldRestriction = orderProduct2?.getFieldRestriction("quantity")
                // A quantity restriction locks the row: tapping the stepper area shows the
                // restriction text as a warning toast, all stepper buttons lose their listeners
                // and are disabled, and the add button is hidden. Listeners are cleared explicitly
                // because recycled views may still hold ones set for another item.
                if (fieldRestriction != null) {
                    root.setOnClickListener {
                        context.showToast(
                            htmlMessage = fieldRestriction.getTextComment(context),
                            action = Toast.Action.WARNING
                        )
                    }
                    btnCountDecrease.setOnClickListener(null)
                    btnCountIncrease.setOnClickListener(null)
                    btnCountRemove.setOnClickListener(null)
                    btnCountDecrease.isEnabled = false
                    btnCountDecrease.isClickable = false
                    btnCountIncrease.isEnabled = false
                    btnCountIncrease.isClickable = false
                    btnCountRemove.isEnabled = false
                    btnCountRemove.isClickable = false
                    btnAdd.setOnClickListener(null)
                    btnAdd.isVisible = false
                } else {
                    // Example: a line with quantity 2.0 and no add in progress shows the stepper,
                    // where decrease reports 1.0 and increase reports 3.0; quantity 0.0 or
                    // isAdding true goes to the add button instead.
                    if (quantity > 0 && !item.isAdding) {
                        // Drops the restriction toast listener a recycled row may carry.
                        root.setOnClickListener(null)
                        btnCountDecrease.setOnClickListener {
                            onQuantityChangedListener.onQuantityChanged(
                                orderProduct2,
                                quantity - 1,
                                item
                            )
                        }
                        btnCountIncrease.setOnClickListener {
                            onQuantityChangedListener.onQuantityChanged(
                                orderProduct2,
                                quantity + 1,
                                item
                            )
                        }
                        btnCountRemove.setOnClickListener {
                            onQuantityChangedListener.onRemovePosition(orderProduct2, item)
                        }
                        // Re-enabled because the restricted branch disables them;
                        // setOnClickListener above already makes each one clickable again.
                        btnCountDecrease.isEnabled = true
                        btnCountIncrease.isEnabled = true
                        btnCountRemove.isEnabled = true
                        btnAdd.isVisible = false
                    } else {
                        // In send mode the offer is sent; otherwise quantity 1.0 is requested,
                        // passing the order line even when it is null.
                        btnAdd.setOnClickListener {
                            if (isSendOfferMode) {
                                onSendOfferListener.onSendOffer(offer)
                            } else {
                                onQuantityChangedListener.onQuantityChanged(orderProduct2, 1.0, item)
                            }
                        }
                        // The stepper is hidden, and the add button shows progress while the item
                        // is being added.
                        root.isVisible = false
                        btnAdd.isVisible = true
                        btnAdd.showProgress(item.isAdding)
                    }
                }
            }

            // Set on every bind, so a click on the whole row reports the offer this row shows now.
            itemView.setOnClickListener {
                onItemClickListener.invoke(offer)
            }
        }
    }

    /**
     * Identity is the offer id, so an offer whose other fields change is updated in place rather
     * than replaced.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as OffersVM.OfferItem
        newItem as OffersVM.OfferItem
        return oldItem.offer.id == newItem.offer.id
    }

    /**
     * Uses OfferItem's equals; the order line is read from orderProductProvider during bind, not
     * compared here.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as OffersVM.OfferItem
        newItem as OffersVM.OfferItem
        return oldItem == newItem
    }

    companion object {
        @JvmStatic
        fun addValueView(
            context: Context,
            layout: LinearLayout,
            label: String,
            value: String
        ) {
            // Inflated without a parent; addView then gives the root the target layout's default
            // layout params.
            val b: ViewInfoBinding = ViewInfoBinding.inflate(LayoutInflater.from(context))
            val padding = context.resources.getDimensionPixelOffset(R.dimen.grid_0_5)
            with(b.root) {
                // Bottom padding spaces the stacked rows apart and replaces any padding the layout
                // set on the root.
                setPadding(0, 0, 0, padding)
            }
            with(b) {
                tvInfoLabel.text = label
                tvInfoValue.text = value
            }
            layout.addView(b.root)
        }
    }

    /**
     * Builds a binder for rows that add offers to an order, or send them when [multiPick] is set;
     * the DI root supplies the currency code and order settings.
     */
    interface Factory {
        fun create(
            multiPick: Boolean,
            product: Product.Set2?,
            orderProductProvider: OffersVM,
            onQuantityChangedListener: OnQuantityChangedListener,
            onSendOfferListener: OnSendOfferListener,
            onItemClickListener: (Offer.Set2) -> Unit,
        ): OfferAddViewBinder
    }
}
