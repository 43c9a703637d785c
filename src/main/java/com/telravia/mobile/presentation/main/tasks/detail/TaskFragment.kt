/*
 * Shows one task for viewing or editing and keeps its screen in step with a TaskVM. User input
 * flows one of three ways. It is written straight into the Task.Set1 held by the model, passed to
 * model setters, or turned into model events. Those events open date and time dialogs or swap the
 * parent container to order, customer, performer or tag pickers. Picker results come back through
 * fragment-result listeners registered in onViewCreated, on the parent and child fragment
 * managers, and go to the model or its tagging delegate. Each onSetTask emission redraws every
 * field, the edit mode and which order or customer row is visible.
 */
package com.telravia.mobile.presentation.main.tasks.detail

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.getOrThrowNullable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.telravia.mobile.presentation.main.userpager.UserPagerFragment
import androidx.lifecycle.ViewModelProvider
import com.telravia.mobile.presentation.main.orders.OrdersFragment
import com.telravia.core.android.fragment.FragmentWId
import com.telravia.core.android.showConfirmActionAlertDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.TaskConstants.RequestKey
import com.telravia.mobile.features.tasks.presentation.databinding.FragmentTaskBinding
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickTimeDialogFragment
import com.telravia.mobile.presentation.app.fragment.replaceParentFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.fragment.setParentFragmentResult
import com.telravia.mobile.presentation.app.fragment.setParentFragmentResultListeners
import com.telravia.mobile.presentation.app.model.getFullName
import com.telravia.mobile.presentation.app.model.performerName
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.toTime1String
import com.telravia.mobile.presentation.impl.ILockedFeaturesImpl
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerFragment
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerVM
import com.telravia.mobile.presentation.main.customers.CustomersVM
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import com.telravia.mobile.presentation.main.longpick.LongPickVM
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkFragment
import com.telravia.mobile.presentation.main.products.detail.ImageAdapter
import com.telravia.mobile.presentation.main.tags.TaggingDelegate
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerVM
import com.telravia.mobile.presentation.main.userpager.UserPagerVM
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject

@AndroidEntryPoint
class TaskFragment : Hilt_TaskFragment<TaskVM>(), FragmentWId, MenuProvider {

    /**
     * Scoped to this fragment, so it lives through view recreation while the fragment stays on the
     * back stack.
     */
    override val model: TaskVM by viewModels()

    /**
     * Holds the current view's binding. It is assigned in onCreateView and used from onViewCreated
     * on, including inside observers and click listeners.
     */
    private var binding by viewBindings<FragmentTaskBinding>()

    /**
     * The save menu item, kept so setEditMode can update its visibility after the menu exists. It
     * stays null until onCreateMenu runs.
     */
    private var searchItem: MenuItem? = null

    @Inject
    lateinit var iLockedFeatures: ILockedFeaturesImpl

    /**
     * Shared with the parent fragment through its ViewModelProvider. It is set in onViewCreated
     * before any observer can fire.
     */
    private var taskPagerModel: TaskPagerVM? = null

    override val sceneDesc get() = AnalyticsSceneDesc("task-edit")
    /**
     * Reports whether the screen was opened for a new task. The flag is true when the args have no
     * taskId, and also when the "args" parcelable is absent.
     */
    override val sceneParams: Map<String, Any>
        get() {
            val args = requireArguments().getParcelable<TaskVM.Args>("args")
            val params = HashMap<String, Any>()
            params[LoggerEvent.Param.AnalyticsWidgetIsNew.name] = args?.taskId == null
            return params
        }
    /**
     * Null for a new task, otherwise the id of the task being edited.
     */
    override val contentId: String?
        get() = (requireArguments().getOrThrowNullable("args", TaskVM.Args::class.java) as TaskVM.Args?)?.taskId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    /**
     * Called once the menu provider is added in onViewCreated. Visibility comes from the model,
     * not from the current edit mode, so it matches what setEditMode later applies.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
        searchItem = menu.findItem(R.id.mi_save_save)
        searchItem?.isVisible = model.isTaskEditable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTaskBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Only the save item is handled here. Any other id returns false so other providers or the
     * activity can handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.mi_save_save -> {
                // Hides the keyboard and clears focus before saving, so no field keeps focus while
                // the model saves. EXIT asks the model to leave the screen after the save.
                requireActivity().hideSoftInputAndClearFocus()
                model.onSaveClick(TaskVM.PostSaveAction.EXIT)
                return true
            }

            else -> false
        }
    }

    /**
     * popBackStack returns Unit, so the elvis branch runs only when there is no parent fragment.
     * With a parent, the back stack popped is the grandparent-level one that holds the parent;
     * otherwise it is this fragment's own manager.
     */
    override fun onNavigateUp() {
        parentFragment?.parentFragmentManager?.popBackStack() ?: parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws if this fragment is not hosted inside another one. The
        // pager model is read later in onSetTask to publish the comment count.
        taskPagerModel = ViewModelProvider(requireParentFragment()).get(TaskPagerVM::class.java)
        // Results from screens placed with replaceParentFragment are delivered at parent level.
        // Every task request key goes to the model, and the tagging keys go to the tagging
        // delegate.
        setParentFragmentResultListeners(RequestKey.entries.toTypedArray(), model)
        setParentFragmentResultListeners(TaggingDelegate.RequestKey.entries.toTypedArray(), model.taggingDelegate)
        // Dialogs shown on childFragmentManager return their results here. Those are the date and
        // time pickers and the two actions of the order-or-customer chooser.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            arrayOf(RequestKey.PICK_DATE, RequestKey.PICK_TIME, RequestKey.CLICK_SELECT_ORDER, RequestKey.CLICK_SELECT_CUSTOMER),
            model
        )

        requireActivity().setTitle(R.string.task)
        binding.vTags.setViewModel(model.taggingDelegate)
        binding.vTags.setupView(viewLifecycleOwner)
        binding.silTaskDate.setTextClearedListener { model.setDate(null) }
        binding.silTaskTime.setTextClearedListener { model.setTime(null) }
        // Edits change the Task.Set1 in place without a model setter. If taskData is null the text
        // is dropped, and a null text is stored as "".
        binding.silTaskText.setTextChangedListener { (model.taskData.value as Task.Set1?)?.text = it ?: "" }
        binding.silTaskComment.setTextChangedListener { (model.taskData.value as Task.Set1?)?.commentary = it ?: "" }
        // Each suggestion sets date and time together. For example, at 14:10 POSTPONE_1_HOUR gives
        // 15:10 today and TOMORROW gives 14:10 the next day. LATER_TODAY is always 17:30 on the
        // current date, and a null item does nothing.
        binding.rvTimeSuggestions.setAdapter(ImageAdapter(3) { taskTimeSuggestion: TaskTimeSuggestion? ->
            requireActivity().hideSoftInputAndClearFocus()
            when (taskTimeSuggestion) {
                TaskTimeSuggestion.POSTPONE_1_HOUR -> model.setDateTime(LocalDateTime.now().plusHours(1))
                TaskTimeSuggestion.LATER_TODAY -> model.setDateTime(LocalDate.now().atTime(17, 30))
                TaskTimeSuggestion.TOMORROW -> model.setDateTime(LocalDateTime.now().plusDays(1))
                TaskTimeSuggestion.IN_3_DAYS -> model.setDateTime(LocalDateTime.now().plusDays(3))
                else -> Unit
            }
        }.apply { submitList(TaskTimeSuggestion.entries.toList()) })

        // Like the text fields, this writes to the task object directly and does nothing while no
        // task is loaded.
        binding.taskCompleted.setOnCheckedChangeListener { _, isChecked ->
            (model.taskData.value as Task.Set1?)?.complete = isChecked
        }
        binding.vTaskRetry.btnRetry.setOnClickListener {
            requireActivity().hideSoftInputAndClearFocus()
            // Runs loadTask again through the model's exception handler, which drives the loading
            // and retry observers below.
            model.launchWithExceptionHandler(block = model::loadTask)
        }

        binding.silTaskDate.setOnClickListener {
            (model.taskData.value as Task.Set1?)?.let {
                // The dialog opens on the task's current date, or on today when none is set. The
                // PICK_DATE key routes its result to the child-level listener.
                model.pickDateEvent.set(PickDateDialogFragment.Args((it.datetime?.toLocalDate() ?: LocalDate.now()), RequestKey.PICK_DATE.toString()))
            }
        }
        binding.silTaskTime.setOnClickListener {
            (model.taskData.value as Task.Set1?)?.let {
                // Opens on the task's current time or now. The time is wrapped with the PICK_TIME
                // key later, in the onPickTimeEvent observer.
                model.pickTimeEvent.set((it.datetime?.toLocalTime() ?: LocalTime.now()))
            }
        }
        binding.silTaskPerformer.setOnClickListener {
            (model.taskData.value as Task.Set1?)?.let {
                // Builds a list of at most one Extra holding the current performer, used as the
                // picker's preselection. Any performer that is neither User nor Group gives an
                // empty list.
                val performers = when (val performer = it.unionPerformer) {
                    is User -> listOf(it.getConcretePerformer(performer).toExtra())
                    is Group -> listOf(it.getConcretePerformer(performer).toExtra())
                    else -> emptyList()
                }
                model.showPerformersEvent.set(performers)
            }
        }
        binding.pbwTaskCustomer.setIconOnClickListener { model.onCustomerClick() }
        binding.silTaskOrderOrCustomer.setOnClickListener {
            // Offers two actions, each tagged with its own request key. Picking one is reported
            // through the child-level listener for CLICK_SELECT_ORDER or CLICK_SELECT_CUSTOMER.
            LongPickDialogFragment().apply {
                arguments = bundleOf("args" to LongPickVM.Args(null, null, emptyList(), null, null))
                addAction(null, this@TaskFragment.getString(R.string.task_select_order), null, RequestKey.CLICK_SELECT_ORDER.toString())
                addAction(null, this@TaskFragment.getString(R.string.task_select_customer), null, RequestKey.CLICK_SELECT_CUSTOMER.toString())
                show(this@TaskFragment.childFragmentManager, "ORDER_OR_CUSTOMER_DIALOG")
            }
        }
        binding.pbwTaskOrder.setIconOnClickListener { model.onOrderClick() }

        // Tied to the view lifecycle, so the save item exists only while the view is resumed and
        // is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        model.onShowLoadingLiveData.observe(viewLifecycleOwner) {
            binding.vTaskProgress.root.isVisible = it
        }
        // A non-null message shows the retry panel and hides the task content. The content is
        // shown again only by the next onSetTask emission.
        model.onShowRetryLiveData.observe(viewLifecycleOwner) { message ->
            binding.vTaskRetry.root.isVisible = message != null
            binding.vTaskRetry.tvRetryDescription.text = message
            if (message != null) {
                binding.taskInfo.isVisible = false
            }
        }
        model.onSetTask.observe(viewLifecycleOwner) { task ->
            binding.taskInfo.isVisible = true
            binding.vTags.update()
            val taskCommentsCount = task.taskComments?.totalCount ?: 0
            // Publishes the comment count to the shared pager model, using 0 when the task has no
            // comment data.
            taskPagerModel!!.taskCommentsCount.setValue(taskCommentsCount)
            // A task created locally is always editable. Otherwise the model decides from the
            // loaded task.
            if (task.isLocallyCreated) {
                setEditMode(true)
            } else {
                setEditMode(model.isTaskEditAllowed(task))
            }
            binding.silTaskPerformer.text = task.performerName
            task.datetime?.let {
                binding.silTaskDate.text = it.toDate1String()
                binding.silTaskTime.text = it.toTime1String()
            } ?: run {
                binding.silTaskDate.text = ""
                binding.silTaskTime.text = ""
            }
            binding.silTaskText.setTextQuietly(task.text)
            binding.silTaskComment.setTextQuietly(task.commentary)
            // A null completion flag shows as unchecked.
            task.complete?.let { binding.taskCompleted.setCheckedQuietly(it) } ?: binding.taskCompleted.setCheckedQuietly(false)
            // Built only for an existing task, that is one with a taskId. With a nickname it uses
            // the R.string.bullet pattern with createdAt and the nickname, and without one it is
            // createdAt alone. A null createdAt or a new task hides the row.
            val created = task.createdAt?.toDateTime1String().takeIf { model.args.taskId != null }?.let { createdAt ->
                task.user?.nickName?.let { userDescription -> model.application.getString(R.string.bullet, createdAt, userDescription) }
                    ?: createdAt
            }
            binding.tilTaskCreated.isVisible = created != null
            binding.tilTaskCreated.text = created
            task.completedAt?.let { binding.taskCompleted.setDescription(getString(R.string.task_completed_at, it.toDateTime1String())) }
                ?: binding.taskCompleted.setDescription(null)

            // An order takes precedence over any customer in both labels. In that branch
            // pbwTaskCustomer keeps whatever text it had.
            task.order?.let {
                binding.silTaskOrderOrCustomer.text = getString(R.string.pattern_5, getString(R.string.order), it.number)
                binding.pbwTaskOrder.text = getString(R.string.pattern_5, getString(R.string.order), it.number)
            } ?: run {
                binding.pbwTaskOrder.text = ""
                val customer = task.customer
                val customerCorporate = task.customerCorporate
                // A personal customer's full name wins over the corporate customer's nickname.
                // When neither is set the labels are emptied.
                val customerName = if (customer != null) {
                    customer.getFullName(requireContext())
                } else if (customerCorporate != null) {
                    customerCorporate.nickName
                } else {
                    ""
                }
                binding.silTaskOrderOrCustomer.text = customerName
                binding.pbwTaskCustomer.text = customerName
            }

            // All three rows are hidden first so that at most one is shown after the state is
            // chosen below.
            binding.pbwTaskOrder.isVisible = false
            binding.silTaskOrderOrCustomer.isVisible = false
            binding.pbwTaskCustomer.isVisible = false
            // A new task without a preset order or customer lets the user pick one
            val args = model.args
            // The conditions are checked in order. A new task opened without any preset order or
            // customer stays in EDIT_ORDER_CUSTOMER even after an order is chosen, so the editable
            // row remains. Otherwise an order gives VIEW_ORDER, no customer of either kind gives
            // GONE, and a customer of either kind gives VIEW_CUSTOMER.
            val stateOrderCustomer = when {
                args.taskId == null && args.order == null && args.customer == null && args.customerCorporate == null ->
                    TaskVM.StateOrderCustomer.EDIT_ORDER_CUSTOMER
                task.order != null -> TaskVM.StateOrderCustomer.VIEW_ORDER
                task.customer == null && task.customerCorporate == null -> TaskVM.StateOrderCustomer.GONE
                else -> TaskVM.StateOrderCustomer.VIEW_CUSTOMER
            }
            when (stateOrderCustomer) {
                TaskVM.StateOrderCustomer.VIEW_ORDER -> binding.pbwTaskOrder.isVisible = true
                TaskVM.StateOrderCustomer.EDIT_ORDER_CUSTOMER -> binding.silTaskOrderOrCustomer.isVisible = true
                TaskVM.StateOrderCustomer.VIEW_CUSTOMER -> binding.pbwTaskCustomer.isVisible = true
                else -> Unit
            }
            // Clearing is wired only when the field has an end icon. Otherwise a no-op listener
            // replaces any earlier one.
            if (binding.silTaskOrderOrCustomer.endIconDrawable == null) {
                binding.silTaskOrderOrCustomer.setTextClearedListener {  }
            }
            else {
                // Clearing drops both the order and the customer, so the field returns to the
                // empty state.
                binding.silTaskOrderOrCustomer.setTextClearedListener {
                    model.setOrder(null)
                    model.setCustomer(null)
                }
            }
        }
        model.onSelectOrderEvent.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled {
                // The chosen order returns under SELECT_ORDER through the parent-level listeners
                // registered in onViewCreated.
                replaceParentFragment(
                    OrdersFragment.newInstance(
                        OrdersVM.Args(false, null, true, RequestKey.SELECT_ORDER.toString())
                    )
                )
            }
        }
        model.onSelectCustomerEvent.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled {
                // One key is shared by the pager and both of its lists, so a pick from either the
                // personal or the corporate tab arrives as SELECT_CUSTOMER.
                val requestKey = RequestKey.SELECT_CUSTOMER.toString()
                replaceParentFragment(
                    CustomerPagerFragment().apply {
                        arguments = bundleOf(
                            "args" to CustomerPagerVM.Args(
                                CustomersVM.Args(true, CustomerType.ANY, null, requestKey),
                                CustomersCorporateVM.Args(true, null, requestKey),
                                requestKey
                            )
                        )
                    }
                )
            }
        }
        model.onShowOrderEvent.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled {
                replaceParentFragment(
                    OrderFragment().apply {
                        arguments = bundleOf(
                            "KEY_ARGS_ORDER_VM" to OrderVM.Args(it, null, "")
                        )
                    }
                )
            }
        }
        model.onShowCustomerEvent.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled {
                replaceParentFragment(
                    CallNavDelegate.newInstance(CustomerVM.Args(it, ""))
                )
            }
        }
        model.onShowCustomerCorporateEvent.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled {
                replaceParentFragment(
                    CallNavDelegate.newInstance(CustomerCorporateVM.Args(it, ""))
                )
            }
        }
        model.onPickDateEvent.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled { args ->
                val dialog = PickDateDialogFragment().apply { arguments = bundleOf("args" to args) }
                // Shown on the child manager so its PICK_DATE result reaches the child-level
                // listener.
                childFragmentManager.show(dialog, "PICK_DATE_DIALOG_FRAGMENT")
            }
        }
        model.onPickTimeEvent.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled { args ->
                val dialog = PickTimeDialogFragment().apply {
                    // Wraps the time from the event with the PICK_TIME key, which routes the
                    // result to the child-level listener.
                    arguments = bundleOf("args" to PickTimeDialogFragment.Args(args, RequestKey.PICK_TIME.toString()))
                }
                childFragmentManager.show(dialog, "PICK_TIME_DIALOG_FRAGMENT")
            }
        }
        model.onShowPerformersEvent.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled { extras ->
                val groupedExtras = extras.groupBy { it.payload?.javaClass as Class<*>? }
                // The chosen performer returns under PICK_TASK_PERFORMER to the parent-level
                // listeners.
                replaceParentFragment(
                    UserPagerFragment.newInstance(
                        UserPagerVM.Args(
                            ExtrasVM.Args(
                                ExtraType.TASK_PERFORMER_USER,
                                true,
                                groupedExtras[User.Set1::class.java],
                                null,
                                null,
                                null,
                                null,
                                null,
                                "REQUEST_KEY_USER"
                            ),
                            ExtrasVM.Args(
                                ExtraType.TASK_PERFORMER_GROUP,
                                true,
                                groupedExtras[Group.Set1::class.java],
                                null,
                                null,
                                null,
                                null,
                                null,
                                "REQUEST_KEY_GROUP"
                            ),
                            true,
                            RequestKey.PICK_TASK_PERFORMER.toString()
                        )
                    )
                )
            }
        }
        model.onSetResultLiveData.observe(viewLifecycleOwner) {
            // Sends the model's result to whoever opened this screen, under the request key from
            // its args.
            setParentFragmentResult(it, this, model.args.requestKey)
        }
        model.onMaybeSaveTaskLiveData.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled {
                // Confirming runs the same save-and-exit path as the save menu item.
                showConfirmActionAlertDialog(
                    R.string.task_alert_save_header,
                    R.string.task_alert_save_message,
                    "REQUEST_KEY_ALERT",
                    R.string.all_save,
                    R.string.all_cancel,
                    null,
                    null
                ) { model.onSaveClick(TaskVM.PostSaveAction.EXIT) }
            }
        }
        model.onPickTagLinLiveData.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled { args ->
                PickTagLinkFragment().apply { arguments = bundleOf("args" to args) }
                    .let { replaceParentFragment(it) }
            }
        }
        model.onPickLockedFeature.observe(viewLifecycleOwner) { event ->
            event.onlyIfNotHandled { (requestKey, type) ->
                iLockedFeatures.showLockedFeatureDialog(childFragmentManager, requestKey, type)
            }
        }
    }

    /**
     * Locks or unlocks every input and hides the time suggestions when editing is not allowed. The
     * save item follows model.isTaskEditable(), not the isEditable argument. If the menu does not
     * exist yet, onCreateMenu applies the same rule when it runs.
     */
    private fun setEditMode(isEditable: Boolean) {
        binding.silTaskText.isEnabled = isEditable
        binding.silTaskDate.isEnabled = isEditable
        binding.silTaskTime.isEnabled = isEditable
        binding.silTaskPerformer.isEnabled = isEditable
        binding.silTaskComment.isEnabled = isEditable
        binding.rvTimeSuggestions.isVisible = isEditable
        binding.taskCompleted.isEnabled = isEditable

        searchItem?.let { it.isVisible = model.isTaskEditable() }
    }
}
