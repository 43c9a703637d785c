/*
 * Routes LiveData updates for the task list screen to one handler, chosen by classId when the
 * observer is built. Values 0 to 3 take plain values: a template list or a selected filter updates
 * the FilterTemplateChips in the app bar, a Bundle is sent as a fragment result, and a sorting
 * field restyles the sort button. Higher values expect Event wrappers and go to the event
 * overload, which opens task, filter, order or customer screens in fcv_main, or shows a toast or a
 * bottom sheet menu.
 */
package com.telravia.mobile.presentation.main.tasks

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.core.android.clone
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips
import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customers.detail.CustomerFragment
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField
import com.telravia.mobile.presentation.main.tasks.delegates.TaskBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import com.telravia.mobile.presentation.main.tasks.filter.TaskFilterFragment
import com.telravia.mobile.presentation.main.tasks.filter.TaskFilterVM
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment
import com.telravia.mobile.presentation.main.pick.sorting.SortingBttn

/**
 * classId must match the type the observed source emits, because every branch casts without
 * checking; a mismatch throws ClassCastException.
 */
class TasksListFragmentObserver(
    private val owner: TasksListFragment,
    private val classId: Int,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (classId) {
            // Rebuilds the chips from the new list, then marks the model's current filter as
            // selected on them; that filter may be null.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = it as List<Filter>
                (owner.binding.appBarLayout.ivTagSmallStart as FilterTemplateChips).updateTemplateChips(list)
                (owner.binding.appBarLayout.ivTagSmallStart as FilterTemplateChips).setFilterTemplateSelected(
                    owner.model.currentFilter.value as Filter?
                )
            }

            1 -> {
                val filter = it as TaskFilter
                (owner.binding.appBarLayout.ivTagSmallStart as FilterTemplateChips).setFilterTemplateSelected(filter)
            }

            // Publishes the bundle as a fragment result under the request key taken from the
            // model's args.
            2 -> setFragmentResult(
                it as Bundle,
                owner,
                owner.model.args.requestKey
            )

            3 -> SortingBttn.setSortingBttnPresentation(
                owner,
                owner.requireContext(),
                it as PresentationSortingField
            )

            // Every classId from 4 up ends in the same call, and the handling differs only inside
            // the Event overload.
            4 -> onChanged(it as Event<*>)

            5 -> onChanged(it as Event<*>)

            6 -> onChanged(it as Event<*>)

            7 -> onChanged(it as Event<*>)

            8 -> onChanged(it as Event<*>)

            9 -> onChanged(it as Event<*>)
            else -> onChanged(it as Event<*>)
        }
    }

    // Handles one-shot navigation and UI events; each event is consumed once.
    fun onChanged(event: Event<*>) {
        when (classId) {
            // Because handled is checked and set before acting, an event that LiveData delivers
            // again, such as the last value after the view is recreated, does not navigate a
            // second time.
            4 -> {
                if (!event.handled) {
                    event.handled = true
                    val value = event.value as TaskVM.Args
                    val parentFragmentManager = owner.parentFragmentManager
                    val fragment = TaskPagerFragment()
                    fragment.arguments = bundleOf("args" to value)
                    parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                }
            }

            5 -> {
                if (!event.handled) {
                    event.handled = true
                    val value = event.value as TaskFilterVM.Args
                    val fragment = TaskFilterFragment()
                    val parcelable: Parcelable = value.clone()
                    fragment.arguments = bundleOf("args" to parcelable)
                    owner.parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                }
            }

            // The toast's content comes entirely from the event's args; requireActivity throws
            // IllegalStateException if the fragment is not attached to an activity.
            6 -> {
                if (!event.handled) {
                    event.handled = true
                    val value = event.value as Toast.Args
                    ToastMaker.makeText(owner.requireActivity(), value)
                }
            }

            7 -> {
                if (!event.handled) {
                    event.handled = true
                    val menu = event.value as BaseBottomSheetMenuDelegate.Menu
                    // Each item becomes an action whose string id tells which choice was made. An
                    // item of any other subtype throws NoWhenBranchMatchedException.
                    val actions = ArrayList<ILongPickItem.Action>()
                    @Suppress("UNCHECKED_CAST")
                    for (item in menu.items as List<TaskBottomSheetMenuDelegate.Item>) {
                        val action = when (item) {
                            is TaskBottomSheetMenuDelegate.Item.Check -> {
                                // For an open task (isComplete false) this yields ic_check with
                                // the close title; a completed task gets ic_uncheck with the open
                                // title. The entry therefore offers the opposite of the task's
                                // current state.
                                val title = if (item.isComplete) {
                                    owner.getString(R.string.long_pick_check_open_title)
                                } else {
                                    owner.getString(R.string.long_pick_check_close_title)
                                }
                                val icon = if (item.isComplete) R.drawable.ic_uncheck else R.drawable.ic_check
                                ILongPickItem.Action("CLICK_CHECK", icon, title)
                            }

                            TaskBottomSheetMenuDelegate.Item.ViewOrder -> ILongPickItem.Action(
                                "CLICK_ORDER",
                                R.drawable.ic_cart,
                                owner.getString(R.string.long_pick_show_order_title)
                            )

                            TaskBottomSheetMenuDelegate.Item.ViewCustomer -> ILongPickItem.Action(
                                "CLICK_CUSTOMER",
                                R.drawable.ic_user_user_outlined,
                                owner.getString(R.string.long_pick_show_customer_title)
                            )

                            // Corporate customers reuse the private customer icon and title, and
                            // differ only in the action id.
                            TaskBottomSheetMenuDelegate.Item.ViewCustomerCorporate -> ILongPickItem.Action(
                                "CLICK_CUSTOMER_CORPORATE",
                                R.drawable.ic_user_user_outlined,
                                owner.getString(R.string.long_pick_show_customer_title)
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                        actions.add(action)
                    }
                    // The sheet's header text is read from the menu's entity, which must be a
                    // Task.Set2 or the cast throws ClassCastException.
                    val text = (menu.entity as Task.Set2).text
                    val args = BottomSheetMenuVM.Args(actions, text)
                    // The sheet goes into the child fragment manager, so it belongs to this
                    // fragment, and its actions keep the order of the menu items.
                    owner.childFragmentManager.show(CallNavDelegate.newInstance(args))
                }
            }

            8 -> {
                if (!event.handled) {
                    event.handled = true
                    val value = event.value as OrderVM.Args
                    val bundle = Bundle()
                    // The task and filter screens take their args under the key args, but the
                    // order args are stored under KEY_ARGS_ORDER_VM.
                    bundle.putParcelable("KEY_ARGS_ORDER_VM", value)
                    val fragment = OrderFragment()
                    fragment.arguments = bundle
                    owner.parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                }
            }

            9 -> {
                if (!event.handled) {
                    event.handled = true
                    // Private and corporate customers open different screens; which one opens
                    // depends on classId, not on the args.
                    val fragment: CustomerFragment = CallNavDelegate.newInstance(event.value as CustomerVM.Args)
                    owner.parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                }
            }

            else -> {
                // This branch serves every classId other than 4 to 9, so any other id ends up here
                // and the cast throws if its event holds a different args type.
                if (!event.handled) {
                    event.handled = true
                    val fragment: CustomerCorporateFragment =
                        CallNavDelegate.newInstance(event.value as CustomerCorporateVM.Args)
                    owner.parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                }
            }
        }
    }

}
