/*
 * Shows one order product's sale price, price type and manual discounts as editable fields and
 * forwards every edit to OrderSalePricesVM. The view model pushes order updates back through
 * setData, which refills the fields. Tapping the price type field opens a selector bottom sheet,
 * and its choice returns through the fragment result listeners registered for every RequestKey.
 * The save menu item starts a save-and-exit by passing the current order to checkDiscounts.
 * Failures arrive through the saveNExit event and are shown as a snackbar.
 */
package com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.getCurrency
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.android.clone
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderSalePricesBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.impl.EventObserver
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductDiscountVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSalePricesFragment : Hilt_OrderSalePricesFragment() {
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-product-edit-price")

    /**
     * Save is offered when the price or the discount can be edited, and onCreateOptionsMenu reads
     * this to show or hide the save item.
     */
    override val isSaveEnabled: Boolean
        get() = viewModel.isPriceEditable || viewModel.isDiscountEditable

    override val viewModel: OrderSalePricesVM by viewModels()

    var binding: FragmentOrderSalePricesBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked, so the save item would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save, menu)
        menu.findItem(R.id.mi_save_save).isVisible = isSaveEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderSalePricesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home and save both hide the keyboard first, and then only save starts the
            // save-and-exit.
            android.R.id.home, R.id.mi_save_save -> {
                activity?.let { it.hideSoftInputAndClearFocus() }
                if (item.itemId == R.id.mi_save_save) {
                    // The order comes from the last update, so an update must have arrived before
                    // save is tapped and it must be an Order.Set1, or this line throws.
                    val order = viewModel.updateView.value!!.dataOrder.clone() as Order.Set1
                    // The status flag is set before checkDiscounts runs, marking the save-and-exit
                    // as started.
                    viewModel.setStatusBundle(Bundle().apply { putBoolean("isSaveNExitStarted", true) })
                    viewModel.checkDiscounts(order)
                } else {
                    onBackPressed()
                }
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are bound to the view lifecycle and forward results for every RequestKey
        // to the view model, including the price type picked in the sheet.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, RequestKey.values(), viewModel)

        activity?.title = resources.getString(R.string.price)

        binding.silPriceType.setOnClickListener {
            activity?.let { it.hideSoftInputAndClearFocus() }

            // The sheet opens only when header emits, using that value as its title and
            // preselecting initialPriceTypeId.
            viewModel.header.observe(viewLifecycleOwner, EventObserver {
                val sheet = SelectorBottomSheet.newInstance(
                    RequestKey.ORDER_PRODUCT_ADDITIONAL_PRICE.key,
                    SelectArgs(
                        dialogTitle = it,
                        items = ArrayList(viewModel.priceTypes),
                        selectedItemId = viewModel.initialPriceTypeId,
                        cancelable = true
                    ),
                    true
                )
                sheet.show(parentFragmentManager, SelectorBottomSheet.TAG)
            })
        }

        addOnBackPressedCallback { onBackPressed() }

        viewModel.saveNExit.observe(viewLifecycleOwner, EventObserver {
            // A snackbar appears only for a save that started and failed, and successful or
            // unstarted results are ignored.
            if (it.modificationStarted && !it.success) {
                showSnackbar(it.errorMessage)
            }
        })
        // A finished save-and-exit hands the recalculated order back and closes the screen.
        viewModel.onNavigateUpEvent.observe(viewLifecycleOwner, com.telravia.mobile.presentation.main.news.EventObserver(19, this))

        // Price type and price follow isPriceEditable, and both discount fields follow
        // isDiscountEditable.
        binding.silPriceType.isEnabled = viewModel.isPriceEditable
        binding.silPriceEditable.isEnabled = viewModel.isPriceEditable
        binding.silDiscountAbsolut.isEnabled = viewModel.isDiscountEditable
        binding.silDiscountPercent.isEnabled = viewModel.isDiscountEditable
        val silDiscountPercent = binding.silDiscountPercent
        // Keeps the percent discount within 100
        silDiscountPercent.addTextChangedListener { text: String? ->
            val percent = text?.replace(',', '.')?.toDoubleOrNull()
            // A comma is treated as the decimal point, so "150,5" parses to 150.5 and is replaced
            // with "100", while text that does not parse is left unchanged.
            if (percent != null && percent > 100) {
                silDiscountPercent.setText("100")
            }
        }

        // Both amount fields show the symbol of the order's currency.
        val currency = getCurrency(viewModel.orderCurrencyCode)
        binding.silPriceEditable.endIcon = TelraviaInputLayout.EndIcon.Symbol(currency.symbol)
        binding.silDiscountAbsolut.endIcon = TelraviaInputLayout.EndIcon.Symbol(currency.symbol)

        // Each field forwards its text to the matching view model update on every change.
        binding.silPriceEditable.addTextChangedListener(viewModel::updatePrice)
        binding.silDiscountAbsolut.addTextChangedListener(viewModel::updateAbsolutDiscount)
        binding.silDiscountPercent.addTextChangedListener(viewModel::updatePercentDiscount)
    }

    override fun setData(updatedData: OrderProductDiscountVM.UpdatedData) {
        // Intermediate updates leave the screen as it is, and only final ones show the product
        // info and refill the fields.
        if (updatedData.isIntermediate)
            return
        showProductInfo(true)
        viewModel.getOrderProduct(updatedData.dataOrder).run {
            // A product without a price type shows the no-type label.
            binding.silPriceType.setText(priceType?.name ?: resources.getString(R.string.no_type_price))
            binding.silPriceEditable.setTextQuietly(initialPrice?.amount)
            binding.silDiscountAbsolut.setTextQuietly(discountManualAmount?.amount)
            binding.silDiscountPercent.setTextQuietly(discountManualPercent)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // The progress overlay is visible exactly while isLoading is true.
        binding.vProductProgress.root.isVisible = isLoading
    }

    override fun showProductInfo(isVisible: Boolean) {
        // setData calls this with true before it fills the fields.
        binding.productInfo.isVisible = isVisible
    }
}
