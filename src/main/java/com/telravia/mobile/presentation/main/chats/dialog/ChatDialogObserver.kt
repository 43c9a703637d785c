/*
 * Routes LiveData updates from the chat dialog screen to UI actions on the owning
 * ChatDialogFragment, choosing the action by the integer classId fixed at construction. classId 0
 * takes a list of view ids and sets the order menu icon and the header arrow; every other classId
 * casts the value to Event and runs one action: opening a bottom sheet, replacing the main
 * container, starting a picker or camera launcher, showing a toast or moving the message list.
 * Each Event branch checks and sets handled before acting, so an event delivered again runs its
 * action only once. All state lives in the fragment, reached through its helpers, launchers,
 * fragment managers and list adapter.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import com.telravia.mobile.colorOnSurfaceLight
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.response.Command
import com.telravia.mobile.model.mg.chat.response.QuickResponse
import com.telravia.mobile.model.mg.chat.response.QuickResponseOption
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.model.chats.ChannelError
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.checkable.CheckableImageView
import com.telravia.mobile.presentation.contracts.CapturePhotoVideoContract
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsFragment
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsVM
import com.telravia.mobile.presentation.main.chats.bottom.CustomerBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.EditCustomerBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.OrderBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.ProductBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseGroupsFragment
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListFragment
import com.telravia.mobile.presentation.main.chats.bottom.response.QuickResponseListVM
import com.telravia.mobile.presentation.main.chats.bottom.voice.VoiceMessageBottomSheet
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.chats.links.PaymentLinksBottomSheetFragment
import com.telravia.mobile.presentation.main.chats.waba.ChatTemplateBottomSheet
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import com.telravia.mobile.presentation.main.longpick.LongPickVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListBottomSheetFragment
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderBottomSheetFragment
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.sites.SitesBottomSheetFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM
import com.telravia.mobile.presentation.main.pick.tags.PickTagFragment
import com.telravia.mobile.presentation.main.pick.tags.PickTagVM
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter
import com.telravia.mobile.presentation.main.products.detail.ProductVM

/**
 * One instance handles one source, selected by classId. Ids 1 to 28 have their own branch, and any
 * other non-zero id falls through to the assign-chats branch. A value of the wrong type for its id
 * fails at the cast with ClassCastException.
 */
class ChatDialogObserver(val fragment: ChatDialogFragment, val classId: Int) : Observer<Any?> {

    /**
     * Entry point called by LiveData. Only classId 0 reads a plain value here; every other id
     * forwards to the Event overload, so its value must be an Event.
     */
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val orderDefaultTemplates = value as List<Int>
                val headerBinding = fragment.headerBinding
                // The arrow depends only on the list being non-empty, so it can stay visible even
                // when the else branch hides the menu item.
                val orderTemplatesVisible = headerBinding.ivDownArrow
                orderTemplatesVisible.isVisible = !orderDefaultTemplates.isNullOrEmpty()
                // The item is made visible first and hidden again only by the else branch, so each
                // update fully sets its state.
                fragment.orderMenuItem.isVisible = true
                // The checks run in priority order: create, then draft, then open. A list holding
                // both cl_open_order and cl_create_order gets the add-new cart icon.
                when {
                    orderDefaultTemplates.contains(R.id.cl_create_order) -> {
                        fragment.orderMenuItem.setIcon(R.drawable.ic_cart_add_new_white)
                    }

                    orderDefaultTemplates.contains(R.id.cl_open_order_draft) -> {
                        fragment.orderMenuItem.setIcon(R.drawable.ic_cart_draft)
                    }

                    orderDefaultTemplates.contains(R.id.cl_open_order) -> {
                        fragment.orderMenuItem.setIcon(R.drawable.ic_cart)
                    }

                    else -> {
                        fragment.orderMenuItem.isVisible = false
                    }
                }
            }
            else -> onChanged(value as Event<*>)
        }
    }

    fun onChanged(event: Event<*>) {
        when (classId) {
            // Boolean event: true opens the quick response groups sheet, false closes it.
            1 -> if (!event.handled) {
                event.handled = true
                if (event.value as Boolean) {
                    val quickResponseHelper = fragment.quickResponseHelper
                    val behavior = quickResponseHelper.behavior
                    // The groups list is only opened when the sheet is currently hidden
                    if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        val fragmentManager = quickResponseHelper.childFragmentManager
                        val containerId = quickResponseHelper.container.id
                        // The container is replaced only when it does not already hold a groups
                        // fragment, so reopening reuses the existing instance.
                        if (fragmentManager.findFragmentById(containerId) !is QuickResponseGroupsFragment) {
                            fragmentManager.replace(containerId, QuickResponseGroupsFragment(), null)
                        }
                        // Half expanded is the open state for this sheet; the list branch below
                        // uses it too.
                        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                } else {
                    fragment.quickResponseHelper.hideBottomSheet()
                }
            }
            // Message input text drives slash filtering. Text such as "/pri" is stored as the
            // filter and opens the list; null, "" or "hello" clears the filter and hides the
            // sheet.
            2 -> if (!event.handled) {
                event.handled = true
                val value = event.value as String?
                val data = fragment.bottomSheetModel._quickReplyFilterData
                if (value != null && value.startsWith("/")) {
                    // The filter is written before the state check, so it still updates while the
                    // sheet is already open and no fragment is replaced.
                    data.value = value
                    val quickResponseHelper = fragment.quickResponseHelper
                    val behavior = quickResponseHelper.behavior
                    if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        val fragmentManager = quickResponseHelper.childFragmentManager
                        val containerId = quickResponseHelper.container.id
                        if (fragmentManager.findFragmentById(containerId) !is QuickResponseListFragment) {
                            val listFragment = QuickResponseListFragment()
                            // The typed text goes into Args as the starting query, but only when a
                            // new list fragment is created here.
                            listFragment.arguments = bundleOf("KEY_ARGS" to QuickResponseListVM.Args(value, null, true))
                            fragmentManager.replace(containerId, listFragment, null)
                        }
                        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                } else {
                    data.value = null
                    fragment.quickResponseHelper.hideBottomSheet()
                }
            }
            3 -> if (!event.handled) {
                event.handled = true
                // A picked quick response option. The sheet is hidden first, then the option is
                // applied to the input delegate.
                val value = event.value as QuickResponseOption
                fragment.quickResponseHelper.hideBottomSheet()
                // A Command is sent at once as "/" plus its name, so a command named "close" sends
                // "/close". A QuickResponse is loaded as a template. Other subtypes only hide the
                // sheet.
                when (value) {
                    is Command -> fragment.model.inputDelegate.sendBasicMessage("/" + value.name)
                    is QuickResponse -> fragment.model.inputDelegate.onLoadTemplate(value)
                }
            }
            4 -> if (!event.handled) {
                event.handled = true
                // Product details take over the main container through the parent manager,
                // replacing the chat screen instead of stacking a sheet over it.
                val productFragment = ProductPresenter.newInstance(event.value as ProductVM.Args)
                fragment.parentFragmentManager.replace(R.id.fcv_main, productFragment, null)
            }
            5 -> if (!event.handled) {
                event.handled = true
                val bottomSheet = OrderBottomSheet()
                // The order sheet reads its arguments under the key "KEY_ARGS_ORDER_VM". The list
                // sheets below use "args".
                bottomSheet.arguments = bundleOf("KEY_ARGS_ORDER_VM" to event.value as OrderVM.Args)
                bottomSheet.show(fragment.childFragmentManager, "OrderBottomSheet")
            }
            6 -> if (!event.handled) {
                event.handled = true
                val bottomSheet = OrdersListBottomSheetFragment()
                // The orders list opens as a child sheet of the chat, so it is tied to this
                // fragment's lifecycle.
                bottomSheet.arguments = bundleOf("args" to event.value as OrdersListVM.Args)
                bottomSheet.show(fragment.childFragmentManager, "OrdersBottomSheetFragment")
            }
            7 -> if (!event.handled) {
                event.handled = true
                val selectOrderBottomSheetFragment = SelectOrderBottomSheetFragment()
                selectOrderBottomSheetFragment.arguments = bundleOf("args" to event.value as SelectOrderVM.Args)
                selectOrderBottomSheetFragment.show(fragment.childFragmentManager, "SelectOrderBottomSheetFragment")
            }
            8 -> if (!event.handled) {
                event.handled = true
                // Copy actions. This branch passes false as the second argument and branch 9
                // passes true; the text may be null.
                fragment.dialogMenuHelper.copyToClipboard(event.value as String?, false)
            }
            9 -> if (!event.handled) {
                event.handled = true
                fragment.dialogMenuHelper.copyToClipboard(event.value as String?, true)
            }
            10 -> if (!event.handled) {
                event.handled = true
                (event.value as ChatTemplateBottomSheet).show(fragment.childFragmentManager, "ChatTemplateBottomSheet")
            }
            11 -> if (!event.handled) {
                event.handled = true
                // A tapped link span is passed on to the menu helper as a Uri.
                fragment.dialogMenuHelper.handleUriSpanClick(event.value as Uri)
            }
            12 -> if (!event.handled) {
                event.handled = true
                // Without camera permission the permission launcher starts instead of the capture.
                // The flag is false here and true in branch 13, and it is the only difference
                // between the photo and video permission requests.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) fragment.cameraPermissionLauncher.launch(false)
                else fragment.capturePhotoLauncher.launch(CapturePhotoVideoContract.MediaType.Photo)
            }
            13 -> if (!event.handled) {
                event.handled = true
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) fragment.cameraPermissionLauncher.launch(true)
                else fragment.captureVideoLauncher.launch(CapturePhotoVideoContract.MediaType.Video)
            }
            14 -> if (!event.handled) {
                event.handled = true
                // Refresh is skipped while the adapter is empty.
                if (fragment.listAdapter.itemCount > 0) fragment.listAdapter.refresh()
            }
            15 -> if (!event.handled) {
                event.handled = true
                // The system media picker offers images and videos together.
                fragment.pickVisualMediaLauncher.launch(
                    PickVisualMediaRequest(PickVisualMedia.ImageAndVideo)
                )
            }
            16 -> if (!event.handled) {
                event.handled = true
                fragment.pickDocumentContentsLauncher.launch("*/*")
            }
            17 -> if (!event.handled) {
                event.handled = true
                val productBottomSheet = ProductBottomSheet()
                productBottomSheet.arguments = bundleOf("ProductBottomSheet_ARGS" to event.value as OrderProductPagerVM.Args)
                productBottomSheet.show(fragment.childFragmentManager, "ProductBottomSheet")
            }
            18 -> if (!event.handled) {
                event.handled = true
                // This sheet is built through its factory and shown with the FragmentManager
                // extension instead of the sheet's own show.
                val orderSitePickerBottomSheetFragment = SitesBottomSheetFragment.newInstance(event.value as OrderSitePickerVM.Args)
                fragment.childFragmentManager.show(orderSitePickerBottomSheetFragment, "SitesBottomSheetFragment")
            }
            19 -> if (!event.handled) {
                event.handled = true
                (event.value as PaymentLinksBottomSheetFragment).show(fragment.childFragmentManager, "PaymentLinksBottomSheetFragment")
            }
            20 -> if (!event.handled) {
                event.handled = true
                // Channel limit errors become an error toast. The when covers three subtypes; two
                // put their limit into the string, so a fileLimit of 10 fills the files-limit
                // message with 10.
                val value = event.value as ChannelError
                ToastMaker.makeText(
                    fragment.requireActivity(),
                    Toast.Args(
                        Toast.Action.ERROR, message = when (value) {
                            is ChannelError.TooBigFile -> App.APPLICATION.getString(R.string.mgerror_message_file_size_limit)
                            is ChannelError.TooManyFiles -> App.APPLICATION
                                .getString(R.string.messages_channel_error_files_limit, value.fileLimit)
                            is ChannelError.TooManyChars -> App.APPLICATION
                                .getString(R.string.messages_channel_error_chars_limit, value.charLimit)
                        }
                    )
                )
            }
            21 -> if (!event.handled) {
                event.handled = true
                val pickTagFragment = PickTagFragment()
                pickTagFragment.arguments = bundleOf("args" to event.value as PickTagVM.Args)
                // The tag picker replaces the main container, like the product screen in branch 4.
                fragment.parentFragmentManager.replace(R.id.fcv_main, pickTagFragment, null)
            }
            22 -> if (!event.handled) {
                event.handled = true
                // Pops the parent manager's most recent back stack entry.
                fragment.parentFragmentManager.popBackStack()
            }
            23 -> if (!event.handled) {
                event.handled = true
                // The attach action icon is unchecked before the menu opens, so it does not stay
                // checked while the sheet is up.
                fragment.binding.milSendMessage.binding.ivAction.isChecked = false
                val childFragmentManager = fragment.childFragmentManager
                val dialogMenuHelper = fragment.dialogMenuHelper
                val attachMenu = LongPickDialogFragment()
                // The menu starts with empty args and is filled only through addHeader and
                // addAction before it is shown.
                attachMenu.arguments = bundleOf("args" to LongPickVM.Args(null, null, emptyList(), null, null))
                val helperFragment = dialogMenuHelper.fragment
                val helperModel = dialogMenuHelper.model
                attachMenu.addHeader(helperFragment.getString(R.string.messages_action_attach))
                // Each action is identified by a RequestKey name. Photo, video, image and document
                // appear every time; the entries below depend on permissions and on order state.
                attachMenu.addAction(R.drawable.ic_add_photo, helperFragment.getString(R.string.messages_attach_photo_label), null, ChatDialogVM.RequestKey.ATTACH_CAPTURE_PHOTO.name)
                attachMenu.addAction(R.drawable.ic_add_video, helperFragment.getString(R.string.messages_attach_video_label), null, ChatDialogVM.RequestKey.ATTACH_CAPTURE_VIDEO.name)
                attachMenu.addAction(R.drawable.file_image, helperFragment.getString(R.string.messages_attach_image_label), null, ChatDialogVM.RequestKey.ATTACH_IMAGE.name)
                attachMenu.addAction(R.drawable.ic_file, helperFragment.getString(R.string.messages_attach_file_label), null, ChatDialogVM.RequestKey.ATTACH_DOCUMENT.name)
                // The product entry needs PRODUCT_VIEW.
                if (helperModel.isActionGranted(GrantedAction.PRODUCT_VIEW)) {
                    attachMenu.addAction(
                        R.drawable.ic_custom_order,
                        colorOnSurfaceLight(helperFragment.requireContext()),
                        helperFragment.getString(R.string.messages_attach_product_label),
                        null,
                        ChatDialogVM.RequestKey.ATTACH_PRODUCT.name
                    )
                }
                // The send-order entry needs both a pending order and ORDER_VIEW.
                if (helperModel._lastPendingOrder.value != null && helperModel.isActionGranted(GrantedAction.ORDER_VIEW)) {
                    attachMenu.addAction(
                        R.drawable.ic_actions_shopping_cart_outlined,
                        colorOnSurfaceLight(helperFragment.requireContext()),
                        helperFragment.getString(R.string.messages_order_send),
                        null,
                        ChatDialogVM.RequestKey.ATTACH_ORDER.name
                    )
                }
                // The payment link entry depends only on a last order being present; no granted
                // action is checked.
                if (helperModel._lastOrder.value != null) {
                    attachMenu.addAction(R.drawable.ic_link, helperFragment.getString(R.string.messages_attach_payment_link), null, ChatDialogVM.RequestKey.ATTACH_PAYMENT_LINK.name)
                }
                // The menu is shown as a child of the chat fragment under a fixed tag.
                childFragmentManager.show(attachMenu, "ATTACH_BOTTOM_SHEET_DIALOG")
            }
            24 -> if (!event.handled) {
                event.handled = true
                fragment.childFragmentManager.show(event.value as VoiceMessageBottomSheet, "VOICE_MESSAGE_BOTTOM_SHEET_DIALOG")
            }
            25 -> if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(fragment.requireActivity(), event.value as Toast.Args)
            }
            26 -> if (!event.handled) {
                event.handled = true
                // Scrolls to the last index: with 10 items it goes to position 9. An empty list is
                // skipped, since 0 - 1 would be an invalid position.
                val maxPos = fragment.listAdapter.itemCount
                if (maxPos > 0) {
                    fragment.rvList.scrollToPosition(maxPos - 1)
                }
            }
            27 -> if (!event.handled) {
                event.handled = true
                (event.value as EditCustomerBottomSheet).show(fragment.childFragmentManager, "EditCustomerBottomSheet")
            }
            28 -> if (!event.handled) {
                event.handled = true
                (event.value as CustomerBottomSheet).show(fragment.childFragmentManager, "CustomerBottomSheet")
            }
            else -> if (!event.handled) {
                event.handled = true
                // Every other classId ends here: the assign-chats screen replaces the main
                // container using the event's AssignArgs.
                val assignChatsFragment = AssignChatsFragment()
                assignChatsFragment.arguments = bundleOf("args" to event.value as AssignChatsVM.AssignArgs)
                fragment.parentFragmentManager.replace(R.id.fcv_main, assignChatsFragment, null)
            }
        }
    }
}
