/*
 * Defines the arguments of a single-choice sheet of price types, and the sheet itself, which
 * builds its radio buttons in code and reports the chosen type's id as a fragment result.
 * newInstance packs the request key, the arguments and the dismiss flag into the fragment
 * arguments, and all three getters read them back from there, so they survive recreation.
 * OrderSalePricesVM reads a "result" string under its ORDER_PRODUCT_ADDITIONAL_PRICE key as such a
 * price type id.
 */
package com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telravia.mobile.R
import com.telravia.mobile.model.offer.PriceType
import kotlinx.parcelize.Parcelize

/**
 * What [SelectorBottomSheet] offers: a title, the price types to choose from, the one chosen now
 * (by id) and whether the sheet may be closed without a choice.
 */
@Parcelize
class SelectArgs(
    val dialogTitle: String,
    val items: ArrayList<PriceType>,
    val selectedItemId: String?,
    val cancelable: Boolean,
) : Parcelable

/**
 * A sheet with one choice of a price type. The chosen type's id comes back under "result" with
 * the request key the sheet was made with; with dismissOnSelect the sheet then closes.
 */
class SelectorBottomSheet : BottomSheetDialogFragment() {

    private val requestKey: String get() = requireArguments().getString(KEY_REQUEST_KEY).orEmpty()

    /**
     * Throws if the sheet was created without SelectArgs.
     */
    private val args: SelectArgs get() = checkNotNull(requireArguments().getParcelable(KEY_ARGS))

    private val dismissOnSelect: Boolean get() = requireArguments().getBoolean(KEY_DISMISS_ON_SELECT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is shown, so a non-cancelable sheet ignores the back
        // button and taps outside it.
        isCancelable = args.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.grid_2)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply { text = args.dialogTitle })
        val group = RadioGroup(context)
        args.items.forEach { priceType ->
            group.addView(RadioButton(context).apply {
                // Each button needs its own id so the group can track the checked one and the
                // listener can find it with findViewById.
                id = View.generateViewId()
                // The label falls back from the name to the code to the id.
                text = priceType.name ?: priceType.code ?: priceType.id
                tag = priceType.id
                // The check is set before the listener is attached, so the current choice sends no
                // result.
                isChecked = priceType.id == args.selectedItemId
            })
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val priceTypeId = radioGroup.findViewById<View>(checkedId)?.tag as String? ?: return@setOnCheckedChangeListener
            // Delivered to the parent manager under the request key the sheet was created with.
            setFragmentResult(requestKey, bundleOf("result" to priceTypeId))
            if (dismissOnSelect) dismiss()
        }
        root.addView(group)
        return root
    }

    companion object {
        const val TAG = "SelectorBottomSheet"

        private const val KEY_REQUEST_KEY = "requestKey"
        private const val KEY_ARGS = "args"
        private const val KEY_DISMISS_ON_SELECT = "dismissOnSelect"

        fun newInstance(requestKey: String, args: SelectArgs, dismissOnSelect: Boolean): SelectorBottomSheet =
            SelectorBottomSheet().apply {
                arguments = bundleOf(
                    KEY_REQUEST_KEY to requestKey,
                    KEY_ARGS to args,
                    KEY_DISMISS_ON_SELECT to dismissOnSelect,
                )
            }
    }
}
