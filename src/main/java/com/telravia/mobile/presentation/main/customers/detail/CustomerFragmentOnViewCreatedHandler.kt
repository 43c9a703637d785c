/*
 * Handlers that act for CustomerFragment during its view setup, each holding the fragment and
 * casting its single argument to the type it expects. Most build a destination fragment and hand
 * it to fragment.model.onFragmentChange for navigation. The back handler pops the parent back
 * stack instead. The global layout handler wires the header click listeners and returns the header
 * root. The result handler swaps a given fragment into R.id.fcv_main through the parent fragment
 * manager.
 */
package com.telravia.mobile.presentation.main.customers.detail

import com.telravia.mobile.presentation.app.utils.replace
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.R
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.data.room.entity.getParentBottomSheet
import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.model.loyalty.LoyaltyAccount
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.presentation.app.view.header.CustomerHeaderMotionLayout
import com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteFragment
import com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteVM
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount.LoyaltyAccountFragment
import com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount.LoyaltyAccountVM
import com.telravia.mobile.presentation.main.impl.ITasksImpl

/**
 * A function type returning Any lets handlers whose invoke returns Unit conform, since Unit is an
 * Any; a wrong argument type fails at each cast with ClassCastException.
 */
interface CustomerFragmentOnViewCreatedHandler  : (Any) -> Any {
    class BackButtonOnBackPressedHandler(
        private val fragment: CustomerFragment
    ) : CustomerFragmentOnViewCreatedHandler {
        override fun invoke(value: Any) {
            value as OnBackPressedCallback
            // The callback argument is only type-checked; the parent fragment manager's
            // popBackStack removes its top back stack entry.
            fragment.parentFragmentManager.popBackStack()
        }
    }

    class LoyaltyAccountButtonOnClickHandler(
        private val fragment: CustomerFragment
    ) : CustomerFragmentOnViewCreatedHandler {
        override fun invoke(value: Any) {
            value as LoyaltyAccount
            fragment.model.onFragmentChange(
                LoyaltyAccountFragment().apply {
                    // The loyalty account is wrapped in LoyaltyAccountVM.Args and stored in the
                    // bundle under the key "args".
                    arguments = bundleOf("args" to LoyaltyAccountVM.Args(value))
                }
            )
        }
    }

    class NoteItemOnClickHandler(
        private val fragment: CustomerFragment
    ) : CustomerFragmentOnViewCreatedHandler {
        override fun invoke(value: Any) {
            value as CustomerNote
            // The note travels with the VIEW_NOTE request key as a string, so a result from that
            // screen can be matched to this request by that key.
            fragment.model.onFragmentChange(
                CustomerNoteFragment.newInstance(
                    CustomerNoteVM.Args(
                        value,
                        false,
                        CustomerVM.RequestKey.VIEW_NOTE.toString()
                    )
                )
            )
        }
    }

    class TaskItemOnClickHandler(
        private val fragment: CustomerFragment
    ) : CustomerFragmentOnViewCreatedHandler {
        override fun invoke(value: Any) {
            // The string argument is passed unchanged as the first argument of viewNewInstance.
            value as String
            fragment.model.onFragmentChange(
                (fragment.model.iTasks as ITasksImpl).viewNewInstance(
                    value,
                    CustomerVM.RequestKey.VIEW_TASK.toString()
                )
            )
        }
    }

    class MainViewOnGlobalLayoutHandler(
        private val fragment: CustomerFragment
    ) : CustomerFragmentOnViewCreatedHandler {
        /**
         * The argument is ignored; the returned value is the header root, and the final cast
         * throws if that root is not a CustomerHeaderMotionLayout.
         */
        override fun invoke(value: Any): Any {
            return with(fragment.headerBinding) {
                // Wrapping the call in with(Companion) brings the companion's
                // setupCustomerBottomSheetMenu extension into scope for the fragment.
                with(CustomerBottomSheetMenuDelegate.Companion) { fragment.setupCustomerBottomSheetMenu(
                    fragment.model.bottomSheetMenuDelegate
                ) }
                tvIncomingCallCustomerCount.setOnClickListener {
                    fragment.model.showOrdersByCustomerId()
                }
                btnIncomingCallViewCustomer.setOnClickListener {
                    fragment.showSelectDefaultInfoTargetDialog()
                }
                btnIncomingCallViewCustomers.setOnClickListener {
                    fragment.model.onFragmentChange(
                        fragment.model.iTasks.viewTasks(
                            customerId = fragment.args.customerId
                        )
                    )
                }
                ivIncomingCallMarks.setOnClickListener {
                    // bottomSheetMenu is read when the click happens, and the safe call makes the
                    // click do nothing while it is null.
                    fragment.bottomSheetMenu?.show()
                }
                rootView as CustomerHeaderMotionLayout
            }
        }
    }

    class RequestLastDialogOnClickHandler(
        private val fragment: CustomerFragment
    ) : CustomerFragmentOnViewCreatedHandler {
        override fun invoke(value: Any) {
            value as MGLastDialogDTO
            // Both branches open the last dialog; inside a bottom sheet, that sheet is dismissed
            // only after the dialog has been opened, and a null lookup skips the dismissal.
            if (fragment.isParentBottomSheet()) {
                fragment.lastDialogModel.openLastDialog(value)
                SavedTaskFilter.Companion.getParentBottomSheet(fragment)?.dismiss()
            } else {
                fragment.lastDialogModel.openLastDialog(value)
            }
        }
    }

    class SetFragmentResultListenerHandler(
        private val fragment: CustomerFragment
    ) : CustomerFragmentOnViewCreatedHandler {
        override fun invoke(value: Any) {
            value as Fragment
            // The given fragment replaces whatever is currently in R.id.fcv_main, with null passed
            // as the third argument.
            fragment.parentFragmentManager.replace(R.id.fcv_main, value, null)
        }
    }
}
