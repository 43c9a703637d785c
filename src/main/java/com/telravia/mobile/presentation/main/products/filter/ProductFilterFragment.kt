/*
 * Builds the product-filter screen, which edits a ProductFilter held by the presenter and hands
 * the finished filter back to whoever opened the screen. Each control writes its field into
 * presenter.filter and then asks the presenter to recount. The presenter answers through the
 * ProductFilterView callbacks: setCount, setFilterData and the show and pick methods. Picker
 * screens are opened on parentFragmentManager and range dialogs on childFragmentManager. Their
 * answers come back as fragment results under the request keys registered in onViewCreated. Saved
 * filter templates are handled by an activity-scoped TemplateChipsVM that drives the chip row and
 * the header buttons.
 */
package com.telravia.mobile.presentation.main.products.filter

import com.telravia.mobile.domain.repository.getSettings
import com.telravia.mobile.stringRangeToString
import com.telravia.mobile.intRangeToString
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.show
import com.google.android.material.chip.ChipGroup
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.core.android.clone
import com.telravia.core.android.sendMessageToDebounce
import com.telravia.core.org.json.observe
import com.telravia.core.org.json.observeEvent
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.databinding.FragmentProductFilterBinding
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogVM
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesVM
import com.telravia.mobile.presentation.main.pick.pickrange.PickRange
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeDialogFragment
import com.telravia.mobile.presentation.main.pick.pickrange.newInstance
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment
import com.telravia.mobile.presentation.main.products.`RequestKey$OrderAddProductFilter`
import com.telravia.mobile.presentation.main.products.filter.productgroups.ProductGroupsFragment
import com.telravia.mobile.presentation.main.products.filter.productgroups.ProductGroupsVM
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerFragment
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerVM
import javax.inject.Inject

/**
 * Screen for editing the product list filter and its saved templates.
 */
class ProductFilterFragment : Hilt_ProductsFragment(9), ProductFilterView {

    /**
     * Injected factory; the presenter field below must be assigned before onViewCreated runs.
     */
    @Inject
    lateinit var presenterFactory: ProductFilterPresenter.Factory

    /**
     * Injected factory passed to TemplateChipsVM.provideFactory together with
     * SavedFilterType.PRODUCTS.
     */
    @Inject
    lateinit var factoryTemplateChips: TemplateChipsVM.Factory

    /**
     * Owns the working filter and the settings and user repositories; onViewCreated reads it at
     * once, so using it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProductFilterPresenter
    /**
     * Assigned in onViewCreated; it is taken from the activity's ViewModelStore, so it outlives
     * this fragment's view and is shared with any screen using the same key.
     */
    lateinit var templatesChipsVM: TemplateChipsVM

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access outside that
     * window throws NullPointerException.
     */
    var binding: FragmentProductFilterBinding? = null
    /**
     * Holds the restored bundle only while super.onCreate runs, so code reached from that call can
     * read it; it is null the rest of the time.
     */
    var savedInstanceState: Bundle? = null
    /**
     * Parses the "args" parcelable on each read, so requireArguments() must hold it or the !!
     * throws.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = if (requireArguments().getParcelable<ProductFilterVM.Args>("args")!!.requestKey == `RequestKey$OrderAddProductFilter`.INSTANCE.toString()) {
            AnalyticsSceneDesc("order-product-add-filter", false, "order-product-add-filter-", false)
        } else {
            AnalyticsSceneDesc("product-filter", false, "product-filter-", false)
        }

    /**
     * Sets the field, runs super.onCreate, then clears the field again. The order matters: the
     * bundle must be visible during super.onCreate and gone afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        this.savedInstanceState = null

        this.setHorizontalNavigationTransitions()

        // The reset menu starts hidden; setFilterData turns it on only while the filter reports
        // isFilterSet().
        this.setHasOptionsMenu(false)
    }

    /**
     * Inflates the reset menu, which holds the item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.reset, menu)
    }

    /**
     * Keeps the binding for later view access and returns its root without attaching it; the
     * framework attaches it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentProductFilterBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept alive after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * The reset item runs the same steps as the header's clear button: clear the fields, recount,
     * then push the filter back so every control shows the empty state. Other items return false
     * so the activity or other fragments can handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mi_reset_reset) {
            this.requireActivity().hideSoftInputAndClearFocus()
            this.presenter.filter.clearFilters()
            this.presenter.checkCountNUpdateView()
            this.presenter.viewState.setFilterData(presenter.filter)
            return true
        }
        return false
    }

    /**
     * Stores the working filter under "state.filter" so it can be restored after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("state.filter", this.presenter.filter)
        super.onSaveInstanceState(outState)
    }

    /**
     * Wires the view in this order: title, template view model, result listeners, observers, click
     * listeners, settings-driven visibility, then field listeners.
     */
    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        this.requireActivity().setTitle(R.string.preferences)
        val viewModelStore = requireActivity().viewModelStore
        val templateChipsFactory = TemplateChipsVM.provideFactory(factoryTemplateChips, SavedFilterType.PRODUCTS)
        // The key SavedFilterType.PRODUCTS.toString() separates this TemplateChipsVM from others
        // kept in the same activity store.
        this.templatesChipsVM = ViewModelProvider(viewModelStore, templateChipsFactory, defaultViewModelCreationExtras)
            .get(SavedFilterType.PRODUCTS.toString(), TemplateChipsVM::class.java)

        // Pickers opened with parentFragmentManager.replace (sites, price types, groups, stores,
        // regions, cities) return their results on the parent manager, so every presenter key is
        // registered there.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, ProductFilterPresenter.RequestKey.values(), presenter)
        // Range dialogs are shown on childFragmentManager, so only the three range keys need child
        // listeners.
        childFragmentManager.setFragmentResultListeners(
                viewLifecycleOwner,
                arrayOf(
                    ProductFilterPresenter.RequestKey.PICK_COST_RANGE,
                    ProductFilterPresenter.RequestKey.PICK_DOUBLE_BALANCE_RANGE,
                    ProductFilterPresenter.RequestKey.PICK_INT_BALANCE_RANGE
                ), presenter
        )

        // Template keys are registered on both managers: the edit-templates screen replaces on the
        // parent, while the save-template dialog is shown on the child.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, TemplateChipsVM.RequestKey.values(), templatesChipsVM)
        childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, TemplateChipsVM.RequestKey.values(), templatesChipsVM)

        observe(templatesChipsVM.onTemplatesLoaded) { onTemplatesLoadedChanged(it) }
        observe(templatesChipsVM.isSaveTemplateBtnAvailable) { onSaveTemplateAvailable(it) }
        observe(templatesChipsVM.isEditTemplatesBtnAvailable) { onEditTemplatesAvailable(it) }
        // Edit and save are one-shot events tied to the view lifecycle, unlike the state observers
        // above.
        observeEvent(templatesChipsVM.onEditTemplates, viewLifecycleOwner) { onEditTemplatesEvent(it) }
        observeEvent(templatesChipsVM.onSaveTemplate, viewLifecycleOwner) { onSaveTemplateEvent(it) }

        binding!!.filtersHeader.btnClearFilter.setOnClickListener { clearFiltersClicked() }
        binding!!.filtersHeader.btnFilterSave.setOnClickListener { saveFilterClicked() }
        binding!!.filtersHeader.btnEditTemplates.setOnClickListener { editTemplatesClicked() }
        binding!!.filtersHeader.filterTemplateChips.also { chips ->
            chips.setOnTemplateSelectedListener { template -> onTemplateSelected(template) }
            // Any checked chip means a template is selected; an empty checkedIds list clears that
            // state in the view model.
            chips.setOnCheckedStateChangeListener { group, checkedIds -> this.onTemplateCheckChanged(group, checkedIds) }
        }

        // Fields are shown either when the caller asks for all of them or when enabled in the settings
        val useProductShowSetting = presenter.args.useProductShowSetting
        // A null settings object counts as every flag being off, so with useProductShowSetting
        // false all settings-driven fields stay hidden.
        val settings = presenter.settingsRepository.getSettings()
        val isPriceFilterOn = settings != null && settings.productPriceFilter == SettingsYesNo.YES
        // Price type and cost are shown when useProductShowSetting is true or the price filter
        // setting is YES. Example: useProductShowSetting false and productPriceFilter YES gives
        // VISIBLE.
        val priceVisibility = if (!useProductShowSetting && !isPriceFilterOn) View.GONE else View.VISIBLE
        binding!!.silPriceType.visibility = priceVisibility
        binding!!.silCost.visibility = priceVisibility
        // When useProductShowSetting is true the three store fields are always hidden, whatever
        // the store settings say.
        if (useProductShowSetting) {
            setProductStoreVisibility(View.GONE)
        } else {
            val isStoreFilterOn = settings != null && settings.productStoreFilter == SettingsYesNo.YES
            val isStoreCityFilterOn = settings != null && settings.productStoreCityFilter == SettingsYesNo.YES
            val isStoreRegionFilterOn = settings != null && settings.productStoreRegionFilter == SettingsYesNo.YES
            // Store fields need useStores YES. The group call is then overridden field by field.
            // Example: only the city flag is on, so the group is set VISIBLE, then store and
            // region are set GONE, leaving only the city field.
            if (settings != null && settings.useStores == SettingsYesNo.YES) {
                setProductStoreVisibility(if (!isStoreFilterOn && !isStoreCityFilterOn && !isStoreRegionFilterOn) View.GONE else View.VISIBLE)
                binding!!.silProductStore.visibility = if (isStoreFilterOn) View.VISIBLE else View.GONE
                binding!!.silProductStoreRegion.visibility = if (isStoreRegionFilterOn) View.VISIBLE else View.GONE
                binding!!.silProductStoreCity.visibility = if (isStoreCityFilterOn) View.VISIBLE else View.GONE
            } else {
                setProductStoreVisibility(View.GONE)
            }
        }
        val isManufacturerFilterOn = settings != null && settings.productManufacturerFilter == SettingsYesNo.YES
        // Manufacturer and flags follow the same rule as price: visible when useProductShowSetting
        // is true or their own setting is YES.
        binding!!.silManufacturer.visibility = if (!useProductShowSetting && !isManufacturerFilterOn) View.GONE else View.VISIBLE
        val isFlagsFilterOn = settings != null && settings.productFlagsFilter == SettingsYesNo.YES
        binding!!.flagsWrapper.visibility = if (!useProductShowSetting && !isFlagsFilterOn) View.GONE else View.VISIBLE

        with(binding!!) {
            silManufacturer.setTextChangedListener { onManufacturerChanged(it) }
            binding!!.btnProductFilterSubmit.setOnClickListener { submitClicked() }
            // One shared listener reads all four checkboxes on every change, so the filter always
            // matches the full checkbox state.
            val listener = CompoundButton.OnCheckedChangeListener { _, _ -> onFlagChanged() }
            listOf(cbFilterNew, cbFilterPopular, cbFilterRecommended, cbFilterStock).forEach { flag -> flag.setOnCheckedChangeListener(listener) }
            silProductSite.setOnClickListener { showSitesClicked() }
            silProductSite.setTextClearedListener { onSiteCleared() }
            silProductGroup.setOnClickListener { showProductGroupClicked() }
            silProductGroup.setTextClearedListener { onProductGroupsCleared() }
            silProductStore.setOnClickListener { showStoresClicked() }
            silProductStore.setTextClearedListener { onStoresCleared() }
            silProductStoreRegion.setOnClickListener { showStoreRegionsClicked() }
            silProductStoreRegion.setTextClearedListener { onStoreRegionCleared() }
            silProductStoreCity.setOnClickListener { showStoreCitiesClicked() }
            silProductStoreCity.setTextClearedListener { onStoreCityCleared() }
            silPriceType.setOnClickListener { showPriceTypesClicked() }
            silPriceType.setTextClearedListener { onPriceTypesCleared() }
            silCost.setOnClickListener { costClicked() }
            silCost.setTextClearedListener { onCostCleared() }
            silBalance.setOnClickListener { balanceClicked() }
            silBalance.setTextClearedListener { onBalanceCleared() }
        }
    }

    /**
     * Rebuilds the chips, then re-checks the chip whose template matches the current filter, so a
     * reload does not lose the selection.
     */
    private fun onTemplatesLoadedChanged(templates: List<FilterTemplate>) {
        with(binding!!.filtersHeader.filterTemplateChips) {
            updateTemplateChips(templates)
            setFilterTemplateSelected(presenter.filter)
        }
    }

    /**
     * The view model decides when the save button may be shown.
     */
    private fun onSaveTemplateAvailable(needShown: Boolean) = with(binding!!.filtersHeader.btnFilterSave) {
        isVisible = needShown
    }

    private fun onEditTemplatesAvailable(needShown: Boolean) = with(binding!!.filtersHeader.btnEditTemplates) {
        isVisible = needShown
    }

    /**
     * The group parameter is not needed; only whether any chip is checked is passed on.
     */
    private fun onTemplateCheckChanged(
            group: ChipGroup,
            checkedIds: List<Int>,
    ) = templatesChipsVM.updateIsTemplateSet(checkedIds.isNotEmpty())

    /**
     * Opens the template list as a full screen replacing this one on the parent manager.
     */
    private fun onEditTemplatesEvent(args: FilterTemplatesVM.Args) {
        parentFragmentManager.replace(CallNavDelegate.newInstance(args))
    }

    /**
     * The save dialog goes on childFragmentManager, matching the child listener registered for
     * TemplateChipsVM keys.
     */
    private fun onSaveTemplateEvent(args: EditTemplateDialogVM.Args) = CallNavDelegate.newInstance(args).show(childFragmentManager, "EditTemplateDialogFragment")
    /**
     * A chosen template's filter is cast to ProductFilter, so a template holding another filter
     * type throws ClassCastException. It is cloned before becoming the working filter. Unselecting
     * a chip resets to an empty ProductFilter; both branches then recount.
     */
    private fun onTemplateSelected(selectedTemplate: FilterTemplate?) {
        if (selectedTemplate != null) {
            this.presenter.filter = (selectedTemplate.filter as ProductFilter).clone()
            this.presenter.checkCountNUpdateView()
        } else {
            this.presenter.filter = ProductFilter()
            this.presenter.checkCountNUpdateView()
        }
    }

    /**
     * An unchecked box writes false, not null. setFilterData maps null to false, so a null and a
     * false flag show the same way.
     */
    private fun onFlagChanged() {
        with(binding!!) {
            presenter.filter.stock = cbFilterStock.isChecked
            presenter.filter.novelty = cbFilterNew.isChecked
            presenter.filter.recommended = cbFilterRecommended.isChecked
            presenter.filter.popular = cbFilterPopular.isChecked
            presenter.checkCountNUpdateView()
        }
    }

    /**
     * Null or empty text clears the manufacturer, storing null rather than "". Unlike the other
     * handlers, this one passes the presenter to sendMessageToDebounce instead of calling
     * checkCountNUpdateView directly.
     */
    private fun onManufacturerChanged(manufacturer: String?) {
        val text = manufacturer ?: ""
        presenter.filter.manufacturer = text.ifEmpty { null }
        sendMessageToDebounce(presenter)
    }

    /**
     * Each cleared handler nulls its filter field and recounts; the text itself was already
     * cleared by the field.
     */
    private fun onSiteCleared() {
        presenter.filter.site = null
        presenter.checkCountNUpdateView()
    }

    private fun onPriceTypesCleared() {
        presenter.filter.priceType = null
        presenter.checkCountNUpdateView()
    }

    /**
     * Both ends of the cost range are cleared together, since the field shows them as one range.
     */
    private fun onCostCleared() {
        presenter.filter.priceFrom = null
        presenter.filter.priceTo = null
        presenter.checkCountNUpdateView()
    }

    /**
     * Both ends of the balance range are cleared together, like the cost range.
     */
    private fun onBalanceCleared() {
        presenter.filter.quantityFrom = null
        presenter.filter.quantityTo = null
        presenter.checkCountNUpdateView()
    }

    private fun onProductGroupsCleared() {
        presenter.filter.groups = null
        presenter.checkCountNUpdateView()
    }

    private fun onStoresCleared() {
        presenter.filter.offersStore = null
        presenter.checkCountNUpdateView()
    }

    private fun onStoreRegionCleared() {
        presenter.filter.offersStoreRegion = null
        presenter.checkCountNUpdateView()
    }

    private fun onStoreCityCleared() {
        presenter.filter.offersStoreCity = null
        presenter.checkCountNUpdateView()
    }

    /**
     * Hides the keyboard first so manufacturer focus is dropped, then clears, recounts and
     * refreshes the controls from the cleared filter.
     */
    private fun clearFiltersClicked() {
        requireActivity().hideSoftInputAndClearFocus()
        presenter.filter.clearFilters()
        presenter.checkCountNUpdateView()
        presenter.viewState.setFilterData(presenter.filter)
    }

    /**
     * The current filter is passed to the template view model, which answers through the
     * onSaveTemplate event.
     */
    private fun saveFilterClicked() {
        requireActivity().hideSoftInputAndClearFocus()
        templatesChipsVM.onSaveTemplateBtnClicked(presenter.filter)
    }

    private fun editTemplatesClicked() {
        requireActivity().hideSoftInputAndClearFocus()
        templatesChipsVM.onEditTemplatesBtnClicked(SavedFilterType.PRODUCTS)
    }

    /**
     * The presenter routes this back through setResult, which returns the filter and leaves the
     * screen.
     */
    private fun submitClicked() {
        this.requireActivity().hideSoftInputAndClearFocus()
        this.presenter.viewState.setResult(this.presenter.filter)
    }

    private fun showSitesClicked() {
        // With no current user, an empty list of site ids is passed to the site picker.
        val me = this.presenter.meRepository.me
        val siteIds = if (me != null) me.availableSiteIds else emptyList()
        this.presenter.viewState.showSites(this.presenter.filter, siteIds)
    }

    private fun showPriceTypesClicked() {
        this.presenter.viewState.showPriceTypes(this.presenter.filter)
    }

    /**
     * The dialog opens on the filter's current priceFrom and priceTo with the presenter's default
     * currency; the answer returns under PICK_COST_RANGE.
     */
    private fun costClicked() {
        val requestKey = ProductFilterPresenter.RequestKey.PICK_COST_RANGE.toString()
        val range = PickRange.CurrencyRange(
            null,
            this.presenter.defaultCurrencyCode,
            this.presenter.filter.priceFrom,
            this.presenter.filter.priceTo,
        )
        this.presenter.viewState.pickCurrencyRange(PickRangeArgs(requestKey, range, R.string.cost))
    }

    private fun balanceClicked() {
        val settings = this.presenter.settingsRepository.getSettings()
        // The quantity setting chooses the picker type. Each type uses its own request key, so the
        // presenter can tell which kind of range came back.
        val isFractional = settings != null && settings.orderProductQuantityIsFractional == SettingsYesNo.YES
        val quantityFrom = this.presenter.filter.quantityFrom
        val quantityTo = this.presenter.filter.quantityTo
        if (isFractional) {
            val requestKey = ProductFilterPresenter.RequestKey.PICK_DOUBLE_BALANCE_RANGE.toString()
            // A missing lower bound starts the decimal picker at 0.0; the upper bound may stay
            // null.
            val range = PickRange.DecimalRange(quantityFrom ?: 0.0, quantityTo, null)
            this.presenter.viewState.pickRange(PickRangeArgs(requestKey, range, R.string.balance))
        } else {
            val requestKey = ProductFilterPresenter.RequestKey.PICK_INT_BALANCE_RANGE.toString()
            // Bounds are truncated with toInt, so a stored 2.7 opens as 2; null bounds stay null.
            val range = PickRange.IntRange(quantityFrom?.toInt(), quantityTo?.toInt(), null)
            this.presenter.viewState.pickRange(PickRangeArgs(requestKey, range, R.string.balance))
        }
    }

    private fun showProductGroupClicked() {
        this.presenter.viewState.showProductGroup(this.presenter.filter)
    }

    private fun showStoresClicked() {
        this.presenter.viewState.showStores(this.presenter.filter)
    }

    private fun showStoreRegionsClicked() {
        this.presenter.viewState.showStoreRegions(this.presenter.filter)
    }

    private fun showStoreCitiesClicked() {
        this.presenter.viewState.showStoreCities(this.presenter.filter)
    }

    /**
     * Both range pickers use the same dialog tag on childFragmentManager, where the range result
     * listeners sit.
     */
    override fun pickCurrencyRange(pickRangeArgs: PickRangeArgs) {
        childFragmentManager.show(PickRangeDialogFragment.newInstance(pickRangeArgs), "PICK_DOUBLE_RANGE_DIALOG_FRAGMENT")
    }

    override fun pickRange(pickRangeArgs: PickRangeArgs) {
        childFragmentManager.show(PickRangeDialogFragment.newInstance(pickRangeArgs), "PICK_DOUBLE_RANGE_DIALOG_FRAGMENT")
    }

    /**
     * A positive count fills the submit label with a plural phrase; hasMore adds "+" as the extra
     * format argument. Example: count 50 with hasMore gives the all_products plural for 50 with
     * "+". A count of zero or below shows not_found. Both branches hide the progress bar that
     * showLoading showed.
     */
    override fun setCount(count: Int, hasMore: Boolean) {
        if (count > 0) {
            this.binding!!.btnProductFilterSubmit.text = this.getString(
                R.string.all_filter_show,
                if (hasMore) {
                    resources.getQuantityString(R.plurals.all_products, count, count, "+")
                } else {
                    resources.getQuantityString(R.plurals.all_products, count, count, "")
                },
            )
        } else {
            this.binding!!.btnProductFilterSubmit.setText(R.string.not_found)
        }
        this.binding!!.pbProductFilterSubmit.isVisible = false
    }

    /**
     * Shows a ready-made message on the submit button instead of a count, and hides the progress
     * bar.
     */
    override fun setFilterControlText(resMessage: String) {
        binding!!.btnProductFilterSubmit.text = resMessage
        binding!!.pbProductFilterSubmit.isVisible = false
    }

    /**
     * The template chips and the template view model are updated from presenter.filter. The
     * options menu and every control below are filled from the filter argument.
     */
    override fun setFilterData(filter: ProductFilter) {
        val newFilter = presenter.filter

        val isTemplateSelected = binding!!.filtersHeader.filterTemplateChips.setFilterTemplateSelected(newFilter)
        templatesChipsVM.updateIsFilterSet(newFilter.isFilterSet())
        templatesChipsVM.updateIsTemplateSet(isTemplateSelected)
        // Shows the reset menu only while some filter field is set.
        setHasOptionsMenu(filter.isFilterSet())
        val groupsString =
                if (filter.groups != null && filter.groups!!.isNotEmpty() && filter.groupsString != null) filter.groupsString!! else ""
        this.binding!!.silProductGroup.text = groupsString
        val siteName = if (filter.site != null && filter.site!!.name != null) filter.site!!.name!! else ""
        this.binding!!.silProductSite.text = siteName
        val priceTypeName = if (filter.priceType != null && filter.priceType!!.name != null) filter.priceType!!.name!! else ""
        this.binding!!.silPriceType.text = priceTypeName
        // Cost is shown as a range string built from both bounds, either of which may be null.
        this.binding!!.silCost.text = intRangeToString(requireContext(), filter.priceFrom, filter.priceTo)
        // The text is set quietly, a different call from the text setter used for the other
        // fields.
        this.binding!!.silManufacturer.setTextQuietly(filter.manufacturer)
        val quantityFrom = filter.quantityFrom
        val quantityTo = filter.quantityTo
        // Each balance bound is formatted on its own; a null bound stays null so the range helper
        // receives it unchanged.
        this.binding!!.silBalance.text = stringRangeToString(
            requireContext(),
            if (quantityFrom != null) format(quantityFrom, null) else null,
            if (quantityTo != null) format(quantityTo, null) else null,
        )
        // Null flags become false before destructuring. Setting isChecked below fires the shared
        // flag listener for every box whose state changes.
        val (stock, novelty, recommended, popular) = listOf(filter.stock, filter.novelty, filter.recommended, filter.popular).map { it ?: false }
        this.binding!!.cbFilterStock.isChecked = stock
        this.binding!!.cbFilterNew.isChecked = novelty
        this.binding!!.cbFilterRecommended.isChecked = recommended
        this.binding!!.cbFilterPopular.isChecked = popular
        val storesString =
                if (filter.offersStore != null && filter.offersStore!!.isNotEmpty() && filter.storesString != null) filter.storesString!! else ""
        this.binding!!.silProductStore.text = storesString
        val storeRegionName =
                if (filter.offersStoreRegion != null && filter.offersStoreRegion!!.name != null) filter.offersStoreRegion!!.name!! else ""
        this.binding!!.silProductStoreRegion.text = storeRegionName
        val storeCityName = if (filter.offersStoreCity != null && filter.offersStoreCity!!.name != null) filter.offersStoreCity!!.name!! else ""
        this.binding!!.silProductStoreCity.text = storeCityName
    }

    /**
     * Applies one visibility to all three store fields; onViewCreated may then override each one.
     */
    fun setProductStoreVisibility(visibility: Int) {
        this.binding!!.silProductStore.visibility = visibility
        this.binding!!.silProductStoreRegion.visibility = visibility
        this.binding!!.silProductStoreCity.visibility = visibility
    }

    /**
     * Sends the filter under "result" with the request key the caller passed in args, then pops
     * this screen. The caller must listen on that key to receive it.
     */
    override fun setResult(filter: ProductFilter) {
        val bundle = Bundle()
        bundle.putParcelable("result", filter)
        parentFragmentManager.setFragmentResult(presenter.args.requestKey, bundle)
        parentFragmentManager.popBackStack()
    }

    /**
     * Clears the submit label and shows the progress bar; setCount and setFilterControlText hide
     * it again.
     */
    override fun showLoading(show: Boolean) {
        this.binding!!.btnProductFilterSubmit.text = null
        this.binding!!.pbProductFilterSubmit.visibility = View.VISIBLE
    }

    /**
     * The current price type, if any, is passed as a one-item selection list. The order from the
     * screen args goes along too. The result returns on the parent manager under PICK_PRICE_TYPE.
     */
    override fun showPriceTypes(filter: ProductFilter) {
        val selectedPriceTypes = (filter.priceType?.let { listOf(it) } ?: ArrayList()).map { Extra(id = it.id, title = it.name, payload = it) }
        val order = presenter.args.order
        val requestKey = ProductFilterPresenter.RequestKey.PICK_PRICE_TYPE.toString()
        val fragment = ExtrasPresenter.newInstance(
            ExtrasVM.Args(ExtraType.PRICE_TYPE, true, selectedPriceTypes, null, null, null, order, null, requestKey)
        )
        parentFragmentManager.replace(fragment)
    }

    /**
     * Passes the selected groups and the current site's id, which is null without a site; the
     * picker answers under SELECT_PRODUCT_GROUP.
     */
    override fun showProductGroup(filter: ProductFilter) {
        val groups = filter.groups
        val siteId = filter.site?.id
        val args = ProductGroupsVM.Args(
            groups,
            null,
            siteId,
            ProductFilterPresenter.RequestKey.SELECT_PRODUCT_GROUP.toString(),
        )
        val fragment: Fragment = ProductGroupsFragment()
        fragment.arguments = bundleOf("args" to args)
        parentFragmentManager.replace(fragment)
    }

    /**
     * The picker gets the current site as its selection and the user's available site ids as its
     * fourth argument.
     */
    override fun showSites(filter: ProductFilter, siteIds: List<String>) {
        val site = filter.site
        val selectedSites = if (site != null) arrayListOf(site) else arrayListOf()
        val selectedSiteItems = selectedSites.map { Extra(id = it.id, title = it.name, payload = it) }
        val requestKey = ProductFilterPresenter.RequestKey.PICK_SITE.toString()
        val fragment = ExtrasPresenter.newInstance(
            ExtrasVM.Args(ExtraType.SITE, true, selectedSiteItems, siteIds, null, null, null, null, requestKey)
        )
        parentFragmentManager.replace(fragment)
    }

    /**
     * Passes the current city as a selection of zero or one; the result comes back under
     * PICK_STORE_CITY.
     */
    override fun showStoreCities(filter: ProductFilter) {
        val selectedCities = (filter.offersStoreCity?.let { listOf(it) } ?: ArrayList()).map { Extra(id = it.id, title = it.name, payload = it) }
        val requestKey = ProductFilterPresenter.RequestKey.PICK_STORE_CITY.toString()
        val fragment = ExtrasPresenter.newInstance(
            ExtrasVM.Args(ExtraType.STORE_CITY, true, selectedCities, null, null, null, null, null, requestKey)
        )
        parentFragmentManager.replace(fragment)
    }

    /**
     * Passes the current region as a selection of zero or one; the result comes back under
     * PICK_STORE_REGION.
     */
    override fun showStoreRegions(filter: ProductFilter) {
        val selectedRegions = (filter.offersStoreRegion?.let { listOf(it) } ?: ArrayList()).map { Extra(id = it.id, title = it.name, payload = it) }
        val requestKey = ProductFilterPresenter.RequestKey.PICK_STORE_REGION.toString()
        val fragment = ExtrasPresenter.newInstance(
            ExtrasVM.Args(ExtraType.STORE_REGION, true, selectedRegions, null, null, null, null, null, requestKey)
        )
        parentFragmentManager.replace(fragment)
    }

    override fun showStores(filter: ProductFilter) {
        val offersStore = filter.offersStore
        val requestKey = ProductFilterPresenter.RequestKey.PICK_STORES.toString()
        // The store picker opens with the filter's stores checked; several stores can be picked.
        val fragment = StorePickerFragment().apply {
            // A null store list becomes an empty selection, and no address is required; the picker
            // answers on the parent manager under PICK_STORES.
            arguments = bundleOf("args" to StorePickerVM.Args(requestKey, R.string.stores, offersStore.orEmpty().mapTo(ArrayList()) { Extra(id = it.id, title = it.name, payload = it) }, isMultiSelect = true, isAddressRequired = false))
        }
        parentFragmentManager.replace(fragment)
    }
}
