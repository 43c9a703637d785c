/*
 * Shows a corporate customer's card: profile info, key indicators, and horizontal lists of
 * contacts, companies, addresses, orders, tasks and notes. Each list and its visibility flags come
 * from CustomerCorporateVM; most are observed as LiveData on viewLifecycleOwner, and some are
 * plain values read once when the view or menu is built. Add and "all" buttons open other screens
 * in fcv_main with a requestKey, and onViewCreated registers the model as result listener for the
 * CustomerCorporateVM.RequestKey values so results from those screens reach it. When model.result
 * emits, the card passes it on under its own requestKey and pops itself.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.core.android.clone
import com.telravia.core.android.fragment.FragmentWId
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomerCorporateBinding
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.MainScreensObserver
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customernotes.CustomerNoteViewBinder
import com.telravia.mobile.presentation.main.customernotes.CustomerNotesFragment
import com.telravia.mobile.presentation.main.customernotes.CustomerNotesVM
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM
import com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteFragment
import com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteVM
import com.telravia.mobile.presentation.main.customers.detail.HorizontalOrderAdapter
import com.telravia.mobile.presentation.main.customers.detail.HorizontalTaskAdapter
import com.telravia.mobile.presentation.main.customers.detail.KeyIndicatorAdapter
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateVM
import com.telravia.mobile.presentation.main.orders.OrdersFragment
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import com.telravia.mobile.presentation.main.tasks.TasksListVM

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_CustomerCorporateFragment base class, which does the injection for this
 * fragment.
 */
@AndroidEntryPoint
class CustomerCorporateFragment : Hilt_CustomerCorporateFragment(),
    FragmentWId {

    /**
     * Assigned in onCreateView, so it is set before onViewCreated and the observers read it.
     */
    var binding: FragmentCustomerCorporateBinding by viewBindings()
        private set

    /**
     * Scoped to this fragment, so it outlives configuration changes;
     * CustomerCorporateClickListener reaches it through fragment.model.
     */
    val model: CustomerCorporateVM by viewModels()

    /**
     * Filled by Hilt through its setter during injection, not in the constructor.
     */
    lateinit var serviceHelper: ServiceHelper
        @Inject set

    /**
     * Read straight from the arguments rather than through the model: a missing "args" entry or a
     * value of another type throws IllegalArgumentException; Args with customerCorporateId "42"
     * gives "42".
     */
    override val contentId: String
        get() {
            val args = requireArguments().get("args")
                ?: throw IllegalArgumentException("Value for key 'args' is missing")
            if (args !is CustomerCorporateVM.Args) {
                throw IllegalArgumentException("Invalid type for key 'args'")
            }
            return args.customerCorporateId
        }

    /**
     * A fixed scene id, the same for every customer opened.
     */
    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("corp-customer-detail")

    /**
     * Kept so that a menu built again can take its old observer off isEditControlVisible;
     * otherwise each inflation would add one more observer bound to an old menu item.
     */
    var isEditControlVisibleObserver: Observer<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setHasOptionsMenu must be called here for onCreateOptionsMenu and onOptionsItemSelected
        // to be called at all.
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.customer_options_menu, menu)

        // Add task and add order visibility are plain values read once per menu build, while edit
        // visibility is observed because it can change after the customer loads.
        menu.findItem(R.id.action_add_task).isVisible = model.isAddTaskControlVisible
        menu.findItem(R.id.action_add_order).isVisible = model.isAddOrderControlVisible
        val editMenuItem = menu.findItem(R.id.action_edit)
        // Removes the previous observer first, so at most one stays attached.
        isEditControlVisibleObserver?.let(model.isEditControlVisible::removeObserver)
        isEditControlVisibleObserver = Observer<Boolean> { editMenuItem.isVisible = it }
        // Uses viewLifecycleOwner, which throws if read before the view exists, so this needs the
        // menu to be built after onCreateView.
        model.isEditControlVisible.observe(viewLifecycleOwner, isEditControlVisibleObserver!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerCorporateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns true for the three handled items; false lets other handlers process the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_add_task -> {
            model.onAddTaskClick(this)
            true
        }
        R.id.action_add_order -> {
            model.onAddOrderClick(this)
            true
        }
        R.id.action_edit -> {
            // Opens the edit screen for this customer; "UPDATE_CUSTOMER" is the key its result
            // comes back under.
            parentFragmentManager.replace(
                R.id.fcv_main,
                EditCustomerCorporatePresenter.newInstance(
                    EditCustomerCorporateVM.Args(
                        customerCorporateId = model.args.customerCorporateId,
                        requestKey = "UPDATE_CUSTOMER",
                    )
                ),
                null
            )
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers the model as listener for every CustomerCorporateVM.RequestKey value, scoped
        // to the view's lifecycle, before any child screen is opened from the buttons below.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            CustomerCorporateVM.RequestKey.values(),
            model
        )
        requireActivity().setTitle(R.string.customer_profile)

        with(binding) {
            // Each load state drives the user info block, the progress view and the retry view
            // together.
            model.initializeState.observe(viewLifecycleOwner) { state ->
                state.bind(userInfo, vCustomerCorporateProgress, vCustomerCorporateRetry)
            }
            vCustomerCorporateRetry.btnRetry.setOnClickListener {
                // Retry starts loading again from scratch through model.initialize().
                model.initialize()
            }
            // The marks row reuses the count-control layout: tvCount and btnCountDecrease are cast
            // to ImageView to show icons, and the other two buttons are hidden.
            vCustomerCorporateMarks.run {
                (this.tvCount as ImageView).setImageResource(2131231629)
                (this.btnCountDecrease as ImageView).setImageResource(2131231215)
                this.btnCountRemove.isVisible = false
                this.btnCountIncrease.isVisible = false
            }
            // These info rows share one layout; only the label text is set here, the values come
            // from the customer observer.
            vCustomerCorporateCreated.run {
                tvInfoLabel.setText(R.string.registration_date)
            }
            vCustomerCorporateSite.run {
                tvInfoLabel.setText(R.string.site)
            }
            vCustomerCorporateManager.run {
                tvInfoLabel.setText(R.string.manager)
            }
            vCustomerCorporatePersonalDiscount.run {
                tvInfoLabel.setText(R.string.personal_discount)
            }
            vCustomerCorporateDiscountCardNumber.run {
                tvInfoLabel.setText(R.string.discount_card_number)
            }
            // The adapter is attached to rvKeyIndicators and handed to MainScreensObserver
            // together with this fragment and the constant 11, which fills it from the customer
            // value.
            val keyIndicatorAdapter = KeyIndicatorAdapter().also(rvKeyIndicators::setAdapter)
            model.customerCorporate.observe(viewLifecycleOwner, MainScreensObserver(this@CustomerCorporateFragment, 11, keyIndicatorAdapter))

            // Each list gets its own listener instance, and every instance leads back to this
            // fragment and its model.
            val contactsAdapter = HorizontalCustomerContactAdapter(
                CustomerCorporateClickListener(
                    this@CustomerCorporateFragment
                )
            )
            rvCustomerCorporateContacts.adapter = contactsAdapter
            model.contacts.observe(viewLifecycleOwner) { contactsAdapter.submitList(it) }
            model.isAddContactControlVisible.observe(viewLifecycleOwner) {
                btnCustomerCorporateAddContact.isVisible = it
            }
            model.isContactsSectionVisible.observe(viewLifecycleOwner) {
                clCustomerCorporateContacts.isVisible = it
            }
            // Adding a contact needs the loaded customer; while it is null the tap does nothing.
            btnCustomerCorporateAddContact.setOnClickListener {
                (model.customerCorporate.value as CustomerCorporate.Set1?)?.let {
                    // isCreatingFirst is true when contacts or their non-empty nodes are null, for
                    // example a customer with no contacts yet; a new contact always opens in edit
                    // mode.
                    val args = EditCustomerContactVM.Args(
                        customerCorporateId = model.args.customerCorporateId,
                        customerCorporateCompaniesIds = it.companies?.node?.map { company -> company.id } ?: emptyList(),
                        customerContactId = null,
                        isCreatingFirst = it.contacts?.nodesIfNotEmpty == null,
                        isEditMode = true,
                        requestKey = "ADD_CONTACT"
                    )
                    val contactFragment = EditCustomerContactFragment().apply {
                        arguments = Bundle().apply { putParcelable("args", args) }
                    }
                    parentFragmentManager.replace(R.id.fcv_main, contactFragment, null)
                }
            }

            val companiesAdapter = HorizontalCompanyAdapter(
                onClickListener = CustomerCorporateClickListener(
                    this@CustomerCorporateFragment
                )
            )
            rvCustomerCorporateCompanies.adapter = companiesAdapter
            model.companies.observe(viewLifecycleOwner) { companiesAdapter.submitList(it) }
            model.isAddCompanyControlVisible.observe(viewLifecycleOwner) {
                btnCustomerCorporateAddCompany.isVisible = it
            }
            model.isCompaniesSectionVisible.observe(viewLifecycleOwner) {
                clCustomerCorporateCompanies.isVisible = it
            }
            // Same pattern as adding a contact, with the company list deciding isCreatingFirst and
            // a null companyId for a new company.
            btnCustomerCorporateAddCompany.setOnClickListener {
                (model.customerCorporate.value as CustomerCorporate.Set1?)?.let {
                    val args = EditCompanyVM.Args(
                        customerCorporateId = model.args.customerCorporateId,
                        companyId = null,
                        requestKey = "ADD_COMPANY",
                        isCreatingFirst = it.companies?.nodesIfNotEmpty == null,
                        isEditMode = true
                    )
                    val companyFragment = EditCompanyFragment().apply {
                        arguments = Bundle().apply { putParcelable("args", args) }
                    }
                    parentFragmentManager.replace(R.id.fcv_main, companyFragment, null)
                }
            }

            val addressesAdapter = HorizontalCustomerAddressAdapter(
                onClickListener = CustomerCorporateClickListener(
                    this@CustomerCorporateFragment
                )
            )
            rvCustomerCorporateAddresses.adapter = addressesAdapter
            model.addresses.observe(viewLifecycleOwner) { addressesAdapter.submitList(it) }
            model.isAddAddressControlVisible.observe(viewLifecycleOwner) {
                btnCustomerCorporateAddAddress.isVisible = it
            }
            model.isAddressesSectionVisible.observe(viewLifecycleOwner) {
                clCustomerCorporateAddresses.isVisible = it
            }
            btnCustomerCorporateAddAddress.setOnClickListener {
                (model.customerCorporate.value as CustomerCorporate.Set1?)?.let {
                    // The second positional argument is null for a new address; the Args is cloned
                    // before it goes into the Bundle.
                    val args = CustomerAddressVM.Args(
                        customerCorporateId = model.args.customerCorporateId,
                        null,
                        isCreatingFirst = it.addresses?.nodesIfNotEmpty == null,
                        isEditMode = true,
                        requestKey = "ADD_ADDRESS"
                    )
                    val addressFragment = CustomerAddressFragment().apply {
                        arguments = Bundle().apply { putParcelable("args", args.clone()) }
                    }
                    parentFragmentManager.replace(R.id.fcv_main, addressFragment, null)
                }
            }

            // Orders
            val ordersAdapter = HorizontalOrderAdapter(
                defaultCurrencyCode = model.defaultCurrencyCode,
                onOrderClickListener = CustomerCorporateClickListener(
                    this@CustomerCorporateFragment
                )
            )
            // Orders are listed with the model's defaultCurrencyCode.
            rvCustomerCorporateOrders.adapter = ordersAdapter
            model.orders.observe(viewLifecycleOwner) { ordersAdapter.submitList(it) }
            model.isOrdersLoadingIndicatorVisible.observe(viewLifecycleOwner) {
                pbCustomerCorporateOrders.isVisible = it
            }
            // Unlike the contact and company sections, these order flags are read once here and
            // not observed, so they keep their value until the view is built again.
            btnCustomerCorporateAddOrder.isVisible = model.isAddOrderControlVisible
            btnCustomerCorporateAllOrders.isVisible = model.isAllOrdersControlVisible
            clCustomerCorporateOrders.isVisible = model.isOrdersSectionVisible

            btnCustomerCorporateAddOrder.setOnClickListener {
                model.onAddOrderClick(this@CustomerCorporateFragment)
            }

            btnCustomerCorporateAllOrders.setOnClickListener {
                // Opens the full order list filtered to this customer's id, under the
                // "VIEW_ORDERS" key.
                val ordersFragment = OrdersFragment.newInstance(
                    OrdersVM.Args(
                        false, OrderFilter(customerCorporateId = model.args.customerCorporateId), false,
                        "VIEW_ORDERS"
                    )
                )
                parentFragmentManager.replace(R.id.fcv_main, ordersFragment, null)
            }

            // Tasks
            val tasksAdapter = HorizontalTaskAdapter(onClickListener = { taskId ->
                parentFragmentManager.replace(
                    R.id.fcv_main,
                    model.iTasks.taskPagerNewInstance(taskId, "VIEW_TASK"),
                    null
                )
            })
            // A tapped task opens the pager built by model.iTasks for that task id, with the
            // "VIEW_TASK" key.
            rvCustomerCorporateTasks.adapter = tasksAdapter
            model.tasks.observe(viewLifecycleOwner) { tasksAdapter.submitList(it) }
            model.isTasksLoadingIndicatorVisible.observe(viewLifecycleOwner) {
                pbCustomerCorporateTasks.isVisible = it
            }
            // The task flags follow the orders: read once when the view is built.
            btnCustomerCorporateAddTask.isVisible = model.isAddTaskControlVisible
            btnCustomerCorporateAllTasks.isVisible = model.isAllTasksControlVisible
            clCustomerCorporateTasks.isVisible = model.isTasksSectionVisible

            btnCustomerCorporateAddTask.setOnClickListener {
                model.onAddTaskClick(this@CustomerCorporateFragment)
            }

            // The full task list needs the loaded customer for toCustomerCorporateIdName; while it
            // is null the tap does nothing.
            btnCustomerCorporateAllTasks.setOnClickListener {
                (model.customerCorporate.value as CustomerCorporate.Set1?)?.let {
                    val args = TasksListVM.Args(
                        false,
                        analyticsSceneId = "VIEW_TASKS",
                        customerCorporateIdName = it.toCustomerCorporateIdName()
                    )
                    val tasksFragment = TasksListFragment().apply {
                        arguments = bundleOf("args" to args)
                    }
                    parentFragmentManager.replace(R.id.fcv_main, tasksFragment, null)
                }
            }

            // Notes
            val customerNotesAdapter =
                SimpleAdapter(
                    CustomerNoteViewBinder(
                        onItemClickListener = { customerNote ->
                            parentFragmentManager.replace(
                                R.id.fcv_main,
                                CustomerNoteFragment.newInstance(
                                    CustomerNoteVM.Args(
                                        customerNote = customerNote,
                                        isCustomerCorporate = true,
                                        requestKey = "VIEW_NOTE"
                                    )
                                ),
                                null
                            )
                        },
                        isVertical = false,
                    )
                ).also(rvCustomerCorporateNotes::setAdapter)
            // A tapped note opens its detail with isCustomerCorporate true, from a horizontal
            // list.
            model.notes.observe(viewLifecycleOwner) { customerNotesAdapter.submitList(it) }
            model.isNotesLoadingIndicatorVisible.observe(viewLifecycleOwner) {
                pbCustomerCorporateNotes.isVisible = it
            }
            model.isAddNoteControlVisible.observe(viewLifecycleOwner) {
                btnCustomerCorporateAddNote.isVisible = it
            }
            model.isNotesSectionVisible.observe(viewLifecycleOwner) {
                clCustomerCorporateNotes.isVisible = it
            }
            btnCustomerCorporateAddNote.setOnClickListener {
                // The add-note screen is built by CallNavDelegate.Companion.newInstance from
                // AddCustomerNoteVM.Args, keyed by this customer's id.
                val addNoteFragment = CallNavDelegate.Companion.newInstance(
                    AddCustomerNoteVM.Args(
                        customerId = model.args.customerCorporateId,
                        requestKey = "ADD_NOTE"
                    )
                )
                parentFragmentManager.replace(R.id.fcv_main, addNoteFragment, null)
            }
            btnCustomerCorporateAllNotes.setOnClickListener {
                // The full notes list gets the same customer id, marked as a corporate customer.
                val args = CustomerNotesVM.Args(
                    customerId = model.args.customerCorporateId,
                    isCustomerCorporate = true,
                    requestKey = "VIEW_NOTES"
                )
                val notesFragment = CustomerNotesFragment().apply {
                    arguments = bundleOf("args" to args)
                }
                parentFragmentManager.replace(R.id.fcv_main, notesFragment, null)
            }
        }

        // A result is reported to the screen that opened the card, and closes it.
        model.result.observe(viewLifecycleOwner) {
            // The result is set before the pop, so it is already stored under the opener's key
            // when the card leaves the back stack.
            parentFragmentManager.setFragmentResult(model.args.requestKey, it)
            parentFragmentManager.popBackStack()
        }
    }
}
