/*
 * Shows a bottom sheet with how one order product's discount splits into parts. The sheet is built
 * through newInstance, which stores an Args parcel in the fragment arguments. onViewCreated reads
 * the Args back, loads the currency fraction digits, then fills each title/value row. A row is
 * shown only when its discount part is present and nonzero. The bonus row differs: it shows the
 * product's bonus total and the bonus charge, with an icon drawn between them.
 */
package com.telravia.mobile.presentation.main.orders.detail.product.discountdetails

import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.app.utils.formatSeparator
import com.telravia.mobile.presentation.app.utils.format
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telravia.core.android.getBlueThemeColorId
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentDiscountDetailsDialogBinding
import com.telravia.mobile.model.order.product.DiscountDetails
import com.telravia.mobile.model.order.product.OrderProduct

import kotlinx.parcelize.Parcelize

class DiscountDetailsDialogFragment : BottomSheetDialogFragment() {

    var binding: FragmentDiscountDetailsDialogBinding by viewBindings()

    /**
     * Stays 0 until onViewCreated loads it, so format must only run after that load.
     */
    private var currencyFractionDigits = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscountDetailsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currencyFractionDigits = resources.getInteger(R.integer.currency_fraction_digits)

        // With no arguments bundle the method returns early, leaving every row as the layout
        // declares it and the close button without a listener.
        val bundle = arguments ?: return
        // A bundle that lacks the Args parcel fails fast instead of showing an empty sheet.
        val args: Args = bundle.getParcelable(ARGS) ?: throw IllegalArgumentException("Arguments not fount!")

        binding.bttnClose.setOnClickListener { dismiss() }

        binding.run {
            val product: OrderProduct = args.orderProduct
            val discount: DiscountDetails? = product.discount
            val currencyCode: String = args.defaultCurrencyCode

            // A null or 0f part becomes null, which hides both views and clears the text. For
            // example, personal = 0f hides the personal row, while personal = 150f shows it
            // formatted with currencyCode and currencyFractionDigits. The rows below repeat this
            // pattern.
            discount?.personal.run { this?.takeIf { it != 0f }?.let { format(it, currencyCode) } }.let { discount ->
                tvPersonalDiscountValue.isVisible = discount != null
                tvPersonalDiscountTitle.isVisible = discount != null
                tvPersonalDiscountValue.text = discount
            }

            discount?.manualOrder.run { this?.takeIf { it != 0f }?.let { format(it, currencyCode) } }.let { discount ->
                tvOneTimeDiscountValue.isVisible = discount != null
                tvOneTimeDiscountTitle.isVisible = discount != null
                tvOneTimeDiscountValue.text = discount
            }

            discount?.round.run { this?.takeIf { it != 0f }?.let { format(it, currencyCode) } }.let { discount ->
                tvRoundDiscountValue.isVisible = discount != null
                tvRoundDiscountTitle.isVisible = discount != null
                tvRoundDiscountValue.text = discount
            }

            // The bonus row needs a nonzero bonusCharge and a non-null product bonus total. A null
            // or zero charge, or a missing total, hides the row.
            val resultOptional = discount?.takeIf {
                it.bonusCharge != null && product.bonusesChargeTotal != null && it.bonusCharge != 0f
            }?.run {
                // Both numbers are formatted with 0 fraction digits. The currency code is used
                // only for the charge.
                formatSeparator(product.bonusesChargeTotal!!, 0) to bonusCharge!!.format(currencyCode, 0)
            }

            tvBonusDiscountValue.isVisible = resultOptional != null
            tvBonusDiscountTitle.isVisible = resultOptional != null
            // The text is "left * / right". The span covers just the character at left.length + 1,
            // which is the "*". For example, if left is "1 200" (length 5), the span covers
            // indices 6 to 7.
            resultOptional?.let { (left, right) ->
                val resultSpan = SpannableString("$left * / $right")
                // The "*" placeholder is replaced with the bonus icon
                resultSpan.setSpan(
                    ImageSpan(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_premium_diamond)!!.apply {
                            // Tints the icon with the theme color so it matches the surrounding
                            // text, whatever the drawable's own colors.
                            setColorFilter(
                                PorterDuffColorFilter(
                                    requireContext().getBlueThemeColorId(R.attr.colorOnSurfaceSemiLight),
                                    PorterDuff.Mode.SRC_ATOP
                                )
                            )
                            // Square bounds are set because the image span sizes the icon from its
                            // drawable bounds.
                            val bounds = resources.getDimensionPixelSize(R.dimen.grid_2)
                            setBounds(0, 0, bounds, bounds)
                        },
                        DynamicDrawableSpan.ALIGN_BOTTOM
                    ), left.length + 1, left.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvBonusDiscountValue.text = resultSpan
            }

            discount?.loyaltyLevel.run { this?.takeIf { it != 0f }?.let { format(it, currencyCode) } }.let { discount ->
                tvLoyaltyLevelDiscountValue.isVisible = discount != null
                tvLoyaltyLevelDiscountTitle.isVisible = discount != null
                tvLoyaltyLevelDiscountValue.text = discount
            }

            discount?.loyaltyEvent.run { this?.takeIf { it != 0f }?.let { format(it, currencyCode) } }.let { discount ->
                tvLoyaltyEventDiscountValue.isVisible = discount != null
                tvLoyaltyEventDiscountTitle.isVisible = discount != null
                tvLoyaltyEventDiscountValue.text = discount
            }
        }
    }

    /**
     * Uses the fraction digits loaded in onViewCreated, so the result depends on that resource
     * value.
     */
    private fun format(value: Float, currencyCode: String) = value.format(currencyCode, currencyFractionDigits)

    @Parcelize
    class Args(val orderProduct: OrderProduct, val defaultCurrencyCode: String) : Parcelable

    companion object {
        /**
         * Key under which newInstance stores the Args and onViewCreated reads them back.
         */
        private const val ARGS = "args"

        @JvmStatic
        fun newInstance(args: Args): DiscountDetailsDialogFragment =
            DiscountDetailsDialogFragment().apply { arguments = bundleOf(ARGS to args) }
    }
}
