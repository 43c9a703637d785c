/*
 * Lets the user build a corporate-customer filter from managers, sites and a creation-date range,
 * and hands the finished filter back to the screen that opened it. Picker, date-dialog and
 * template-chip edits go through model.setCurrentFilter, and the reset item goes through
 * model.resetFilter. The currentFilterLiveData observer then redraws the three fields, the
 * template chip selection and the reset menu. Template saving and editing are delegated to an
 * activity-scoped TemplateChipsVM, whose one-shot events are marked handled so each runs once.
 * Submit stores the current filter under "result", and the result observer publishes that bundle
 * under the args' request key before the back stack is popped.
 */
package com.telravia.mobile.presentation.main.customerscorporate.filter

import com.telravia.mobile.rangeDateToString
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.setFragmentResult
import androidx.work.WorkRequest
import com.telravia.mobile.presentation.main.pick.pickrange.showPickClosedDateRange
import com.telravia.core.android.clone
import com.telravia.core.call
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomerCorporateFilterBinding
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.SitePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerDelegate
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import java.time.LocalDate
import javax.inject.Inject

class CustomerCorporateFilterFragment : Hilt_CustomerCorporateFilterFragment() {

    /**
     * Injected before onViewCreated first reads templatesChipsVM, whose lazy initializer needs
     * this factory.
     */
    @Inject
    lateinit var factoryTemplateChips: TemplateChipsVM.Factory

    val model by viewModels<CustomerCorporateFilterVM>()
    /**
     * Assigned in onCreateView, so the binding is usable only from that point until the view is
     * destroyed.
     */
    var binding by viewBindings<FragmentCustomerCorporateFilterBinding>()
        private set

    // Shared with the activity, keyed by the filter type
    val templatesChipsVM by lazy {
        // Because the key is filterType.toString(), any fragment in this activity asking for the
        // same filter type gets this same instance from the activity's store.
        val filterType = SavedFilterType.CUSTOMERS_CORPORATE
        ViewModelProvider(
            requireActivity().viewModelStore,
            TemplateChipsVM.provideFactory(factoryTemplateChips, filterType),
            defaultViewModelCreationExtras
        )[filterType.toString(), TemplateChipsVM::class.java]
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("corp-customer-filter")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // The reset item starts hidden; the filter observer turns it on only when the filter is
        // set.
        setHasOptionsMenu(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.reset, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCustomerCorporateFilterBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the reset item, so any other item is left to default handling.
        return if (item.itemId == R.id.mi_reset_reset) {
            requireActivity().hideSoftInputAndClearFocus()
            model.resetFilter()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners sit on both managers because the edit screen is placed in the parent manager
        // and the save dialog is shown in the child manager.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            TemplateChipsVM.RequestKey.values(),
            templatesChipsVM
        )

        requireActivity().setTitle(R.string.preferences)

        model.currentFilterLiveData.observe(viewLifecycleOwner) {
            // The Boolean returned by setFilterTemplateSelected becomes isTemplateSet in the chips
            // view model.
            val isTemplateSet =
                binding.filtersHeader.filterTemplateChips.setFilterTemplateSelected(it)
            templatesChipsVM.updateIsFilterSet(it.isFilterSet())
            templatesChipsVM.updateIsTemplateSet(isTemplateSet)
            // With an empty filter the reset item is hidden again.
            setHasOptionsMenu(it.isFilterSet())
            binding.silCustomerCorporateFilterManagers.setText(User.Set1.getManagersSimple(it.manager))
            binding.silCustomerCorporateFilterSites.setText(Site.getSiteSimple(it.site))
            binding.silCustomerCorporateFilterCreatedAt.setText(
                rangeDateToString(requireContext(), it.createdAtFrom, it.createdAtTo)
            )
        }

        with(binding.filtersHeader) {
            btnFilterSave.setOnClickListener {
                requireActivity().hideSoftInputAndClearFocus()
                templatesChipsVM.onSaveTemplateBtnClicked(model.filterOrDefault)
            }
            btnEditTemplates.setOnClickListener {
                requireActivity().hideSoftInputAndClearFocus()
                templatesChipsVM.onEditTemplatesBtnClicked(SavedFilterType.CUSTOMERS_CORPORATE)
            }
            filterTemplateChips.setOnTemplateSelectedListener { template ->
                if (template != null) {
                    // The template's filter is cloned, so later copies start from an object
                    // separate from the template's own filter.
                    val copy = (template.filter as CustomerCorporateFilter).clone()
                    model.setCurrentFilter(copy)
                } else {
                    // A null template means no chip is selected, so the filter falls back to
                    // DEFAULT_FILTER.
                    model.setCurrentFilter(CustomerCorporateFilterVM.DEFAULT_FILTER)
                }
            }
            filterTemplateChips.setOnCheckedStateChangeListener { _, _ ->
                requireActivity().hideSoftInputAndClearFocus()
            }
        }

        // Template Chips
        templatesChipsVM.onTemplatesLoaded.observe(viewLifecycleOwner) { templates ->
            binding.filtersHeader.filterTemplateChips.updateTemplateChips(templates)
            // After the chip list is rebuilt, the chip matching the current filter is checked
            // again.
            binding.filtersHeader.filterTemplateChips.setFilterTemplateSelected(model.filterOrDefault)
        }
        templatesChipsVM.isSaveTemplateBtnAvailable.observe(viewLifecycleOwner) {
            binding.filtersHeader.btnFilterSave.isVisible = it
        }
        templatesChipsVM.isEditTemplatesBtnAvailable.observe(viewLifecycleOwner) {
            binding.filtersHeader.btnEditTemplates.isVisible = it
        }
        templatesChipsVM.onEditTemplates.observe(viewLifecycleOwner) {
            // LiveData replays its last value to a new view lifecycle, so the handled flag stops
            // the same event from navigating twice.
            if (!it.handled) {
                it.handled = true
                // The event is assumed to always carry arguments; a null value would throw here.
                val args = it.value!!
                parentFragmentManager.replace(R.id.fcv_main, CallNavDelegate.newInstance(args), null)
            }
        }
        templatesChipsVM.onSaveTemplate.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                val args = it.value!!
                CallNavDelegate.newInstance(args)
                    .show(childFragmentManager, "EditTemplateDialogFragment")
            }
        }

        // The getter reads the raw live data and may return null, while the setter copies from
        // filterOrDefault, so a selection made before any filter exists still builds on the
        // default filter.
        val managerDelegate = SimpleExtraPickerDelegate(
            this,
            "KEY_REQUEST_CUSTOMER_CORPORATE_MANAGER",
            R.string.managers,
            { (it as User.Set1).toExtra() },
            { model._currentFilterLiveData.value?.manager },
            {
                // The picker hands back an untyped list, cast to the manager type without a check.
                model.setCurrentFilter(model.filterOrDefault.copy(manager = it as List<User.Set1>?))
            },
            { UsersPickerVM.newInstance(it) },
            null,
            true,
            true
        )

        binding.silCustomerCorporateFilterManagers.setOnClickListener {
            managerDelegate.open()
        }
        // Clearing the text does not edit the filter directly: the delegate is renewed and the
        // picker reopened.
        binding.silCustomerCorporateFilterManagers.doOnTextClearedCallback = {
            managerDelegate.renew()
            managerDelegate.open()
        }

        val siteDelegate = SimpleExtraPickerDelegate(
            this,
            "KEY_REQUEST_CUSTOMER_CORPORATE_SITE",
            R.string.sites,
            { site -> (site as Site).toExtra() },
            { model._currentFilterLiveData.value?.site },
            {
                // Same pattern as the managers setter, with the returned list cast to List<Site>.
                model.setCurrentFilter(model.filterOrDefault.copy(site = it as List<Site>?))
            },
            { SitePickerVM.newInstance(it) },
            null,
            true,
            false
        )

        binding.silCustomerCorporateFilterSites.setOnClickListener {
            siteDelegate.open()
        }
        // Like the managers field, clearing renews the site delegate and reopens its picker.
        binding.silCustomerCorporateFilterSites.doOnTextClearedCallback = {
            siteDelegate.renew()
            siteDelegate.open()
        }

        binding.silCustomerCorporateFilterCreatedAt.setOnClickListener {
            val filter = model.filterOrDefault
            // Unset bounds default to today, so a fresh filter opens the range picker with today
            // as both ends.
            showPickClosedDateRange(
                childFragmentManager,
                filter.createdAtFrom ?: LocalDate.now(),
                filter.createdAtTo ?: LocalDate.now(),
                "KEY_REQUEST_CUSTOMER_CORPORATE_CREATED_AT_DATE",
                true
            ) { firstDate, lastDate ->
                val dateFilter = model.filterOrDefault.copy(
                    createdAtFrom = firstDate,
                    createdAtTo = lastDate
                )
                // The callback copies filterOrDefault again instead of reusing the captured
                // filter, so changes made while the dialog was open are kept.
                model.setCurrentFilter(dateFilter)
            }
        }
        // Unlike the picker fields, clearing the date text removes both bounds at once.
        binding.silCustomerCorporateFilterCreatedAt.doOnTextClearedCallback = {
            val filter = model.filterOrDefault.copy(
                createdAtFrom = null,
                createdAtTo = null
            )
            model.setCurrentFilter(filter)
        }

        // Negative counts: -1 is a load error, -2 means loading is in progress
        model.totalCount.observe(viewLifecycleOwner) {
            // The progress bar is hidden first and shown again only in the -2 branch.
            binding.pbCustomerCorporateFilterSubmit.isVisible = false
            when {
                it > 0 -> {
                    // For a count of 5, the plural string gets 5 as both its quantity and its
                    // argument and is then placed into all_filter_show.
                    val caption = resources.getQuantityString(R.plurals.all_customers, it, it)
                    val btnCaption = getString(R.string.all_filter_show, caption)
                    binding.btnCustomerCorporateFilterSubmit.text = String.format(btnCaption)
                }
                // A count of exactly zero shows the not_found text instead of a count.
                it == 0 -> binding.btnCustomerCorporateFilterSubmit.text =
                    getString(R.string.not_found)
                it == -1 -> binding.btnCustomerCorporateFilterSubmit.text =
                    getString(R.string.load_data_error)
                it == -2 -> {
                    binding.pbCustomerCorporateFilterSubmit.isVisible = true
                    // While loading, the button text is removed so only the progress bar shows.
                    binding.btnCustomerCorporateFilterSubmit.text = null
                }
            }
        }
        binding.btnCustomerCorporateFilterSubmit.setOnClickListener {
            // If no filter was ever set, the bundle carries null under "result".
            model._result.value = bundleOf("result" to model._currentFilterLiveData.value)
            // This call drives onNavigateUp, observed below, which pops this fragment.
            model.navigateUp.call()
        }

        model.result.observe(viewLifecycleOwner) {
            // Fragment.setFragmentResult delivers to the parent fragment manager, so the caller
            // must listen there under args.requestKey.
            setFragmentResult(model.args.requestKey, it)
        }
        model.onNavigateUp.observe(viewLifecycleOwner) {
            // This uses the same handled guard as the template events, so a replayed value does
            // not pop a second entry.
            if (!it.handled) {
                it.handled = true
                parentFragmentManager.popBackStack()
            }
        }
    }
}
