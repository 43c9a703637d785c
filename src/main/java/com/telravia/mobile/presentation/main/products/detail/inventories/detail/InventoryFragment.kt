/*
 * Edits one store's pack of an order product: the quantity taken from that store, its purchase
 * price, shipment date, invoice number and delivery note number. onCreate loads the
 * InventoryHelper, the Inventory and maxQuantity from the "args" parcel or from saved state, and
 * orderProduct is looked up again from the helper's order on each access. Typing in the count
 * field runs onCountTextChanged, which validates the count, recomputes the free quantity, writes
 * the pack back and refreshes the summary text. The save button validates again, saves, returns
 * the updated helper to the parent under args.requestKey and pops the back stack; binding is only
 * usable between onCreateView and onDestroyView.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories.detail

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.getCurrency
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.app.utils.wCommaToDouble
import com.telravia.mobile.presentation.app.utils.wCommaToDoubleNullable
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings.findChildViewById
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getBlueThemeColorId
import com.telravia.core.android.toLocalizedString
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentInventoryBinding
import com.telravia.mobile.domain.interactor.order.getOrderProduct
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceEditableInOrderUseCase
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.offer.Inventory
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.OrderProductPack
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.model.store.StoreInventoryType
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.model.getUnitQuantity
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoryHelper
import java.time.LocalDate
import java.util.Random
import javax.inject.Inject
import kotlin.math.min
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceVisibleInOrderUseCase

/**
 * Registers itself as the listener for its own RequestKey values, so results such as the picked
 * shipment date reach onFragmentResult.
 */
class InventoryFragment : Hilt_ProductsFragment(8),
    FragmentResultGenericListener<InventoryFragment.RequestKey> {
    /**
     * The injected use cases and repository are nullable fields dereferenced with !! from
     * onViewCreated on, so injection must have filled them before the view is created.
     */
    @JvmField
    @Inject
    var getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase? = null

    @JvmField
    @Inject
    var settingsRepository: SettingsRepository? = null

    @JvmField
    @Inject
    var isPurchasePriceEditableInOrderUseCase: IsPurchasePriceEditableInOrderUseCase? = null

    @JvmField
    @Inject
    var isPurchasePriceVisibleInOrderUseCase: IsPurchasePriceVisibleInOrderUseCase? = null
    /**
     * Read in onCreate from the "args" key; its requestKey is the key under which the updated
     * helper is returned on save.
     */
    lateinit var args: InventoryVM.Args
    /**
     * Built in onViewCreated from the count field's own stroke color; checkForMaxQuantityExcess
     * puts it back once the count is valid again.
     */
    var defaultBoxStrokeColorStateList: ColorStateList? = null
    /**
     * Set in onViewCreated and read by saveOrderProductPack, so a save before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultCurrencyCode: String
    var defaultHintColorStateList: ColorStateList? = null
    /**
     * Restored from args or saved state; onCountTextChanged overwrites its quantity with the
     * computed free quantity, and that mutated copy is what gets saved and copied into the
     * helper's offer.
     */
    var inventory: Inventory? = null
    /**
     * Carries the order and the offer; saveOrderProductPack replaces its offer, and the whole
     * helper is the result handed back to the parent.
     */
    var inventoryHelper: InventoryHelper? = null
    /**
     * Store-side cap: the free quantity is maxQuantity minus the count, and INTEGER stores reject
     * counts above it.
     */
    var maxQuantity = 0.0
    var negativeBoxStrokeColorStateList: ColorStateList? = null
    var negativeColorStates: ColorStateList? = null
    /**
     * Kept outside the views so a picked or cleared date survives until saveOrderProductPack
     * writes it into the pack; it is not saved in state and is reloaded from the pack in
     * onViewCreated.
     */
    var shipmentDate: LocalDate? = null
    /**
     * True for AVAILABLE inventories; the free quantity is then shown as an exists/not-exists text
     * instead of a number, and the free field gets no unit suffix.
     */
    var showFreeCountAsFlag = false
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on that
     * window.
     */
    var binding: FragmentInventoryBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws NullPointerException if the fragment was created without an "args"
        // parcelable.
        args = requireArguments().getParcelable<InventoryVM.Args>("args")!!
        // A fresh start takes values from args; after recreation the saved values win, including
        // an inventory whose quantity was already rewritten to the free amount.
        if (savedInstanceState == null) {
            inventoryHelper = args.inventoryHelper
            inventory = args.inventory
            maxQuantity = args.maxQuantiy
        } else {
            inventoryHelper = savedInstanceState.getParcelable<InventoryHelper>("state.helper")
            inventory = savedInstanceState.getParcelable<Inventory>("state.inventory")
            maxQuantity = savedInstanceState.getDouble("state.maxQuantity")
        }
        // Without an inventory nothing can be shown, so the activity is finished; super.onCreate
        // is still called first because Android requires it before onCreate returns.
        if (inventory == null) {
            super.onCreate(savedInstanceState)
            requireActivity().finish()
            return
        }
        // Only AVAILABLE inventories switch the free count to flag text; other types show the
        // number.
        if (inventory!!.equalsInventoryType(StoreInventoryType.AVAILABLE)) {
            showFreeCountAsFlag = true
        }
        super.onCreate(savedInstanceState)
        // Transitions and the options menu are set up only on the path that keeps the fragment.
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    /**
     * Inflates the menu that holds action_select_all, handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.inventory_options_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assembled by hand: each required child is looked up in turn, and id
        // always holds the last id tried.
        val view = inflater.inflate(R.layout.fragment_inventory, container, false)
        // Id of the child currently looked up; reported when that child is missing
        var id = R.id.ib_save
        // Any missing child leaves run through return@run and falls through to the throw, while a
        // complete lookup returns root from onCreateView directly.
        run {
            val ibSave = findChildViewById(view, id) as Button? ?: return@run
            id = R.id.ll_reserve_wrapper
            val llReserveWrapper = findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.sil_count
            val silCount = findChildViewById(view, id) as TelraviaInputLayout? ?: return@run
            id = R.id.sil_date
            val silDate = findChildViewById(view, id) as TelraviaInputLayout? ?: return@run
            id = R.id.sil_delivery_note_number
            val silDeliveryNoteNumber = findChildViewById(view, id) as TelraviaInputLayout? ?: return@run
            id = R.id.sil_free_count
            val silFreeCount = findChildViewById(view, id) as TelraviaInputLayout? ?: return@run
            id = R.id.sil_invoice_number
            val silInvoiceNumber = findChildViewById(view, id) as TelraviaInputLayout? ?: return@run
            id = R.id.sil_phone
            val silPhone = findChildViewById(view, id) as TelraviaInputLayout? ?: return@run
            id = R.id.sil_purchase_price
            val silPurchasePrice = findChildViewById(view, id) as TelraviaInputLayout? ?: return@run
            id = R.id.sil_type
            val silType = findChildViewById(view, id) as TelraviaInputLayout? ?: return@run
            id = R.id.tv_quantity_in_order
            val tvQuantityInOrder = findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_quantity_in_order_header
            val tvQuantityInOrderHeader = findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_reserved_quantity
            val tvReservedQuantity = findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_reserved_quantity_header
            val tvReservedQuantityHeader = findChildViewById(view, id) as TextView? ?: return@run
            // The layout root must be a RelativeLayout; any other root type throws
            // ClassCastException here.
            val root = view as RelativeLayout
            binding = FragmentInventoryBinding(
                root, ibSave, llReserveWrapper, silCount, silDate, silDeliveryNoteNumber,
                silFreeCount, silInvoiceNumber, silPhone, silPurchasePrice, silType,
                tvQuantityInOrder, tvQuantityInOrderHeader, tvReservedQuantity,
                tvReservedQuantityHeader
            )
            return root
        }
        // The message names the child whose lookup failed, because id was updated just before each
        // lookup.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; any callback that runs after this and touches
        // binding!! would throw.
        binding = null
    }

    /**
     * Only PICK_SHIPMENT_DATE is expected; any other key throws IllegalArgumentException.
     */
    override fun onFragmentResult(result: Bundle, key: RequestKey) {
        when (key) {
            InventoryFragment.RequestKey.PICK_SHIPMENT_DATE -> {
                // The cast throws if the result lacks a LocalDate under "result.date"; updateView
                // then writes the new date into the field.
                shipmentDate = result.getSerializable("result.date") as LocalDate
                updateView()
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Select-all fills the count field with the largest quantity this store can take and then
        // runs the same path as typed input.
        if (item.itemId == R.id.action_select_all) {
            requireActivity().hideSoftInputAndClearFocus()
            val orderProduct = orderProduct
            // Without an order product, a store or a known inventory quantity there is nothing to
            // compute, but the item still counts as handled.
            if (orderProduct == null || inventory!!.store == null || inventory!!.quantity == null) {
                return true
            }
            // Quantity already in this store's pack, plus the amount the use case reports as not
            // yet assigned to any pack.
            val selectedQuantity =
                orderProductInInventoriesUseCase.getPackSelectedQuantity(inventory!!.store?.id)
            val unselectedQuantity =
                orderProductInInventoriesUseCase.getPackUnselectedQuantity()
            val settings = settingsRepository!!.settings
            // With neither setting on, quantity stays 0.0 and the field is left as is, but
            // onCountTextChanged(0.0) still runs and saves a count of 0.
            val useReserve = settings != null && settings.useReserve === SettingsYesNo.YES
            val useStores = settings != null && settings.useStores === SettingsYesNo.YES
            var quantity = 0.0
            // Reserve mode caps the added amount by stock: stock 5, unassigned 3 and already
            // selected 2 give min(3, 5) + 2 = 5. When stock or the unassigned amount is zero the
            // field becomes 0; when either is negative the field is left unchanged.
            if (useReserve) {
                if (inventory!!.quantity == 0.0 || unselectedQuantity == 0.0) {
                    (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setTextQuietly(0.0)
                } else if (inventory!!.quantity!! > 0 && unselectedQuantity > 0) {
                    quantity = min(unselectedQuantity, inventory!!.quantity!!) + selectedQuantity
                    (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setTextQuietly(
                        quantity
                    )
                }
            } else if (useStores) {
                // Store mode has no stock cap: unassigned 3 plus selected 2 gives 5.
                if (unselectedQuantity == 0.0) {
                    (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setTextQuietly(0.0)
                } else {
                    quantity = unselectedQuantity + selectedQuantity
                    (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setTextQuietly(
                        quantity.toDouble()
                    )
                }
            }
            // Called directly, so validation, the free count and the pack save all run for the
            // computed quantity.
            onCountTextChanged(quantity)
            return true
        } else {
            return false
        }
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("state.helper", inventoryHelper)
        outState.putParcelable("state.inventory", inventory)
        outState.putDouble("state.maxQuantity", maxQuantity)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so picker results are delivered only while the view exists.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            RequestKey.values(), this
        )
        requireActivity().setTitle(R.string.stores)
        val currentSettings = settingsRepository!!.settings
        val useReserve =
            currentSettings != null && currentSettings.useReserve === SettingsYesNo.YES
        val useStores: Boolean =
            currentSettings != null && currentSettings.useStores === SettingsYesNo.YES
        // The theme's negative color, reused for the error hint and for every stroke state.
        val red = requireContext().getBlueThemeColorId(R.attr.colorNegative)
        negativeColorStates = ColorStateList.valueOf(red)
        // Captured before any error styling so checkForMaxQuantityExcess can restore the original
        // hint color.
        defaultHintColorStateList = (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).defaultHintTextColor
        // ColorStateList uses the first matching state set, so focused comes first, then disabled,
        // with the empty set as the fallback for all other states.
        defaultBoxStrokeColorStateList = ColorStateList(
            arrayOf<IntArray?>(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                IntArray(0)
            ),
            intArrayOf(
                (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).boxStrokeColor,
                requireContext().getBlueThemeColorId(R.attr.colorOnSurfaceClear),
                requireContext().getBlueThemeColorId(R.attr.colorOnSurfaceLight)
            )
        )
        // The error variant is red in every state, so the invalid count stays marked even when the
        // field is not focused.
        negativeBoxStrokeColorStateList = ColorStateList(
            arrayOf<IntArray?>(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                IntArray(0)
            ),
            intArrayOf(red,
                red,
                red)
        )
        // Each of the following optional fields is shown only when its setting is explicitly YES;
        // missing settings hide them all.
        val settings =
            settingsRepository!!.settings
        val canEditPhone =
            settings != null && (settings.showReservePopupStorePhone === SettingsYesNo.YES)
        (binding!!.tvIncomingCallStore as TelraviaInputLayout).setVisibility(
            if (canEditPhone) View.VISIBLE
            else View.GONE
        )
        val canEditShipmentDate = settings != null &&
                (settings.editReservePopupShipmentDate === SettingsYesNo.YES)
        (binding!!.gIncomingCallMultiple as TelraviaInputLayout).setVisibility(
            if (canEditShipmentDate) View.VISIBLE
            else View.GONE
        )
        val canEditInvoiceNumber = settings != null &&
                (settings.editReservePopupInvoiceNumber === SettingsYesNo.YES)
        (binding!!.ivIncomingCallMarks as TelraviaInputLayout).setVisibility(
            if (canEditInvoiceNumber) View.VISIBLE
            else View.GONE
        )
        val canEditDeliveryNoteNumber = settings != null &&
                (settings.editReservePopupDeliveryNoteNumber === SettingsYesNo.YES)
        (binding!!.gIncomingCallSingle as TelraviaInputLayout).setVisibility(
            if (canEditDeliveryNoteNumber) View.VISIBLE
            else View.GONE
        )
        (binding!!.tvIncomingCallStoreLabel as TelraviaInputLayout).setEnabled(
            isPurchasePriceEditableInOrderUseCase!!.execute()
        )
        // Starts from the date stored in this store's pack, so recreating the view discards a
        // picked but unsaved date.
        shipmentDate = if (inventory?.store != null && orderProduct != null) orderProductInInventoriesUseCase.getPackShipmentDate(
            inventory!!.store?.id
        ) else null
        // Runs before the text listener is attached, so filling the fields here cannot trigger
        // onCountTextChanged.
        updateView()
        (binding!!.ivIncomingCallLogo as TelraviaInputLayout).setVisibility(
            if (useReserve) View.VISIBLE
            else View.GONE
        )
        (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setTextChangedListener { s: CharSequence? ->
            this.onCountTextChanged(
                s.toString().wCommaToDouble()
            )
        }
        (binding!!.gIncomingCallMultiple as TelraviaInputLayout).setOnClickListener { v: View? ->
            if (getContext() != null && fragmentManager != null) {
                // The picker opens on the current date field value or today, and the RequestKey
                // name lets onFragmentResult receive the chosen date.
                val pickDateArgs = PickDateDialogFragment.Args(
                    shipmentDate ?: LocalDate.now(),
                    RequestKey.PICK_SHIPMENT_DATE.name
                )
                val dialog = PickDateDialogFragment()
                dialog.arguments = bundleOf("args" to pickDateArgs)
                // Shown on the parent manager, the same one that registered the result listeners
                // in onViewCreated.
                parentFragmentManager.show(dialog, "PICK_DATE_DIALOG_FRAGMENT")
            }
        }
        (binding!!.gIncomingCallMultiple as TelraviaInputLayout).setTextClearedListener {
            // Clearing removes the date; the pack loses it on the next saveOrderProductPack.
            shipmentDate = null
            updateView()
        }
        // The count field gets the unit symbol of the offer, and the !! throws if the order
        // product has no offer.
        val orderProduct = orderProduct
        if (orderProduct != null) {
            val symbol: String? = orderProduct.offer!!.unit?.sym
            if (symbol != null) {
                (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setEndSymbol(symbol)
            }
        }
        // Purchase prices are entered and saved in this base currency.
        defaultCurrencyCode = getBaseCurrencyCodeUseCase!!.execute()
        (binding!!.tvIncomingCallStoreLabel as TelraviaInputLayout).setEndSymbol(
            getCurrency(
                defaultCurrencyCode
            ).getSymbol()
        )
        (binding!!.ivIncomingCallLogo as TelraviaInputLayout).setEndSymbol(null)
        // The unit suffix is added only when the free quantity is shown as a number, not as flag
        // text.
        if (orderProduct != null && inventory?.store != null && !showFreeCountAsFlag) {
            val unit = orderProduct.offer!!.unit
            if (unit != null && unit.sym != null) {
                (binding!!.ivIncomingCallLogo as TelraviaInputLayout).setEndSymbol(unit.sym)
            }
        }

        // With neither setting on, the header keeps its layout text.
        if (useReserve) {
            (binding!!.tvIncomingCallPhoneNumber as TextView).setText(getString(R.string.reserved_count))
        } else if (useStores) {
            (binding!!.tvIncomingCallPhoneNumber as TextView).setText(getString(R.string.store_selected_count))
        }
        // The save button rechecks the count, because typed input only shows an error and does not
        // block changes.
        binding!!.btnIncomingCallViewCustomer.setOnClickListener { v: View? ->
            requireActivity().hideSoftInputAndClearFocus()
            // Read from the field rather than a cached value, so a select-all or restored value is
            // validated as shown.
            val count = (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).nonNullText.wCommaToDouble()
            // The product quantity is the upper limit, or 0.0 if it is missing; with no order
            // product null is passed and only the store check can apply.
            val value = checkQuantity(
                count,
                this.orderProduct?.let { it.quantity?.toDouble() ?: 0.0 }
            )
            // A validation message is shown as an error toast and the screen stays open without
            // saving.
            if (value != null) {
                ToastMaker.makeText(
                    requireContext(),
                    Toast.Args(
                        Toast.Action.ERROR,
                        null,
                        value
                    )
                )
                return@setOnClickListener
            }
            // Saving again writes the current price, date and numbers into the pack before the
            // helper is handed back.
            saveOrderProductPack(count)
            val inventoryHelper = inventoryHelper
            val result = Bundle()
            result.putParcelable("result.updatedHelper", inventoryHelper)
            // The parent receives the helper, which holds the order and the updated offer, under
            // the key it supplied in args.
            parentFragmentManager.setFragmentResult(args.requestKey, result)
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Recomputed on every access from the helper's order and identifier; it is null when the
     * helper, its order or the identifier is null, and otherwise is whatever getOrderProduct
     * returns.
     */
    val orderProduct: OrderProduct?
        get() {
            val order =
                if (this.inventoryHelper != null) this.inventoryHelper!!.order else null
            val orderProductIdentifier = if (this.inventoryHelper != null)
                this.inventoryHelper!!.orderProductIdentifier
            else
                null
            return if (order != null && orderProductIdentifier != null) order.getOrderProduct(
                orderProductIdentifier
            )
            else null
        }

    /**
     * Builds a new use case on each access and throws if orderProduct is null, so callers check
     * orderProduct first.
     */
    val orderProductInInventoriesUseCase: OrderProduct.OrderProductInInventoriesUseCase
        get() = orderProduct!!.OrderProductInInventoriesUseCase()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-product-edit-pack-edit")

    /**
     * Example: maxQuantity 10 and count 4 give a free quantity of 6; count 12 gives -2, clamped to
     * 0.
     */
    fun onCountTextChanged(count: Double) {
        val orderProduct = orderProduct ?: return
        checkForMaxQuantityExcess(count, orderProduct)
        if (inventory!!.store != null && inventory!!.quantity != null) {
            var freeQuantity = this.maxQuantity - count
            // Written as a negated comparison so a NaN result is also clamped to 0.
            if (!(freeQuantity > 0)) {
                freeQuantity = 0.0
            }
            // The inventory's quantity becomes the free amount, and saveOrderProductPack copies
            // this inventory into the offer.
            inventory!!.quantity = freeQuantity

            this.showFreeCount(inventory!!, freeQuantity)
        }

        // Saved on every change, so the order stays in step with the field even before the save
        // button is pressed.
        saveOrderProductPack(count)
        updateOrderProductView(orderProduct)
    }

    /**
     * Finds this store's pack or creates one, fills it from the fields and shipmentDate, and
     * stores it back in the order product.
     */
    fun saveOrderProductPack(count: Double?) {
        val store = inventory!!.store
        val orderProduct = orderProduct
        if (orderProduct != null && store != null) {
            val useCase = orderProduct.OrderProductInInventoriesUseCase()
            var pack = useCase.getPackByStoreId(inventory!!.store?.id)
            if (pack == null) {
                pack = OrderProductPack()
                // A new pack gets a random int as its id and is tied to the inventory's store.
                pack.id = Random().nextInt().toString()
                pack.store = store
            }
            pack.quantity = count
            // A blank price field leaves the pack without a price; otherwise the price is stored
            // as Money in the base currency.
            val purchasePrice =
                (binding!!.tvIncomingCallStoreLabel as TelraviaInputLayout).textOrNull.wCommaToDoubleNullable()
            if (purchasePrice == null) {
                pack.purchasePrice = null
            } else {
                pack.purchasePrice = Money(purchasePrice, defaultCurrencyCode)
            }
            pack.shipmentDate = shipmentDate
            pack.invoiceNumber = (binding!!.ivIncomingCallMarks as TelraviaInputLayout).nonNullText
            pack.deliveryNoteNumber = (binding!!.gIncomingCallSingle as TelraviaInputLayout).nonNullText
            // The filled pack is assigned back through the use case's orderProductPack property.
            useCase.orderProductPack = pack

            val offer = inventoryHelper!!.offer
            if (offer != null) {
                // The offer entry with the same store id is replaced by this fragment's inventory
                // so its updated free quantity travels in the helper; other entries are kept, and
                // null inventories stay null.
                inventoryHelper!!.offer = offer.copy(inventories = offer.inventories?.map { if (it.store?.id == inventory?.store?.id) inventory!! else it })
            }
        }
    }

    /**
     * This local maxQuantity is the product quantity, not the store cap field; checkQuantity still
     * applies the store cap for INTEGER stores.
     */
    fun checkForMaxQuantityExcess(count: Double, orderProduct: OrderProduct) {
        // A valid count restores the default hint and stroke colors; an invalid one shows the
        // message in red.
        val maxQuantity = orderProduct.quantity?.toDouble() ?: 0.0

        val quantityError = checkQuantity(count, maxQuantity)
        if (quantityError != null) {
            (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setHelperText(quantityError)
            (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setDefaultHintTextColor(
                negativeColorStates
            )
            (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setBoxStrokeColorStateList(
                negativeBoxStrokeColorStateList!!
            )
        } else {
            (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setHelperText(null)
            (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setDefaultHintTextColor(
                defaultHintColorStateList
            )
            (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setBoxStrokeColorStateList(
                defaultBoxStrokeColorStateList!!
            )
        }
    }

    /**
     * The product limit is checked first, then the store cap for INTEGER stores. Example: product
     * 8, store cap 5 and count 6 pass the first check but fail the store check; count 9 fails the
     * product check. A null product limit skips the first check, and a null selectedQuantity
     * throws when a check runs.
     */
    fun checkQuantity(
        selectedQuantity: Double?,
        productMaxQuantity: Double?,
    ): String? {
        var error =
            if (productMaxQuantity != null && selectedQuantity!! > productMaxQuantity) resources.getString(
                R.string.reserve_quantity_excession_error
            ) else null
        if (error == null && inventory!!.equalsInventoryType(StoreInventoryType.INTEGER)) {
            error = if (selectedQuantity!! > maxQuantity) resources.getString(R.string.reserve_quantity_in_store_error) else null
        }
        return error
    }

    /**
     * Without a store nothing is shown.
     */
    fun showFreeCount(inventory: Inventory, freeQuantity: Double?) {
        if (inventory.store == null) {
            return
        }

        // A null argument falls back to the inventory's current quantity, then to 0.
        val freeQuantity = freeQuantity ?: (if (inventory.quantity != null) inventory.quantity!! else 0.0)

        // In flag mode any positive amount shows quantity_exists, while zero or less shows
        // quantity_not_exists.
        if (showFreeCountAsFlag) {
            if (freeQuantity > 0) {
                (binding!!.ivIncomingCallLogo as TelraviaInputLayout).setTextQuietly(getString(R.string.quantity_exists))
            } else {
                (binding!!.ivIncomingCallLogo as TelraviaInputLayout).setTextQuietly(getString(R.string.quantity_not_exists))
            }
        } else {
            (binding!!.ivIncomingCallLogo as TelraviaInputLayout).setTextQuietly(freeQuantity)
        }
    }

    /**
     * Shows the order product's unit quantity and its selected pack quantity, or "0" for both when
     * there is no order product.
     */
    fun updateOrderProductView(orderProduct: OrderProduct?) {
        if (orderProduct != null) {
            (binding!!.tvIncomingCallCustomer as TextView).text = getUnitQuantity(orderProduct, requireContext())

            (binding!!.tvIncomingCallCustomerLabel as TextView).text = format(
                orderProduct.packSelectedQuantity, requireContext(), orderProduct.offer!!.unit
            )
        } else {
            (binding!!.tvIncomingCallCustomer as TextView).text = "0"
            (binding!!.tvIncomingCallCustomerLabel as TextView).text = "0"
        }
    }

    /**
     * Copies this store's pack and the inventory into every field; it returns early when there is
     * no order product or store.
     */
    fun updateView() {
        val orderProduct = orderProduct ?: return
        if (inventory?.store == null) {
            return
        }

        // The activity title switches from the generic stores title to this store's name.
        activity?.setTitle(inventory!!.store!!.name)

        val quantity = if (inventory!!.store != null)
            orderProductInInventoriesUseCase.getPackSelectedQuantity(inventory!!.store?.id)
        else
            0.0
        // Zero or negative selected quantities are shown as 0, and the error styling is
        // reevaluated either way.
        if (quantity > 0) {
            (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setTextQuietly(
                quantity
            )
            checkForMaxQuantityExcess(quantity, orderProduct)
        } else {
            (binding!!.btnIncomingCallViewCustomers as TelraviaInputLayout).setTextQuietly(0.0)
            checkForMaxQuantityExcess(0.0, orderProduct)
        }

        // When the price is visible, the field shows the pack's price amount or 0.0 if the pack
        // has none.
        if (isPurchasePriceVisibleInOrderUseCase!!.execute()) {
            val pack = orderProduct.OrderProductInInventoriesUseCase().getPackPurchasePriceByStoreId(inventory!!.store!!.id)
            if (pack != null) {
                (binding!!.tvIncomingCallStoreLabel as TelraviaInputLayout).setTextQuietly(pack.amount)
            } else {
                (binding!!.tvIncomingCallStoreLabel as TelraviaInputLayout).setTextQuietly(0.0)
            }
            (binding!!.tvIncomingCallStoreLabel as TelraviaInputLayout).setVisibility(View.VISIBLE)
        } else {
            (binding!!.tvIncomingCallStoreLabel as TelraviaInputLayout).setVisibility(View.GONE)
        }
        // Passing null makes showFreeCount use the inventory's current, possibly rewritten,
        // quantity.
        showFreeCount(this.inventory!!, null)
        // The store type is shown localized, or blank when it is missing.
        val type = inventory!!.store!!.type
        if (type != null) {
            (binding!!.vIncomingCallHeaderBottom as TelraviaInputLayout).setTextQuietly(
                type.toLocalizedString(
                    requireContext()
                )
            )
        } else {
            (binding!!.vIncomingCallHeaderBottom as TelraviaInputLayout).setTextQuietly("")
        }

        // The phone field shows the number only when both the phone and its number are present.
        if (inventory!!.store!!.phone != null && inventory!!.store!!.phone!!.number != null) {
            (binding!!.tvIncomingCallStore as TelraviaInputLayout).setTextQuietly(
                inventory!!.store!!.phone!!.number.toString()
            )
        } else {
            (binding!!.tvIncomingCallStore as TelraviaInputLayout).setTextQuietly("")
        }

        (binding!!.gIncomingCallMultiple as TelraviaInputLayout).setText(
            if (shipmentDate != null) shipmentDate!!.toDate1String(
            ) else ""
        )
        (binding!!.ivIncomingCallMarks as TelraviaInputLayout).setTextQuietly(
            if (inventory!!.store != null) orderProductInInventoriesUseCase.getPackInvoiceNumber(
                inventory!!.store?.id
            ) else null
        )
        (binding!!.gIncomingCallSingle as TelraviaInputLayout).setTextQuietly(
            if (inventory!!.store != null) orderProductInInventoriesUseCase.getPackDeliveryNoteNumber(
                inventory!!.store?.id
            ) else null
        )
        // Refreshes the summary from a fresh lookup after all fields are set.
        updateOrderProductView(this.orderProduct)
    }

    /**
     * The constant names double as the fragment result keys, so renaming one breaks delivery of
     * that result.
     */
    enum class RequestKey {
        PICK_SHIPMENT_DATE
    }
}
