/*
 * Shows the products of an order as preview rows in a RecyclerView. onCreateViewHolder inflates
 * the row layout and builds its binding by hand, looking up each required child view and throwing
 * if one is absent. onBindViewHolder takes the OrderProduct at the given position from items and
 * fills in image, name, status, bonus tag, prices and quantity, then attaches the click callbacks.
 * Both item count and binding read items directly, so after replacing the list the caller has to
 * notify the adapter itself.
 */
package com.telravia.mobile.presentation.main.orders.detail

import com.telravia.mobile.resolveColor
import com.telravia.mobile.colorPositive
import com.telravia.mobile.colorOnSurfaceSemiLight
import com.telravia.mobile.colorOnSurface
import com.telravia.mobile.colorNegative
import com.telravia.mobile.presentation.app.utils.format
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemOrderProductPreviewBinding
import com.telravia.mobile.databinding.ViewTagSmallBinding
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.presentation.app.model.getImageUrl
import com.telravia.mobile.presentation.app.model.getUnitQuantity

/**
 * defaultCurrencyCode is used for both price texts whenever the product's initial price is null or
 * carries no currency.
 */
class PreviewOrderProductAdapter(
    val defaultCurrencyCode: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks are optional; while one is null the matching gesture does nothing, yet a long
     * click is still consumed.
     */
    var onItemClickListener: ((OrderProduct) -> Unit)? = null
    var onItemLongClickListener: ((OrderProduct) -> Unit)? = null

    /**
     * Assigning a new list does not refresh the RecyclerView, because the setter is the default
     * one.
     */
    var items: List<OrderProduct> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_product_preview, parent, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.b_order_product_name_end
        // Each step stores the id it is about to look up before it looks, so a null result leaves
        // missingId naming that view. For example, if the barrier is found but
        // iv_order_product_image is not, the error names iv_order_product_image.
        if ((ViewBindings.findChildViewById(view, R.id.b_order_product_name_end) as Barrier?) != null) {
            missingId = R.id.iv_order_product_image
            val ivOrderProductImage = ViewBindings.findChildViewById(view, R.id.iv_order_product_image) as ImageView?
            if (ivOrderProductImage != null) {
                missingId = R.id.ivOrderProductStatusComment
                val ivOrderProductStatusComment = ViewBindings.findChildViewById(view, R.id.ivOrderProductStatusComment) as ImageView?
                if (ivOrderProductStatusComment != null) {
                    missingId = R.id.tv_order_product_discounted_amount
                    val tvOrderProductDiscountedAmount = ViewBindings.findChildViewById(view, R.id.tv_order_product_discounted_amount) as TextView?
                    if (tvOrderProductDiscountedAmount != null) {
                        missingId = R.id.tv_order_product_initial_amount
                        val tvOrderProductInitialAmount = ViewBindings.findChildViewById(view, R.id.tv_order_product_initial_amount) as TextView?
                        if (tvOrderProductInitialAmount != null) {
                            missingId = R.id.tv_order_product_name
                            val tvOrderProductName = ViewBindings.findChildViewById(view, R.id.tv_order_product_name) as TextView?
                            if (tvOrderProductName != null) {
                                missingId = R.id.tv_order_product_quantity
                                val tvOrderProductQuantity = ViewBindings.findChildViewById(view, R.id.tv_order_product_quantity) as TextView?
                                if (tvOrderProductQuantity != null) {
                                    missingId = R.id.tv_order_product_status
                                    val tvOrderProductStatus = ViewBindings.findChildViewById(view, R.id.tv_order_product_status) as TextView?
                                    if (tvOrderProductStatus != null) {
                                        missingId = R.id.v_order_product_bonuses_credit_total
                                        val vOrderProductBonusesCreditTotal: View? = ViewBindings.findChildViewById(view, R.id.v_order_product_bonuses_credit_total)
                                        if (vOrderProductBonusesCreditTotal != null) {
                                            // The bonuses tag is an included layout, so it gets
                                            // its own binding, which is nested inside the row
                                            // binding.
                                            val tagSmallBinding = ViewTagSmallBinding.bind(vOrderProductBonusesCreditTotal)
                                            // The root view must be a ConstraintLayout, otherwise
                                            // this cast throws a ClassCastException.
                                            val binding = ItemOrderProductPreviewBinding(
                                                view as ConstraintLayout,
                                                ivOrderProductImage,
                                                ivOrderProductStatusComment,
                                                tvOrderProductDiscountedAmount,
                                                tvOrderProductInitialAmount,
                                                tvOrderProductName,
                                                tvOrderProductQuantity,
                                                tvOrderProductStatus,
                                                tagSmallBinding,
                                            )
                                            return ViewBindingViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume the holder was made by onCreateViewHolder, which is the only kind of
        // holder this adapter creates.
        val holder = holder as ViewBindingViewHolder<*>
        val binding = holder.binding as ItemOrderProductPreviewBinding
        val rootView = holder.itemView
        val context = rootView.context

        val orderProduct = items[position]
        val offer = orderProduct.offer

        // R.drawable.ic_default_product is passed to load as the fallback image.
        binding.ivOrderProductImage.load(offer.getImageUrl(), R.drawable.ic_default_product)

        binding.tvOrderProductName.text = offer.name

        val status = orderProduct.status
        // A null status hides the status label, and its text is set to null.
        binding.tvOrderProductStatus.isVisible = status != null
        binding.tvOrderProductStatus.text = status?.name
        // The comment icon is shown only for a comment that is neither null nor empty.
        binding.ivOrderProductStatusComment.isVisible = orderProduct.comment.isNullOrEmpty().not()

        val colorNeutral = colorOnSurface(context)
        val colorNeutralSemiLight = colorOnSurfaceSemiLight(context)
        val colorNegative = colorNegative(context)
        // Rows are recycled, so both branches set the same four properties. Otherwise a cancelled
        // row's dimmed look would carry over to the next product bound to that view.
        if (status?.cancelStatus == true) {
            binding.ivOrderProductImage.alpha = 0.4f
            binding.tvOrderProductName.setTextColor(colorNeutralSemiLight)
            binding.tvOrderProductStatus.setTextColor(colorNegative)
            binding.tvOrderProductDiscountedAmount.setTextColor(colorNeutralSemiLight)
        } else {
            binding.ivOrderProductImage.alpha = 1f
            binding.tvOrderProductName.setTextColor(colorNeutral)
            binding.tvOrderProductStatus.setTextColor(colorNeutralSemiLight)
            binding.tvOrderProductDiscountedAmount.setTextColor(colorNeutral)
        }

        // The tag's background, text colour and end icon are set again on every bind, whatever the
        // bonus value is.
        val defaultTagBackgroundColor = resolveColor(context, R.attr.colorSurfacePositive, Color.GREEN)
        val tagSmallView = binding.vOrderProductBonusesCreditTotal
        (tagSmallView.cvTagSmall as MaterialCardView).setCardBackgroundColor(defaultTagBackgroundColor)
        val colorPositive = colorPositive(context)
        val tvTagSmall = tagSmallView.tvTagSmall as TextView
        tvTagSmall.setTextColor(colorPositive)
        val ivTagSmallEnd = tagSmallView.ivTagSmallEnd as ImageView
        ivTagSmallEnd.isVisible = true
        ivTagSmallEnd.setImageResource(R.drawable.ic_premium_diamond)
        ivTagSmallEnd.imageTintList = ColorStateList.valueOf(colorPositive)
        val bonusesCreditTotal = orderProduct.bonusesCreditTotal
        // The tag is shown only for a positive bonus total; null, zero and negative values all
        // hide it.
        if (bonusesCreditTotal != null && bonusesCreditTotal > 0.0) {
            (tagSmallView.rootView as MaterialCardView).isVisible = true
            tvTagSmall.text = format(bonusesCreditTotal, null)
        } else {
            (tagSmallView.rootView as MaterialCardView).isVisible = false
        }

        // A missing price, discount or quantity counts as 0.0. With no quantity, both totals
        // therefore format as zero.
        val initialPrice = orderProduct.initialPrice?.amount ?: 0.0
        val discountTotal = orderProduct.discountTotal?.amount ?: 0.0
        val quantity = orderProduct.quantity ?: 0.0

        // The discount is subtracted from the unit price before multiplying by quantity. For
        // example, with initialPrice 100, discountTotal 20 and quantity 3, the struck-through text
        // shows 300 and the main amount shows 240.
        val hasDiscount = discountTotal > 0
        if (hasDiscount) {
            binding.tvOrderProductInitialAmount.isVisible = true
            // The strike-through flag is ORed in, so any paint flags already set on the view are
            // kept.
            binding.tvOrderProductInitialAmount.paintFlags = binding.tvOrderProductInitialAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOrderProductInitialAmount.text = (initialPrice * quantity).format(orderProduct.initialPrice?.currency ?: defaultCurrencyCode, null)
        } else {
            binding.tvOrderProductInitialAmount.isVisible = false
        }
        // The discounted amount is always shown, even without a discount; in that case it equals
        // initialPrice times quantity.
        binding.tvOrderProductDiscountedAmount.text = ((initialPrice - discountTotal) * quantity).format(orderProduct.initialPrice?.currency ?: defaultCurrencyCode, null)

        binding.tvOrderProductQuantity.text = context.getString(R.string.order_product_preview_quantity, orderProduct.getUnitQuantity(context))

        // The listeners are replaced on every bind, so each one captures the product currently
        // shown in this recycled row.
        rootView.setOnClickListener { onItemClickListener?.invoke(orderProduct) }
        rootView.setOnLongClickListener {
            onItemLongClickListener?.invoke(orderProduct)
            // Returning true marks the long click as handled, so no normal click follows it.
            true
        }
    }
}
