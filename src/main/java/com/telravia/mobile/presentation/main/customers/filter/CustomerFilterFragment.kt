/*
 * Shows the customer filter form and returns the chosen CustomerFilter to whoever opened it.
 * CustomerFilterPresenter owns the filter and the result count, and this fragment forwards field
 * clicks, text edits and clears to it, then redraws from its onFilterChangedLiveData. A
 * TemplateChipsVM taken from the activity's ViewModelStore handles saved filter templates: the
 * chips, the save button and the edit-templates button. Pickers and settings screens are opened
 * through parentFragmentManager and send their answers back as fragment results, which are routed
 * to the presenter or the template view model by request key. Submitting posts the filter under
 * the caller's request key and pops the back stack.
 */
package com.telravia.mobile.presentation.main.customers.filter

import com.telravia.mobile.rangeDateToString
import com.telravia.mobile.intRangeToString
import com.telravia.mobile.currencyRangeToString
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
import androidx.work.WorkRequest
import androidx.lifecycle.ViewModelProvider
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telravia.mobile.presentation.main.pick.pickrange.showPickClosedDateRange
import com.telravia.core.android.clone
import com.telravia.core.android.toLocalizedString
import com.telravia.core.okhttp3.toLocalizedString
import com.telravia.mobile.presentation.app.model.toLocalizedString
import com.telravia.core.org.json.observe
import com.telravia.core.org.json.observeEvent
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomerFilterBinding
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.base.AbstractSettingsVM
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenter
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation
import com.telravia.mobile.presentation.main.filterfields.FilterSettingsFragment
import com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogVM
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesVM
import com.telravia.mobile.presentation.main.previewfields.PreviewSettingsFragment
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject

/**
 * Hilt-injected fragment that implements CustomerFilterView, so the presenter drives it through
 * the view methods below, including the dynamic field callbacks that map each filter field to a
 * presenter action or a summary string.
 */
@AndroidEntryPoint
class CustomerFilterFragment :
    Hilt_CustomerFilterFragment(),
    CustomerFilterView {

    /**
     * Used only by providePresenter, so injection must finish before super.onCreate restores or
     * creates the presenter.
     */
    @Inject
    lateinit var presenterFactory: CustomerFilterPresenter.Factory

    /**
     * Assigned by the presenter framework during super.onCreate. Reading it earlier throws because
     * it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: CustomerFilterPresenter

    // Read during super.onCreate(), while the presenter is being restored
    @ProvidePresenter
    fun providePresenter(): CustomerFilterPresenter =
        presenterFactory.create(requireArguments().getParcelable("args")!!, savedInstanceState)

    /**
     * Factory passed to TemplateChipsVM.provideFactory. It builds the view model for a given
     * SavedFilterType.
     */
    @Inject
    lateinit var factoryTemplateChips: TemplateChipsVM.Factory
    /**
     * Set in onViewCreated from the activity's store under the key "CUSTOMERS", so other screens
     * that ask for the same type get the same instance. Any use before onViewCreated throws.
     */
    lateinit var templatesChipsVM: TemplateChipsVM

    /**
     * Exposes the presenter through the DynamicFilterPresenter interface, which the shared
     * filter-field code uses.
     */
    override val filterPresenter: DynamicFilterPresenter
        get() = presenter

    /**
     * Holds the restore bundle only while super.onCreate runs, so that providePresenter can hand
     * it to the factory. It is null at every other time.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Backing field for the view binding. It exists only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCustomerFilterBinding? = null
    /**
     * Throws if used outside the view's lifetime, so callbacks that can arrive after onDestroyView
     * must not touch it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because the presenter is created inside that call and
        // reads this field.
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        // Cleared right away so the fragment does not keep the bundle after the presenter has used
        // it.
        this.savedInstanceState = null
        setHorizontalNavigationTransitions()
        // The options menu starts hidden and is turned on only once the filter-change observer
        // sees a set filter.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCustomerFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = SavedFilterType.CUSTOMERS
        // Scoped to the activity, not the fragment, and keyed by the type name, so the template
        // state outlives this fragment's view.
        templatesChipsVM = ViewModelProvider(
            requireActivity().viewModelStore,
            TemplateChipsVM.provideFactory(factoryTemplateChips, type),
            defaultViewModelCreationExtras
        ).get(type.toString(), TemplateChipsVM::class.java)
        // Listeners are registered on both the parent and the child fragment manager, for both
        // sets of keys. Screens opened with parentFragmentManager.replace answer through the
        // parent, and dialogs shown on childFragmentManager answer through the child. Tying the
        // listeners to viewLifecycleOwner removes them when the view is destroyed.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            CustomerFilterPresenter.RequestKey.values(),
            presenter
        )
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            CustomerFilterPresenter.RequestKey.values(),
            presenter
        )
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )
        requireActivity().setTitle(R.string.preferences)
        // Closes the keyboard first so that a text field being edited commits its value, then
        // returns the filter. The cast throws if the presenter holds a different filter type.
        binding.btnCustomerFilterSubmit.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            setResult(presenter.filter as CustomerFilter)
        }
        binding.bttnToPreviewSettings.setOnClickListener { showPreviewSettings() }
        // Clears every field, then drops the active template, so the chips and the count update
        // through the presenter.
        binding.filtersHeader.btnClearFilter.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            presenter.filter.clearFilters()
            presenter.applyTemplateFilter(null)
        }
        binding.filtersHeader.btnFilterSettings.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            showFilterSettings()
        }
        binding.filtersHeader.btnFilterSave.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            templatesChipsVM.onSaveTemplateBtnClicked(presenter.filter)
        }
        binding.filtersHeader.btnEditTemplates.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            templatesChipsVM.onEditTemplatesBtnClicked(SavedFilterType.CUSTOMERS)
        }
        // Template chips: picking a chip applies that template's filter, and deselecting all chips
        // applies null.
        binding.filtersHeader.filterTemplateChips.run {
            setOnTemplateSelectedListener { template: FilterTemplate? ->
                if (template != null) {
                    // The template's filter goes through clone() and is cast back to
                    // CustomerFilter before the presenter gets it. A template whose filter is not
                    // a CustomerFilter throws here.
                    val filter = (template.filter as CustomerFilter).clone() as CustomerFilter
                    presenter.applyTemplateFilter(filter)
                } else {
                    presenter.applyTemplateFilter(null)
                }
            }
            // After any change in which chips are checked, the view model is told the current
            // filter so it can update its button states.
            setOnCheckedStateChangeListener { _, _ ->
                templatesChipsVM.onTemplateSelected(presenter.filter)
            }
        }
        // When templates load, the chips are rebuilt first and only then is the chip matching the
        // current filter selected. In the reverse order the selection would be lost.
        observe(templatesChipsVM.onTemplatesLoaded) { list: List<FilterTemplate> ->
            binding.filtersHeader.filterTemplateChips.run {
                updateTemplateChips(list)
                setFilterTemplateSelected(presenter.filter)
            }
        }
        // Save and edit buttons use GONE, so they take no space while unavailable.
        observe(templatesChipsVM.isSaveTemplateBtnAvailable) { isAvailable: Boolean ->
            binding.filtersHeader.btnFilterSave.run {
                visibility = if (isAvailable) View.VISIBLE else View.GONE
            }
        }
        observe(templatesChipsVM.isEditTemplatesBtnAvailable) { isAvailable: Boolean ->
            binding.filtersHeader.btnEditTemplates.run {
                visibility = if (isAvailable) View.VISIBLE else View.GONE
            }
        }
        // Runs on every filter change. setFilterTemplateSelected both checks the matching chip and
        // reports whether one matched, and the view model uses that together with isFilterSet to
        // decide which buttons are available. The options menu is shown only while a filter is
        // set.
        observe(presenter.onFilterChangedLiveData) {
            val filter = presenter.filter
            val isFilterSet = filter.isFilterSet()
            val isTemplateSet = binding.filtersHeader.filterTemplateChips
                .setFilterTemplateSelected(filter)
            templatesChipsVM.updateIsFilterSet(isFilterSet)
            templatesChipsVM.updateIsTemplateSet(isTemplateSet)
            setHasOptionsMenu(isFilterSet)
            // INVISIBLE rather than GONE keeps the header layout from shifting when the clear
            // button toggles.
            binding.filtersHeader.btnClearFilter.visibility =
                if (isFilterSet) View.VISIBLE else View.INVISIBLE
        }
        // Editing templates replaces this screen, while saving a template opens a dialog in the
        // child manager, whose result reaches the child listeners registered above.
        observeEvent(templatesChipsVM.onEditTemplates, viewLifecycleOwner) { args: FilterTemplatesVM.Args ->
            parentFragmentManager.replace(CallNavDelegate.newInstance(args))
        }
        observeEvent(templatesChipsVM.onSaveTemplate, viewLifecycleOwner) { args: EditTemplateDialogVM.Args ->
            CallNavDelegate.newInstance(args).show(childFragmentManager, "EditTemplateDialogFragment")
        }
    }

    /**
     * Container into which the shared dynamic-filter code adds the field views.
     */
    override val llFilterHolder: LinearLayout
        get() = binding.llFilterHolder


    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("customer-filter")

    /**
     * Field classes the shared code uses to build the form. The first covers fields that open
     * pickers, the second covers free-text fields, and fieldClassD and fieldClassT cover the
     * customer type field and the tags field.
     */
    override val fieldsClassesXN: Pair<Class<CustomersExpandableFilterField>, Class<CustomersNonExpandableFilterField>>
        get() = Pair(CustomersExpandableFilterField::class.java, CustomersNonExpandableFilterField::class.java)

    override val fieldClassD: Class<CustomerTypeFilterField>
        get() = CustomerTypeFilterField::class.java

    override val fieldClassT: Class<CustomersTagsFilterField>
        get() = CustomersTagsFilterField::class.java

    /**
     * Drops all tags at once and asks the presenter to recount. The field argument is not used.
     */
    override fun clearTags(field: CustomersTagsFilterField) {
        presenter.filter.tags = null
        presenter.checkCount()
    }

    /** The customer type field opens the type picker. */
    override fun onDefaultValueFieldClick(filterField: CustomerTypeFilterField) {
        presenter.pickType()
    }

    /**
     * Each picker gets its arguments under "args" and replaces this screen. It answers with a
     * fragment result that the parent-manager listeners route to the presenter.
     */
    override fun pickTags(args: TagsPickerVM.TagPickerArgs) {
        val fragment = TagsPickerFragment()
        fragment.arguments = bundleOf("args" to args)
        parentFragmentManager.replace(fragment)
    }

    override fun pickSubscriptions(args: SubscriptionsPickerVM.SubscriptionPickerArgs) {
        val fragment = SubscriptionsPickerFragment()
        fragment.arguments = bundleOf("args" to args)
        parentFragmentManager.replace(fragment)
    }

    override fun pickExtras(args: ExtrasVM.Args) {
        parentFragmentManager.replace(ExtrasPresenter.newInstance(args))
    }

    /**
     * Shows the given text in the submit button and hides the progress bar that showLoading turned
     * on.
     */
    override fun setFilterControlText(text: String) {
        binding.btnCustomerFilterSubmit.text = text
        binding.pbCustomerFilterSubmit.visibility = View.GONE
    }

    /**
     * Swaps the submit button's text for the progress bar. setCount or setFilterControlText
     * switches it back.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.btnCustomerFilterSubmit.text = null
        binding.pbCustomerFilterSubmit.isVisible = true
    }

    /**
     * Shows the range picker in the child manager, starting from the supplier's current from and
     * to dates. The chosen dates are posted under the same request key to the parent manager, in a
     * bundle with "from" and "to", where the presenter's listener receives them.
     */
    override fun pickRangeDate(intervalDateSupplier: IntervalDateSupplier, showFutureDates: Boolean) {
        with(intervalDateSupplier) {
            showPickClosedDateRange(
                childFragmentManager,
                from,
                to,
                requestKey,
                showFutureDates
            ) { from: LocalDate, to: LocalDate ->
                parentFragmentManager.setFragmentResult(
                    requestKey,
                    bundleOf("from" to from, "to" to to)
                )
            }
        }
    }

    /**
     * Only a positive count gets the "show N customers" text, with N filled in through the plural
     * resource. For example, 3 gives the plural form for 3 inside all_filter_show. Zero or a
     * negative count shows not_found.
     */
    override fun setCount(count: Int) {
        if (count > 0) {
            val text = getString(
                R.string.all_filter_show,
                resources.getQuantityString(R.plurals.all_customers, count, count)
            )
            binding.btnCustomerFilterSubmit.text = text
        } else {
            binding.btnCustomerFilterSubmit.setText(R.string.not_found)
        }
        binding.pbCustomerFilterSubmit.isVisible = false
    }

    override fun setFilterClear() {
    }

    /**
     * The filter is put under "result" and posted to the request key the caller supplied in the
     * presenter's args, and this screen is then popped. The caller has to listen on the same
     * fragment manager to receive it.
     */
    override fun setResult(filter: CustomerFilter) {
        val bundle = Bundle().apply { putParcelable("result", filter) }
        parentFragmentManager.setFragmentResult(presenter.args.requestKey, bundle)
        parentFragmentManager.popBackStack()
    }

    /**
     * The settings screen answers under UPDATE_FILTER_SETTINGS, which is one of the presenter's
     * request keys, so the reordered or hidden fields come back to the presenter.
     */
    override fun showFilterSettings() {
        val args = AbstractSettingsVM.Args(
            FilterFieldsOwnerPresentation.CustomerFilterFieldsOwnerPresentation,
            CustomerFilterPresenter.RequestKey.UPDATE_FILTER_SETTINGS.toString()
        )
        val fragment = FilterSettingsFragment()
        fragment.arguments = bundleOf("args" to args)
        parentFragmentManager.replace(fragment)
    }

    /**
     * Opens the preview-field settings for customers, using its own fixed request key.
     */
    override fun showPreviewSettings() {
        val args = AbstractSettingsVM.Args(
            PreviewFieldsOwnerPresentation.CustomerPreviewFieldsOwnerPresentation,
            "UPDATE_CUSTOMERS_PREVIEW_FIELDS"
        )
        val fragment = PreviewSettingsFragment()
        fragment.arguments = bundleOf("args" to args)
        parentFragmentManager.replace(fragment)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into the same bundle that providePresenter later gets
        // back from onCreate.
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The reset item does the same as the clear button in the header. Any other item returns false
     * so that other handlers can process it.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.mi_reset_reset -> {
            requireActivity().hideSoftInputAndClearFocus()
            presenter.filter.clearFilters()
            presenter.applyTemplateFilter(null)
            true
        }

        else -> false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view tree. Any later binding access throws until
        // onCreateView runs again.
        this._binding = null
    }

    /**
     * Routes a tap on a picker-type field to the matching presenter picker. The order-count and
     * money-sum fields also pass the field's nameResId.
     */
    override fun onDynamicFieldClick(field: CustomersExpandableFilterField) {
        when (field) {
            CustomersExpandableFilterField.SEGMENT ->
                presenter.pickSegment()

            CustomersExpandableFilterField.ORDER_COUNT ->
                presenter.pickOrderCount(field.nameResId)

            CustomersExpandableFilterField.TASK_GROUP ->
                presenter.pickTaskGroup()

            CustomersExpandableFilterField.FIRST_ORDER ->
                presenter.pickFirstOrder()

            CustomersExpandableFilterField.LAST_ORDER ->
                presenter.pickLastOrder()

            CustomersExpandableFilterField.TOTAL_SUMM ->
                presenter.pickTotalSumm(field.nameResId)

            CustomersExpandableFilterField.COST_SUMM ->
                presenter.pickCostSumm(field.nameResId)

            CustomersExpandableFilterField.AVERAGE_SUMM ->
                presenter.pickAverageSumm(field.nameResId)

            CustomersExpandableFilterField.MARKS ->
                presenter.pickMarks()

            CustomersExpandableFilterField.MANAGERS_GROUPS ->
                presenter.pickManagerGroup()

            CustomersExpandableFilterField.ATTACHMENT_GROUP ->
                presenter.pickAttachmentGroup()

            CustomersExpandableFilterField.MANAGERS ->
                presenter.pickManagers()

            CustomersExpandableFilterField.SITES ->
                presenter.pickSites()

            CustomersExpandableFilterField.CREATED_AT ->
                presenter.pickCreatedAt()

            CustomersExpandableFilterField.SUBSCRIPTIONS ->
                presenter.pickSubscriptions()
        }
    }

    /**
     * Passes typed text straight to the presenter. The value can be null.
     */
    override fun onDynamicFieldTextChanged(field: CustomersNonExpandableFilterField, value: String?) {
        when (field) {
            CustomersNonExpandableFilterField.DISCOUNT_CARD_NUMBER ->
                presenter.onDiscountCardNumberChanged(value)

            CustomersNonExpandableFilterField.EMAIL ->
                presenter.onEmailChanged(value)

            CustomersNonExpandableFilterField.CITY ->
                presenter.onCityChanged(value)

            CustomersNonExpandableFilterField.REGION ->
                presenter.onRegionChanged(value)

            CustomersNonExpandableFilterField.NOTES ->
                presenter.onNotesChanged(value)

        }
    }

    /**
     * Clears the single filter value behind the field, field by field, mirroring
     * onDynamicFieldClick.
     */
    override fun onDynamicFieldTextCleared(field: CustomersExpandableFilterField) {
        when (field) {
            CustomersExpandableFilterField.SEGMENT ->
                presenter.clearSegment()

            CustomersExpandableFilterField.ORDER_COUNT ->
                presenter.clearOrderCount()

            CustomersExpandableFilterField.TASK_GROUP ->
                presenter.clearTaskGroup()

            CustomersExpandableFilterField.FIRST_ORDER ->
                presenter.clearFirstOrder()

            CustomersExpandableFilterField.LAST_ORDER ->
                presenter.clearLastOrder()

            CustomersExpandableFilterField.TOTAL_SUMM ->
                presenter.clearTotalSumm()

            CustomersExpandableFilterField.COST_SUMM ->
                presenter.clearCostSumm()

            CustomersExpandableFilterField.AVERAGE_SUMM ->
                presenter.clearAverageSumm()

            CustomersExpandableFilterField.MARKS ->
                presenter.clearMarks()

            CustomersExpandableFilterField.MANAGERS_GROUPS ->
                presenter.clearManagerGroup()

            CustomersExpandableFilterField.ATTACHMENT_GROUP ->
                presenter.clearAttachmentGroup()

            CustomersExpandableFilterField.MANAGERS ->
                presenter.clearManagers()

            CustomersExpandableFilterField.SITES ->
                presenter.clearSites()

            CustomersExpandableFilterField.CREATED_AT ->
                presenter.clearCreatedAt()

            CustomersExpandableFilterField.SUBSCRIPTIONS ->
                presenter.clearSubscriptions()
        }
    }

    /**
     * Returns, for each picker-type field, a function that turns the current filter into the
     * field's summary text. Single values give null when they are unset. Lists are joined with ",
     * ", and a null name becomes an empty string.
     */
    override fun getOnDataReadyExpandableBlock(field: CustomersExpandableFilterField): (CustomerFilter) -> String? =
        when (field) {
            CustomersExpandableFilterField.SEGMENT -> { filter: CustomerFilter ->
                filter.segment?.name
            }

            // Range fields are formatted by the shared range helpers with this fragment's context.
            // The money ranges use the presenter's default currency code.
            CustomersExpandableFilterField.ORDER_COUNT -> { filter: CustomerFilter ->
                intRangeToString(requireContext(), filter.ordersCountFrom, filter.ordersCountTo)
            }

            CustomersExpandableFilterField.TASK_GROUP -> { filter: CustomerFilter ->
                filter.tasksGroup?.toLocalizedString()
            }

            CustomersExpandableFilterField.FIRST_ORDER -> { filter: CustomerFilter ->
                rangeDateToString(requireContext(), filter.firstOrderAtFrom, filter.firstOrderAtTo)
            }

            CustomersExpandableFilterField.LAST_ORDER -> { filter: CustomerFilter ->
                rangeDateToString(requireContext(), filter.lastOrderAtFrom, filter.lastOrderAtTo)
            }

            CustomersExpandableFilterField.TOTAL_SUMM -> { filter: CustomerFilter ->
                currencyRangeToString(
                    requireContext(), presenter.defaultCurrencyCode, filter.totalSummFrom, filter.totalSummTo
                )
            }

            CustomersExpandableFilterField.COST_SUMM -> { filter: CustomerFilter ->
                currencyRangeToString(
                    requireContext(), presenter.defaultCurrencyCode, filter.costSummFrom, filter.costSummTo
                )
            }

            CustomersExpandableFilterField.AVERAGE_SUMM -> { filter: CustomerFilter ->
                currencyRangeToString(
                    requireContext(), presenter.defaultCurrencyCode, filter.averageSummFrom, filter.averageSummTo
                )
            }

            CustomersExpandableFilterField.MARKS -> { filter: CustomerFilter ->
                filter.marks?.joinToString { mark -> mark.toLocalizedString() }
            }

            CustomersExpandableFilterField.MANAGERS_GROUPS -> { filter: CustomerFilter ->
                filter.managerGroups?.joinToString { group -> group.name.orEmpty() }
            }

            CustomersExpandableFilterField.ATTACHMENT_GROUP -> { filter: CustomerFilter ->
                filter.attachmentGroup?.toLocalizedString()
            }

            CustomersExpandableFilterField.MANAGERS -> { filter: CustomerFilter ->
                filter.manager?.joinToString { user -> user.toExtra().title.orEmpty() }
            }

            CustomersExpandableFilterField.SITES -> { filter: CustomerFilter ->
                filter.site?.joinToString { site -> site.toExtra().title.orEmpty() }
            }

            CustomersExpandableFilterField.CREATED_AT -> { filter: CustomerFilter ->
                rangeDateToString(requireContext(), filter.createdAtFrom, filter.createdAtTo)
            }

            // Unlike the other fields, subscriptions give an empty string rather than null when
            // nothing is subscribed.
            CustomersExpandableFilterField.SUBSCRIPTIONS -> { filter: CustomerFilter ->
                val context = requireContext()
                filter.subscriptionsSubscribed
                    ?.joinToString(", ") { subscription -> toExtra(context, subscription).title.orEmpty() }
                    ?: ""
            }
        }

    /**
     * Free-text fields show the stored filter value as it is, null included.
     */
    override fun getOnDataReadyNonExpandableBlock(field: CustomersNonExpandableFilterField): (CustomerFilter) -> String? =
        when (field) {
            CustomersNonExpandableFilterField.EMAIL -> { filter: CustomerFilter -> filter.email }
            CustomersNonExpandableFilterField.DISCOUNT_CARD_NUMBER -> { filter: CustomerFilter -> filter.discountCardNumber }
            CustomersNonExpandableFilterField.CITY -> { filter: CustomerFilter -> filter.city }
            CustomersNonExpandableFilterField.REGION -> { filter: CustomerFilter -> filter.region }
            CustomersNonExpandableFilterField.NOTES -> { filter: CustomerFilter -> filter.notes }
        }

    /**
     * The customer type field shows the localized type, or null when no type is set.
     */
    override fun getOnDataReadyExpandableBlock(field: CustomerTypeFilterField): (CustomerFilter) -> String? =
        { filter: CustomerFilter -> filter.type?.toLocalizedString() }

    /**
     * Packs the tags field state. The first value is true when tags are set, the second is true
     * only when attachedTags is true, and the third is the names joined with ", ", or null. For
     * example, tags A and B with attachedTags null give (true, false, "A, B").
     */
    override fun getOnTagDataReadyBlock(field: CustomersTagsFilterField): (CustomerFilter) -> Triple<Boolean, Boolean, CharSequence?> =
        { filter: CustomerFilter -> Triple(!filter.tags.isNullOrEmpty(), filter.attachedTags == true, filter.tags?.joinToString(", ") { it.name.orEmpty() }) }

    /**
     * For the type field this block clears the type. Both arguments are ignored.
     */
    override fun getOnNonEditableBLock(field: CustomerTypeFilterField): ((CustomerFilter, CharSequence) -> Unit)? =
        { _: CustomerFilter, _: CharSequence ->
            presenter.clearType()
        }

    /**
     * For the tags field this block opens the tag picker through the presenter instead of clearing
     * anything.
     */
    override fun getOnNonEditableTagBLock(field: CustomersTagsFilterField): ((CustomerFilter, CharSequence) -> Unit)? =
        { _: CustomerFilter, _: CharSequence ->
            presenter.onAddTagsClicked()
        }

    /**
     * The attached-tags checkbox of the tags field: checked limits the filter to pinned tags.
     */
    override fun getOnTagBttnBlock(field: CustomersTagsFilterField): (Boolean) -> Unit =
        { isChecked: Boolean ->
            presenter.onAttachedTagsChanged(isChecked)
        }
}
