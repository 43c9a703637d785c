/*
 * Shows one product line of an order and lets the user edit it. setData draws the screen from the
 * order held in viewModel.updateView. Each control either writes to the view model directly
 * (quantity, comment, base purchase price) or opens another screen with a key from
 * OrderProductVM.RequestKey; the results of those screens reach the view model through listeners
 * registered in onViewCreated. Handlers re-read updateView and call getOrderProduct each time
 * rather than keeping a copy, so they always act on the latest order. Saving or confirming removal
 * publishes createResultUpdatedOrderProduct under args.requestKey and pops the back stack, and
 * doOnExit writes packs and marking codes back into args.order.
 */
package com.telravia.mobile.presentation.main.orders.detail.product

import com.telravia.mobile.domain.repository.getSettings
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateMargins
import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.app.utils.getCurrency
import com.telravia.mobile.presentation.app.utils.getCurrencySymbol
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.wCommaToDouble
import com.telravia.mobile.presentation.app.utils.wCommaToDoubleNullable
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.mobile.presentation.app.utils.toVatRateLocalizedString
import com.telravia.core.android.clone
import com.telravia.core.android.getBlueThemeColorId
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderProductBinding
import com.telravia.mobile.domain.interactor.order.getOrderProduct
import com.telravia.mobile.model.order.product.OrderProductAction
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.fragment.AlertDialogDelegate
import com.telravia.mobile.presentation.app.model.getImageUrl
import com.telravia.mobile.presentation.app.model.getUnitQuantity
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCode
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodesFragment
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodesVM
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductDiscountVM
import com.telravia.mobile.presentation.main.orders.detail.product.discountdetails.DiscountDetailsDialogFragment
import com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesFragment
import com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesVM
import com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails.OrderSalePricesFragment
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter
import com.telravia.mobile.presentation.main.products.detail.ProductVM
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesFragment
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesVM
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoryHelper
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class OrderProductFragment : Hilt_OrderProductFragment() {

    /**
     * Assigned in onCreateView and read by every handler and by setData, so it may only be used
     * while the view exists.
     */
    private var binding by viewBindings<FragmentOrderProductBinding>()

    override val viewModel: OrderProductVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-product-edit")

    /**
     * Saving is offered only in edit mode and while the shadow overlay is hidden. showLoading's
     * toast shows that overlay and invalidates the options menu, so this is checked again while
     * loading.
     */
    override val isSaveEnabled: Boolean
        get() = viewModel.isEditMode && !binding.flShadow.isVisible

    /**
     * Starts at 0 and is read from resources in onViewCreated. Used when formatting the discount,
     * unit cost and total amounts in setData.
     */
    private var currencyFractionDigits: Int = 0
    /**
     * Resolved at the end of onViewCreated. It colours the struck-through price and the
     * intermediate dashes in setData.
     */
    private var greyTextColor: Int = 0

    /**
     * Kept so that the loading toast can be hidden when loading ends or when the fragment stops.
     */
    private var loadingToast: Toast? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currencyFractionDigits = resources.getInteger(R.integer.currency_fraction_digits)
        // Registers one result listener per RequestKey value on the parent fragment manager, tied
        // to the view lifecycle, and hands each result to viewModel. The screens opened below
        // report back with these keys.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderProductVM.RequestKey.values(),
            viewModel
        )
        requireActivity().title = ""

        // Product info stays hidden until the first setData call shows it.
        showProductInfo(false)
        // Only some controls are toggled here; setData sets the enabled state of the store,
        // purchase price and remove controls itself.
        startEditMode(isEnable = viewModel.isEditMode)

        // If settings are null, both flags below are false and the store field is hidden.
        val settings = viewModel.settingsRepository.getSettings()
        val isUseStores = settings?.useStores == SettingsYesNo.YES
        val isUseReserve = settings?.useReserve == SettingsYesNo.YES

        binding.silStore.isVisible = isUseStores || isUseReserve

        binding.bttnToProductCard.setOnClickListener {
            activity?.hideSoftInputAndClearFocus()

            val data = viewModel.updateView.value
            checkNotNull(data)
            val order = data.dataOrder

            // The product id may be null; the offer id and the order go to the product card.
            val offerId = viewModel.getOrderProduct(order).offer.id
            val productId = viewModel.getOrderProduct(order).offer.product?.id
            parentFragmentManager.replace(
                R.id.fcv_main,
                ProductPresenter.newInstance(ProductVM.Args(order, offerId, productId)),
                null
            )
        }

        // The line's marking codes, one row a unit; what they save comes back as MARKING_CODES.
        ViewCompat.requireViewById<View>(view, R.id.bttnMarkingCodes).setOnClickListener {
            val orderProduct = viewModel.getOrderProduct(checkNotNull(viewModel.updateView.value).dataOrder)
            val codes = orderProduct.markingCodes.orEmpty()
            // One row per unit or per stored code, whichever is more. For example, 2 codes and
            // quantity 3 give 3 rows: codes 0 and 1, then a row with a null code. Each row's label
            // is its index as text.
            val rows = List(maxOf(codes.size, orderProduct.quantity.toInt())) { MarkingCode(orderProduct, codes.getOrNull(it), "$it") }
            // The edit flag is passed so the marking code screen is read-only when this screen is.
            val args = MarkingCodesVM.Args(rows, OrderProductVM.RequestKey.MARKING_CODES.toString(), viewModel.isEditMode)
            parentFragmentManager.replace(R.id.fcv_main, MarkingCodesFragment().apply { arguments = bundleOf("args" to args) }, null)
        }

        binding.silStore.setOnClickListener {
            activity?.hideSoftInputAndClearFocus()

            val data = viewModel.updateView.value
            checkNotNull(data)
            val order = data.dataOrder
            val orderProduct = viewModel.getOrderProduct(order)

            // Stores open only when not editing or the line already existed, and the quantity
            // still equals args.savedQuantity (a null quantity counts as 0). For example,
            // savedQuantity 2 and a quantity raised to 3 with the plus button shows the warning
            // toast instead.
            if ((viewModel.isEditMode.not() || orderProduct.isLocallyCreated.not())
                && viewModel.args.savedQuantity == (orderProduct.quantity ?: 0)
            ) {
                val args = InventoriesVM.Args(
                    InventoryHelper(order, viewModel.isEditMode, null, orderProduct.identifier),
                    OrderProductVM.RequestKey.INVENTORIES.toString()
                )
                parentFragmentManager.replace(
                    R.id.fcv_main,
                    InventoriesFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("args", args.clone())
                        }
                    },
                    null
                )
                // Returning here skips the warning toast below.
                return@setOnClickListener
            }

            showErrorToast(resources.getString(R.string.on_inventory_select_warning))
        }

        binding.silProductStatus.setOnClickListener {
            activity?.hideSoftInputAndClearFocus()

            val data = viewModel.updateView.value
            checkNotNull(data)
            val order = data.dataOrder
            val orderProduct = viewModel.getOrderProduct(order)

            // Preselects the current status in a single-select picker. When the line has no
            // status, the list is empty.
            val selectedStatuses = orderProduct.status?.toExtra()?.let { listOf(it) } ?: mutableListOf()

            parentFragmentManager.replace(
                R.id.fcv_main,
                ExtrasPresenter.newInstance(
                    ExtrasVM.Args(
                        extraType = ExtraType.PRODUCT_STATUS,
                        isSingleSelected = true,
                        selectedExtras = selectedStatuses,
                        requestKey = OrderProductVM.RequestKey.PICK_STATUS.toString()
                    )
                ),
                null
            )
        }

        // Shows the comment field and hides its add button, then moves focus into the field so the
        // user can type at once.
        binding.bttnProductStatusCommentAdd.setOnClickListener {
            binding.silProductStatusComment.visibility = View.VISIBLE
            binding.bttnProductStatusCommentAdd.isVisible = false
            binding.silProductStatusComment.editText?.requestFocus()
        }

        // Acts only when the text differs from the stored comment. This also means setData writing
        // the stored comment back into the field triggers nothing.
        binding.silProductStatusComment.addTextChangedListener { value ->
            val data = viewModel._updateView.value
            val comment = data?.dataOrder?.let { order ->
                viewModel.getOrderProduct(order).comment
            }

            if (comment != value) {
                // A running calculation is restarted so that it picks up the new comment
                val statusBundle = viewModel.statusBundle
                if (statusBundle != null) {
                    viewModel.unsubscribe()
                    viewModel.subscribe()
                }

                val updatedData = viewModel.updateView.value
                checkNotNull(updatedData)
                val order = updatedData.dataOrder
                // Changes the comment on the order's product in place. The order is then
                // republished, flagged intermediate while a calculation is pending, so setData
                // shows dashes until that calculation finishes.
                viewModel.getOrderProduct(order).comment = value
                viewModel._updateView.value = OrderProductDiscountVM.UpdatedData(
                    dataOrder = order,
                    isIntermediate = statusBundle != null
                )

                if (statusBundle != null) {
                    // Restarts the calculation with the saved status bundle and the previous
                    // order.
                    viewModel.onResumeCalculation(statusBundle, order, viewModel.prevOrder)
                }
            }
        }

        // Only typing by the user updates basePurchasePrice. Text set from code while the field is
        // unfocused is ignored.
        binding.silNetPriceEditable.addTextChangedListener { text ->
            if (!binding.silNetPriceEditable.superEditText().isFocused) return@addTextChangedListener
            viewModel.basePurchasePrice = text.wCommaToDoubleNullable()
        }

        // On leaving the field, its text is reset to the basePurchasePrice stored on the product,
        // so the field shows the value the view model kept.
        binding.silNetPriceEditable.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not()) {
                val data = viewModel.updateView.value
                checkNotNull(data)
                val order = data.dataOrder
                val basePurchasePrice = viewModel.getOrderProduct(order).basePurchasePrice
                binding.silNetPriceEditable.setTextQuietly(basePurchasePrice)
            }
        }

        binding.silProductVatRate.setOnClickListener {
            activity?.hideSoftInputAndClearFocus()

            val data = viewModel.updateView.value
            checkNotNull(data)
            val order = data.dataOrder
            val vatRate = viewModel.getOrderProduct(order).vatRate
            // Single-select VAT picker with the current rate preselected (null when the line has
            // none). The country comes from the order's site contragent and is empty when any part
            // of that chain is missing.
            parentFragmentManager.replace(
                R.id.fcv_main,
                ExtrasPresenter.newInstance(
                    ExtrasVM.Args(
                        extraType = ExtraType.VAT_RATES,
                        isSingleSelected = true,
                        selectedExtras = vatRate?.let {
                            listOf(
                                Extra(
                                    id = it,
                                    text = it.toVatRateLocalizedString()
                                )
                            )
                        },
                        siteCountry = order.site?.contragent?.country.orEmpty(),
                        requestKey = OrderProductVM.RequestKey.PICK_VAT_RATE.toString()
                    )
                ),
                null
            )
        }

        binding.silSalePrice.setOnClickListener {
            activity?.hideSoftInputAndClearFocus()

            val data = viewModel.updateView.value
            checkNotNull(data)
            val order = data.dataOrder
            // The sale price screen gets the order, the previous order and this line's identifier,
            // so it can find the line inside that order.
            val args = OrderProductDiscountVM.Args(
                dataOrder = order.clone(),
                prevOrderSnapshot = viewModel.prevOrder,
                orderProductId = viewModel.getOrderProduct(order).identifier,
                isEditMode = viewModel.isEditMode,
                requestKey = OrderProductVM.RequestKey.EDIT_SALE_PRICES.toString()
            )
            parentFragmentManager.replace(
                R.id.fcv_main,
                OrderSalePricesFragment().apply {
                    arguments = bundleOf("args" to args)
                },
                null
            )
        }

        binding.bttnProductRemoveFromOrder.setOnClickListener {
            activity?.hideSoftInputAndClearFocus()

            showConfirmRemoveProduct()
        }

        // System back goes to onBackPressed, the same as the toolbar home button.
        addOnBackPressedCallback {
            onBackPressed()
        }

        binding.bttnQuantityPlus.setOnClickListener {
            activity?.hideSoftInputAndClearFocus()

            val data = viewModel.updateView.value
            checkNotNull(data)
            val order = data.dataOrder

            // BigDecimal keeps decimal quantities exact: 0.1 + 1 gives 1.1, not a binary
            // approximation. Results above 9,999,999.999 are dropped. For example, 9,999,999.5 + 1
            // gives null, so the quantity stays unchanged.
            val quantity = BigDecimal.valueOf(viewModel.getOrderProduct(order).quantity ?: 0.0).add(BigDecimal.valueOf(1.0))
            val quantityStr = if (quantity <= BigDecimal.valueOf(9_999_999.999)) {
                quantity.toPlainString()
            } else {
                null
            }
            quantityStr?.let {
                // The string goes back through wCommaToDouble, the same parser used for typed
                // quantities.
                viewModel.updateQuantity(it.wCommaToDouble())
            }
        }

        binding.bttnQuantityMinus.setOnClickListener {
            activity?.hideSoftInputAndClearFocus()

            val data = viewModel.updateView.value
            checkNotNull(data)
            val order = data.dataOrder

            // Unlike plus, going below zero does not skip the update; the quantity is set to 0
            // instead. For example, 0.4 − 1 = −0.6, so 0 is sent.
            val quantity = BigDecimal.valueOf(viewModel.getOrderProduct(order).quantity ?: 0.0).subtract(BigDecimal.valueOf(1.0))
            val quantityStr = if (quantity >= BigDecimal.ZERO) {
                quantity.toPlainString()
            } else {
                null
            }
            viewModel.updateQuantity((quantityStr ?: "0").wCommaToDouble())
        }

        // Remembers the quantity when editing starts and applies it once the field loses focus
        binding.silProductQuantity.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Set only when empty, so the starting value is kept across repeated focus gains
                // until a blur records the current one.
                if (viewModel.prevQuantity == null) {
                    viewModel.prevQuantity = binding.silProductQuantity.textOrNull.wCommaToDoubleNullable()
                }
            } else {
                // Parses the field's text on blur and calls updateQuantity only when it differs
                // from prevQuantity. prevQuantity then becomes the value just applied.
                val quantity = binding.silProductQuantity.textOrNull.wCommaToDoubleNullable()
                if (viewModel.prevQuantity != quantity) {
                    viewModel.updateQuantity(quantity)
                }
                viewModel.prevQuantity = quantity
            }
        }

        // Each keystroke goes to updateQuantityQuietly. The full updateQuantity runs only on blur
        // or from the plus and minus buttons.
        binding.silProductQuantity.addTextChangedListener(viewModel::updateQuantityQuietly)

        // The quantity view does not restore its own saved state; its text always comes from
        // setData.
        binding.silProductQuantity.isSaveEnabled = false
        greyTextColor = requireContext().getBlueThemeColorId(R.attr.colorOnSurfaceLight)
    }

    override fun onStop() {
        super.onStop()
        // Hides the loading toast so it does not stay on screen after the fragment stops.
        loadingToast?.hide(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // A null or zero quantity turns save into the removal confirmation. Otherwise the
            // updated line is published and the screen closes. Nothing happens when there is no
            // data yet.
            R.id.mi_save_save -> {
                activity?.hideSoftInputAndClearFocus()

                val data = viewModel.updateView.value
                if (data != null) {
                    val quantity = data.dataOrder.let {
                        viewModel.getOrderProduct(it)
                    }.quantity
                    if ((quantity == null) || (quantity == 0.0)) {
                        showConfirmRemoveProduct()
                    } else {
                        parentFragmentManager.setFragmentResult(
                            viewModel.args.requestKey,
                            viewModel.createResultUpdatedOrderProduct()
                        )
                        parentFragmentManager.popBackStack()
                    }
                }
            }

            android.R.id.home -> {
                activity?.hideSoftInputAndClearFocus()

                onBackPressed()
            }

            else -> return false
        }
        // Returned for both handled items; any other item returns false above.
        return true
    }

    /**
     * Turns editing on or off for the status, comment, VAT rate and quantity controls together.
     */
    private fun startEditMode(isEnable: Boolean) {
        binding.silProductStatus.isEnabled = isEnable
        binding.silProductStatusComment.isEnabled = isEnable
        binding.silProductVatRate.isEnabled = isEnable

        binding.bttnQuantityMinus.isEnabled = isEnable
        binding.bttnQuantityPlus.isEnabled = isEnable
        binding.silProductQuantity.isEnabled = isEnable
    }

    override fun doOnExit() {
        val data = viewModel.updateView.value
        checkNotNull(data)
        val order = data.dataOrder
        // Copies the packs and marking codes (both saved in the CRM already) from the working order
        // back into the matching product of args.order. If no product with that identifier exists,
        // this throws.
        val orderProduct = viewModel.args.order
            .getOrderProduct(viewModel.getOrderProduct(order).identifier)
        checkNotNull(orderProduct)
        // The working order's product is found again by its identifier, and its packs and codes
        // are assigned to the args.order product.
        orderProduct.packs = viewModel.getOrderProduct(order).packs
        orderProduct.markingCodes = viewModel.getOrderProduct(order).markingCodes
    }

    /**
     * Draws one UpdatedData. Every field is rebuilt from the order's product, and listeners that
     * depend on the current state are set again on each call.
     */
    override fun setData(updatedData: OrderProductDiscountVM.UpdatedData) {
        showProductInfo(true)
        val order = updatedData.dataOrder
        val orderProduct = viewModel.getOrderProduct(order)
        val offer = orderProduct.offer

        // With no image URL the image is hidden. Otherwise it loads with ic_default_item as the
        // placeholder.
        val url = offer.getImageUrl().orEmpty()
        if (url.isEmpty()) {
            binding.ivProduct.visibility = View.GONE
        } else {
            binding.ivProduct.visibility = View.VISIBLE
            activity?.let {
                binding.ivProduct.load(url, R.drawable.ic_default_item)
            }
        }

        binding.tvProductName.text = offer.name.orEmpty()
        binding.silStore.text = orderProduct.packStoreString
        // The store field is never enabled for services. For other products it needs edit mode or
        // an available reserve.
        binding.silStore.isEnabled = !orderProduct.isService && (viewModel.isEditMode || orderProduct.isReserveAvailable)

        binding.silProductStatus.text = orderProduct.status?.name.orEmpty()

        // The add button appears only in edit mode and only when there is no comment. The comment
        // field shows whenever a comment exists.
        binding.bttnProductStatusCommentAdd.isVisible =
            orderProduct.comment.isNullOrEmpty() && viewModel.isEditMode
        binding.silProductStatusComment.isVisible = !orderProduct.comment.isNullOrEmpty()
        binding.silProductStatusComment.text = orderProduct.comment

        // When intersectUpperBounds is false, both purchase price fields are hidden. Otherwise a
        // line with an available reserve gets the read-only per-pack summary, and any other line
        // gets the editable base price.
        if (viewModel.restrictionManager.intersectUpperBounds) {
            if (orderProduct.isReserveAvailable) {
                binding.silNetPriceEditable.visibility = View.GONE
                if (!orderProduct.isPacsPurchasePriceAvailable) {
                    binding.silNetPriceSelectable.visibility = View.GONE
                } else {
                    binding.silNetPriceSelectable.visibility = View.VISIBLE
                    // Reached only when isPacsPurchasePriceAvailable is true, and assumes packs is
                    // non-null. The text shows "from" and the lowest non-null pack purchase price
                    // by amount. The hint adds the pack count, for example "(3)".
                    val packsCount = orderProduct.packs!!.size
                    val minPrice =
                        orderProduct.packs!!.mapNotNull { it.purchasePrice }.minByOrNull { it.amount }
                    binding.silNetPriceSelectable.setTextQuietly(
                        resources.getString(R.string.from) + " " + minPrice.format(viewModel.orderCurrencyCode)
                    )
                    binding.silNetPriceSelectable.hint =
                        "${requireContext().getString(R.string.net_price)} ($packsCount)"
                    // Opens per-pack purchase prices for a clone of the line. The request key is
                    // passed as the enum value, not its string.
                    binding.silNetPriceSelectable.setOnClickListener {
                        activity?.hideSoftInputAndClearFocus()

                        val data = viewModel.updateView.value
                        checkNotNull(data)
                        val order = data.dataOrder
                        val orderProduct = viewModel.getOrderProduct(order)
                        val args = OrderPurchasePricesVM.Args(
                            orderProduct = orderProduct.clone(),
                            isEditMode = viewModel.isEditMode,
                            requestKey = OrderProductVM.RequestKey.EDIT_PURCHASE_PRICES
                        )
                        parentFragmentManager.replace(
                            R.id.fcv_main,
                            OrderPurchasePricesFragment().apply {
                                arguments = bundleOf("args" to args)
                            },
                            null
                        )
                    }
                }
            } else {
                binding.silNetPriceSelectable.visibility = View.GONE

                // Uses the base purchase price in the order currency when it is above zero;
                // otherwise it falls back to the offer's purchase price. For example, a base price
                // of 0.0 or null shows the offer price.
                val purchasePriceResolved = orderProduct.basePurchasePrice?.let { Money(it, viewModel.orderCurrencyCode) }
                    ?.takeIf { it.amount > 0 }
                    ?: orderProduct.offer.purchasePrice

                binding.silNetPriceEditable.visibility = View.VISIBLE

                // Leaves the text alone while the user is typing in the field.
                if (!binding.silNetPriceEditable.superEditText().hasFocus()) {
                    binding.silNetPriceEditable.setTextQuietly(purchasePriceResolved?.amount)
                }

                // The symbol comes from the resolved price's currency, or from the base currency
                // when there is no resolved price.
                val purchasePriceCurrencySymbol = purchasePriceResolved?.let { getCurrencySymbol(it) }
                    ?: getCurrency(viewModel.getBaseCurrencyCodeUseCase.execute()).symbol

                binding.silNetPriceEditable.setEndIcon(
                    TelraviaInputLayout.EndIcon.Symbol(purchasePriceCurrencySymbol)
                )
                // The field is editable only in edit mode and when leaveNonTypeParameterTypes
                // allows it.
                binding.silNetPriceEditable.isEnabled = viewModel.isEditMode
                        && viewModel.restrictionManager.leaveNonTypeParameterTypes
            }
        } else {
            binding.silNetPriceSelectable.visibility = View.GONE
            binding.silNetPriceEditable.visibility = View.GONE
        }

        binding.silProductVatRate.text = orderProduct.vatRate?.toVatRateLocalizedString()
        // The quantity field ends with the offer unit's symbol, or with the generic quantity icon
        // when the unit has none.
        binding.silProductQuantity.setEndIcon(
            orderProduct.offer.unit?.sym
                ?.let { sym ->
                    TelraviaInputLayout.EndIcon.Symbol(sym)
                }
                ?: TelraviaInputLayout.EndIcon.Quantity
        )
        binding.silProductQuantity.setTextQuietly(orderProduct.quantity)

        val isIntermediate = updatedData.isIntermediate

        // The hint reads as the price label with the price type name in brackets, or the no-type
        // text when there is no type.
        binding.silSalePrice.hint = "${requireContext().getString(R.string.price)} " +
                "(${orderProduct.priceType?.name ?: requireContext().getString(R.string.no_type_price)})"

        // While a calculation is pending, the raw initial price is shown. Once it is done, the
        // final price after manual discounts is shown instead.
        if (isIntermediate) {
            binding.silSalePrice.setTextQuietly(orderProduct.initialPrice?.amount)
            binding.silSalePrice.setEndIcon(
                orderProduct.initialPrice?.let {
                    TelraviaInputLayout.EndIcon.Symbol(getCurrencySymbol(it))
                }
            )
        } else {
            // The pair is the price to strike through and the price after manual discounts.
            val (priceStrikethrough, finalPrice) = orderProduct.getInitialPriceMinusManualDiscounts()
            val priceStrikethroughText = priceStrikethrough.format()
            binding.silSalePrice.setTextQuietly(
                SpannableStringBuilder(finalPrice.format()).apply {
                    // The struck-through suffix is added only when manual discounts per unit are
                    // non-zero. Each span covers the last priceStrikethroughText.length
                    // characters. For example, "90.00 100.00" has length 12 and a suffix of 6, so
                    // the spans run from 6 to 12.
                    if (orderProduct.getManualDiscountsPerUnitAmount() != 0.0) {
                        append(" ")
                        append(priceStrikethroughText)
                        setSpan(
                            ForegroundColorSpan(greyTextColor),
                            lastIndex - priceStrikethroughText.length + 1,
                            lastIndex + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StrikethroughSpan(),
                            lastIndex - priceStrikethroughText.length + 1,
                            lastIndex + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val textSize = requireContext().resources.getDimensionPixelSize(R.dimen.text_14)
                        setSpan(
                            AbsoluteSizeSpan(textSize),
                            lastIndex - priceStrikethroughText.length + 1,
                            lastIndex + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            )
        }

        // The remove button needs edit mode and an ORDER_PRODUCT_DELETE action allowed on the
        // line.
        binding.bttnProductRemoveFromOrder.isVisible = viewModel.isEditMode &&
                orderProduct.isActionAllowed(OrderProductAction.ORDER_PRODUCT_DELETE)

        // While a calculation is pending, discount and total show a grey dash instead of amounts.
        // Their visibility follows the same quantity rules as below.
        if (updatedData.isIntermediate) {
            val dataIsIntermediate = "-"
            val dash = SpannableStringBuilder(dataIsIntermediate).apply {
                setSpan(
                    ForegroundColorSpan(greyTextColor),
                    0,
                    dataIsIntermediate.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.pbvDiscount.setText(dash)
            binding.pbvTotal.setText(dash)

            binding.pbvDiscount.isVisible = (orderProduct.quantity ?: 0.0) != 0.0
                    && orderProduct.isDiscountDetailsAvailable
            binding.pbvTotal.isVisible = (orderProduct.quantity ?: 0.0) != 0.0
        } else {
            // A zero or null quantity gives a discount of 0 without calling
            // getDiscountTotalXQuantity.
            val discount = when (orderProduct.quantity ?: 0.0) {
                0.0 -> 0.0
                else -> orderProduct.getDiscountTotalXQuantity()
            }
            // Uses the discount's currency, or the order currency when the line has no discount
            // total.
            val discountCurrency = orderProduct.discountTotal?.currency ?: viewModel.orderCurrencyCode
            binding.pbvDiscount.setText(
                format(discount, discountCurrency, currencyFractionDigits)
            )

            binding.pbvDiscount.isVisible = (orderProduct.quantity ?: 0.0) != 0.0
                    && orderProduct.isDiscountDetailsAvailable
            // The dialog gets a clone of the product, read again from the current order when
            // tapped.
            binding.pbvDiscount.setOnClickListener {
                activity?.hideSoftInputAndClearFocus()

                val data = viewModel.updateView.value
                checkNotNull(data)
                val order = data.dataOrder
                childFragmentManager.show(
                    DiscountDetailsDialogFragment.newInstance(
                        DiscountDetailsDialogFragment.Args(
                            orderProduct = viewModel.getOrderProduct(order).clone(),
                            defaultCurrencyCode = viewModel.orderCurrencyCode
                        )
                    ),
                    "DiscountDetailsDialogFragment"
                )
            }

            // The unit cost text for the total popup, using the result price in the initial
            // price's currency.
            val resultPriceStr = format(
                orderProduct.resultPrice,
                orderProduct.initialPrice?.currency ?: viewModel.orderCurrencyCode,
                currencyFractionDigits
            )

            // The quantity text is taken from the field plus the unit symbol, for example "3 pcs".
            // A missing part becomes an empty string.
            val orderProductQuantityStr = "${binding.silProductQuantity.textOrNull ?: ""} " +
                    (orderProduct.offer.unit?.sym ?: "")
            binding.pbvTotal.setOnClickListener { view ->
                activity?.hideSoftInputAndClearFocus()

                TotalPricePopupMenu(
                    context = requireContext(),
                    anchor = view as PropertyBlockView,
                    unitCost = resultPriceStr,
                    quantity = orderProductQuantityStr
                )
            }

            // (initial price - total discount) * quantity
            val initialPriceAmount = BigDecimal.valueOf(orderProduct.initialPrice?.amount ?: 0.0)
            // Here discountTotal counts per unit, and missing values count as 0. For example,
            // initial 100, discount 15 and quantity 2 give (100 − 15) × 2 = 170.
            val discountTotalAmount = BigDecimal.valueOf(orderProduct.discountTotal?.amount ?: 0.0)
            val quantityAmount = BigDecimal.valueOf(orderProduct.quantity ?: 0.0)
            val total = initialPriceAmount.subtract(discountTotalAmount).multiply(quantityAmount).toDouble()
            binding.pbvTotal.setText(
                format(
                    total,
                    orderProduct.initialPrice?.currency ?: viewModel.orderCurrencyCode,
                    currencyFractionDigits,
                )
            )
            // The total is hidden when the quantity is zero or null.
            binding.pbvTotal.isVisible = (orderProduct.quantity ?: 0.0) != 0.0
        }

        // Cleared first so that repeated setData calls do not stack duplicate property rows.
        binding.additionalPropertiesContent.removeAllViews()
        listOf(
            Pair(getString(R.string.name), offer.name ?: getString(R.string.not_specified)),
            Pair(getString(R.string.article), orderProduct.offer.article ?: getString(R.string.not_specified)),
            Pair(getString(R.string.barcode), orderProduct.offer.barcode ?: getString(R.string.not_specified)),
            Pair(
                getString(R.string.manufacturer), orderProduct.offer.run {
                    // Services show a dash for the manufacturer instead of the not-specified text.
                    if (product?.type?.isService == true) {
                        "—"
                    } else {
                        product?.manufacturer ?: requireContext().getString(R.string.not_specified)
                    }
                }
            ),
            Pair(
                getString(R.string.weight), orderProduct.offer.weight?.let {
                    // toInt drops the fraction, so a weight of 250.7 shows as 250.
                    requireContext().getString(R.string.offer_weight, it.toInt())
                } ?: requireContext().getString(R.string.not_specified)
            ),
            Pair(
                getString(R.string.sizes), requireContext().getString(
                    R.string.offer_dimensions,
                    orderProduct.offer.length?.toInt() ?: 0,
                    orderProduct.offer.width?.toInt() ?: 0,
                    orderProduct.offer.height?.toInt() ?: 0,
                )
            ),
            Pair(
                getString(R.string.remainder),
                orderProduct.offer.getUnitQuantity(requireContext())
            ),
        ).forEach { (title, value) ->
            binding.additionalPropertiesContent.addView(getPropertyView(title, value))
        }

        // Adds offer properties, skipping any with a null name or a null or empty value.
        if (!orderProduct.offer.properties.isNullOrEmpty()) {
            orderProduct.offer.properties?.forEach { type -> val value = type.value
                if (type != null && value != null && type.name != null && value.isNotEmpty()) {
                    binding.additionalPropertiesContent.addView(
                        getPropertyView(type.name, value)
                    )
                }
            }
        }
    }

    /**
     * Builds a full-width row with a grid_1 top margin, labelled with the title and showing the
     * value.
     */
    private fun getPropertyView(title: String?, value: String?): PropertyBlockView =
        PropertyBlockView(requireContext(), null).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                updateMargins(
                    top = requireContext().resources.getDimension(R.dimen.grid_1).toInt()
                )
            }

            label = title
            setText(value)
        }

    /**
     * Each show creates a new toast. Its lifecycle listener toggles the fl_shadow overlay and
     * invalidates the options menu, so isSaveEnabled is checked again; the isAdded guard skips
     * this once the fragment is detached.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            loadingToast = Toast.makeText(
                requireContext(),
                Toast.Args(
                    action = Toast.Action.LOAD,
                    message = "",
                    duration = 1000L,
                    lifecycleListener = { isVisible ->
                        if (isAdded) {
                            view?.findViewById<FrameLayout>(R.id.fl_shadow)?.isVisible = isVisible
                            requireActivity().invalidateOptionsMenu()
                        }
                    }
                )
            )
        } else {
            loadingToast?.hide(true)
        }
    }

    override fun showProductInfo(show: Boolean) {
        binding.productInfo.isVisible = show
    }

    /**
     * Asks before removing the line. The message changes when the order has delivery packages. On
     * confirm, the same result as saving is published under args.requestKey and the screen closes;
     * cancel does nothing.
     */
    fun showConfirmRemoveProduct() {
        val args = AlertDialogFragment.Args(
            true,
            resources.getString(R.string.alert_dialog_remove_product_from_order_title),
            if (viewModel.hasDeliveryPackages) {
                resources.getString(R.string.alert_dialog_remove_product_from_package)
            } else {
                resources.getString(R.string.alert_dialog_remove_product_from_order_message)
            },
            resources.getString(R.string.alert_dialog_remove_product_from_order_confirm),
            null,
            resources.getString(R.string.alert_dialog_remove_product_from_order_cancel),
            "confirmDelete"
        )
        AlertDialogDelegate(
            this,
            args,
            {
                // Confirming requires data to be loaded; with no data this check throws.
                val data = viewModel.updateView.value
                checkNotNull(data)

                parentFragmentManager.setFragmentResult(
                    viewModel.args.requestKey,
                    viewModel.createResultUpdatedOrderProduct()
                )

                parentFragmentManager.popBackStack()
            },
            null
        ).show()
    }
}
