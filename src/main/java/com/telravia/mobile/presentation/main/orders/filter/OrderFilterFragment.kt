/*
 * Shows an editable order filter and passes every user action into the presenter's mutable
 * OrderFilter. The presenter answers through the OrderFilterView methods below: counts, loading
 * state, navigation and the final result. Free-text rows store their text and debounce. Expandable
 * rows open pickers, which are extras lists, a status list, a relative date-range picker or a
 * time-range dialog. Their results come back through fragment result listeners or the date-picker
 * callback and land in presenter update methods. Template chips from TemplateChipsVM can swap in a
 * saved filter. onCreate must stash savedInstanceState before calling super.onCreate so that
 * providePresenter can hand it to the factory.
 */
package com.telravia.mobile.presentation.main.orders.filter

import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$16`

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telravia.mobile.presentation.main.pick.pickrange.showRelativeDateRangePicker
import com.telravia.core.android.sendMessageToDebounce
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderFilterBinding
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.OrderFilter.Companion.notEmpty
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.base.AbstractSettingsVM
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs
import com.telravia.mobile.presentation.main.filterfields.FilterSettingsFragment
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusPresenter
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusVM
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeDialogFragment
import com.telravia.mobile.presentation.main.pick.pickrange.RangeWithRelativeDateArgs
import com.telravia.mobile.presentation.main.previewfields.PreviewSettingsFragment
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import javax.inject.Inject

/**
 * The base class gets, in order, the filter type, the two field enums, the presenter args type,
 * the view interface and the field-owner presentation that decides which rows exist.
 */
@AndroidEntryPoint
class OrderFilterFragment :
    Hilt_OrderFilterFragment<OrderFilter,
        OrdersExpandableFilterField,
        OrdersNonExpandableFilterField,
        DynamicFilterPresenterArgs,
        OrderFilterView,
        FilterFieldsOwnerPresentation.OrderFilterFieldsOwnerPresentation>(),
    OrderFilterView {

    /**
     * A marker set to Unit once this instance has shown a relative date-range picker. In a
     * recreated instance it starts null, and onStart uses that to tell a leftover picker dialog
     * from one whose callback belongs to this instance.
     */
    private var dateRangePicker: Unit? = null

    /** Builds the presenter when Moxy has none stored for this screen; set by the Hilt base. */
    lateinit var presenterFactory: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$16`

    /** Set by the presenter binder (ExtrasPresenterBinder) before onCreate returns. */
    lateinit var presenter: OrderFilterPresenter

    /** The presenter for this screen's arguments, with the state saved with it (read in onCreate). */
    fun providePresenter(): OrderFilterPresenter = presenterFactory.create(savedInstanceState, arguments)
    /**
     * The base class reaches the presenter only through this property, so it returns the same
     * object as presenter and fails like any unset lateinit if read too early.
     */
    override val filterPresenter: OrderFilterPresenter
        get() = presenter
    /**
     * Assigned in onCreateView, so llFilterHolder and every other view-backed member below work
     * only once the view has been inflated.
     */
    var binding: FragmentOrderFilterBinding by viewBindings()
    /**
     * The base class adds the filter rows to this container.
     */
    override val llFilterHolder: LinearLayout get() = binding.llFilterHolder
    /**
     * The base uses these two enum classes to turn rows into fields. The expandable class comes
     * first in the pair and the non-expandable class second.
     */
    override val fieldsClassesXN: Pair<Class<OrdersExpandableFilterField>, Class<OrdersNonExpandableFilterField>>
        get() = OrdersExpandableFilterField::class.java to OrdersNonExpandableFilterField::class.java

    /**
     * Each text edit is written through notEmpty into the matching filter property. Afterwards
     * sendMessageToDebounce runs once for any of the four fields, unlike the clear handler, which
     * calls checkCount directly for each field.
     */
    override fun onDynamicFieldTextChanged(field: OrdersNonExpandableFilterField, newText: String?) {
        when (field) {
            OrdersNonExpandableFilterField.CUSTOMER_SEARCH ->
                presenter.filter.customerSearch = newText.notEmpty

            OrdersNonExpandableFilterField.PRODUCT_SEARCH ->
                presenter.filter.productSearch = newText.notEmpty

            OrdersNonExpandableFilterField.DELIVERY_ADDRESS_REGION ->
                presenter.filter.deliveryAddressRegion = newText.notEmpty

            OrdersNonExpandableFilterField.DELIVERY_ADDRESS_CITY ->
                presenter.filter.deliveryAddressCity = newText.notEmpty
        }
        // Runs after the when block, so the filter already holds the new text when the debounce
        // message is sent.
        presenter.sendMessageToDebounce()
    }

    /**
     * Clearing an expandable row nulls the filter property or properties behind it and then calls
     * checkCount at once. The clear handler and the click and display handlers below must stay in
     * step for each field.
     */
    override fun onDynamicFieldTextCleared(field: OrdersExpandableFilterField) {
        when (field) {
            OrdersExpandableFilterField.SOURCES -> {
                presenter.filter.sources = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.SOURCES_MEDIUMS -> {
                presenter.filter.mediums = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.SOURCES_CAMPAIGNS -> {
                presenter.filter.campaigns = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.SOURCES_AD_CONTENTS -> {
                presenter.filter.adContents = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.STATUSES -> {
                presenter.filter.statusId = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.MANAGERS -> {
                presenter.filter.user = null
                presenter.checkCount()
            }

            // MARKS is the one case that leaves filter.marks alone here. It calls updateMarks with
            // an empty list and true, so the presenter decides how the clear is stored and whether
            // it recounts.
            OrdersExpandableFilterField.MARKS -> presenter.updateMarks(emptyList(), true)

            OrdersExpandableFilterField.CREATED_AT_RELATIVE_DATE -> {
                presenter.filter.createdAt = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.ORDER_TYPES -> {
                presenter.filter.orderTypes = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.SITES -> {
                presenter.filter.site = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.ORDER_METHODS -> {
                presenter.filter.orderMethods = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.STATUS_UPDATED_AT -> {
                presenter.filter.statusUpdatedAt = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.PAYMENT_TYPES -> {
                presenter.filter.paymentTypes = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.ORDER_PAYMENT_STATUS -> {
                presenter.filter.paymentStatuses = null
                presenter.checkCount()
            }

            // Both bounds are nulled, so the PREPAY_SUM display block gets an empty list and
            // yields null. If only one bound were cleared, the row would still show the other.
            OrdersExpandableFilterField.PREPAY_SUM -> {
                presenter.filter.prepaySumFrom = null
                presenter.filter.prepaySumTo = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.PAYMENT_DATE -> {
                presenter.filter.paymentDate = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.FULL_PAYMENT_DATE -> {
                presenter.filter.fullPaymentDate = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.DELIVERY_ESTIMATED_DATE -> {
                presenter.filter.deliveryDate = null
                presenter.checkCount()
            }

            // As with PREPAY_SUM, both ends of the range are cleared so the DELIVERY_TIME display
            // block yields null.
            OrdersExpandableFilterField.DELIVERY_TIME -> {
                presenter.filter.deliveryTimeFrom = null
                presenter.filter.deliveryTimeTo = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.DELIVERY_COURIERS -> {
                presenter.filter.deliveryCouriers = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.DELIVERY_TYPES -> {
                presenter.filter.deliveryTypes = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.SHIPMENT_STORES -> {
                presenter.filter.shipmentStores = null
                presenter.checkCount()
            }

            OrdersExpandableFilterField.SHIPMENT_DATE -> {
                presenter.filter.shipmentDate = null
                presenter.checkCount()
            }
        }
    }

    /**
     * Most list fields hand their current selection, mapped through toExtra, to the picker, so it
     * opens preselected. A null selection is passed on as null. The date fields and STATUSES pass
     * nothing because the presenter reads its own filter.
     */
    override fun onDynamicFieldClick(field: OrdersExpandableFilterField) {
        when (field) {
            OrdersExpandableFilterField.SOURCES -> presenter.pickSources(
                presenter.filter.sources?.map { it.toExtra() }
            )

            OrdersExpandableFilterField.SOURCES_MEDIUMS -> presenter.pickSourceMedium(
                presenter.filter.mediums?.map { it.toExtra() }
            )

            OrdersExpandableFilterField.SOURCES_CAMPAIGNS -> presenter.pickSourceCampaign(
                presenter.filter.campaigns?.map { it.toExtra() }
            )

            OrdersExpandableFilterField.SOURCES_AD_CONTENTS -> presenter.pickSourceAdContent(
                presenter.filter.adContents?.map { it.toExtra() }
            )

            // STATUSES takes a different route: the presenter later calls showStatuses with the
            // filter, and the result returns under PICK_ORDERS_STATUSES.
            OrdersExpandableFilterField.STATUSES -> presenter.pickStatuses()

            OrdersExpandableFilterField.MANAGERS -> presenter.pickManagers(
                presenter.filter.user?.map { it.toExtra() }
            )

            OrdersExpandableFilterField.MARKS -> presenter.pickMarks(
                presenter.filter.marks?.map { it.toExtra() }
            )

            OrdersExpandableFilterField.CREATED_AT_RELATIVE_DATE -> presenter.pickCreatedAt()

            OrdersExpandableFilterField.ORDER_TYPES -> presenter.pickOrderTypes(
                presenter.filter.orderTypes?.map {
                    it.toExtra()
                }
            )

            OrdersExpandableFilterField.SITES -> presenter.pickSites(
                presenter.filter.site?.map { it.toExtra() }
            )

            OrdersExpandableFilterField.ORDER_METHODS -> presenter.pickOrderMethods(
                presenter.filter.orderMethods?.map {
                    it.toExtra()
                }
            )

            OrdersExpandableFilterField.STATUS_UPDATED_AT -> presenter.pickStatusUpdatedAt()

            OrdersExpandableFilterField.PAYMENT_TYPES -> presenter.pickPaymentTypes(
                presenter.filter.paymentTypes?.map { it.toExtra() }
            )

            OrdersExpandableFilterField.ORDER_PAYMENT_STATUS -> presenter.pickPaymentStatuses(
                presenter.filter.paymentStatuses?.map {
                    it.toExtra()
                }
            )

            // The raw bounds are passed as they are, and either one may be null.
            OrdersExpandableFilterField.PREPAY_SUM -> presenter.pickPaySum(
                presenter.filter.prepaySumFrom,
                presenter.filter.prepaySumTo
            )

            OrdersExpandableFilterField.PAYMENT_DATE -> presenter.pickPaymentDate()

            OrdersExpandableFilterField.FULL_PAYMENT_DATE -> presenter.pickFullPaymentDate()

            OrdersExpandableFilterField.DELIVERY_ESTIMATED_DATE -> presenter.pickDeliveryDate()

            OrdersExpandableFilterField.DELIVERY_TIME -> presenter.pickDeliveryTime(
                presenter.filter.deliveryTimeFrom,
                presenter.filter.deliveryTimeTo
            )

            // Unlike the other list fields, a null courier set becomes an empty set first, so this
            // picker always gets a list and never null.
            OrdersExpandableFilterField.DELIVERY_COURIERS -> presenter.pickDeliveryCouriers(
                (presenter.filter.deliveryCouriers ?: emptySet()).map { it.toExtra() }
            )

            OrdersExpandableFilterField.DELIVERY_TYPES -> presenter.pickDeliveryTypes(
                presenter.filter.deliveryTypes?.map { it.toExtra() }
            )

            OrdersExpandableFilterField.SHIPMENT_STORES -> presenter.pickShipmentStores()

            OrdersExpandableFilterField.SHIPMENT_DATE -> presenter.pickShipmentDate()
        }
    }

    // Builds the text shown for a field once the filter data is ready
    override fun getOnDataReadyExpandableBlock(field: OrdersExpandableFilterField): (OrderFilter) -> String? =
        when (field) {
            // joinToString uses ", " by default, and a null name becomes an empty string. For
            // example, names A, null and B give "A, , B". A null list gives null, and the row then
            // shows as empty.
            OrdersExpandableFilterField.SOURCES ->
                { filter -> filter.sources?.joinToString { it.name.orEmpty() } }

            OrdersExpandableFilterField.SOURCES_MEDIUMS ->
                { filter -> filter.mediums?.joinToString { it.name.orEmpty() } }

            OrdersExpandableFilterField.SOURCES_CAMPAIGNS ->
                { filter -> filter.campaigns?.joinToString { it.name.orEmpty() } }

            OrdersExpandableFilterField.SOURCES_AD_CONTENTS ->
                { filter -> filter.adContents?.joinToString { it.name.orEmpty() } }

            // Fields without a name mapping render each element with its own toString.
            OrdersExpandableFilterField.STATUSES ->
                { filter -> filter.statusId?.joinToString() }

            OrdersExpandableFilterField.MANAGERS ->
                { filter -> filter.user?.joinToString() }

            OrdersExpandableFilterField.MARKS ->
                { filter -> filter.marks?.joinToString() }

            // Date fields show whatever their stored value's toString returns.
            OrdersExpandableFilterField.CREATED_AT_RELATIVE_DATE ->
                { filter -> filter.createdAt?.toString() }

            OrdersExpandableFilterField.ORDER_TYPES ->
                { filter -> filter.orderTypes?.joinToString() }

            OrdersExpandableFilterField.SITES ->
                { filter -> filter.site?.joinToString() }

            OrdersExpandableFilterField.ORDER_METHODS ->
                { filter -> filter.orderMethods?.joinToString() }

            OrdersExpandableFilterField.STATUS_UPDATED_AT ->
                { filter -> filter.statusUpdatedAt?.toString() }

            OrdersExpandableFilterField.PAYMENT_TYPES ->
                { filter -> filter.paymentTypes?.joinToString() }

            OrdersExpandableFilterField.ORDER_PAYMENT_STATUS ->
                { filter -> filter.paymentStatuses?.joinToString() }

            // The currency code is read from the presenter each time the block runs. With from 100
            // and to 500 the result is "100 - 500 " followed by the code. With only from 100 it is
            // "100 " followed by the code. With both null the list is empty, takeIf gives null and
            // the row is blank.
            OrdersExpandableFilterField.PREPAY_SUM ->
                { filter ->
                    listOfNotNull(filter.prepaySumFrom, filter.prepaySumTo)
                        .takeIf { it.isNotEmpty() }
                        ?.joinToString(" - ", postfix = " " + presenter.defaultCurrencyCode)
                }

            OrdersExpandableFilterField.PAYMENT_DATE ->
                { filter -> filter.paymentDate?.toString() }

            OrdersExpandableFilterField.FULL_PAYMENT_DATE ->
                { filter -> filter.fullPaymentDate?.toString() }

            OrdersExpandableFilterField.DELIVERY_ESTIMATED_DATE ->
                { filter -> filter.deliveryDate?.toString() }

            // Works like PREPAY_SUM but has no suffix. Both ends give "from - to", one end gives
            // that value alone, and neither gives null.
            OrdersExpandableFilterField.DELIVERY_TIME ->
                { filter ->
                    listOfNotNull(filter.deliveryTimeFrom, filter.deliveryTimeTo)
                        .takeIf { it.isNotEmpty() }
                        ?.joinToString(" - ")
                }

            OrdersExpandableFilterField.DELIVERY_COURIERS ->
                { filter -> filter.deliveryCouriers?.joinToString() }

            OrdersExpandableFilterField.DELIVERY_TYPES ->
                { filter -> filter.deliveryTypes?.joinToString() }

            OrdersExpandableFilterField.SHIPMENT_STORES ->
                { filter -> filter.shipmentStores?.joinToString() }

            OrdersExpandableFilterField.SHIPMENT_DATE ->
                { filter -> filter.shipmentDate?.toString() }
        }

    /**
     * Non-expandable rows show the stored text as it is, which is what onDynamicFieldTextChanged
     * wrote after applying notEmpty.
     */
    override fun getOnDataReadyNonExpandableBlock(field: OrdersNonExpandableFilterField): (OrderFilter) -> String? =
        when (field) {
            OrdersNonExpandableFilterField.CUSTOMER_SEARCH ->
                { filter -> filter.customerSearch }

            OrdersNonExpandableFilterField.PRODUCT_SEARCH ->
                { filter -> filter.productSearch }

            OrdersNonExpandableFilterField.DELIVERY_ADDRESS_REGION ->
                { filter -> filter.deliveryAddressRegion }

            OrdersNonExpandableFilterField.DELIVERY_ADDRESS_CITY ->
                { filter -> filter.deliveryAddressCity }
        }

    /**
     * A new AnalyticsSceneDesc with the fixed scene name "order-filter" is built on every read.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-filter")

    /**
     * Holds a bundle only while super.onCreate runs, so that providePresenter can pass it to
     * presenterFactory.create. At all other times it is null.
     */
    private var savedInstanceState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because the presenter is bound during that call
        // and providePresenter reads this field.
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        // Cleared right away, so a later providePresenter call gets null and the fragment keeps no
        // reference to the bundle.
        this.savedInstanceState = null

        setHorizontalNavigationTransitions()
        setHasOptionsMenu(false)
    }

    /**
     * The view is inflated without attaching it. The container only supplies layout parameters,
     * and the fragment framework attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state before super saves the rest. That state is the
        // savedInstanceState which providePresenter hands back to the factory on recreation.
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // A date picker left over from a previous instance has no callback here
        val dateRangePickerDialog = childFragmentManager.findFragmentByTag("PICK_RANGE_DATE_DIALOG_FRAGMENT")
        // dateRangePicker stays null in a fresh instance until pickRangeDate runs. A dialog found
        // under that tag while the marker is null is therefore removed with dismissNow, which
        // removes it synchronously rather than leaving it to a later transaction.
        if (dateRangePickerDialog != null && dateRangePicker == null) {
            (dateRangePickerDialog as DialogFragment).dismissNow()
        }

        // checkCount runs only when synchronizeRelativeDates returns true, so returning to the
        // screen does not trigger a recount otherwise.
        if (presenter.filter.synchronizeRelativeDates())
            presenter.checkCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners go on both managers for both key sets. Screens opened through navigateTo live
        // in the parent manager, while dialogs shown with childFragmentManager live in the child
        // manager. Binding them to viewLifecycleOwner ties them to the current view.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderFilterPresenter.RequestKey.values(),
            presenter
        )
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )

        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            OrderFilterPresenter.RequestKey.values(),
            presenter
        )
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )

        requireActivity().setTitle(R.string.preferences)

        binding.apply {
            llFilterHolder.removeAllViews()

            // The keyboard is hidden and focus cleared before the presenter builds the result. The
            // finished filter comes back through setResult.
            btnOrderFilterSubmit.setOnClickListener {
                requireActivity().hideSoftInputAndClearFocus()
                presenter.getResult()
            }

            bttnToPreviewSettings.setOnClickListener { presenter.pickPreviewSettings() }

            // The filter is cleared in place and no template is applied. onOptionsItemSelected
            // repeats this same pair of calls for the reset menu item.
            filtersHeader.btnClearFilter.setOnClickListener {
                presenter.filter.clearFilters()
                presenter.applyTemplateFilter(null)
            }

            // The current filter object itself, not a copy, is handed to the templates view model
            // to save.
            filtersHeader.btnFilterSave.setOnClickListener {
                templatesChipsVM.onSaveTemplateBtnClicked(presenter.filter)
            }

            filtersHeader.btnFilterSettings.setOnClickListener {
                presenter.pickFilterSettings()
            }

            filtersHeader.btnEditTemplates.setOnClickListener {
                templatesChipsVM.onEditTemplatesBtnClicked(SavedFilterType.ORDERS)
            }

            with(filtersHeader.filterTemplateChips) {
                // A clone of the template's filter is applied rather than the template's own
                // object. A null template or filter applies null, the same as clearing the
                // template.
                setOnTemplateSelectedListener { template ->
                    presenter.applyTemplateFilter((template?.filter as OrderFilter?)?.clone())
                }

                // Unchecking every chip also applies null. The group argument is not used.
                setOnCheckedStateChangeListener { group, checkedIds ->
                    if (checkedIds.isEmpty()) presenter.applyTemplateFilter(null)
                }
            }

            // One observer class serves these LiveData streams, each built with this fragment and
            // a different index as its second argument.
            templatesChipsVM.onTemplatesLoaded.observe(viewLifecycleOwner, OrderFilterFragmentObserver(this@OrderFilterFragment, 0))
            // The comparison with true treats null as false, so the button stays hidden until the
            // view model posts true.
            templatesChipsVM.isSaveTemplateBtnAvailable.observe(viewLifecycleOwner) { binding.filtersHeader.btnFilterSave.isVisible = it == true }
            templatesChipsVM.isEditTemplatesBtnAvailable.observe(viewLifecycleOwner) { binding.filtersHeader.btnEditTemplates.isVisible = it == true }
        }

        presenter.onFilterChangedLiveData.observe(viewLifecycleOwner, OrderFilterFragmentObserver(this, 3))

        templatesChipsVM.onEditTemplates.observe(viewLifecycleOwner, OrderFilterFragmentObserver(this, 4))
        templatesChipsVM.onSaveTemplate.observe(viewLifecycleOwner, OrderFilterFragmentObserver(this, 5))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Does the same reset as btnClearFilter and also hides the keyboard first. Returns
            // true only for this item, and any other item returns false.
            R.id.mi_reset_reset -> {
                requireActivity().hideSoftInputAndClearFocus()
                presenter.filter.clearFilters()
                presenter.applyTemplateFilter(null)
                true
            }

            else -> false
        }
    }

    /**
     * Filled in by injection. It stays null until then, and templatesChipsVM dereferences it with
     * a non-null assertion, so it must not be read earlier.
     */
    @Inject
    @JvmField
    internal var factoryTemplateChips: TemplateChipsVM.Factory? = null
    /**
     * Created lazily on first access, which happens in onViewCreated. The key
     * SavedFilterType.ORDERS.toString() keeps it apart from any other TemplateChipsVM in the same
     * store.
     */
    val templatesChipsVM by lazy { ViewModelProvider(viewModelStore, TemplateChipsVM.provideFactory(factoryTemplateChips!!, SavedFilterType.ORDERS), defaultViewModelCreationExtras).get(SavedFilterType.ORDERS.toString(), TemplateChipsVM::class.java) }
    override fun showPreviewSettings() {
        // The request key comes from OrdersVM.RequestKey, which is not among the key sets
        // registered in onViewCreated, so preview-field results are not routed to this fragment's
        // listeners.
        val argsFilterFields = AbstractSettingsVM.Args(
            PreviewFieldsOwnerPresentation.OrderPreviewFieldsOwnerPresentation,
            OrdersVM.RequestKey.UPDATE_ORDERS_PREVIEW_FIELDS.toString()
        )
        val fragment = PreviewSettingsFragment()
        fragment.arguments = bundleOf("args" to argsFilterFields)
        navigateTo(fragment)
    }

    override fun showFilterSettings() {
        // UPDATE_FILTER_SETTINGS belongs to OrderFilterPresenter.RequestKey, which onViewCreated
        // registers, so the settings result comes back to the presenter.
        val argsFilterFields = AbstractSettingsVM.Args(
            FilterFieldsOwnerPresentation.OrderFilterFieldsOwnerPresentation,
            OrderFilterPresenter.RequestKey.UPDATE_FILTER_SETTINGS.toString()
        )
        val fragment = FilterSettingsFragment()
        fragment.arguments = bundleOf("args" to argsFilterFields)
        navigateTo(fragment)
    }

    override fun pickExtras(args: ExtrasVM.Args) {
        navigateTo(ExtrasPresenter.newInstance(args))
    }

    override fun pickRangeDate(args: RangeWithRelativeDateArgs) {
        // The date picker answers through this callback rather than a result listener. It
        // dispatches on args.requestKey to the matching update method, and an unmatched key does
        // nothing.
        showRelativeDateRangePicker(childFragmentManager, args) { relativeRange, from, to ->
            when (args.requestKey) {
                OrderFilterPresenter.RequestKey.PICK_PAYMENT_DATE.toString() -> {
                    presenter.updatePaymentDate(
                        relativeRange = relativeRange,
                        from = from,
                        to = to,
                    )
                }

                OrderFilterPresenter.RequestKey.PICK_FULL_PAYMENT_DATE.toString() -> {
                    presenter.updateFullPaymentDate(
                        relativeRange = relativeRange,
                        from = from,
                        to = to,
                    )
                }

                OrderFilterPresenter.RequestKey.PICK_SHIPMENT_DATE.toString() -> {
                    presenter.updateShipmentDate(
                        relativeRange = relativeRange,
                        from = from,
                        to = to,
                    )
                }

                OrderFilterPresenter.RequestKey.PICK_DELIVERY_DATE.toString() -> {
                    presenter.updateDeliveryEstimatedDate(
                        relativeRange = relativeRange,
                        from = from,
                        to = to,
                    )
                }

                OrderFilterPresenter.RequestKey.PICK_CREATED_AT.toString() -> {
                    presenter.updateCreatedAt(
                        relativeRange = relativeRange,
                        from = from,
                        to = to,
                    )
                }

                OrderFilterPresenter.RequestKey.PICK_STATUS_UPDATED_AT.toString() -> {
                    presenter.updateStatusUpdatedAt(
                        relativeRange = relativeRange,
                        from = from,
                        to = to,
                    )
                }
            }
        }.also { dateRangePicker = Unit }
    }

    override fun pickTimeRange(args: PickRangeArgs) {
        // The time range goes back through a fragment result under the args' key, which is handled
        // by the childFragmentManager listeners registered in onViewCreated.
        val fragment = PickRangeDialogFragment<LocalTime>()
        fragment.arguments = bundleOf("args" to args)
        childFragmentManager.show(fragment, "PICK_TIME_DIALOG_FRAGMENT")
    }

    /**
     * The picker opens with the current status ids and returns its result under PICK_ORDERS_STATUSES.
     */
    override fun showStatuses(filter: OrderFilter) {
        navigateTo(
            OrderStatusPresenter.newInstance(
                OrderStatusVM.Args(
                    filter.statusId,
                    false,
                    false,
                    null,
                    OrderFilterPresenter.RequestKey.PICK_ORDERS_STATUSES.toString(),
                    null,
                )
            )
        )
    }

    override fun setFilterControlText(text: String) {
        // Replaces the spinner with the given text, the same end state that setCount produces.
        binding.btnOrderFilterSubmit.text = text
        binding.pbOrderFilterSubmit.isVisible = false
    }

    override fun showLoading(isLoading: Boolean) {
        // Clearing the text and showing the spinner lasts until setCount or setFilterControlText
        // runs.
        binding.btnOrderFilterSubmit.text = null
        binding.pbOrderFilterSubmit.isVisible = true
    }

    override fun setCount(count: Int) {
        // With a count of 3, the all_orders plural is formatted with 3 and placed into
        // all_filter_show. A count of 0 or below shows not_found instead.
        if (count > 0)
            binding.btnOrderFilterSubmit.text =
                getString(
                    R.string.all_filter_show,
                    resources.getQuantityString(R.plurals.all_orders, count, count)
                )
        else
            binding.btnOrderFilterSubmit.setText(R.string.not_found)

        binding.pbOrderFilterSubmit.isVisible = false
    }

    override fun navigateTo(fragment: Fragment) {
        // Every screen-level navigation from this fragment replaces the content of fcv_main in the
        // parent manager.
        parentFragmentManager.replace(
            R.id.fcv_main,
            fragment,
            null
        )
    }

    override fun setFilterClear() {

    }

    override fun setResult(filter: OrderFilter) {
        val result = bundleOf("result" to filter)
        // The filter goes to the parent manager under the caller's request key taken from
        // presenter.args, stored under "result". Popping the back stack afterwards returns to the
        // caller.
        parentFragmentManager.setFragmentResult(presenter.args.requestKey, result)
        parentFragmentManager.popBackStack()
    }

}
