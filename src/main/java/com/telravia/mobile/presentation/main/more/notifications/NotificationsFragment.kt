/*
 * Shows a paged list of notification rows and date rows, with read and unread toggling, a
 * long-press action dialog, swipe-to-toggle, inline entity links and a dismissible push-alert
 * banner. List plumbing comes from PagingListFragment through the overridden model, listAdapter
 * and view properties, and listAdapter is set in onViewCreated before the base implementation
 * runs. Taps on links, menu items, dialog results and view-model navigation events all end by
 * replacing the fragment in R.id.fcv_main through parentFragmentManager. Read-state changes from
 * the menu, the row callback and swipes all go through viewModel.editNotificationsInternal.
 * One-shot LiveData events are consumed by setting their handled flag, so an event already handled
 * is ignored when it is delivered again to a new view.
 */
package com.telravia.mobile.presentation.main.more.notifications

import com.telravia.mobile.colorOnSurfaceLight
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.getBlueThemeColorId
import com.telravia.core.android.getSymbolIcon
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentNotificationsBinding
import com.telravia.mobile.domain.ITasks
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.notification.CallNotification
import com.telravia.mobile.model.notification.CustomerNotification
import com.telravia.mobile.model.notification.OrderNotification
import com.telravia.mobile.model.notification.TaskNotification
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.task.TaskAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.drawable.TextDrawable
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast.Action
import com.telravia.mobile.presentation.app.toast.Toast.Args
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.calls.detail.CallFragment
import com.telravia.mobile.presentation.main.calls.detail.CallVM
import com.telravia.mobile.presentation.main.calls.detail.TagLinkViewBinder
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import com.telravia.mobile.presentation.main.longpick.LongPickVM
import com.telravia.mobile.presentation.main.more.notifications.NotificationsVM.RequestKey
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationDateItem
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationItem
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationListItem
import com.telravia.mobile.presentation.main.more.notifications.items.SpannableLinkDefinition
import com.telravia.mobile.presentation.main.more.notifications.newnotification.NewNotificationFragment
import com.telravia.mobile.presentation.main.more.notifications.newnotification.NewNotificationVM
import com.telravia.mobile.presentation.main.more.notifications.settings.NotificationsSettingsFragment
import com.telravia.mobile.presentation.main.more.notifications.viewbinders.EmptyFilterViewBinder
import com.telravia.mobile.presentation.main.more.notifications.viewbinders.EmptyListViewBinder
import com.telravia.mobile.presentation.main.more.notifications.viewbinders.NotificationViewBinder
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects iTasks before onCreate. The overridden model, adapter, empty-state binders and
 * views are what PagingListFragment works with.
 */
@AndroidEntryPoint
class NotificationsFragment : PagingListFragment<NotificationListItem>() {

    /**
     * Builds task detail fragments, both for tapped task links and for task navigation events.
     */
    @Inject lateinit var iTasks: ITasks

    private val viewModel: NotificationsVM by viewModels()

    /**
     * Hands the fragment-scoped view model to the base class as its paging model.
     */
    override val model get() = viewModel

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException,
     * and this includes canCheckPushAlertVisibility, which reads itemCount.
     */
    override lateinit var listAdapter: PagingDataAdapter<NotificationListItem, *>
    override val listEmptyViewBinder = EmptyListViewBinder
    override val listEmptyFilterViewBinder = EmptyFilterViewBinder

    /**
     * Fragment-local copy of the banner flag. onStart copies it from the view model and the close
     * button clears it. The load-state observer shows the banner from this copy, not from the view
     * model.
     */
    private var isPushAlertVisible = false
    /**
     * Stays 0 until onViewCreated resolves the primary color. Both the span and the row binder
     * read it lazily, so they see the resolved value.
     */
    private var linkColor = 0
    private var binding by viewBindings<FragmentNotificationsBinding>()

    /**
     * These three views are read through binding, so they are valid only while the fragment's view
     * exists.
     */
    override val rvList get() = binding.rvNotifications
    override val pbList get() = binding.vProgressIndicators
    override val srlList get() = binding.srlNotifications

    override val sceneDesc get() = AnalyticsSceneDesc("notification-list")

    /**
     * A single span instance is shared by every row. A tap is mapped to its target by comparing
     * this span's range in the tapped text with the ranges the row stored in the view tag.
     */
    private val clickableLinkSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Assumes the span only ever sits in a TextView whose text is Spanned. Any other view
            // or text type throws ClassCastException here.
            val text = (view as TextView).text as Spanned
            val start = text.getSpanStart(this)
            val end = text.getSpanEnd(this)

            // Generic type arguments are erased at runtime, so filterIsInstance only checks that
            // each element is a Pair. Its inner types are assumed, not verified.
            val links = (view.tag as? List<*>)
                ?.filterIsInstance<Pair<IntRange, Pair<String, SpannableLinkDefinition>?>>()
            // Span end is exclusive, so a stored range must hold the exclusive end as its last
            // value. For example, a span covering characters 10 to 17 has start 10 and end 18 and
            // matches the range 10..18.
            val tappedLink = links?.find {
                it.first.first == start && it.first.last == end
            }?.second

            // If no range matches, or the matched entry has no link, the tap does nothing.
            if (tappedLink != null) {
                // A link that may not be opened shows the 403 message as an error toast, with an
                // empty title, and stops before any navigation.
                if (!tappedLink.second.canClickOnSpanBlock()) {
                    ToastMaker.makeText(
                        requireContext(), Args(
                            Action.ERROR,
                            "",
                            App.APPLICATION.getString(R.string.message_403)
                        )
                    )
                    return
                }
                // The link's content class picks the destination and the link's string id is
                // passed to it. Any class not listed here throws IllegalArgumentException.
                val fragment: Fragment = when (tappedLink.second.contentClass) {
                    Order::class.java -> {
                        // Order detail is built by hand and its arguments go under
                        // "KEY_ARGS_ORDER_VM". The navigation-event observer below builds it the
                        // same way.
                        val orderArgs = OrderVM.Args(
                            orderId = tappedLink.first,
                            customerId = null, requestKey = "NAVIGATE_TO_ORDER"
                        )
                        val orderBundle = Bundle()
                        orderBundle.putParcelable("KEY_ARGS_ORDER_VM", orderArgs)
                        val orderFragment = OrderFragment()
                        orderFragment.arguments = orderBundle
                        orderFragment
                    }

                    // Customer detail is created through CallNavDelegate from the id and a request
                    // key.
                    Customer::class.java -> CallNavDelegate.newInstance(
                        CustomerVM.Args(
                            tappedLink.first,
                            "NAVIGATE_TO_CUSTOMER"
                        )
                    )

                    CustomerCorporate::class.java -> CallNavDelegate.newInstance(
                        CustomerCorporateVM.Args(
                            tappedLink.first,
                            "NAVIGATE_TO_CUSTOMER_CORPORATE"
                        )
                    )

                    // Task.Set1 links are the only task type routed here, through the injected
                    // ITasks.
                    Task.Set1::class.java -> iTasks.viewNewInstance(
                        tappedLink.first,
                        "NAVIGATE_TO_TASK"
                    )

                    else -> throw IllegalArgumentException()
                }

                // Replaces the main container with the destination. Whether it is added to the
                // back stack depends on the replace helper.
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }

        // Draws links in linkColor with no underline, so until onViewCreated sets linkColor they
        // use color value 0.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = linkColor
        }
    }

    /**
     * Binds NotificationDateItem rows. The context is supplied lazily, so it is only requested at
     * bind time.
     */
    private val datesViewBinder = TagLinkViewBinder({ requireContext() }, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Three menus are inflated in order (add, settings, check all), so their items appear
        // together in one options menu.
        inflater.inflate(R.menu.add, menu)
        inflater.inflate(R.menu.settings, menu)
        inflater.inflate(R.menu.check_all, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mi_check_all -> {
                // Passes null in place of an id list, with true as the target read state, unlike
                // single-item edits, which pass one id.
                viewModel.editNotificationsInternal(null, true)
                true
            }

            // Opens the custom notification editor with request key "ADD_CUSTOM_NOTIFICATION".
            // Because the editor replaces this fragment through parentFragmentManager, its result
            // is listened for on that manager in onViewCreated.
            R.id.mi_add_add -> {
                val fragment = NewNotificationFragment()
                val arguments = bundleOf(
                    "args" to NewNotificationVM.Args("ADD_CUSTOM_NOTIFICATION")
                )
                fragment.arguments = arguments
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                true
            }

            R.id.mi_settings -> {
                val fragment = NotificationsSettingsFragment()
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                true
            }

            else -> false
        }
    }


    /**
     * Any local "com.telravia.updateCounters" broadcast reloads the list. The receiver is registered
     * only between onStart and onStop.
     */
    private val updateCounterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads the list whatever the intent carries. Only intents matching the filter
            // registered in onStart reach this receiver.
            viewModel.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // The value is null before the first load-state emission. In that case the banner stays
        // hidden until the observer in onViewCreated sets it.
        val listState = viewModel.listLoadStates.value

        isPushAlertVisible = viewModel.isPushAlertVisible

        // The banner is shown only when there is a load state, that state passes
        // canCheckPushAlertVisibility, and the view model's flag is set.
        binding.clPushAlert.isVisible =
            (listState != null) && (canCheckPushAlertVisibility(listState)) && viewModel.isPushAlertVisible

        // Registered here and unregistered in onStop, so refresh broadcasts are ignored while the
        // fragment is not started.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            updateCounterReceiver,
            IntentFilter("com.telravia.updateCounters")
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateCounterReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toggles a single notification: a read item becomes unread and an unread item becomes
        // read.
        val markReadAction = { item: NotificationItem ->
            val notification = item.content
            viewModel.editNotificationsInternal(listOf(notification.id), !notification.read)
        }
        // Stores the notification on the view model before showing the dialog. The dialog's result
        // reaches the view model through the childFragmentManager listeners registered below.
        val longPressAction = { item: NotificationItem ->
            val notification = item.content
            viewModel.longPickedNotification = notification
            val dialogFragment = LongPickDialogFragment()
            val bundle = Bundle().apply {
                putParcelable("LONG_PICK_ARG", notification)
                // Empty action-list arguments. The actions are added afterwards with addAction.
                putParcelable("args", LongPickVM.Args(null, null, emptyList(), null, null))
            }
            dialogFragment.arguments = bundle

            val markReadIconRes: Int
            val markReadTitle: String
            if (notification.read) {
                // The mark-read action offers the opposite of the current state, so a read item
                // gets "mark unread".
                markReadIconRes = R.drawable.ic_notifications_read_one
                markReadTitle = getString(R.string.notifications_mark_unread)
            } else {
                markReadIconRes = R.drawable.ic_notifications_unread_one
                markReadTitle = getString(R.string.notifications_mark_read)
            }

            dialogFragment.addAction(
                markReadIconRes,
                markReadTitle,
                null,
                "MARK_READ"
            )

            val linkIconTintContext = requireContext()
            when (notification) {
                is OrderNotification -> {
                    val order = notification.order
                    // Each link action is added only when the linked entity is present and the
                    // matching visibility flag on the view model is set. Otherwise the dialog
                    // offers only the read toggle.
                    if (order != null && viewModel.isOrderVisible) {
                        dialogFragment.addAction(
                            R.drawable.ic_cart,
                            colorOnSurfaceLight(linkIconTintContext),
                            getString(R.string.notifications_go_to_order),
                            null,
                            "GO_TO_ORDER"
                        )
                    }
                }

                is TaskNotification -> {
                    val task = notification.task
                    if (task != null && viewModel.isTaskVisible) {
                        dialogFragment.addAction(
                            R.drawable.ic_notifications_go_to_task,
                            colorOnSurfaceLight(linkIconTintContext),
                            getString(R.string.notifications_go_to_task),
                            null,
                            "GO_TO_TASK"
                        )
                        // Opening or closing the task is offered only if TASK_EDIT is granted for
                        // the task's own action list.
                        val userRole = TaskAction.TASK_EDIT

                        val isActionGranted = viewModel.isEntityActionGrantedUseCase.execute(
                            userRole,
                            task.actions
                        )

                        if (isActionGranted) {
                            val closeIconId: Int
                            val closeTitle: String
                            // A null completion state is treated as open, so the dialog offers to
                            // close the task.
                            if (task.complete == true) {
                                closeIconId = R.drawable.ic_notifications_open_task
                                closeTitle = getString(R.string.notifications_open_task)
                            } else {
                                closeIconId = R.drawable.ic_notifications_close_task
                                closeTitle = getString(R.string.notifications_close_task)
                            }
                            dialogFragment.addAction(
                                closeIconId,
                                colorOnSurfaceLight(linkIconTintContext),
                                closeTitle,
                                null,
                                "OPEN_CLOSE_TASK"
                            )
                        }

                    }
                }

                is CustomerNotification -> {
                    val customer = notification.customer
                    if (customer != null && viewModel.isCustomerVisible) {
                        dialogFragment.addAction(
                            R.drawable.ic_notifications_go_to_customer,
                            colorOnSurfaceLight(linkIconTintContext),
                            getString(R.string.notifications_go_to_customer),
                            null,
                            "GO_TO_CUSTOMER"
                        )
                    }
                }

                is CallNotification -> {
                    val call = notification.call
                    if (call != null && viewModel.isCallVisible) {
                        dialogFragment.addAction(
                            R.drawable.ic_phone,
                            colorOnSurfaceLight(linkIconTintContext),
                            getString(R.string.notifications_go_to_call),
                            null,
                            "GO_TO_CALL"
                        )
                    }
                }
            }

            childFragmentManager.show(dialogFragment, "LONG_PICK_DIALOG")
            true
        }
        // linkColor is passed as a lambda, so rows bound later read its current value.
        val viewBinder =
            NotificationViewBinder(
                markReadAction,
                longPressAction,
                clickableLinkSpan,
                { linkColor }
            )
        // The composite adapter routes each item type to its own binder. The cast is unchecked
        // because it only carries the adapter's item type.
        @Suppress("UNCHECKED_CAST")
        listAdapter = CompositePagingDataAdapter(
            NotificationItem::class.java to viewBinder,
            NotificationDateItem::class.java to datesViewBinder
        ) as PagingDataAdapter<NotificationListItem, *>
        // Called only after listAdapter is assigned, so the base class finds the lateinit adapter
        // set.
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.notifications)

        // The long-pick dialog is shown on childFragmentManager, so every request key is listened
        // for there and the results are forwarded to the view model.
        childFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            RequestKey.values(),
            viewModel
        )

        // The add-notification result comes from a sibling fragment, so it is listened for on the
        // parent manager.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            arrayOf(RequestKey.ADD_CUSTOM_NOTIFICATION),
            viewModel
        )

        val switchUnread = binding.switchUnread
        // When the observed value differs from the switch state, setting isChecked fires the
        // listener below, which passes the same value back to setOnlyUnreadFilter.
        viewModel.filterState.observe(viewLifecycleOwner) { onlyUnread ->
            switchUnread.isChecked = onlyUnread
        }

        switchUnread.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOnlyUnreadFilter(isChecked)
        }

        // Negative counter values are skipped. Any other value shows its number in a short toast.
        viewModel.unreadCount.observe(viewLifecycleOwner, { counter ->
            if (counter >= 0) {
                Toast.makeText(requireContext(), "Unread count = $counter", Toast.LENGTH_SHORT).show()
            }
        })

        // Shows the banner from the local flag only while the load state passes
        // canCheckPushAlertVisibility, and hides it otherwise.
        viewModel.listLoadStates.observe(viewLifecycleOwner, { state ->
            if (canCheckPushAlertVisibility(state)) {
                binding.clPushAlert.isVisible = isPushAlertVisible
            } else {
                binding.clPushAlert.isVisible = false
            }
        })

        viewModel.onClearList.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // Submitting empty PagingData wipes the shown rows at once.
                listAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            }
        }

        // The !! operators assume order, task and customer notifications arrive with their entity
        // and id. A null one throws NullPointerException.
        viewModel.navigateToNotification.observe(viewLifecycleOwner) { event ->
            if (event.handled) return@observe
            event.handled = true
            val value = event.value
            val fragment = when (value) {
                is OrderNotification -> {
                    val orderArgs = OrderVM.Args(
                        orderId = value.order!!.id,
                        customerId = null, requestKey = "NAVIGATE_TO_ORDER"
                    )
                    val orderBundle = Bundle()
                    orderBundle.putParcelable("KEY_ARGS_ORDER_VM", orderArgs)
                    val orderFragment = OrderFragment()
                    orderFragment.arguments = orderBundle
                    orderFragment
                }

                is TaskNotification -> iTasks.viewNewInstance(value.task!!.id!!, "NAVIGATE_TO_TASK")

                is CustomerNotification -> CallNavDelegate.newInstance(
                    CustomerVM.Args(
                        value.customer!!.id,
                        "NAVIGATE_TO_CUSTOMER"
                    )
                )

                is CallNotification -> {
                    // A call notification without a call id, and any other notification type,
                    // leads to no navigation.
                    val callId = value.call?.id
                    if (callId != null) {
                        val callFragment = CallFragment()
                        val callArgs = CallVM.Args(
                            callId,
                            null
                        )
                        val arguments = bundleOf("KEY_ARGS_CALL_VM" to callArgs)
                        callFragment.arguments = arguments
                        callFragment
                    } else {
                        null
                    }
                }

                else -> null

            }
            if (fragment != null) {
                parentFragmentManager.replace(R.id.fcv_main, fragment, null)
            }
        }

        // Marked as handled before the toast is shown, so a redelivered event does not toast
        // twice.
        viewModel.onShowToastEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(requireActivity(), event.value)
            }
        }

        binding.chipGroup.setOnCheckedChangeListener { _, _ -> }
        val context = requireContext()

        // Only left swipes are enabled and dragging is disabled. getMovementFlags narrows this
        // further per row.
        val simpleCallback = object : ItemTouchHelper.SimpleCallback(
            0, ItemTouchHelper.LEFT
        ) {

            private val deleteIconNotificationIsRead: TextDrawable
            private val deleteIconNotificationIsUnread: TextDrawable
            private val clearPaint: Paint

            init {
                // Both icons are cast to TextDrawable, so getSymbolIcon must return that type or
                // this initializer throws.
                deleteIconNotificationIsRead = context.getSymbolIcon(context.getString(R.string.notifications_is_read)) as TextDrawable
                deleteIconNotificationIsUnread =
                    context.getSymbolIcon(context.getString(R.string.notifications_is_unread)) as TextDrawable
                // CLEAR mode erases the pixels under whatever it draws instead of painting over
                // them.
                clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            }


            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            ): Int {
                // Only rows from a paging adapter can be swiped. The first PagingDataAdapter in
                // the ConcatAdapter is the one looked up.
                val adapter = viewHolder.bindingAdapter as? PagingDataAdapter<*, *>
                if (adapter != null) {
                    val concatAdapter = recyclerView.adapter as ConcatAdapter
                    val currentAdapter = concatAdapter.adapters.filterIsInstance<PagingDataAdapter<*, *>>().first()
                    if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return 0
                    // Items missing from the snapshot (null) throw here. Notification rows swipe
                    // toward START, and date rows return 0 and cannot move.
                    val item = currentAdapter.snapshot().get(viewHolder.bindingAdapterPosition)!!
                    return if (item is NotificationItem) {
                        makeMovementFlags(0, ItemTouchHelper.START)
                    } else {
                        0
                    }

                }
                return 0
            }

            // Never reached, because the drag flags are always 0.
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ) = true

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // getOrNull returns null when the position is out of the snapshot or NO_POSITION,
                // and a null result skips the toggle.
                val notificationItem = listAdapter.snapshot().getOrNull(viewHolder.bindingAdapterPosition)
                if (notificationItem is NotificationItem) {
                    viewModel.editNotificationsInternal(
                        listOf(notificationItem.content.id),
                        !notificationItem.content.read
                    )
                    // Rebinding the swiped row moves it back into place rather than leaving it
                    // swiped off screen.
                    listAdapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
                }

            }

            override fun onChildDraw(
                canvas: Canvas, recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int,
                isCurrentlyActive: Boolean,
            ) {
                val itemView = viewHolder.itemView
                val itemHeight = itemView.bottom - itemView.top
                // A released row with no offset counts as canceled. Only the default drawing runs
                // and no icon is shown.
                val isCanceled = dX == 0f && !isCurrentlyActive
                if (isCanceled) {
                    canvas.drawRect(
                        itemView.right + dX, itemView.top.toFloat(),
                        itemView.right.toFloat(), itemView.bottom.toFloat(),
                        clearPaint,
                    )
                    super.onChildDraw(
                        canvas, recyclerView, viewHolder, dX, dY, actionState,
                        isCurrentlyActive,
                    )
                    return
                }

                // Returns without calling super, so a row with no adapter position is not drawn as
                // moved in this frame.
                if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                val concatAdapter = recyclerView.adapter as ConcatAdapter
                val currentAdapter = concatAdapter.adapters.filterIsInstance<PagingDataAdapter<*, *>>().first()
                val item = currentAdapter.snapshot().get(viewHolder.bindingAdapterPosition)!!

                // The icon shows the state the row will change to: read rows show the unread icon
                // and unread rows show the read icon.
                val deleteIcon =
                    if ((item as NotificationItem).content.read) deleteIconNotificationIsUnread else deleteIconNotificationIsRead
                // Centers the icon vertically and insets it from the right edge by the same
                // margin. For example, a 120-pixel row with a 48x48 icon gives a margin of 36 and
                // bounds from right-84 to right-36 horizontally and from top+36 to top+84
                // vertically.
                val deleteIconMargin = (itemHeight - deleteIcon.intrinsicHeight) / 2
                deleteIcon.setBounds(
                    /* left = */ itemView.right - deleteIconMargin - deleteIcon.intrinsicWidth,
                    /* top = */ itemView.top + deleteIconMargin,
                    /* right = */ itemView.right - deleteIconMargin,
                    /* bottom = */ itemView.top + deleteIconMargin + deleteIcon.intrinsicHeight
                )
                deleteIcon.draw(canvas)

                super.onChildDraw(
                    canvas, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive,
                )
            }
        }
        // Attaches the swipe callback to the list the base class manages.
        ItemTouchHelper(simpleCallback).attachToRecyclerView(rvList)

        // Resolved after the adapter is built but before rows can be tapped, so spans pick up the
        // theme color.
        linkColor = requireContext().getBlueThemeColorId(R.attr.colorPrimary)

        binding.bttnToSettings.setOnClickListener {
            val fragment = NotificationsSettingsFragment()
            parentFragmentManager.replace(R.id.fcv_main, fragment, null)
        }

        // Hides the banner both locally and on screen, and sends hidePushAlert(true) to the view
        // model.
        binding.bttnAlertClose.setOnClickListener {
            isPushAlertVisible = false
            binding.clPushAlert.isVisible = false
            viewModel.hidePushAlert(true)
        }
    }

    /**
     * Decides whether the push banner may show for the given load states. During a refresh it
     * passes when the list is non-empty with no filter or sorting change, or when manualRefresh is
     * set. Otherwise it fails if the refresh or the trailing load errored. For example, a finished
     * refresh with an append error returns false.
     */
    fun canCheckPushAlertVisibility(states: CombinedLoadStates): Boolean {
        // Any layout manager that is not a LinearLayoutManager is treated as not stacking from the
        // end, so append is checked.
        val stackFromEnd = (rvList.layoutManager as? LinearLayoutManager)?.stackFromEnd ?: false

        val refreshState = states.refresh
        val additionalLoadState = if (stackFromEnd) {
            states.prepend
        } else {
            states.append
        }

        return if (refreshState is LoadState.Loading) {
            val isListUnchanged = listAdapter.itemCount != 0 &&
                !viewModel.hasFilterChanged && !viewModel.hasSortingChanged
            return isListUnchanged || manualRefresh
        } else refreshState !is LoadState.Error && additionalLoadState !is LoadState.Error
    }
}
