/*
 * Routes clicks from many unrelated screens through one View.OnClickListener type. classId picks
 * the branch, which fixes the type that target is cast to. Each branch forwards the click to that
 * target: to its model or presenter, to a callback it holds, or to its dismiss(). The listener
 * keeps no state besides its two constructor values, and a target of the wrong type for its
 * classId throws ClassCastException only when the view is clicked.
 */
package com.telravia.mobile.presentation.main.extras

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.view.View
import com.telravia.mobile.presentation.main.chats.dialog.helper.MessageListScrollHelper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.showConfirmActionAlertDialog
import com.telravia.mobile.R
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.chats.ChatDialogFab
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.analytics.period.PeriodItemViewBinder
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogFragment
import com.telravia.mobile.presentation.main.callerid.IncomingCallView
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsFragment
import com.telravia.mobile.presentation.main.chats.demo.ChatsDemoDialogFragment
import com.telravia.mobile.presentation.main.chats.demo.ChatsDemoFragment
import com.telravia.mobile.presentation.main.chats.gallery.GalleryActivity
import com.telravia.mobile.presentation.main.chats.links.PaymentLinksFragment
import com.telravia.mobile.presentation.main.chats.viewbinders.EmptyChatsFilterViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.NoChatsViewBinder
import com.telravia.mobile.presentation.main.communications.detail.email.ClickDetailsDialogFragment
import com.telravia.mobile.presentation.main.communications.detail.email.EmailDetailsFragment
import com.telravia.mobile.presentation.main.communications.edit.email.sender.CheckSenderResultDialogFragment
import com.telravia.mobile.presentation.main.communications.edit.sms.SmsHelpDialogFragment
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateFragment
import com.telravia.mobile.presentation.main.deliveryroute.HelpDeliveryRouteFragment
import com.telravia.mobile.presentation.main.deliveryroute.HelpDeliveryYandexNavFragment
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuFragment
import com.telravia.mobile.presentation.main.more.callerid.enable.EnableCallerIdDialogFragment
import com.telravia.mobile.presentation.main.more.notifications.newnotification.NewNotificationFragment
import com.telravia.mobile.presentation.main.more.notifications.newnotification.groups.GroupsPickerFragment
import com.telravia.mobile.presentation.main.more.notifications.settings.NotificationsSettingsFragment
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.NotificationsAdvancedSettingsFragment
import com.telravia.mobile.presentation.main.more.notifications.settings.advancedsettings.NotificationsAdvancedSettingsVM
import com.telravia.mobile.presentation.main.more.security.SecurityFragment
import com.telravia.mobile.presentation.main.more.tickets.detail.rate.RateTicketDialogFragment
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListFragment
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.CreatePackageViewBinder

/**
 * classId 0 to 28 each name one target type. Every other value, negative ones included, means
 * CreatePackageViewBinder.
 */
class ExtrasFragmentClickListener(
    private val classId: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            // Same action as the retry button in ExtrasFragment: the presenter is initialized
            // again.
            0 -> {
                (target as ExtrasFragment).presenter.initialize()
            }

            // The dialog and bottom sheet targets (1, 10, 12, 13, 15, 16, 19 and 20) simply close
            // themselves.
            1 -> {
                (target as InfoBottomSheetDialogFragment).dismiss()
            }

            2 -> {
                (target as IncomingCallView).removeView()
            }

            3 -> (target as AssignChatsFragment).apply {
                model.okClick()
            }

            4 -> {
                // A new demo dialog is made on each click and shown on the parent's fragment
                // manager under the tag ChatsDemoDialogFragment.
                val dialogFragment = ChatsDemoDialogFragment()
                val fragment = target as ChatsDemoFragment
                fragment.parentFragmentManager.show(dialogFragment, "ChatsDemoDialogFragment")
            }

            5 -> {
                val popupMenu = target as MessageListScrollHelper
                // Targets the last row, clamped to 0 for an empty adapter. Ten items give position
                // 9; zero items give -1, which becomes 0.
                val lastPosition = popupMenu.adapter.itemCount - 1
                val scrollPosition = if (lastPosition < 0) 0 else lastPosition
                // Scrolls smoothly when shouldScrollToNewMessage agrees and jumps instantly
                // otherwise. In both cases the floating button then slides down.
                if (popupMenu.shouldScrollToNewMessage(popupMenu.adapter, null)) {
                    popupMenu.recyclerView.smoothScrollToPosition(scrollPosition)
                } else {
                    popupMenu.recyclerView.scrollToPosition(scrollPosition)
                }
                popupMenu.fab.slideDown()
            }

            6 -> (target as GalleryActivity).apply {
                // Toggles the system UI: in fullscreen the system UI is shown again, otherwise it
                // is hidden.
                if (isFullscreen) showSystemUI() else hideSystemUI()
            }

            7 -> {
                val parentFragment = target as PaymentLinksFragment
                parentFragment.onBottomSheetNavigateUp()
            }

            // The empty-state binders (8 and 9) and the period and package binders (21 and the
            // else branch) only invoke the callback they were given.
            8 -> {
                val itemClickListener = (target as EmptyChatsFilterViewBinder)
                itemClickListener.onItemClickListener.invoke()

            }

            9 -> {
                (target as NoChatsViewBinder).onItemClickListener.invoke()
            }

            10 -> {
                (target as ClickDetailsDialogFragment).dismiss()
            }

            11 -> (target as EmailDetailsFragment).apply {
                model.onPreviewClick()
            }

            12 -> {
                (target as CheckSenderResultDialogFragment).dismiss()
            }

            13 -> {
                (target as SmsHelpDialogFragment).dismiss()
            }

            14 -> {
                (target as SendTemplateFragment).model.onTemplateListClicked()
            }

            15 -> (target as HelpDeliveryRouteFragment).apply {
                dismiss()
            }

            16 -> (target as HelpDeliveryYandexNavFragment).apply {
                dismiss()
            }

            // Forwards to the expandable field's own click handling inside its
            // DynamicFilterFragment.
            17 -> {
                (target as DynamicFilterFragment<*, *, *, *, *, *>.CustomExpandableDynamicField).onCustomClick()
            }

            18 -> {
                with(target as LongPickDialogFragment) {
                    // With a non-blank actionBack, the fragment's arguments are sent back under
                    // that key as "args"; a null or blank actionBack only dismisses. dismiss()
                    // runs in both cases, after any result has been set.
                    if (!actionBack.isNullOrBlank())
                        setFragmentResult(actionBack!!, bundleOf("args" to arguments))
                    dismiss()
                }
            }

            19 -> (target as BottomSheetMenuFragment).apply {
                dismiss()
            }

            20 -> (target as EnableCallerIdDialogFragment).apply {
                dismiss()
            }

            21 -> {
                (target as PeriodItemViewBinder).selectedItem.invoke()
            }

            22 -> {
                val fragment = target as NewNotificationFragment
                // The keyboard is hidden and focus cleared before the input is checked.
                fragment.requireActivity().hideSoftInputAndClearFocus()
                // The selected groups come from the child picker tagged GROUP_SELECTOR_FRAGMENT.
                // If that fragment is missing, or its model or args are null, arrayManagers is
                // null and the form counts as incomplete.
                val managersFragment =
                    fragment.childFragmentManager.findFragmentByTag("GROUP_SELECTOR_FRAGMENT") as? GroupsPickerFragment
                val arrayManagers = managersFragment?.model?.args?.listSelected
                val message = fragment.binding.silMessage.textOrNull

                // Sending needs both a non-empty group list and a non-blank message. For example,
                // groups chosen with a message of spaces only puts the required-field error on the
                // message input instead of sending.
                if (!arrayManagers.isNullOrEmpty() && !message.isNullOrBlank()) {
                    fragment.viewModel.createCustomNotification(arrayManagers, message)
                } else {
                    fragment.binding.silMessage.setErrorIcon(
                        TelraviaInputLayout.EndIcon.Error(
                            Toast.Args.error(App.APPLICATION.getString(R.string.all_field_is_required))
                        )
                    )
                }
            }

            23 -> {
                (target as NotificationsSettingsFragment).apply {
                    // Replaces the screen in the fcv_main container with advanced notification
                    // settings, whose Args are built from ADVANCED_SETTINGS.
                    parentFragmentManager.replace(
                        R.id.fcv_main,
                        NotificationsAdvancedSettingsFragment.newInstance(
                            NotificationsAdvancedSettingsVM.Args(
                                "ADVANCED_SETTINGS"
                            )
                        ),
                        null
                    )
                }
            }

            24 -> {
                val fragment = target as SecurityFragment
                // The click itself only asks for confirmation; model.onDeleteAccountClick runs
                // only from the dialog's main button.
                fragment.showConfirmActionAlertDialog(
                    titleRes = R.string.all_attention,
                    subtitleRes = R.string.security_delete_account_confirmation,
                    mainBtnTextRes = R.string.security_delete_account_confirmation_btn,
                    mainBtnClickListener = fragment.model::onDeleteAccountClick
                )
            }

            // TICKET ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            25 -> {
                // As the dialog's own submit button: nothing is sent until a mark is chosen.
                val model = (target as RateTicketDialogFragment).model
                // A missing comment is sent as an empty string, so a chosen mark with no comment
                // is submitted together with "".
                model.ticketMark.value?.let { mark -> model.submit(mark, model.comment.value?.toString().orEmpty()) }
            }
            // TICKET ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

            26 -> (target as OrdersListFragment).model.onSearchClicked()

            // As in classId 26 just above, the search click is handed to the screen's model.
            27 -> (target as SelectOrderFragment).apply { model.onSearchClicked() }

            // Declared value alert ////////////////////////////////////////////////////////////////
            28 -> {
                // The model is told to hide the alert, and the banner is also hidden in the view
                // at once.
                with(target as DeclaredValueFragment) {
                    model.hideDeclaredValueAlert()
                    binding.clDeclaredValueBanner.isVisible = false
                }
            }
            // Declared value alert ////////////////////////////////////////////////////////////////
            else -> {
                (target as CreatePackageViewBinder).onItemClickListener.invoke()
            }
        }
    }
}
