/*
 * Turns navigation events into screen changes, dialogs and sheets for one host fragment. Each
 * observer is bound to one integer classId, and onChanged sends every incoming Event to the one
 * branch for that id. Ids 0 through 23 have their own branches, and any other id shares the
 * phone-number chooser. Every branch checks and sets the event's handled flag, then casts
 * event.value to the argument type it expects. Most branches then either replace the screen in the
 * main container of the root fragment manager, which the two file-level helpers find, or show a
 * dialog or sheet on the host's child fragment manager. Branch 2 instead forwards to an
 * activity-scoped LastDialogVM, and the menu branches 19 and 23 first turn entity menu items into
 * ILongPickItem.Action rows.
 */
package com.telravia.mobile.presentation.main.impl

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.telravia.mobile.presentation.app.model.chats.getIconResId
import com.telravia.mobile.presentation.app.model.chats.getLocalizedName
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.app.model.getFullName
import com.telravia.mobile.presentation.main.LastDialogVM
import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.common.ChatDialogNavDelegate
import com.telravia.mobile.presentation.main.communications.detail.email.EmailDetailsFragment
import com.telravia.mobile.presentation.main.communications.detail.email.EmailDetailsVM
import com.telravia.mobile.presentation.main.communications.detail.mgmessage.MGMessageDetailsFragment
import com.telravia.mobile.presentation.main.communications.detail.mgmessage.MGMessageDetailsVM
import com.telravia.mobile.presentation.main.communications.detail.sms.SmsDetailsFragment
import com.telravia.mobile.presentation.main.communications.detail.sms.SmsDetailsVM
import com.telravia.mobile.presentation.main.communications.edit.email.EmailPreviewBottomSheet
import com.telravia.mobile.presentation.main.communications.edit.email.EmailPreviewVM
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailFragment
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsFragment
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListFragment
import com.telravia.mobile.presentation.main.communications.edit.waba.list.TemplateListVM
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerVM
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeVM
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusPresenter
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusVM
import com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentDialogFragment
import com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentVM
import com.telravia.mobile.presentation.main.pick.tags.PickTagFragment
import com.telravia.mobile.presentation.main.pick.tags.PickTagVM
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import com.telravia.mobile.presentation.main.tasks.TasksListVM
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment

// The root manager is the activity's: the one holding the screen shown in the main container.
private fun isRootFragmentManager(fragmentManager: FragmentManager): Boolean =
    fragmentManager.findFragmentById(R.id.fcv_main) != null

// Tries the host's parent fragment manager first, then the one of its parent fragment.
private fun Fragment.findRootFragmentManager(): FragmentManager {
    // Only two levels are searched: the manager that holds the host, then the one that holds the
    // host's parent. A host nested deeper matches neither and falls through to the exception
    // below. parentFragmentManager itself throws IllegalStateException when the host is not
    // attached to a manager.
    val fragmentManager = parentFragmentManager.takeIf { isRootFragmentManager(it) }
        ?: parentFragment?.parentFragmentManager?.takeIf { isRootFragmentManager(it) }
    // Nothing in this file catches this exception, so a host outside the expected hierarchy makes
    // the navigation call throw instead of doing nothing.
    return fragmentManager ?: throw IllegalStateException("Could not find root fragment manager!")
}

// Each classId handles a different navigation event for the host fragment.
class TaskNavDelegateObserver(
    private val classId: Int,
    private val host: Fragment,
) :
    Observer<Event<*>> {

    /**
     * Branch 0: the task pager screen replaces whatever is in the main container, and its args go
     * under the bundle key "args".
     */
    private fun openTask(event: Event<*>) {
        // The handled flag makes each event one-shot: once it is set, the same Event delivered
        // again to this observer skips the body. The flag is set before the cast and the
        // transaction, so an event whose payload fails the cast still counts as consumed.
        if (!event.handled) {
            event.handled = true
            val openTaskDetail: (TaskVM.Args) -> Unit = { args ->
                val fragment = TaskPagerFragment().apply { arguments = bundleOf("args" to args) }
                host.findRootFragmentManager().replace(R.id.fcv_main, fragment, null)
            }
            // The cast throws ClassCastException if the event carries any other type. The lambda
            // runs at once, so wrapping the work in it defers nothing.
            openTaskDetail(event.value as TaskVM.Args)
        }
    }

    /**
     * Branch 1: the customer-note screen replaces the main container.
     */
    private fun openAddCustomerNote(event: Event<*>) {
        if (!event.handled) {
            event.handled = true
            // This fragment comes from CallNavDelegate.newInstance, which takes the note args
            // directly instead of a Bundle built in this file.
            val fragment = CallNavDelegate.newInstance(event.value as AddCustomerNoteVM.Args)
            host.findRootFragmentManager().replace(R.id.fcv_main, fragment, null)
        }
    }

    /**
     * Branch 2 opens no fragment itself and hands the chosen last dialog to LastDialogVM.
     */
    private fun openLastDialog(event: Event<*>) {
        if (!event.handled) {
            event.handled = true
            val args = event.value as ChatDialogNavDelegate.Args
            // All three providers point at the activity, so the view model comes from the
            // activity's store and is the same LastDialogVM instance that other fragments of that
            // activity get. Reading value creates it now, and requireActivity throws if the host
            // is detached at that moment.
            host.createViewModelLazy(
                LastDialogVM::class,
                { host.requireActivity().viewModelStore },
                { host.requireActivity().defaultViewModelCreationExtras },
                { host.requireActivity().defaultViewModelProviderFactory }
            ).value.openLastDialog(args.lastDialog)
        }
    }

    /**
     * Branch 3: the edit-customer screen from EditCustomerPresenter.newInstance replaces the main
     * container.
     */
    private fun openEditCustomer(event: Event<*>) {
        if (!event.handled) {
            event.handled = true
            val openEditCustomer: (EditCustomerVM.Args) -> Unit = { args ->
                val fragment = EditCustomerPresenter.newInstance(args)
                host.findRootFragmentManager().replace(R.id.fcv_main, fragment, null)
            }
            openEditCustomer(event.value as EditCustomerVM.Args)
        }
    }

    /**
     * Branch 4: email details replace the main container.
     */
    private fun openEmailDetails(event: Event<*>) {
        if (!event.handled) {
            event.handled = true
            // The args travel under the key "KEY_ARGS", and the details fragment can read them
            // back only under that exact key. bundleOf throws IllegalArgumentException for value
            // types a Bundle cannot hold, so the args type must be one it supports.
            val openDetails: (EmailDetailsVM.Args) -> Unit = { args ->
                host.findRootFragmentManager().replace(
                    R.id.fcv_main,
                    EmailDetailsFragment().apply { arguments = bundleOf("KEY_ARGS" to args) },
                    null
                )
            }
            openDetails(event.value as EmailDetailsVM.Args)
        }
    }

    /**
     * Branch 5 shows the preview as a sheet on the host's child fragment manager instead of
     * replacing the main screen, so the sheet belongs to the host and is torn down with it.
     */
    private fun openEmailPreview(event: Event<*>) {
        if (!event.handled) {
            event.handled = true
            // Unlike the other screens, the preview uses its own bundle key,
            // "EMAIL_PREVIEW_ARGS_KEY", which the sheet must read back exactly.
            val openEmailPreview: (EmailPreviewVM.Args) -> Unit = { args ->
                host.childFragmentManager.show(
                    EmailPreviewBottomSheet().apply { arguments = bundleOf("EMAIL_PREVIEW_ARGS_KEY" to args) }
                )
            }
            openEmailPreview(event.value as EmailPreviewVM.Args)
        }
    }

    /**
     * The branch is fixed by classId at construction, and the event's content never chooses it. An
     * observer wired with the wrong id casts the payload to the wrong type and throws.
     */
    override fun onChanged(value: Event<*>) {
        // Icon resource ids are held in locals that the menu branches 19 and 23 reuse. Several
        // rows share one local, so changing a value here changes the icon of every row that uses
        // it.
        val resId2 = R.drawable.ic_delete_outlined
        val ivSms = R.drawable.ic_sms_chat_outlined
        val ivCall = R.drawable.ic_phone
        val ivEmail = R.drawable.ic_sms_outlined
        val ivWhatsapp = R.drawable.ic_mail_outline
        val ivAddTask = R.drawable.ic_whatsapp_outlined
        val validate = R.drawable.ic_task_add_new
        when (classId) {
            0 -> openTask(value)
            1 -> openAddCustomerNote(value)
            2 -> openLastDialog(value)
            3 -> openEditCustomer(value)
            4 -> openEmailDetails(value)
            5 -> openEmailPreview(value)
            // Branch 6: message details, opened the same way as the email details in branch 4 but
            // with MGMessageDetailsFragment.
            6 -> {
                if (!value.handled) {
                    value.handled = true
                    val openDetails: (MGMessageDetailsVM.Args) -> Unit = { args ->
                        host.findRootFragmentManager().replace(
                            R.id.fcv_main,
                            MGMessageDetailsFragment().apply { arguments = bundleOf("KEY_ARGS" to args) },
                            null
                        )
                    }
                    openDetails(value.value as MGMessageDetailsVM.Args)
                }
            }

            // Branch 7: the order screen replaces the main container.
            7 -> {
                if (!value.handled) {
                    value.handled = true
                    val args = value.value as OrderVM.Args
                    val f = OrderFragment().apply {
                        // putParcelable requires OrderVM.Args to be Parcelable, and
                        // "KEY_ARGS_ORDER_VM" is the key OrderFragment must read it back under.
                        arguments = Bundle().apply { putParcelable("KEY_ARGS_ORDER_VM", args) }
                    }
                    host.findRootFragmentManager().replace(R.id.fcv_main, f, null)
                }
            }

            // Branch 8: the order status screen from OrderStatusPresenter.newInstance replaces the
            // main container.
            8 -> {
                if (!value.handled) {
                    value.handled = true
                    val openStatusDialog: (OrderStatusVM.Args) -> Unit = { args ->
                        val fragment = OrderStatusPresenter.newInstance(args)
                        host.findRootFragmentManager().replace(R.id.fcv_main, fragment, null)
                    }
                    openStatusDialog(value.value as OrderStatusVM.Args)
                }
            }

            // Branch 9: a date-pick dialog, built by SavedTaskFilter.newInstance from the args, is
            // shown on the host's child manager.
            9 -> {
                if (!value.handled) {
                    value.handled = true
                    val openPickDateDialog: (PickDateDialogFragment.Args) -> Unit = { args ->
                        val dialog = SavedTaskFilter.newInstance(args)
                        host.childFragmentManager.show(dialog)
                    }
                    openPickDateDialog(value.value as PickDateDialogFragment.Args)
                }
            }

            // Branch 10: the date-time dialog is shown on the child manager, with its args under
            // "args".
            10 -> {
                if (!value.handled) {
                    value.handled = true
                    val openPickDateTimeDialog: (PickDateTimeDialogVM.Args) -> Unit = { args ->
                        val dialog = PickDateTimeDialogFragment().apply { arguments = bundleOf("args" to args) }
                        host.childFragmentManager.show(dialog)
                    }
                    openPickDateTimeDialog(value.value as PickDateTimeDialogVM.Args)
                }
            }

            // Branch 11: the delivery-time screen fully replaces the main container and is not
            // shown as a child dialog.
            11 -> {
                if (!value.handled) {
                    value.handled = true
                    val openTimePickerDialog: (OrderDeliveryTimeVM.Args) -> Unit = { args ->
                        val fragment = OrderDeliveryTimeFragment().apply { arguments = bundleOf("args" to args) }
                        host.findRootFragmentManager().replace(R.id.fcv_main, fragment, null)
                    }
                    openTimePickerDialog(value.value as OrderDeliveryTimeVM.Args)
                }
            }

            // Branch 12: the tag picker replaces the main container, with its args under "args".
            12 -> {
                if (!value.handled) {
                    value.handled = true
                    val openTagsDialog: (PickTagVM.Args) -> Unit = { args ->
                        val fragment = PickTagFragment().apply { arguments = bundleOf("args" to args) }
                        host.findRootFragmentManager().replace(R.id.fcv_main, fragment, null)
                    }
                    openTagsDialog(value.value as PickTagVM.Args)
                }
            }

            // Branch 13: the email editor replaces the main container, with its args under
            // "KEY_ARGS".
            13 -> {
                if (!value.handled) {
                    value.handled = true
                    val openEmailEditor: (SendEmailVM.Args) -> Unit = { args ->
                        host.findRootFragmentManager().replace(
                            R.id.fcv_main,
                            SendEmailFragment().apply { arguments = bundleOf("KEY_ARGS" to args) },
                            null
                        )
                    }
                    openEmailEditor(value.value as SendEmailVM.Args)
                }
            }

            // Branch 14: the SMS editor, opened exactly like the email editor in branch 13.
            14 -> {
                if (!value.handled) {
                    value.handled = true
                    val openSmsEditor: (SendSmsVM.Args) -> Unit = { args ->
                        host.findRootFragmentManager().replace(
                            R.id.fcv_main,
                            SendSmsFragment().apply { arguments = bundleOf("KEY_ARGS" to args) },
                            null
                        )
                    }
                    openSmsEditor(value.value as SendSmsVM.Args)
                }
            }

            // Branch 15: the template args go straight to CallNavDelegate.newInstance, and the
            // fragment it returns replaces the main container.
            15 -> {
                if (!value.handled) {
                    value.handled = true
                    val openSelectPhoneNumberSheet: (SendTemplateVM.Args) -> Unit = { args ->
                        host.findRootFragmentManager().replace(
                            R.id.fcv_main,
                            CallNavDelegate.newInstance(args),
                            null
                        )
                    }
                    openSelectPhoneNumberSheet(value.value as SendTemplateVM.Args)
                }
            }

            // Branch 16: SMS details replace the main container, with their args under "KEY_ARGS".
            16 -> {
                if (!value.handled) {
                    value.handled = true
                    val openDetails: (SmsDetailsVM.Args) -> Unit = { args ->
                        host.findRootFragmentManager().replace(
                            R.id.fcv_main,
                            SmsDetailsFragment().apply { arguments = bundleOf("KEY_ARGS" to args) },
                            null
                        )
                    }
                    openDetails(value.value as SmsDetailsVM.Args)
                }
            }

            // Branch 17: the status-comment dialog goes on the host's child manager, so it does
            // not disturb the main container.
            17 -> {
                if (!value.handled) {
                    value.handled = true
                    val openStatusCommentDialog: (StatusCommentVM.Args) -> Unit = { args ->
                        val dialog = StatusCommentDialogFragment().apply { arguments = bundleOf("args" to args) }
                        host.childFragmentManager.show(dialog)
                    }
                    openStatusCommentDialog(value.value as StatusCommentVM.Args)
                }
            }

            // Branch 18: the template list replaces the main container.
            18 -> {
                if (!value.handled) {
                    value.handled = true
                    val openTemplateListDialog: (TemplateListVM.Args) -> Unit = { args ->
                        val fragment = TemplateListFragment().apply { arguments = bundleOf("args" to args) }
                        host.findRootFragmentManager().replace(R.id.fcv_main, fragment, null)
                    }
                    openTemplateListDialog(value.value as TemplateListVM.Args)
                }
            }

            // Branch 19 builds the long-press menu for a customer. Each item becomes one action
            // row, and a lone call item skips the sheet and dials at once.
            19 -> {
                if (!value.handled) {
                    value.handled = true
                    // menu.entity is cast to Customer.Set2 in several rows and in the sheet title,
                    // so this branch expects a customer entity; any other type throws
                    // ClassCastException.
                    val menu =
                        value.value as BaseBottomSheetMenuDelegate.Menu

                    // items is read as an untyped Iterable, and each element is cast to
                    // CustomerBottomSheetMenuDelegate.Item. The when is used as an expression with
                    // no else, so it must cover every Item case, and a new case fails compilation
                    // until a row is added here. The rows keep the order of menu.items.
                    val data = (menu.items as Iterable<*>).map<Any?, ILongPickItem> { item ->
                        when (val actions = item as CustomerBottomSheetMenuDelegate.Item) {
                            // Object cases match by equality. Cases with data use is checks, and
                            // Call and Chat read their fields through the smart-cast actions.
                            CustomerBottomSheetMenuDelegate.Item.AddOrder -> ILongPickItem.Action(
                                "CLICK_ADD_ORDER",
                                R.drawable.ic_cart_add_new,
                                host.getString(R.string.long_pick_order_create_title)
                            )

                            CustomerBottomSheetMenuDelegate.Item.AddTask -> ILongPickItem.Action(
                                "CLICK_ADD_TASK",
                                validate,
                                host.getString(R.string.long_pick_add_task_title)
                            )

                            CustomerBottomSheetMenuDelegate.Item.AddTag -> ILongPickItem.Action(
                                "CLICK_ADD_TAG",
                                R.drawable.ic_label,
                                host.getString(R.string.customer_add_tag)
                            )

                            CustomerBottomSheetMenuDelegate.Item.AddNote -> ILongPickItem.Action(
                                "CLICK_ADD_NOTE",
                                R.drawable.ic_notebook,
                                host.getString(R.string.customer_add_note)
                            )

                            CustomerBottomSheetMenuDelegate.Item.AddFile -> ILongPickItem.Action(
                                "CLICK_ADD_FILE",
                                R.drawable.ic_file_outlined,
                                host.getString(R.string.add_file)
                            )

                            is CustomerBottomSheetMenuDelegate.Item.CallList -> ILongPickItem.Action(
                                "CLICK_CALL_LIST",
                                ivCall,
                                host.getString(R.string.long_pick_call_title)
                            )

                            is CustomerBottomSheetMenuDelegate.Item.Call -> ILongPickItem.Action(
                                "CLICK_CALL",
                                ivCall,
                                host.getString(R.string.long_pick_call_title),
                                subtitle = actions.phone,
                                payloadString = actions.phone
                            )

                            is CustomerBottomSheetMenuDelegate.Item.Sms -> ILongPickItem.Action(
                                "CLICK_SMS",
                                ivEmail,
                                host.getString(R.string.long_pick_send_sms_title),
                                payload = menu.entity as Customer.Set2
                            )

                            is CustomerBottomSheetMenuDelegate.Item.Email -> ILongPickItem.Action(
                                "CLICK_EMAIL",
                                ivWhatsapp,
                                host.getString(R.string.long_pick_email_title),
                                payload = menu.entity as Customer.Set2
                            )

                            is CustomerBottomSheetMenuDelegate.Item.ChatList -> ILongPickItem.Action(
                                "CLICK_CHAT_LIST",
                                ivSms,
                                host.getString(R.string.long_pick_open_chat_title)
                            )

                            // A locked row keeps its request key and entity payload but sets
                            // isLocked, the same flag used by both unavailable template rows
                            // below.
                            CustomerBottomSheetMenuDelegate.Item.ChatNotAvailable -> ILongPickItem.Action(
                                "CLICK_CHAT_NOT_AVAILABLE",
                                ivSms,
                                host.getString(R.string.long_pick_open_chat_title),
                                payload = menu.entity as Customer.Set2,
                                isLocked = true
                            )

                            is CustomerBottomSheetMenuDelegate.Item.Chat -> ILongPickItem.Action(
                                "CLICK_CHAT",
                                getIconResId(actions.dialog.channelType),
                                host.getString(R.string.long_pick_open_chat_title),
                                subtitle = actions.dialog.channelName
                                    ?: getLocalizedName(actions.dialog.channelType),
                                payload = actions.dialog
                            )

                            // All three template rows use the ivAddTask icon and the same title,
                            // and differ only in request key and isLocked.
                            CustomerBottomSheetMenuDelegate.Item.WabaTemplate -> ILongPickItem.Action(
                                "CLICK_WABA_TEMPLATE",
                                ivAddTask,
                                host.getString(R.string.long_pick_send_template_chat_title),
                                payload = menu.entity as Customer.Set2
                            )

                            CustomerBottomSheetMenuDelegate.Item.WabaTemplateNotAvailable -> ILongPickItem.Action(
                                "CLICK_WABA_TEMPLATE_NOT_AVAILABLE",
                                ivAddTask,
                                host.getString(R.string.long_pick_send_template_chat_title),
                                payload = menu.entity as Customer.Set2,
                                isLocked = true
                            )

                            CustomerBottomSheetMenuDelegate.Item.WabaTemplateAndChatNotAvailable -> ILongPickItem.Action(
                                "CLICK_WABA_TEMPLATE_AND_CHAT_NOT_AVAILABLE",
                                ivAddTask,
                                host.getString(R.string.long_pick_send_template_chat_title),
                                payload = menu.entity as Customer.Set2,
                                isLocked = true
                            )

                            // Delete is the only customer row marked isNoticeAction.
                            CustomerBottomSheetMenuDelegate.Item.Delete -> ILongPickItem.Action(
                                "CLICK_DELETE",
                                resId2,
                                host.getString(R.string.long_pick_delete_task_title),
                                isNoticeAction = true
                            )
                        }
                    }

                    // This is the first row's requestKey, or null when data is empty, so an empty
                    // menu falls to the sheet path and opens a sheet with no rows.
                    val action = (data.firstOrNull() as? ILongPickItem.Action)?.requestKey
                    // The shortcut needs exactly one row keyed CLICK_CALL. Example: items =
                    // [Call("555")] gives one row whose payloadString is "555", so the dialer
                    // opens with that number and no sheet appears. Items = [Call("555"), AddNote]
                    // gives two rows and the sheet. A CallList item is keyed CLICK_CALL_LIST and
                    // never takes the shortcut.
                    if (data.size == 1 && action == "CLICK_CALL") {
                        (data.first() as ILongPickItem.Action).payloadString?.let {
                            // Dialing goes through the app-wide intentLauncher on App.APP. If the
                            // lone call row has a null payloadString, let skips it and nothing
                            // opens, yet the event is already consumed.
                            App.APP.intentLauncher.startDialApp(
                                it
                            )
                        }
                    } else {
                        // The sheet title is the customer's full name, resolved with the host's
                        // context. requireContext throws if the host is detached.
                        val args = BottomSheetMenuVM.Args(
                            data, (menu.entity as Customer.Set2).getFullName(host.requireContext())
                        )
                        // The sheet fragment comes from CallNavDelegate.newInstance and is
                        // attached to the host's child manager, so it closes with the host.
                        host.childFragmentManager.show(CallNavDelegate.newInstance(args))
                    }
                }
            }

            // Branch 20 is a plain phone-number chooser. Example: the value ["111", null, "222"]
            // yields two CLICK_CALL rows titled "111" and "222", each carrying its number as
            // payloadString.
            20 -> {
                if (!value.handled) {
                    value.handled = true
                    // Because of erasure, the cast checks only that the value is a List, not its
                    // element type. Null entries are dropped, and a list that is empty or all null
                    // still opens a sheet with no rows.
                    val phoneNumbers = (value.value as List<String?>).filterNotNull()
                    val data = phoneNumbers.map { number ->
                        ILongPickItem.Action(
                            "CLICK_CALL",
                            R.drawable.ic_phone,
                            number,
                            payloadString = number
                        )
                    }

                    val args = BottomSheetMenuVM.Args(
                        data,
                        host.getString(R.string.long_pick_call_title)
                    )

                    host.childFragmentManager.show(CallNavDelegate.newInstance(args))
                }
            }

            // Branch 21 makes one chat row per last dialog, with its channel's icon and titled by
            // channelName, or by the localized channel-type name when channelName is null. The
            // dialog object rides along as payload.
            21 -> {
                if (!value.handled) {
                    value.handled = true
                    // Null dialogs are dropped here, as null numbers are in branch 20, so every
                    // row has a dialog behind it.
                    val dialogs = (value.value as List<MGLastDialogDTO?>).filterNotNull()
                    val actions = dialogs.map { dialog ->
                        ILongPickItem.Action(
                            "CLICK_CHAT",
                            getIconResId(dialog.channelType),
                            dialog.channelName
                                ?: getLocalizedName(dialog.channelType),
                            payload = dialog
                        )
                    }

                    val args = BottomSheetMenuVM.Args(
                        actions, host.getString(R.string.long_pick_open_chat_title)
                    )

                    host.childFragmentManager.show(CallNavDelegate.newInstance(args))
                }
            }

            // Branch 22: the tasks list screen replaces the main container, with its args under
            // "args".
            22 -> {
                if (!value.handled) {
                    value.handled = true
                    val openTasksListActivity: (TasksListVM.Args) -> Unit = { args ->
                        val fragment = TasksListFragment().apply { arguments = bundleOf("args" to args) }
                        host.findRootFragmentManager().replace(R.id.fcv_main, fragment, null)
                    }
                    openTasksListActivity(value.value as TasksListVM.Args)
                }
            }

            // Branch 23 is the order version of branch 19 and maps rows the same way, but it has
            // no single-call shortcut: even one call row opens the sheet.
            23 -> {
                if (!value.handled) {
                    value.handled = true
                    val menu =
                        value.value as BaseBottomSheetMenuDelegate.Menu

                    // Each element is cast to OrderBottomSheetMenuDelegate.Item, and the when has
                    // no else, so a new Item case needs a row here before the code compiles.
                    val data = (menu.items as Iterable<*>).map<Any?, ILongPickItem> { item ->
                        when (val actions = item as OrderBottomSheetMenuDelegate.Item) {
                            // ChangeStatus appears only in the order menu. CreateTask reuses the
                            // customer menu's CLICK_ADD_TASK key and icon, and Delete is again the
                            // only isNoticeAction row.
                            OrderBottomSheetMenuDelegate.Item.ChangeStatus -> ILongPickItem.Action(
                                "CLICK_CHANGE_STATUS",
                                R.drawable.ic_transport_delivery,
                                host.getString(R.string.change_order_status)
                            )

                            OrderBottomSheetMenuDelegate.Item.CreateTask -> ILongPickItem.Action(
                                "CLICK_ADD_TASK",
                                validate,
                                host.getString(R.string.long_pick_add_task_title)
                            )

                            OrderBottomSheetMenuDelegate.Item.Delete -> ILongPickItem.Action(
                                "CLICK_DELETE",
                                resId2,
                                host.getString(R.string.long_pick_delete_task_title),
                                isNoticeAction = true
                            )

                            is OrderBottomSheetMenuDelegate.Item.CallList -> ILongPickItem.Action(
                                "CLICK_CALL_LIST",
                                ivCall,
                                host.getString(R.string.long_pick_call_title)
                            )

                            is OrderBottomSheetMenuDelegate.Item.Call -> ILongPickItem.Action(
                                "CLICK_CALL",
                                ivCall,
                                host.getString(R.string.long_pick_call_title),
                                subtitle = actions.phone,
                                payloadString = actions.phone
                            )

                            is OrderBottomSheetMenuDelegate.Item.Sms -> ILongPickItem.Action(
                                "CLICK_SMS",
                                ivEmail,
                                host.getString(R.string.long_pick_send_sms_title),
                                payload = menu.entity as Order.Set2
                            )

                            is OrderBottomSheetMenuDelegate.Item.Email -> ILongPickItem.Action(
                                "CLICK_EMAIL",
                                ivWhatsapp,
                                host.getString(R.string.long_pick_email_title),
                                payload = menu.entity as Order.Set2
                            )

                            is OrderBottomSheetMenuDelegate.Item.Chat -> ILongPickItem.Action(
                                "CLICK_CHAT",
                                getIconResId(actions.dialog.channelType),
                                host.getString(R.string.long_pick_open_chat_title),
                                subtitle = actions.dialog.channelName,
                                payloadString = actions.dialog.chatId
                            )

                            // The order Chat row above differs from branch 19: its subtitle is
                            // channelName with no localized fallback, and it carries chatId as
                            // payloadString instead of the dialog object as payload.
                            OrderBottomSheetMenuDelegate.Item.ChatNotAvailable -> ILongPickItem.Action(
                                "CLICK_CHAT_NOT_AVAILABLE",
                                ivSms,
                                host.getString(R.string.long_pick_open_chat_title),
                                payload = menu.entity as Order.Set2,
                                isLocked = true
                            )

                            // The template and unavailable rows match the customer menu's, except
                            // that their payload is the Order.Set2 entity.
                            OrderBottomSheetMenuDelegate.Item.WabaTemplate -> ILongPickItem.Action(
                                "CLICK_WABA_TEMPLATE",
                                ivAddTask,
                                host.getString(R.string.long_pick_send_template_chat_title),
                                payload = menu.entity as Order.Set2
                            )

                            OrderBottomSheetMenuDelegate.Item.WabaTemplateNotAvailable -> ILongPickItem.Action(
                                "CLICK_WABA_TEMPLATE_NOT_AVAILABLE",
                                ivAddTask,
                                host.getString(R.string.long_pick_send_template_chat_title),
                                payload = menu.entity as Order.Set2,
                                isLocked = true
                            )

                            OrderBottomSheetMenuDelegate.Item.WabaTemplateAndChatNotAvailable -> ILongPickItem.Action(
                                "CLICK_WABA_TEMPLATE_AND_CHAT_NOT_AVAILABLE",
                                ivAddTask,
                                host.getString(R.string.long_pick_send_template_chat_title),
                                payload = menu.entity as Order.Set2,
                                isLocked = true
                            )
                        }
                    }

                    // The title joins the order label and the order number with a space; for
                    // example, if R.string.order reads "Order" and number is 42, the title is
                    // "Order 42". The Order.Set2 cast throws for any other entity type.
                    val args = BottomSheetMenuVM.Args(
                        data,
                        "${host.getString(R.string.order)} ${(menu.entity as Order.Set2).number}"
                    )
                    // Like the customer menu, the sheet lives on the host's child manager.
                    host.childFragmentManager.show(CallNavDelegate.newInstance(args))
                }
            }

            else -> {
                // Any classId not matched above, including negative ids and ids past 23, lands
                // here and builds the same phone-number chooser as branch 20.
                if (!value.handled) {
                    value.handled = true
                    // The list cast is unchecked for its elements and nulls are dropped, just as
                    // in branch 20.
                    val phoneNumbers = (value.value as List<String?>).filterNotNull()
                    val data = phoneNumbers.map { number ->
                        ILongPickItem.Action(
                            "CLICK_CALL",
                            R.drawable.ic_phone,
                            number,
                            payloadString = number
                        )
                    }

                    val args = BottomSheetMenuVM.Args(
                        data,
                        host.getString(R.string.long_pick_call_title)
                    )

                    // As in branch 20, the sheet title is the generic call title, not a customer
                    // or order name.
                    host.childFragmentManager.show(CallNavDelegate.newInstance(args))
                }
            }
        }
    }
}
