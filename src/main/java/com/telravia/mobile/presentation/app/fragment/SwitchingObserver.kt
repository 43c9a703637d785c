/*
 * Routes LiveData emissions to per-screen UI actions through one Observer class whose integer
 * classId picks a branch; each branch casts both the emitted value and the held owner to the types
 * it expects. Values wrapped in Event go to the second onChanged overload, which acts only once
 * per event by checking and then setting its handled flag, so a re-delivered event does not repeat
 * a navigation, permission request or toast. Most event branches build a fragment with arguments
 * and swap it into a container through the replace helper. Plain-value branches update views,
 * adapters and progress indicators, or post fragment results. getSwitchText serves only the
 * analytics header branch, and every id must be paired with the owner and value types its branch
 * casts to, or a ClassCastException is thrown.
 */
package com.telravia.mobile.presentation.app.fragment

import com.telravia.mobile.presentation.app.utils.replace
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.telravia.mobile.presentation.app.toast.ToastMaker

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.telravia.mobile.presentation.main.orders.OrdersFragment
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.setTextOrGone
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEmailDetailsBinding
import com.telravia.mobile.databinding.FragmentProductsBinding
import com.telravia.mobile.domain.args.ChatDialogArgs
import com.telravia.mobile.features.chats.presentation.databinding.FragmentQuickResponseSheetBinding
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.settings.SavedCustomPreviewField
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.settings.SavedSettingsRegularField
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.avatar.DialogHeaderAvatar
import com.telravia.mobile.presentation.login.LoginActivity
import com.telravia.mobile.presentation.login.login.signin.SignInFragment
import com.telravia.mobile.presentation.login.login.signin.SignInVM
import com.telravia.mobile.presentation.login.register.RegisterFragment
import com.telravia.mobile.presentation.login.register.RegisterSuccessFragment
import com.telravia.mobile.presentation.main.address.AddressFragment
import com.telravia.mobile.presentation.main.analytics.getTitle
import com.telravia.mobile.presentation.main.analytics.add.AddAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsView
import com.telravia.mobile.presentation.main.analytics.model.calculateWidth
import com.telravia.mobile.presentation.main.analytics.model.getChannelsQuantity
import com.telravia.mobile.presentation.main.analytics.model.getDeliveryTypesQuantity
import com.telravia.mobile.presentation.main.analytics.model.getFilterDescription
import com.telravia.mobile.presentation.main.analytics.model.getManagersQuantity
import com.telravia.mobile.presentation.main.analytics.model.getSitesQuantity
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeView
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleView
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.AnalyticsExpiredOrdersView
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeView
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginView
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesView
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsView
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.AnalyticsUnpaidOrdersView
import com.telravia.mobile.presentation.main.base.settings.SavedCustomPreviewFieldPresentation
import com.telravia.mobile.presentation.main.base.settings.SavedSettingsRegularFieldPresentation
import com.telravia.mobile.presentation.main.calls.CallsFragment
import com.telravia.mobile.presentation.main.calls.CallsVM
import com.telravia.mobile.presentation.main.chats.create.CreateChatDialogFragment
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.communications.list.CommunicationListFragment
import com.telravia.mobile.presentation.main.customernotes.CustomerNotesFragment
import com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.HorizontalCustomerAddressAdapter
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerFragment
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterTypeAdapter
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterTypeTab
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment
import com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogFragment
import com.telravia.mobile.presentation.main.info.ChatAndWABABannerDialogFragment
import com.telravia.mobile.presentation.main.info.ChatBannerDialogFragment
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

import java.util.stream.Collectors

import jp.wasabeef.richeditor.RichEditor

/**
 * Observer shared by several screens: [classId] selects the handler and [owner] is the object it acts on.
 */
class SwitchingObserver(
    private val classId: Int, private val owner: Any
) : Observer<Any?> {
    /**
     * Dispatches on the classId fixed at construction. The else branch catches every id not
     * listed, including any above 28, and treats the value as a loading flag for a
     * ChatBannerDialogFragment.
     */
    override fun onChanged(it: Any?) {
        when (classId) {
            0 -> {
                // A null emission is ignored, so only a non-null value moves the fragment's view
                // into its dialog.
                it ?: return
                val f = owner as DialogFragment
                // The view is attached to the dialog window only when the fragment is shown as a
                // dialog; requireView throws if the fragment has no view yet.
                if (f.showsDialog) {
                    var view: View? = f.requireView()
                    // A view that already sits in a parent cannot become dialog content, so this
                    // fails with a clear message before setContentView is reached.
                    if (view!!.getParent() != null) {
                        throw IllegalStateException("DialogFragment can not be attached to a container view")
                    }
                    // Until the dialog exists nothing is attached, and the branch returns without
                    // error.
                    if (f.dialog != null) {
                        // The isLoggable guard means the message string is built only when debug
                        // logging is enabled for the FragmentManager tag.
                        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                            Log.d(
                                "FragmentManager",
                                "DialogFragment " + this + " setting the content view on " + f.dialog
                            )
                        }
                        f.dialog!!.setContentView(view)
                    }
                }
            }

            // Ids 1, 2, 3, 7 to 15, 17, 23, 26 and 27 all forward to the Event overload; the cast
            // throws if the emitted value is not an Event.
            1 -> {
                onChanged(it as Event<*>)
            }

            2 -> {
                onChanged(it as Event<*>)
            }

            3 -> {
                onChanged(it as Event<*>)
            }

            4 -> {
                // String is non-null here, so a null emission fails the cast instead of clearing
                // the stored address.
                val address = it as String
                val view = owner as AddressFragment
                view.sTempAddress = address
            }

            5 -> {
                // The element type of the list is not checked at runtime, so a list of the wrong
                // type fails only when the adapter reads its items.
                val newList = it as List<AnalyticsWidget>
                val view = owner as AddAnalyticsWidgetFragment

                view.adapter.submitList(newList)
            }

            6 -> {
                // Renders an analytics widget header: title, optional switcher label, filter
                // description and expanded state, all from the emitted widget.
                val widget = it as AnalyticsWidget
                val view = owner as BaseAnalyticsView<*>

                view.binding.tvAnalyticsTitle.text = widget.name

                // The switcher label comes from getSwitchText, which yields null for NOTHING keys,
                // a null key or a missing period.
                val text: String? = getSwitchText(widget, view)
                setTextOrGone(view.binding.tvAnalyticsSwitcher, text)

                // Keep the switcher next to the title when both fit on screen, otherwise move it below
                view.binding.tvAnalyticsSwitcher.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Widths are compared with the full display width, not with the width of the
                    // widget's own container.
                    val resources = view.resources
                    // Two grid_4 margins are added: one on each side of the switcher.
                    val switcherStartEndMargin =
                        resources.getDimensionPixelSize(R.dimen.grid_4) +
                                resources.getDimensionPixelSize(R.dimen.grid_4)
                    val titleEndMargin = resources.getDimensionPixelSize(R.dimen.grid_3)

                    val screenWidth = resources.displayMetrics.widthPixels
                    val titleWidth = calculateWidth(view.binding.tvAnalyticsTitle)
                    // Measured after the text was set above, so the width reflects the new
                    // switcher label.
                    val switcherWidth = calculateWidth(view.binding.tvAnalyticsSwitcher)
                    // Example: if the display is 1080 px, the title 600, the switcher 300, the
                    // title margin 24 and the switcher margins 64, the total is 988 and the
                    // switcher stays inline; with a 450 px switcher the total is 1138 and it moves
                    // below the title.
                    val totalWidth =
                        switcherWidth + titleWidth + titleEndMargin + switcherStartEndMargin

                    // Fresh LayoutParams are built on every emission, so constraints from an
                    // earlier placement never linger when a widget flips between the two layouts.
                    if (screenWidth > totalWidth) {
                        // Inline case: the switcher starts at the title's end and shares its text
                        // baseline.
                        startToEnd = view.binding.tvAnalyticsTitle.id
                        baselineToBaseline = view.binding.tvAnalyticsTitle.id
                        marginStart = 0
                        marginEnd = (view.resources.getDimensionPixelSize(R.dimen.grid_0_5))
                    } else {
                        // Below case: constrained to both parent edges with bias 0, so it hugs the
                        // start edge under the title.
                        topToBottom = view.binding.tvAnalyticsTitle.id
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        horizontalBias = 0f
                        marginStart = (view.resources.getDimensionPixelSize(R.dimen.grid_1_5))
                        marginEnd = (view.resources.getDimensionPixelSize(R.dimen.grid_2))
                    }
                }

                view.binding.tvAnalyticsDescriptionFilter.text =
                    widget.getFilterDescription(view.context)

                // Re-applies the widget's stored expanded flag on every emission, so the body
                // matches the model after each update.
                if (widget.isExpanded) {
                    view.binding.expLayoutBody.expand(false)
                } else {
                    view.binding.expLayoutBody.collapse(false)
                }
            }

            7 -> {
                onChanged(it as Event<*>)
            }

            8 -> {
                onChanged(it as Event<*>)
            }

            9 -> {
                onChanged(it as Event<*>)
            }

            10 -> {
                onChanged(it as Event<*>)
            }

            11 -> {
                onChanged(it as Event<*>)
            }

            12 -> {
                onChanged(it as Event<*>)
            }

            13 -> {
                onChanged(it as Event<*>)
            }

            14 -> {
                onChanged(it as Event<*>)
            }

            15 -> {
                onChanged(it as Event<*>)
            }

            16 -> {
                val isLoading = it as Boolean
                // Here the owner is a view binding rather than a fragment, so the observer holds
                // the binding directly.
                val binding = owner as FragmentQuickResponseSheetBinding

                binding.vProgressIndicators.showFullScreenProgress(isLoading)
            }

            17 -> {
                onChanged(it as Event<*>)
            }

            18 -> {
                // A null customer is allowed; both marks are then passed as null.
                val customer = it as Customer.Set6?
                val binding = owner as FragmentProductsBinding

                (binding.vProductsProgress as DialogHeaderAvatar).setMarks(
                    customer?.vip, customer?.bad
                )
            }

            19 -> {
                val isLoading = it as Boolean
                val binding = owner as FragmentEmailDetailsBinding

                // The preview button shows its loading state for as long as the flag is true.
                binding.btnPreview.isLoading = isLoading
            }

            20 -> {
                val isSpam = it as Boolean
                val fragment = owner as CommunicationListFragment
                // With no email on the order, an empty string fills the placeholder in the
                // complaint message.
                val platform = fragment.model.order.email ?: ""

                // The notice text is set even when the notice is hidden, so it is already current
                // when the spam flag turns true.
                fragment.binding.svSpamNotice.isVisible = isSpam
                fragment.binding.svSpamNotice.setStatusError(
                    App.APPLICATION.getString(
                        R.string.status_view_letter_complaint,
                        platform
                    )
                )
            }

            21 -> {
                val result = it as Bundle
                val fragment = owner as CustomerNotesFragment

                // Passes the emitted bundle to whoever listens on the request key taken from the
                // fragment's args.
                fragment.setFragmentResult(fragment.model.args.requestKey, result)
            }

            22 -> {
                val isLoading = it as Boolean
                val binding = owner as RichEditor

                // Editing is blocked while loading, and input is re-enabled when the flag turns
                // false.
                binding.setInputEnabled(!isLoading)
            }

            23 -> {
                onChanged(it as Event<*>)
            }

            24 -> {
                val addresses = it as List<CustomerAddress>?
                val view = owner as HorizontalCustomerAddressAdapter

                // A null list is replaced by an empty one, so the adapter is cleared rather than
                // left showing stale addresses.
                if (addresses != null) {
                    view.submitList(addresses)
                } else {
                    view.submitList(arrayListOf())
                }
                // Forces a full rebind after submitting, in addition to whatever the submitted
                // list triggers.
                view.notifyDataSetChanged()
            }

            25 -> {
                // The first element of the pair holds couriers and the second holds managers;
                // either may be null.
                val couriers = it as Pair<List<User.Set2>?, List<User.Set2>?>
                val couriersList = couriers.first
                val managersList = couriers.second

                // Both empty or null: empty lists are published under both keys, so listeners for
                // couriers and for managers each receive a cleared selection.
                if (couriersList.isNullOrEmpty() && managersList.isNullOrEmpty()) {
                    val fragment = owner as OrdersFilterPagerFragment
                    val emptyList = emptyList<User.Set2>()

                    fragment.setFragmentResult(
                        "DELIVERY_COURIERS_KEY",
                        Bundle().apply { putParcelableArrayList("result", ArrayList(emptyList)) }
                    )
                    fragment.setFragmentResult(
                        "REQUEST_KEY_MANAGER_DELIVERY_ROUTE",
                        Bundle().apply { putParcelableArrayList("result", ArrayList(emptyList)) }
                    )
                } else if (!couriersList.isNullOrEmpty()) {
                    val fragment = owner as OrdersFilterPagerFragment

                    fragment.setFragmentResult(
                        "DELIVERY_COURIERS_KEY",
                        Bundle().apply { putParcelableArrayList("result", couriersList?.let { ArrayList(it) }) }
                    )
                    // The manager result is cleared on the same manager that setFragmentResult
                    // posts to, so only the courier choice remains pending.
                    fragment.parentFragmentManager.clearFragmentResult("REQUEST_KEY_MANAGER_DELIVERY_ROUTE")
                    (fragment.adapter as? OrdersFilterTypeAdapter)?.clearSelectedForTab(OrdersFilterTypeTab.ManagerTab::class.java)
                } else if (!managersList.isNullOrEmpty()) {
                    val fragment = owner as OrdersFilterPagerFragment

                    fragment.setFragmentResult(
                        "REQUEST_KEY_MANAGER_DELIVERY_ROUTE",
                        Bundle().apply { putParcelableArrayList("result", managersList?.let { ArrayList(it) }) }
                    )
                    fragment.parentFragmentManager.clearFragmentResult("DELIVERY_COURIERS_KEY")
                    (fragment.adapter as? OrdersFilterTypeAdapter)?.clearSelectedForTab(OrdersFilterTypeTab.CourierTab::class.java)
                }
            }

            26 -> {
                onChanged(it as Event<*>)
            }

            27 -> {
                onChanged(it as Event<*>)
            }

            28 -> {
                val isLoading = it as Boolean
                val view = owner as ChatAndWABABannerDialogFragment

                // Shows or hides the full-screen progress overlay of the WABA banner dialog
                // according to the flag.
                view.binding.vProgressIndicators.showFullScreenProgress(isLoading)
            }

            else -> {
                val isLoading = it as Boolean
                val view = owner as ChatBannerDialogFragment

                // Fallback for every unlisted id: the value must be a Boolean and the owner a
                // ChatBannerDialogFragment.
                view.binding.vProgressIndicators.showFullScreenProgress(isLoading)
            }
        }
    }

    /**
     * Handles Event emissions forwarded from the first overload. Each branch sets handled before
     * doing its work, so a throw later in a branch still leaves the event consumed and it will not
     * run again.
     */
    fun onChanged(event: Event<*>) {
        when (classId) {
            1 -> {
                if (!event.handled) {
                    event.handled = true
                    val launcher = owner as ActivityResultLauncher<Array<String>>
                    // Android 14 and newer also request partial media access, 13 requests the
                    // granular image and video permissions, and older versions request storage
                    // read access.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        launcher.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        launcher.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                            )
                        )
                    } else {
                        launcher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                    }
                }
            }

            2 -> {
                if (!event.handled) {
                    event.handled = true
                    // The sign-in arguments travel in a bundle under KEY_ARGS_SIGN_IN and are
                    // placed into the fcv_login container of the login activity.
                    val args = event.value as SignInVM.Args
                    val context = owner as LoginActivity
                    val signIn = SignInFragment().apply {
                        arguments = bundleOf("KEY_ARGS_SIGN_IN" to args)
                    }
                    val fm = context.supportFragmentManager
                    fm.replace(R.id.fcv_login, signIn, null)
                }
            }

            3 -> {
                if (!event.handled) {
                    event.handled = true
                    // After registration, the register screen is swapped for the success screen in
                    // the same fcv_login container.
                    val fragment = owner as RegisterFragment
                    val registerSucceed = RegisterSuccessFragment()
                    fragment.parentFragmentManager.replace(R.id.fcv_login, registerSucceed, null)
                }
            }

            7 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as CallsVM.Args
                    val callsFragment = CallsFragment().apply {
                        arguments = bundleOf("args" to args)
                    }

                    val view = owner as AnalyticsCallsByManagerView
                    // When holdFragment is nested, the replacement goes through the manager that
                    // holds its parent, one level above holdFragment's own manager.
                    val fm = if (view.holdFragment.parentFragment != null) {
                        view.holdFragment.parentFragment!!.parentFragmentManager
                    } else {
                        view.holdFragment.parentFragmentManager
                    }

                    fm.replace(R.id.fcv_main, callsFragment, null)
                }
            }

            8 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as CallsVM.Args
                    val callsFragment = CallsFragment().apply {
                        arguments = bundleOf("args" to args)
                    }

                    val view = owner as AnalyticsCallsByTypeView
                    val fm = if (view.holdFragment.parentFragment != null) {
                        view.holdFragment.parentFragment!!.parentFragmentManager
                    } else {
                        view.holdFragment.parentFragmentManager
                    }

                    fm.replace(R.id.fcv_main, callsFragment, null)
                }
            }

            9 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as OrdersVM.Args

                    val ordersFragment = OrdersFragment.newInstance(args)
                    // Unlike ids 7, 8, 10, 11, 14 and 15, this branch always uses holdFragment's
                    // own parent manager, without checking for a parent fragment; ids 12 and 13 do
                    // the same.
                    val view = owner as AnalyticsAvgSaleView
                    view.holdFragment.parentFragmentManager.replace(R.id.fcv_main, ordersFragment, null
                    )
                }
            }

            10 -> {
                if (!event.handled) {
                    event.handled = true
                    val orderVMArgs = event.value as OrderVM.Args

                    // The order arguments are stored under KEY_ARGS_ORDER_VM for the OrderFragment
                    // to read.
                    val args = Bundle().apply {
                        putParcelable("KEY_ARGS_ORDER_VM", orderVMArgs)
                    }
                    val orderFragment = OrderFragment().apply {
                        arguments = args
                    }

                    val view = owner as AnalyticsExpiredOrdersView
                    val fm = if (view.holdFragment.parentFragment != null) {
                        view.holdFragment.parentFragment!!.parentFragmentManager
                    } else {
                        view.holdFragment.parentFragmentManager
                    }

                    fm.replace(R.id.fcv_main, orderFragment, null)
                }
            }

            11 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as OrdersVM.Args
                    val ordersFragment = OrdersFragment.newInstance(args)

                    // Income drill-down: the orders list is opened with the filter args carried by
                    // the event.
                    val view = owner as AnalyticsIncomeView
                    val fm = if (view.holdFragment.parentFragment != null) {
                        view.holdFragment.parentFragment!!.parentFragmentManager
                    } else {
                        view.holdFragment.parentFragmentManager
                    }

                    fm.replace(R.id.fcv_main, ordersFragment, null)
                }
            }

            12 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as OrdersVM.Args

                    val ordersFragment = OrdersFragment.newInstance(args)
                    // Margin drill-down: it opens the orders list the same way as the average-sale
                    // branch.
                    val view = owner as AnalyticsMarginView
                    view.holdFragment.parentFragmentManager.replace(R.id.fcv_main, ordersFragment, null
                    )
                }
            }

            13 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as OrdersVM.Args

                    val ordersFragment = OrdersFragment.newInstance(args)
                    // Sales drill-down follows the same single-manager path as ids 9 and 12.
                    val view = owner as AnalyticsSalesView
                    view.holdFragment.parentFragmentManager.replace(R.id.fcv_main, ordersFragment, null
                    )
                }
            }

            14 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as OrdersVM.Args
                    val ordersFragment = OrdersFragment.newInstance(args)

                    // Status-group drill-down picks the manager with the same parent check as the
                    // calls branches.
                    val view = owner as AnalyticsStatusGroupsView
                    val fm = if (view.holdFragment.parentFragment != null) {
                        view.holdFragment.parentFragment!!.parentFragmentManager
                    } else {
                        view.holdFragment.parentFragmentManager
                    }

                    fm.replace(R.id.fcv_main, ordersFragment, null)
                }
            }

            15 -> {
                if (!event.handled) {
                    event.handled = true
                    // Unpaid-order drill-down opens a single order, as id 10 does for expired
                    // orders.
                    val orderVMArgs = event.value as OrderVM.Args

                    val args = Bundle().apply {
                        putParcelable("KEY_ARGS_ORDER_VM", orderVMArgs)
                    }
                    val orderFragment = OrderFragment().apply {
                        arguments = args
                    }

                    val view = owner as AnalyticsUnpaidOrdersView
                    val fm = if (view.holdFragment.parentFragment != null) {
                        view.holdFragment.parentFragment!!.parentFragmentManager
                    } else {
                        view.holdFragment.parentFragmentManager
                    }

                    fm.replace(R.id.fcv_main, orderFragment, null)
                }
            }

            17 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as ChatDialogArgs
                    val chat = ChatDialogFragment().apply {
                        arguments = bundleOf("args" to args)
                    }
                    val fragment = owner as CreateChatDialogFragment

                    // The top entry of the parent's back stack is popped first, then the chat
                    // dialog is placed in fcv_main through the same manager.
                    fragment.parentFragmentManager.popBackStack()
                    fragment.parentFragmentManager.replace(R.id.fcv_main, chat, null
                    )
                }
            }

            23 -> {
                if (!event.handled) {
                    event.handled = true
                    val args = event.value as Toast.Args
                    val fragment = owner as CustomerDuplicatesFragment

                    // The toast uses the fragment's context, so the fragment must still be
                    // attached when the event arrives.
                    ToastMaker.makeText(fragment.requireContext(), args)
                }
            }

            26 -> {
                if (!event.handled) {
                    event.handled = true

                    // The pair carries the saved settings result first and the custom field
                    // connection second; the cast is unchecked.
                    val data = event.value as Pair<Result<List<SavedSettingsField>?>, Connection<CustomField>>
                    val presenter = (owner as DynamicFilterFragment<*, *, *, *, *, *>).filterPresenter

                    // getOrThrow rethrows a failed load; a successful null falls back to the
                    // owner's default preview fields.
                    val fields = data.first.getOrThrow() ?: presenter.owner.defaultSavedPreviewFields

                    // Custom fields keyed by their code
                    val customFieldsMap = data.second.node?.stream()
                        ?.collect(
                            Collectors.toMap(
                                { field: CustomField -> field.code },
                                { field: CustomField -> field }
                            )
                        ) ?: emptyMap()

                    // The list is cleared and then refilled, so it is fully replaced; entries for
                    // which getListableField returns null are left out.
                    presenter.settingsFields.clear()
                    presenter.settingsFields.addAll(
                        fields.mapNotNull { settingsField ->
                            when (settingsField) {
                                is SavedSettingsRegularField -> {
                                    SavedSettingsRegularFieldPresentation(settingsField.fieldOrdinal)
                                }

                                is SavedCustomPreviewField -> {
                                    SavedCustomPreviewFieldPresentation(settingsField.code)
                                }
                            }.getListableField(customFieldsMap, presenter.owner, presenter::isActionGranted)
                        }
                    )

                    // Called only after the settings list is rebuilt, so the filter fields are
                    // refreshed from the new entries.
                    presenter.updateFilterFields()
                }
            }

            else -> {
                // Id 27 and any other id not listed above end here and treat the event value as a
                // saved filter template.
                if (!event.handled) {
                    event.handled = true
                    // A null template shows no success toast, but returnResult is still called
                    // with null.
                    val template = event.value as FilterTemplate?
                    if (template != null) {
                        val fragment = owner as EditTemplateDialogFragment

                        ToastMaker.makeText(
                            fragment.requireActivity(),
                            Toast.Args(
                                type = Toast.Action.SUCCESS,
                                message = (App.APPLICATION as Context).getString(R.string.message_template_saved)
                            )
                        )
                    }
                    // The owner is cast again outside the if, so the result is returned whether or
                    // not a template was saved.
                    val fragment = owner as EditTemplateDialogFragment

                    fragment.returnResult(template)
                }
            }
        }
    }

    /**
     * Maps a widget's switch key to the label shown beside its title. Each key family casts the
     * widget filter to the filter type for that family, so a widget whose filter type does not
     * match its key throws.
     */
    private fun getSwitchText(widget: AnalyticsWidget, view: BaseAnalyticsView<*>): String? {
        return when (widget.switchKey) {
            // A widget without a switch key shows no switcher.
            null -> null
            AnalyticsSwitch.Order.NOTHING -> null
            // The order manager label is counted from the filter's user list and prefixed.
            AnalyticsSwitch.Order.MANAGER -> (widget.filter as OrderFilter).user.getManagersQuantity(
                context = view.context, addPrefix = true
            )

            AnalyticsSwitch.Order.SITE -> (widget.filter as OrderFilter).getSitesQuantity(
                context = view.context, addPrefix = true
            )

            // A period switch shows the period title, or null when the widget has no period.
            AnalyticsSwitch.Order.PERIOD -> widget.analyticsPeriod?.getTitle(view.context)

            AnalyticsSwitch.StatusGroups.NOTHING -> null
            AnalyticsSwitch.StatusGroups.MANAGER -> (widget.filter as OrderFilter).user.getManagersQuantity(
                context = view.context, addPrefix = true
            )

            AnalyticsSwitch.StatusGroups.SITE -> (widget.filter as OrderFilter).getSitesQuantity(
                context = view.context, addPrefix = true
            )

            AnalyticsSwitch.StatusGroups.PERIOD -> widget.analyticsPeriod?.getTitle(view.context)
            // Only status-group widgets offer a delivery-type switch.
            AnalyticsSwitch.StatusGroups.DELIVERY_TYPE -> {
                (widget.filter as OrderFilter)
                    .getDeliveryTypesQuantity(view.context, addPrefix = true)
            }

            AnalyticsSwitch.Tasks.NOTHING -> null
            // Performers that are not User.Set1 are dropped before counting; null performers pass
            // null into getManagersQuantity.
            AnalyticsSwitch.Tasks.MANAGER -> {
                (widget.filter as TaskFilter).performers?.mapNotNull { it as? User.Set1 }
                    .getManagersQuantity(view.context, true)
            }

            AnalyticsSwitch.Tasks.PERIOD -> widget.analyticsPeriod?.getTitle(view.context)

            AnalyticsSwitch.DlgConversion.NOTHING -> null
            // Dialog conversion uses the chats filter's managers list; channels are counted by the
            // filter itself.
            AnalyticsSwitch.DlgConversion.MANAGER -> (widget.filter as AnalyticsChatsFilter).managers.getManagersQuantity(
                context = view.context, addPrefix = true
            )

            AnalyticsSwitch.DlgConversion.CHANNEL -> {
                (widget.filter as AnalyticsChatsFilter).getChannelsQuantity(view.context, true)
            }

            AnalyticsSwitch.DlgConversion.PERIOD -> widget.analyticsPeriod?.getTitle(view.context)

            AnalyticsSwitch.OverdueDialogsByUser.NOTHING -> null
            // Overdue dialogs by user mirror the conversion keys with the same chats filter.
            AnalyticsSwitch.OverdueDialogsByUser.MANAGER -> (widget.filter as AnalyticsChatsFilter).managers.getManagersQuantity(
                context = view.context, addPrefix = true
            )

            AnalyticsSwitch.OverdueDialogsByUser.CHANNEL -> {
                (widget.filter as AnalyticsChatsFilter).getChannelsQuantity(view.context, true)
            }

            AnalyticsSwitch.OverdueDialogsByUser.PERIOD -> widget.analyticsPeriod?.getTitle(view.context)

            AnalyticsSwitch.OverdueDialogsByChannel.NOTHING -> null
            // Overdue dialogs by channel use the same manager and channel labels as the by-user
            // widget.
            AnalyticsSwitch.OverdueDialogsByChannel.MANAGER -> (widget.filter as AnalyticsChatsFilter).managers.getManagersQuantity(
                context = view.context, addPrefix = true
            )

            AnalyticsSwitch.OverdueDialogsByChannel.CHANNEL -> {
                (widget.filter as AnalyticsChatsFilter).getChannelsQuantity(view.context, true)
            }

            AnalyticsSwitch.OverdueDialogsByChannel.PERIOD -> widget.analyticsPeriod?.getTitle(view.context)

            AnalyticsSwitch.CallsByManager.NOTHING -> null
            // Both call widgets count managers from the call statistics filter's manager field.
            AnalyticsSwitch.CallsByManager.MANAGER -> (widget.filter as CallStatisticsFilter).manager.getManagersQuantity(
                context = view.context, addPrefix = true
            )

            AnalyticsSwitch.CallsByManager.PERIOD -> widget.analyticsPeriod?.getTitle(view.context)

            AnalyticsSwitch.CallsByType.NOTHING -> null
            AnalyticsSwitch.CallsByType.MANAGER -> (widget.filter as CallStatisticsFilter).manager.getManagersQuantity(
                context = view.context, addPrefix = true
            )

            // The when has no else, so every switch key value must have a branch here.
            AnalyticsSwitch.CallsByType.PERIOD -> widget.analyticsPeriod?.getTitle(view.context)
        }
    }
}
