package com.telravia.mobile.presentation.main.customers.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.CustomerCollapsingHeaderBinding
import com.telravia.mobile.databinding.FragmentCustomerBinding
import com.telravia.mobile.databinding.ViewInfoBinding
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.model.bind
import com.telravia.mobile.presentation.app.model.getFullName
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.main.LastDialogVM
import com.telravia.mobile.presentation.main.MainScreensObserver
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.customernotes.CustomerNoteViewBinder
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.subscriptions.SubscriptionInfoFragment
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkFragment
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM
import com.telravia.mobile.model.customer.tag.TagType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The customer card: contacts, key figures, requisites, source, custom fields and the latest
 * orders, open tasks and notes of the customer of [CustomerVM.Args]. The customer's own data is
 * drawn by MainScreensObserver (class id 10); the buttons go through
 * [CustomerFragmentClickListener]; a screen opened from the card replaces it in R.id.fcv_main and
 * reports back under [CustomerVM.RequestKey].
 */
@AndroidEntryPoint
class CustomerFragment : Hilt_CustomerFragment() {

    var binding: FragmentCustomerBinding by viewBindings()
        private set

    override val model: CustomerVM by viewModels()

    /** Opens a customer's last chat dialogs; shared with the activity. */
    val lastDialogModel: LastDialogVM by activityViewModels()

    lateinit var serviceHelper: ServiceHelper
        @Inject set

    val args: CustomerVM.Args get() = model.args

    /** The collapsing header of the card; CustomerFragmentOnViewCreatedHandler binds its buttons. */
    lateinit var headerBinding: CustomerCollapsingHeaderBinding

    /** The card's full menu, once the customer is loaded; null before. */
    val bottomSheetMenu: CardMenu?
        get() = model.customer.value?.let { CardMenu(it.toCustomerMini()) }

    /** Opens the customer's full menu (every action the delegate offers for the customer). */
    inner class CardMenu(private val customer: Customer.Set2) {
        fun show() = model.bottomSheetMenuDelegate.showMenu(customer, null, false)
    }

    /** Lets the user pick where a message to the customer goes (e-mail, SMS, chat). */
    fun showSelectDefaultInfoTargetDialog() = model.bottomSheetMenuDelegate.showMenu(
        model.customerWInitValue.toCustomerMini(),
        CustomerBottomSheetMenuDelegate.Projection.SendMessage,
        false,
    )

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("customer-detail")

    /** Whether the card is shown inside a bottom sheet (opened over another screen). */
    fun isParentBottomSheet(): Boolean = BaseWrappingBottomSheet.getParentBottomSheet(this) != null

    /** A label and value row, as the requisites blocks list them. */
    fun createInfoView(@StringRes label: Int, value: String): View =
        ViewInfoBinding.inflate(layoutInflater).apply {
            tvInfoLabel.setText(label)
            tvInfoValue.text = value
        }.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomerBinding.inflate(inflater, container, false)
        headerBinding = CustomerCollapsingHeaderBinding.inflate(inflater, null, false)
        return binding.root
    }

    /** The card's menu edits the customer; adding a task or an order is on the card itself. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.customer_options_menu, menu)
        menu.findItem(R.id.action_add_task).isVisible = false
        menu.findItem(R.id.action_add_order).isVisible = false
        menu.findItem(R.id.action_edit).isVisible = model.canEdit
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_edit) true.also { model.onEditClick() } else super.onOptionsItemSelected(item)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results of the screens opened from the card come back to the model under its keys.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, CustomerVM.RequestKey.values(), model)
        if (isParentBottomSheet()) {
            // Inside a bottom sheet, back leaves the screen opened in the sheet, not the sheet.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                CustomerFragmentOnViewCreatedHandler.BackButtonOnBackPressedHandler(this@CustomerFragment).invoke(this)
            }
        } else {
            requireActivity().setTitle(R.string.customer_profile)
            setHasOptionsMenu(true)
        }

        model.sendEmailNavDelegate.attachFragment(this)
        model.sendSmsNavDelegate.attachFragment(this)
        model.chatDialogNavDelegate.attachFragment(this)
        model.sendWabaNavDelegate.attachFragment(this)
        model.callNavDelegate.attachFragment(this)
        model.taskNavDelegate.attachFragment(this)
        model.editCustomerNavDelegate.attachFragment(this)
        with(CustomerBottomSheetMenuDelegate) { setupCustomerBottomSheetMenu(model.bottomSheetMenuDelegate) }

        with(binding) {
            model.loadingState.observe(
                viewLifecycleOwner,
                CustomerFragmentInitializeObserver.LoadingStateObserver(nsvCustomer, vCustomerProgress, vCustomerRetry)
            )
            vCustomerRetry.btnRetry.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 13))

            vCustomerCreated.tvInfoLabel.setText(R.string.registration_date)
            vCustomerSite.tvInfoLabel.setText(R.string.site)
            vCustomerManager.tvInfoLabel.setText(R.string.manager)
            vCustomerPersonalDiscount.tvInfoLabel.setText(R.string.personal_discount)
            vCustomerDiscountCardNumber.tvInfoLabel.setText(R.string.discount_card_number)

            // The card's data, key figures included, is drawn by the shared observer.
            val keyIndicatorAdapter = KeyIndicatorAdapter().also(rvKeyIndicators::setAdapter)
            model.customer.observe(viewLifecycleOwner, MainScreensObserver(this@CustomerFragment, 10, keyIndicatorAdapter))
            if (!isParentBottomSheet()) {
                // Out of a bottom sheet the observer leaves the header to the card: name and avatar.
                model.customer.observe(viewLifecycleOwner) { customer: Customer.Set1? ->
                    customer ?: return@observe
                    customer.bind(vCustomerAvatar)
                    tvCustomerName.text = customer.getFullName(requireContext())
                }
            }

            btnCustomerAddTag.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 0))
            btnCustomerCall.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 1))
            btnCustomerSendMessage.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 3))
            btnCustomerEditActions.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 4))
            btnCustomerFiles.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 5))
            btnCustomerSubscriptions.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 10))
            // The loyalty account: shown when the customer has one; the button opens it.
            val loyaltyAccountOnClickHandler = CustomerFragmentOnViewCreatedHandler.LoyaltyAccountButtonOnClickHandler(this@CustomerFragment)
            model.customer.observe(viewLifecycleOwner) { customer: Customer.Set1? ->
                val account = customer?.loyaltyAccounts?.firstOrNull()
                btnCustomerLoyaltyAccount.isVisible = account != null
                btnCustomerLoyaltyAccount.setOnClickListener { account?.let(loyaltyAccountOnClickHandler::invoke) }
            }

            // Orders
            clCustomerOrders.isVisible = model.canViewOrder
            btnCustomerAllOrders.isVisible = model.isAllOrdersControlVisible
            btnCustomerAddOrder.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 2))
            btnCustomerAllOrders.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 9))
            val ordersAdapter = HorizontalOrderAdapter(model.defaultCurrencyCode) { orderId ->
                model.onFragmentChange(
                    OrderFragment().apply {
                        arguments = bundleOf(
                            "KEY_ARGS_ORDER_VM" to OrderVM.Args(orderId, null, CustomerVM.RequestKey.VIEW_ORDERS.name)
                        )
                    }
                )
            }.also(rvCustomerOrders::setAdapter)
            model.orders.observe(viewLifecycleOwner) { ordersAdapter.submitList(it) }

            // Tasks
            clCustomerTasks.isVisible = model.canViewTask
            btnCustomerAddTask.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 6))
            btnCustomerAllTasks.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 7))
            val taskItemOnClickHandler = CustomerFragmentOnViewCreatedHandler.TaskItemOnClickHandler(this@CustomerFragment)
            val tasksAdapter = HorizontalTaskAdapter { taskId -> taskItemOnClickHandler(taskId) }
                .also(rvCustomerTasks::setAdapter)
            model.tasks.observe(viewLifecycleOwner) { tasksAdapter.submitList(it) }

            // Notes
            btnCustomerAddNote.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 11))
            btnCustomerAllNotes.setOnClickListener(CustomerFragmentClickListener(this@CustomerFragment, 12))
            val noteItemOnClickHandler = CustomerFragmentOnViewCreatedHandler.NoteItemOnClickHandler(this@CustomerFragment)
            val notesAdapter = SimpleAdapter(
                CustomerNoteViewBinder(onItemClickListener = { note -> noteItemOnClickHandler(note) }, isVertical = false)
            ).also(rvCustomerNotes::setAdapter)
            model.notes.observe(viewLifecycleOwner) { notesAdapter.submitList(it) }
        }

        // A screen opened from the card takes its place.
        val fragmentChangeHandler = CustomerFragmentOnViewCreatedHandler.SetFragmentResultListenerHandler(this)
        model.onFragmentChangeEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { fragmentChangeHandler(it) }
        }
        // The card's add-tag button opens the tag picker, which links the picked tag in the CRM; the
        // card reloads as after an edit.
        model.onAddTagEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                model.onFragmentChange(
                    PickTagLinkFragment().apply {
                        arguments = bundleOf(
                            "args" to PickTagLinkVM.Args(CustomerVM.RequestKey.EDIT_CUSTOMER.toString(), args.customerId, null, TagType.CUSTOMER)
                        )
                    }
                )
            }
        }
        model.onSubscriptionInfoFragment.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { childFragmentManager.show(SubscriptionInfoFragment()) }
        }
        // A change of the customer is reported to the screen that opened the card.
        model.result.observe(viewLifecycleOwner) { result ->
            parentFragmentManager.setFragmentResult(args.requestKey, result)
        }
    }
}
