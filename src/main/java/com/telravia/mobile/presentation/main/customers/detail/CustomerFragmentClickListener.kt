/*
 * Routes taps on the customer detail screen to the fragment's model, choosing the action by an
 * integer fixed when the listener is built. Each branch calls a model method, opens the bottom
 * sheet menu for the customer with a given projection, or builds a files, tasks or notes fragment.
 * Those fragments get an "args" bundle and are passed to model.onFragmentChange. Branches read
 * customerWInitValue, customer.value or args from the model when the click happens, not when the
 * listener is created.
 */
package com.telravia.mobile.presentation.main.customers.detail

import android.view.View
import androidx.core.os.bundleOf
import com.telravia.core.call
import com.telravia.mobile.model.other.AttachEntity
import com.telravia.mobile.presentation.main.customernotes.CustomerNotesFragment
import com.telravia.mobile.presentation.main.customernotes.CustomerNotesVM
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.files.FilesFragment
import com.telravia.mobile.presentation.main.files.FilesVM
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import com.telravia.mobile.presentation.main.tasks.TasksListVM

class CustomerFragmentClickListener(
    private val fragment: CustomerFragment,
    // Selects which click action this listener performs
    private val classId: Int
) : View.OnClickListener {
    /**
     * Any classId other than 0 to 13, such as 14 or -1, falls through to the email action in the
     * else branch.
     */
    override fun onClick(v: View?) {
        when(classId){
            // The customer id must already be set, because the `!!` throws a NullPointerException
            // if customerWInitValue.id is null.
            0 -> fragment.model.onMenuAddTag(fragment.model.customerWInitValue.id!!)
            1 -> fragment.model.bottomSheetMenuDelegate.showMenu(
                entity = fragment.model.customerWInitValue.toCustomerMini(),
                projection = CustomerBottomSheetMenuDelegate.Projection.Call,
                false
            )
            // Branches 2 and 8 run the same add-order call, so two different views can share this
            // action.
            2 -> fragment.model.onMenuAddOrder(fragment.model.customerWInitValue.id!!)
            3 -> fragment.model.bottomSheetMenuDelegate.showMenu(
                entity = fragment.model.customerWInitValue.toCustomerMini(),
                projection = CustomerBottomSheetMenuDelegate.Projection.SendMessage,
                false
            )
            // isPhoneMaskingRequired is read at tap time and carried inside the EditActions
            // projection.
            4 -> fragment.model.bottomSheetMenuDelegate.showMenu(
                entity = fragment.model.customerWInitValue.toCustomerMini(),
                projection = CustomerBottomSheetMenuDelegate.Projection.EditActions(fragment.model.isPhoneMaskingRequired),
                false
            )
            5 -> {
                fragment.model.onFragmentChange(
                    FilesFragment().apply {
                        // The file list is tied to the route's customerId rather than to
                        // customerWInitValue, and it uses the VIEW_FILES request key.
                        arguments = bundleOf(
                            "args" to FilesVM.Args(
                                attachEntity = AttachEntity.CUSTOMER,
                                typedId = fragment.model.args.customerId,
                                requestKey = CustomerVM.RequestKey.VIEW_FILES.toString(),
                            )
                        )
                    }
                )
            }
            6 -> fragment.model.onMenuAddTask(fragment.model.customerWInitValue.toCustomerMini())
            7 -> {
                // This is a silent no-op when customer.value is null or toCustomerIdName yields
                // null, so nothing opens before the customer has loaded.
                fragment.model
                    .customer.value
                    ?.toCustomerIdName()
                    ?.also { customer ->
                    fragment.model.onFragmentChange(
                        TasksListFragment().apply {
                            // The first TasksListVM.Args argument is passed positionally as false.
                            arguments = bundleOf(
                                "args" to TasksListVM.Args(
                                    false,
                                    CustomerVM.RequestKey.VIEW_TASKS.toString(),
                                    customerIdName = customer
                                )
                            )
                        }
                    )
                }
            }
            8 -> fragment.model.onMenuAddOrder(fragment.model.customerWInitValue.id!!)
            9 -> {
                fragment.model.showOrdersByCustomerId()
            }
            10 -> fragment.model._onSubscriptionInfoFragment.call()
            11 -> fragment.model.onMenuAddNote(fragment.model.customerWInitValue.id!!)
            12 -> {
                // The notes screen is opened with isCustomerCorporate = false, since this listener
                // only serves the non-corporate customer screen.
                fragment.model.onFragmentChange(
                    CustomerNotesFragment().apply {
                        arguments = bundleOf(
                            "args" to CustomerNotesVM.Args(
                                customerId = fragment.model.args.customerId,
                                isCustomerCorporate = false,
                                requestKey = CustomerVM.RequestKey.VIEW_NOTES.toString(),
                            )
                        )
                    }
                )
            }
            // The model's initialize is re-run on each tap of this view.
            13 -> fragment.model.initialize()
            else -> fragment.model.onMenuSendEmail(fragment.model.customerWInitValue.toCustomerMini())
        }
    }
}
