/*
 * Handles row and button clicks for many lists and screens through a single View.OnClickListener
 * that branches on an integer id. Each branch casts first and second to the pair it expects, so
 * the id and the objects given at construction must match, or the click throws ClassCastException;
 * any id outside 0 to 28 takes the ticket status group branch. Most branches pass the clicked item
 * to a listener held by an adapter or view binder. The customer, corporate customer and address
 * branches navigate with fragment managers, the dialog and sheet branches post a fragment result
 * and dismiss, and the contact branches edit the view model. FileAdapter builds id 0 with its row
 * binding and PopupMenu, and id 16 with itself and the attachment.
 */
package com.telravia.mobile.presentation.main.files

import com.telravia.mobile.toClipboard
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.core.android.clone
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemFileBinding
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.model.customer.duplicate.Duplicate
import com.telravia.mobile.model.customer.phone.CustomerPhone
import com.telravia.mobile.model.geohelper.GeoEntity
import com.telravia.mobile.model.loyalty.LoyaltyAccount
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.ticket.Document
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.presentation.app.ToastClipboardCallback
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView
import com.telravia.mobile.presentation.main.analytics.period.PeriodItemViewBinder
import com.telravia.mobile.presentation.main.calls.detail.TagLinkViewBinder
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customers.CustomerAdapter
import com.telravia.mobile.presentation.main.customers.CustomersFragmentItemClickListener
import com.telravia.mobile.presentation.main.customers.detail.ConnectionViewBinder
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customers.detail.HorizontalOrderAdapter
import com.telravia.mobile.presentation.main.customers.detail.HorizontalTaskAdapter
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerFragment
import com.telravia.mobile.presentation.main.customers.duplicates.viewbinders.DuplicateViewBinder
import com.telravia.mobile.presentation.main.customerscorporate.CustomerCorporateAdapter
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragmentItemClickListener
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.HorizontalCompanyAdapter
import com.telravia.mobile.presentation.main.customerscorporate.detail.HorizontalCustomerAddressAdapter
import com.telravia.mobile.presentation.main.customerscorporate.detail.HorizontalCustomerContactAdapter
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactFragment
import com.telravia.mobile.presentation.main.deliveryroute.DeliveryOrderViewBinder
import com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperViewBinder
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment
import com.telravia.mobile.presentation.main.filterfields.FilterFieldPresentation
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuFragment
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import com.telravia.mobile.presentation.main.more.MoreOptionViewBinder
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdItem
import com.telravia.mobile.presentation.main.more.debug.DevModeFragment
import com.telravia.mobile.presentation.main.more.model.MoreOptions
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationDateItem
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationItem
import com.telravia.mobile.presentation.main.more.notifications.viewbinders.NotificationViewBinder
import com.telravia.mobile.presentation.main.more.tickets.TicketViewBinder
import com.telravia.mobile.presentation.main.more.tickets.UiTicket
import com.telravia.mobile.presentation.main.more.tickets.detail.ChatItem
import com.telravia.mobile.presentation.main.more.tickets.detail.TicketChatMessageSupportViewBinder
import com.telravia.mobile.presentation.main.more.tickets.ticketstatus.TicketStatusGroupViewBinder

class FileAdapterClickListener(
    private val id: Int,
    private val first: Any,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val icon = (first as ItemFileBinding).fileOptionsIcon
                // Posting defers show to a later pass of the icon's message queue, after the click
                // now being dispatched has finished.
                icon.post((second as PopupMenu)::show)
            }

            // With no listener on the adapter nothing happens, and a null item returns early. In
            // select mode the customer goes to selectCustomer; otherwise a screen built by
            // CallNavDelegate from the item id and VIEW_CUSTOMER replaces the current one.
            1 -> {
                val customerAdapter = first as CustomerAdapter
                val item = second as Customer.Set2?
                val onClickListener = customerAdapter.onItemClickListener
                if (onClickListener != null) {
                    // Assumes the adapter's listener is a CustomersFragmentItemClickListener; any
                    // other type throws here.
                    val customersFragment =
                        (onClickListener as CustomersFragmentItemClickListener).first
                    if (item == null) {
                        return
                    } else if (customersFragment.presenter.args.isSelectMode) {
                        customersFragment.selectCustomer(item)
                    } else {
                        val fragment = CallNavDelegate.newInstance(
                            CustomerVM.Args(
                                item.id, "VIEW_CUSTOMER"
                            )
                        )
                        customersFragment.expectedParentFragmentManager.replace(
                            fragment
                        )
                    }
                }
            }

            // onItemClickListener is invoked without a safe call, so the binder always has one to
            // receive the connection item.
            2 -> {
                val connectionAdapter = first as ConnectionViewBinder
                (second as CustomerCorporate.Set3).apply {
                    connectionAdapter.onItemClickListener.invoke(this)
                }
            }

            3 -> {
                val orderAdapter = first as HorizontalOrderAdapter
                val item = second as Order.Set3
                val onClickListener = orderAdapter.onClickListener
                if (onClickListener != null) {
                    // Does nothing while no click listener is set, nor for an order without an id.
                    item.id?.let { onClickListener.onClick(it) }
                }
            }

            // Unlike most branches, the item comes first and the adapter second; a task with a
            // null id is ignored.
            4 -> {
                val itemSet = first as Task.Set1
                val taskAdapter = second as HorizontalTaskAdapter
                val taskId = itemSet.id
                if (taskId != null) {
                    taskAdapter.onTaskClickListener.invoke(taskId)
                }
            }

            // MoreOptionViewBinder serves ids 5, 20, 22 and 27, each passing a different item type
            // (LoyaltyAccount, MoreOptions, Pair, Document) to the same onItemClickListener.
            5 -> {
                val optionAdapter = first as MoreOptionViewBinder
                (second as LoyaltyAccount).apply {
                    optionAdapter.onItemClickListener.invoke(this)
                }
            }

            6 -> {
                // second must be a List; it is passed unchanged, together with false, to
                // openDuplicatesFragment.
                val duplicates = second as List<*>
                (first as EditCustomerFragment).openDuplicatesFragment(duplicates, false)
            }

            7 -> {
                val duplicate = first as DuplicateViewBinder
                (second as Duplicate).apply {
                    duplicate.onItemClickListener.invoke(this)
                }
            }

            // Same flow as branch 1, but in select mode the choice is returned as a fragment
            // result instead of going to a method on the fragment.
            8 -> {
                val customerCorporateAdapter = first as CustomerCorporateAdapter
                val item = second as CustomerCorporate.Set2?
                val corporateFragment = customerCorporateAdapter.onItemClickListener
                if (corporateFragment != null) {
                    val view =
                        (corporateFragment as CustomersCorporateFragmentItemClickListener).first
                    if (item == null) {
                        return
                    } else if (view.presenter.args.isSelectMode) {
                        // The chosen item goes into the bundle under result.customerCorporate and
                        // is set on the parent manager under the request key from the presenter's
                        // args. The back stack is popped only after that.
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "result.customerCorporate",
                            item
                        )
                        view.expectedParentFragmentManager.setFragmentResult(
                            view.presenter.args.requestKey,
                            bundle
                        )
                        view.expectedParentFragmentManager.popBackStack()
                    } else {
                        // Outside select mode, a screen built from the item id and
                        // VIEW_CUSTOMER_CORPORATE replaces the list.
                        val fragment = CallNavDelegate.newInstance(
                            CustomerCorporateVM.Args(
                                item.id, "VIEW_CUSTOMER_CORPORATE"
                            )
                        )
                        view.expectedParentFragmentManager.replace(
                            fragment
                        )
                    }
                }
            }

            9 -> {
                // The safe call drops the click when the adapter has no onClickListener; branch 11
                // does the same for contacts.
                val companyAdapter = first as HorizontalCompanyAdapter
                (second as Company.Set2).apply {
                    companyAdapter.onClickListener?.onClick(this)
                }
            }

            // Opens the address screen for a corporate customer. Nothing happens without a click
            // listener or while the model holds no corporate customer; past that point a null
            // address item throws at the !! below.
            10 -> {
                val contactAdapter = first as HorizontalCustomerAddressAdapter
                val customerAddress = second as CustomerAddress?
                val clickListener = contactAdapter.onClickListener
                if (clickListener != null) {
                    val customerCorporateFragment =
                        clickListener.first
                    val customerCorporate = customerCorporateFragment.model.customerCorporate.value as CustomerCorporate.Set1?
                    if (customerCorporate == null) {
                        return
                    }
                    // The edit check decides only the fourth Args argument, true when editing is
                    // allowed and false otherwise; every other argument is the same in both
                    // branches.
                    val isEditAllowed: Boolean =
                        customerCorporateFragment.model.isCustomerActionGrantedUseCase.isEditAllowed(
                            customerCorporate
                        )
                    val linkToHistory = "VIEW_ADDRESS"
                    val addressModelArgs: CustomerAddressVM.Args
                    if (isEditAllowed) {
                        addressModelArgs = CustomerAddressVM.Args(
                            customerCorporateFragment.model.args.customerCorporateId,
                            customerAddress!!,
                            false,
                            true,
                            linkToHistory
                        )
                    } else {
                        addressModelArgs = CustomerAddressVM.Args(
                            customerCorporateFragment.model.args.customerCorporateId,
                            customerAddress!!,
                            false,
                            false,
                            linkToHistory
                        )
                    }
                    // The Args clone travels in the arguments bundle under the args key, and the
                    // new fragment replaces the content of R.id.fcv_main in the corporate
                    // fragment's parent manager.
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "args", addressModelArgs.clone()
                    )
                    val fragment = CustomerAddressFragment()
                    fragment.arguments = bundle
                    customerCorporateFragment.parentFragmentManager.replace(
                        R.id.fcv_main,
                        fragment,
                        null
                    )
                }
            }

            11 -> {
                val contactAdapter = first as HorizontalCustomerContactAdapter
                (second as CustomerContact.Set2).apply {
                    contactAdapter.onClickListener?.onClick(this)
                }
            }

            // Hides the keyboard and clears focus first, then marks the phone removed in the
            // contact's customer phone list. dataUpdated runs even when the contact or its phones
            // are null, unlike branch 13.
            12 -> {
                val customerContactFragment = first as EditCustomerContactFragment
                val phone = second as CustomerPhone
                customerContactFragment.requireActivity().hideSoftInputAndClearFocus()
                val model = customerContactFragment.model
                val phones = (model._customerContact.value as CustomerContact.Set1?)?.customer?.phones
                if (phones != null) {
                    CustomerPhone.setPhoneRemoved(phones, phone)
                }
                model.dataUpdated()
            }

            // The company is deleted through the contact object itself, and the model is refreshed
            // only when a contact was present.
            13 -> {
                val contactFragment = first as EditCustomerContactFragment
                val item = second as Company.Set3
                contactFragment.requireActivity().hideSoftInputAndClearFocus()
                val model = contactFragment.model
                val customerContact = model._customerContact.value as CustomerContact.Set1?
                if (customerContact != null) {
                    customerContact.deleteCompany(item)
                    model.dataUpdated()
                }
            }

            // Delivery orders here, and geo entities in branch 15, go to the binder's listener
            // property rather than to an onItemClickListener.
            14 -> {
                val deliveryAdapter = first as DeliveryOrderViewBinder
                (second as Order.Set6).apply {
                    deliveryAdapter.listener.invoke(this)
                }
            }

            15 -> {
                val helperAdapter = first as GeoHelperViewBinder
                (second as GeoEntity).apply {
                    helperAdapter.listener.invoke(this)
                }
            }

            // Row click from FileAdapter. It needs an onItemClickListener and a non-null file, and
            // it hands the file, not the Attachment, to the listener.
            16 -> {
                val filesAdapter = first as FileAdapter
                val attachment = second as Attachment
                val onItemClick = filesAdapter.onItemClickListener
                if (onItemClick != null) {
                    val file = attachment.file
                    if (file != null) {
                        onItemClick(file)
                    }
                }
            }

            17 -> {
                // The generic arguments are not checked at runtime, so these casts only test the
                // fragment class and its inner field class; the click forwards the field's
                // filterField.
                val filterFragment = first as DynamicFilterFragment<*, FilterFieldPresentation.Expandable, *, *, *, *>
                val expandableDynamicField =
                    second as DynamicFilterFragment<*, FilterFieldPresentation.Expandable, *, *, *, *>.RegularExpandableDynamicField
                filterFragment.onDynamicFieldClick(expandableDynamicField.filterField)
            }

            // Closes the pick dialog with a result. The bundle maps requestKey to null and args to
            // the dialog's own arguments, it is sent under requestKey, and the dialog is dismissed
            // only after sending.
            18 -> {
                val pickDialogFragment = first as LongPickDialogFragment
                val requestKey = second as String
                val bundle = bundleOf(requestKey to null, "args" to pickDialogFragment.arguments)
                setFragmentResult(bundle, pickDialogFragment, requestKey)
                pickDialogFragment.dismiss()
            }

            // Inside apply, requestKey is read from the chosen action, so the result is keyed by
            // that key and carries the action itself as its value; the sheet is dismissed
            // afterwards.
            19 -> {
                val menuFragment = first as BottomSheetMenuFragment
                (second as ILongPickItem.Action).apply {
                    val resultKey = requestKey
                    val bundle = bundleOf(resultKey to this)
                    setFragmentResult(bundle, menuFragment, resultKey)
                    menuFragment.dismiss()
                }
            }

            20 -> {
                val optionsAdapter = first as MoreOptionViewBinder
                (second as MoreOptions).apply {
                    optionsAdapter.onItemClickListener.invoke(this)
                }
            }

            // The period item binder receives an EnableCallerIdItem through its
            // onItemClickListener.
            21 -> {
                val idAdapter = first as PeriodItemViewBinder
                (second as EnableCallerIdItem).apply {
                    idAdapter.onItemClickListener.invoke(this)
                }
            }

            22 -> {
                // The Pair is passed as a whole, not split into its parts.
                val adapter = first as MoreOptionViewBinder
                val item = second as Pair<*, *>
                adapter.onItemClickListener.invoke(item)
            }

            // Copies the property block's text to the clipboard with the label FCM token. The
            // fragment only supplies the context for the copy and for its toast callback.
            23 -> {
                val propertyBlockView = first as PropertyBlockView
                val debugModeFragment = second as DevModeFragment
                val text = propertyBlockView.text
                val context = debugModeFragment.requireContext()
                toClipboard(context, text.toString(), "FCM token",
                    ToastClipboardCallback(
                        context,
                        0
                    ),
                )
            }

            24 -> {
                val notificationAdapter = first as NotificationViewBinder
                (second as NotificationItem).apply {
                    notificationAdapter.onItemClickListener.invoke(this)
                }
            }

            // Passes the item's idList together with the clicked view, not the item itself.
            25 -> {
                val tagAdapter = first as TagLinkViewBinder
                (second as NotificationDateItem).apply {
                    tagAdapter.onBindViewListener.invoke(this.idList, view)
                }
            }

            26 -> {
                val ticketAdapter = first as TicketViewBinder
                (second as UiTicket).apply {
                    ticketAdapter.onItemClickListener.invoke(this)
                }
            }

            27 -> {
                val optionAdapter = first as MoreOptionViewBinder
                (second as Document).apply {
                    optionAdapter.onItemClickListener.invoke(this)
                }
            }

            // Goes to onMarkClickListener rather than to an item click listener.
            28 -> {
                val supportAdapter = first as TicketChatMessageSupportViewBinder
                (second as ChatItem.UiMessage.Support).apply {
                    supportAdapter.onMarkClickListener.invoke(this)
                }
            }

            else -> {
                // Catch-all: any id not matched above, including negative ones, is treated as a
                // ticket status group click.
                val groupAdapter = first as TicketStatusGroupViewBinder
                (second as TicketStatusGroup).apply {
                    groupAdapter.onItemClickListener.invoke(this)
                }
            }
        }
    }
}
