/*
 * Routes values from many LiveData sources to many screens through one Observer class: the integer
 * classId fixed at construction picks a branch, and self is the object that branch casts and
 * updates, such as a fragment, adapter, view or helper. LiveData calls onChanged(Any?), which acts
 * on the raw value for some ids and casts the value to Event for the others before passing it to
 * onChanged(Event). Each Event branch first checks and sets the handled flag, so a given Event
 * object triggers its action only once even if it is delivered again. The classId and the runtime
 * type of self must agree, or the casts throw ClassCastException.
 */
package com.telravia.mobile.presentation.main.news

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.subscription.SubscriptionDescription
import com.telravia.mobile.model.delivery.DeliveryRequiredField
import com.telravia.mobile.model.integration.configurations.IntegrationDeliveryConfiguration
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.telravia.mobile.presentation.app.model.getDeliveryDataFields
import com.telravia.mobile.presentation.app.model.isIntegrationDelivery
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.info.ChatBannerInStartAppDialogFragment
import com.telravia.mobile.presentation.main.info.WabaBannerDialogFragment
import com.telravia.mobile.presentation.main.info.WabaBannerInStartAppDialogFragment
import com.telravia.mobile.presentation.main.more.callerid.disable.DisableCallerIdDialogFragment
import com.telravia.mobile.presentation.main.more.notifications.newnotification.NewNotificationFragment
import com.telravia.mobile.presentation.main.more.notifications.settings.NotificationsSettingsFragment
import com.telravia.mobile.presentation.main.onboarding.OnboardingDialogFragment
import com.telravia.mobile.presentation.main.onboarding.YearResultsOnboardingDialogFragment
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderMenuHelper
import com.telravia.mobile.presentation.main.orders.detail.OrderRequireFieldsHelper
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit.DeclaredValueEditFragment
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodesFragment
import com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesFragment
import com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails.OrderSalePricesFragment
import com.telravia.mobile.presentation.main.pick.sorting.SortingDialogFragment
import com.telravia.mobile.model.orderby.Direction.ASC
import com.telravia.mobile.model.orderby.Direction.DESC
import com.telravia.mobile.presentation.main.pick.sorting.ViewState
import com.telravia.mobile.presentation.main.products.detail.offers.OffersFragment
import com.telravia.mobile.presentation.main.subscriptions.EditCustomerSubscriptionFragment
import com.telravia.mobile.presentation.main.subscriptions.getListWithChanel
import com.telravia.mobile.presentation.main.subscriptions.hasAnyNotSystem
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment
import com.telravia.mobile.presentation.main.users.SimplePickerFragment

/**
 * Dispatching observer whose behaviour depends only on classId and self. Both are set once in init
 * and never reassigned, so one instance always serves the same screen and branch.
 */
class EventObserver(classId: Int, self: Any) : Observer<Any?> {
    /**
     * Branch selector shared by both onChanged methods. Ids 0 to 23 have their own branch in
     * onChanged(Any?), and any other id falls to that method's else branch.
     */
    val classId: Int
    /**
     * Target of every branch. Its concrete type must be the one the selected branch casts to, for
     * example a TextView for id 4 or a ViewPager2 for id 6.
     */
    val self: Any

    init {
        this.classId = classId
        this.self = self
    }

    /**
     * Handles one-shot events for ids 0, 5 and 8 to 16, and also for any id outside 0 to 23, which
     * reaches the else branch here. Every branch does nothing when event.handled is already true.
     * Otherwise it sets the flag before acting, so the same Event seen again, for example after
     * the observer is re-attached, is skipped.
     */
    fun onChanged(event: Event<out Any?>) {
        when (classId) {
            0 ->
                if (!event.handled) {
                    // Marking the event handled before dismissing means a repeated delivery cannot
                    // send the fragment result a second time.
                    event.handled = true
                    val newsDialogFragment = this.self as NewsDialogFragment
                    // Sends an empty Bundle under the request key taken from the dialog's own
                    // args, so the caller only learns that the dialog has closed. Dismissal
                    // follows the result, matching the onNavigateUp handling inside
                    // NewsDialogFragment.
                    newsDialogFragment.setFragmentResult(
                        newsDialogFragment.model.args.requestKey,
                        Bundle.EMPTY
                    )
                    newsDialogFragment.dismiss()
                }

            5 ->
                if (!event.handled) {
                    event.handled = true
                    (this.self as DisableCallerIdDialogFragment).dismiss()
                }

            8 ->
                if (!event.handled) {
                    event.handled = true
                    // The event value must be an ArrayList of Parcelable, or this cast fails at
                    // runtime.
                    val customNotifications = event.value as ArrayList<Parcelable>
                    val newNotificationFragment = this.self as NewNotificationFragment
                    val parentFragmentManager = newNotificationFragment.parentFragmentManager
                    val requestKey = newNotificationFragment.viewModel.args.requestKey
                    val result = Bundle()
                    // The receiver has to read the list under exactly the key
                    // "result.customNotifications".
                    result.putParcelableArrayList(
                        "result.customNotifications",
                        customNotifications
                    )
                    // The result is set on the parent fragment manager before the back stack is
                    // popped. A listener registered with that manager receives it once its
                    // lifecycle is at least started.
                    parentFragmentManager.setFragmentResult(
                        requestKey,
                        result
                    )
                    newNotificationFragment.parentFragmentManager.popBackStack()
                }

            9 ->
                if (!event.handled) {
                    event.handled = true
                    val notificationsSettingsFragment =
                        this.self as NotificationsSettingsFragment
                    // Resubmits the model's current list to the adapter. The !! throws
                    // NullPointerException if the fragment's adapter field is null at that moment.
                    val list = notificationsSettingsFragment.model.list
                    val listAdapter = notificationsSettingsFragment._adapter!!
                    listAdapter.submitList(list)
                }

            10 ->
                if (!event.handled) {
                    // Forces the paging adapter to reload its data from the start of its source.
                    event.handled = true
                    (this.self as CompositePagingDataAdapter).refresh()
                }

            11 ->
                if (!event.handled) {
                    event.handled = true
                    (this.self as OnboardingDialogFragment).dismiss()
                }

            12 ->
                if (!event.handled) {
                    event.handled = true
                    (this.self as YearResultsOnboardingDialogFragment).dismiss()
                }

            13 ->
                if (!event.handled) {
                    event.handled = true
                    // The event value must be a Fragment. It becomes the replacement content for
                    // the parent once the bottom sheet is closed.
                    val fragment = event.value as Fragment
                    (this.self as SelectOrderFragment).closeBottomSheetAndReplaceParent(
                        fragment
                    )
                }

            14 ->
                if (!event.handled) {
                    event.handled = true
                    val orderMenuHelper = this.self as OrderMenuHelper
                    // postOnAnimation defers finishOrderCreation to the view's next animation
                    // frame, so it runs after the current frame's work. requireView throws
                    // IllegalStateException if the fragment has no view when the event arrives.
                    orderMenuHelper.fragment.requireView().postOnAnimation {
                        orderMenuHelper.finishOrderCreation()
                    }
                }

            15 ->
                if (!event.handled) {
                    event.handled = true
                    val orderRequireFieldsHelper =
                        this.self as OrderRequireFieldsHelper
                    // Recomputes which order inputs are marked required in three stages. First
                    // every input listed here is cleared. Then flags are set from the integration
                    // delivery configuration. Last, a fixed set of inputs is forced to required.
                    // Clearing must come first, so that a field dropped from the configuration
                    // does not keep a stale required mark.
                    val binding = orderRequireFieldsHelper.binding
                    binding.vOrderMain.binding.silOrderManager.setRequired(false)
                    val orderCustomer = binding.vOrderCustomer
                    orderCustomer.binding.silOrderCustomerLastName.setRequired(false)
                    orderCustomer.binding.silOrderCustomerPatronymic.setRequired(false)
                    orderCustomer.binding.silOrderCustomerPhone.setRequired(false)
                    orderCustomer.binding.silOrderCustomerEmail.setRequired(false)
                    val orderDimensions = binding.vOrderDimensions
                    orderDimensions.binding.silOrderLength.setRequired(false)
                    orderDimensions.binding.silOrderWidth.setRequired(false)
                    orderDimensions.binding.silOrderWeight.setRequired(false)
                    val orderStorage = binding.vOrderStorage
                    orderStorage.binding.silOrderStoreDate.setRequired(false)
                    orderStorage.binding.silOrderStore.setRequired(false)
                    val delivery = binding.vOrderDelivery.binding
                    delivery.silOrderDeliveryDate.setRequired(false)
                    val silOrderDeliveryTime = delivery.silOrderDeliveryTime
                    silOrderDeliveryTime.setRequired(false)
                    val silOrderDeliveryCity = delivery.silOrderDeliveryCity
                    silOrderDeliveryCity.setRequired(false)
                    val silAddressStreet = delivery.silAddressStreet
                    silAddressStreet.setRequired(false)
                    val silAddressFlat = delivery.silAddressFlat
                    silAddressFlat.setRequired(false)
                    val silOrderDeliveryIndex = delivery.silOrderDeliveryIndex
                    silOrderDeliveryIndex.setRequired(false)
                    val silAddressBuilding = delivery.silAddressBuilding
                    silAddressBuilding.setRequired(false)
                    val llDeliveryServiceDetails = delivery.llDeliveryServiceDetails
                    // Only TelraviaInputLayout children carry a required flag, so other children are
                    // skipped.
                    for (index in 0 until llDeliveryServiceDetails.childCount) {
                        val child = llDeliveryServiceDetails.getChildAt(index)
                        if (child is TelraviaInputLayout) {
                            child.setRequired(false)
                        }
                    }
                    val orderRequireFieldsVM = orderRequireFieldsHelper.model
                    // Configuration-driven required fields apply only to integration delivery
                    // orders. Other orders keep the cleared state apart from the fixed set at the
                    // end.
                    if (isIntegrationDelivery(orderRequireFieldsVM.loadSaveDelegate.order)) {
                        val loadSaveDelegate = orderRequireFieldsVM.loadSaveDelegate
                        val order = loadSaveDelegate.order
                        val integrationDeliveryData = order.integrationDeliveryData
                        var requiredFields: List<DeliveryRequiredField>? = null
                        // Locked integration delivery data requires no extra fields
                        if (integrationDeliveryData?.locked != true) {
                            // LinkedHashSet keeps the always-required fields first and drops
                            // duplicates. For example, if Phone appears both there and in the
                            // configuration, it is added once.
                            val set = LinkedHashSet<DeliveryRequiredField>()
                            if (isIntegrationDelivery(order)) {
                                set.addAll(DeliveryRequiredField.alwaysRequiredFields)
                            }
                            // Only the first integration configuration is read, and only if it is
                            // an IntegrationDeliveryConfiguration. Any other type, an empty list
                            // or a null link in the chain contributes no fields.
                            val configuration =
                                order.deliveryType?.integrationModule?.integrationConfigurations
                                    ?.getOrNull(0) as? IntegrationDeliveryConfiguration
                            set.addAll(configuration?.requiredFields ?: emptyList())
                            requiredFields = set.toList()
                        }
                        // Maps each required field to one input. DeliveryTimeFrom and
                        // DeliveryTimeTo both mark the single time input, and fields without a
                        // case here hit the empty else branch and change nothing.
                        for (field in requiredFields ?: emptyList()) {
                            when (field) {
                                DeliveryRequiredField.LastName ->
                                    orderCustomer.binding.silOrderCustomerLastName.setRequired(true)

                                DeliveryRequiredField.Patronymic ->
                                    orderCustomer.binding.silOrderCustomerPatronymic.setRequired(true)

                                DeliveryRequiredField.Phone ->
                                    orderCustomer.binding.silOrderCustomerPhone.setRequired(true)

                                DeliveryRequiredField.Email ->
                                    orderCustomer.binding.silOrderCustomerEmail.setRequired(true)

                                DeliveryRequiredField.Length ->
                                    orderDimensions.binding.silOrderLength.setRequired(true)

                                DeliveryRequiredField.Width ->
                                    orderDimensions.binding.silOrderWidth.setRequired(true)

                                DeliveryRequiredField.Weight ->
                                    orderDimensions.binding.silOrderWeight.setRequired(true)

                                DeliveryRequiredField.ShipmentDate ->
                                    orderStorage.binding.silOrderStoreDate.setRequired(true)

                                DeliveryRequiredField.ShipmentStore ->
                                    orderStorage.binding.silOrderStore.setRequired(true)

                                DeliveryRequiredField.DeliveryDate ->
                                    delivery.silOrderDeliveryDate.setRequired(true)

                                DeliveryRequiredField.Manager ->
                                    binding.vOrderMain.binding.silOrderManager.setRequired(true)

                                DeliveryRequiredField.DeliveryTimeFrom,
                                DeliveryRequiredField.DeliveryTimeTo ->
                                    silOrderDeliveryTime.setRequired(true)

                                DeliveryRequiredField.DeliveryAddressCity ->
                                    silOrderDeliveryCity.setRequired(true)

                                DeliveryRequiredField.DeliveryAddressStreet ->
                                    silAddressStreet.setRequired(true)

                                DeliveryRequiredField.DeliveryAddressFlat ->
                                    silAddressFlat.setRequired(true)

                                DeliveryRequiredField.DeliveryAddressIndex ->
                                    silOrderDeliveryIndex.setRequired(true)

                                DeliveryRequiredField.DeliveryAddressBuilding ->
                                    silAddressBuilding.setRequired(true)

                                // The shipment point input is looked up by id inside the service
                                // details and is marked only if it is a TelraviaInputLayout.
                                DeliveryRequiredField.IntegrationDeliveryDataShipmentpointName -> {
                                    val shipmentPoint = llDeliveryServiceDetails.findViewById<View>(
                                        R.id.sil_delivery_shipment_point
                                    )
                                    if (shipmentPoint is TelraviaInputLayout) {
                                        shipmentPoint.setRequired(true)
                                    }
                                }

                                else -> {}
                            }
                        }
                        // Dynamic delivery-data fields: for each field flagged isRequired, any
                        // child of the service-details layout whose tag matches the field's code
                        // is marked required. A null field list means no fields.
                        val deliveryDataFields = getDeliveryDataFields(loadSaveDelegate.order)
                        for (field in deliveryDataFields ?: emptyList()) {
                            if (field.isRequired) {
                                val data = loadSaveDelegate.order.integrationDeliveryData
                                // Locked delivery data skips every dynamic field, matching the
                                // locked check above.
                                if (data != null && data.locked == true) {
                                    continue
                                }
                                for (index in 0 until llDeliveryServiceDetails.childCount) {
                                    val childAt = llDeliveryServiceDetails.getChildAt(index)
                                    // The === comparison is reference identity, so the child's tag
                                    // must be the very object held in field.code, not merely an
                                    // equal value, and the child must also be a
                                    // TelraviaInputLayout.
                                    if (childAt.tag === field.code && childAt is TelraviaInputLayout) {
                                        childAt.setRequired(true)
                                    }
                                }
                            }
                        }
                    }
                    // From here on, inputs are made required for every order whatever its delivery
                    // configuration. The tariff input is looked up by id inside the service
                    // details and is skipped when that view is absent.
                    val silDeliveryTariff =
                        llDeliveryServiceDetails.findViewById<TelraviaInputLayout>(
                            R.id.sil_delivery_tariff
                        )
                    if (silDeliveryTariff != null) {
                        silDeliveryTariff.setRequired(true)
                    }
                    delivery.silOrderDeliveryCost.setRequired(true)
                    delivery.silOrderDeliveryNetCost.setRequired(true)
                    val orderMain = binding.vOrderMain
                    orderMain.binding.silOrderCountry.setRequired(true)
                    orderMain.binding.silOrderType.setRequired(true)
                    orderMain.binding.silOrderSite.setRequired(true)
                    val orderCustomer2 = binding.vOrderCustomer
                    orderCustomer2.binding.silOrderCustomerCorporateNickname.setRequired(true)
                    orderCustomer2.binding.silOrderCustomerFirstName.setRequired(true)
                    binding.vOrderRequisites.binding.silRequisitesContragentType.setRequired(true)
                }

            16 ->
                if (!event.handled) {
                    event.handled = true
                    // The event value must be a Bundle. It is forwarded unchanged as the fragment
                    // result before the dialog is dismissed.
                    val declaredValueLiveEvent = event.value as Bundle
                    val declaredValueEditFragment =
                        this.self as DeclaredValueEditFragment
                    val requestKey =
                        declaredValueEditFragment.model.args.requestKey
                    declaredValueEditFragment.setFragmentResult(
                        requestKey,
                        declaredValueLiveEvent
                    )
                    declaredValueEditFragment.dismiss()
                }

            else ->
                if (!event.handled) {
                    event.handled = true
                    // Fallback for ids not matched above. The value must be a Number, used as an
                    // item position, and only that row is rebound. For example, a value of 3
                    // triggers notifyItemChanged(3).
                    val position = (event.value as Number).toInt()
                    val listAdapter = (this.self as SimplePickerFragment).listAdapter
                    listAdapter.notifyItemChanged(position)
                }
        }
    }

    /**
     * Entry point that LiveData calls with each emitted value. Some ids read the raw value
     * directly, others cast it to Event and delegate to onChanged(Event), and id 19 ignores the
     * value.
     */
    override fun onChanged(value: Any?) {
        when (classId) {
            0 ->
                onChanged(value as Event<*>)

            1 -> {
                // Ids 1 to 3 show or hide the full-screen progress overlay of three banner
                // dialogs, according to the emitted Boolean.
                val showProgress = value as Boolean
                (this.self as ChatBannerInStartAppDialogFragment).binding.vProgressIndicators.showFullScreenProgress(
                    showProgress
                )
            }

            2 -> {
                val showProgress = value as Boolean
                (this.self as WabaBannerDialogFragment).binding.vProgressIndicators.showFullScreenProgress(
                    showProgress
                )
            }

            3 -> {
                val showProgress = value as Boolean
                (this.self as WabaBannerInStartAppDialogFragment).binding.vProgressIndicators.showFullScreenProgress(
                    showProgress
                )
            }

            4 -> {
                // Counter badge: a positive count is shown and the view made visible, capped as
                // text at "99+". For example, 5 shows "5", 150 shows "99+", and 0 or any negative
                // count hides the view with GONE.
                val intValue = (value as Number).toInt()
                if (intValue > 0) {
                    val view = this.self as TextView
                    val prefix99 =
                        if (intValue > 99) {
                            "99+"
                        } else {
                            intValue.toString()
                        }
                    view.text = prefix99
                    view.visibility = View.VISIBLE
                } else {
                    (this.self as TextView).visibility = View.GONE
                }
            }

            5 ->
                onChanged(value as Event<*>)

            6 -> {
                // Moves the pager to the emitted page index.
                val intValue = (value as Number).toInt()
                (this.self as ViewPager2).currentItem = intValue
            }

            7 -> {
                // A null filter leaves the switch unchecked. Otherwise the switch mirrors the
                // filter's unread value, with a missing value also treated as unchecked.
                val filter = value as NotificationsFilter?
                val switchFilter = this.self as SwitchCompat
                switchFilter.isChecked =
                    (filter?.unread ?: false)
            }

            8 ->
                onChanged(value as Event<*>)

            9 ->
                onChanged(value as Event<*>)

            10 ->
                onChanged(value as Event<*>)

            11 ->
                onChanged(value as Event<*>)

            12 ->
                onChanged(value as Event<*>)

            13 ->
                onChanged(value as Event<*>)

            14 ->
                onChanged(value as Event<*>)

            15 ->
                onChanged(value as Event<*>)

            16 ->
                onChanged(value as Event<*>)

            17 -> {
                // Forwards the emitted Bundle as the fragment result under the screen's request
                // key. Unlike several other branches, the screen is not closed here.
                val bundle = value as Bundle
                val markingCodesFragment = this.self as MarkingCodesFragment
                val requestKey2 =
                    markingCodesFragment.model.args.requestKey
                markingCodesFragment.setFragmentResult(requestKey2, bundle)
            }

            18 -> {
                // Both outcomes hide the progress view. On success the branch shows a success
                // toast, sends the view model's orderProduct under "result.updatedOrderProduct"
                // and pops the back stack. On failure it shows an error toast built from the
                // throwable and the screen stays open.
                val result = value as Result<Unit>
                result.onSuccess {
                    val orderPurchasePricesFragment = this.self as OrderPurchasePricesFragment
                    orderPurchasePricesFragment.binding.vProductProgress.root.visibility =
                        View.GONE
                    val of =
                        Toast.Args(
                            Toast.Action.SUCCESS,
                            null,
                            orderPurchasePricesFragment.resources.getString(R.string.price_has_saved)
                                .toString()
                        )
                    ToastMaker.makeText(orderPurchasePricesFragment.requireContext(), of)
                    val parentFragmentManager =
                        orderPurchasePricesFragment.parentFragmentManager
                    val convert =
                        orderPurchasePricesFragment.viewModel.args.requestKey.toString()
                    val orderPurchasePricesVM = orderPurchasePricesFragment.viewModel
                    val result2 = Bundle()
                    result2.putParcelable(
                        "result.updatedOrderProduct",
                        orderPurchasePricesVM.orderProduct
                    )
                    // The result is set before the pop, so the receiving listener on the parent
                    // manager gets the updated product.
                    parentFragmentManager.setFragmentResult(convert, result2)
                    orderPurchasePricesFragment.parentFragmentManager.popBackStack()
                }.onFailure { throwable ->
                    val orderPurchasePricesFragment = this.self as OrderPurchasePricesFragment
                    orderPurchasePricesFragment.binding.vProductProgress.root.visibility =
                        View.GONE
                    val of =
                        Toast.Args(
                            Toast.Action.ERROR,
                            null,
                            throwable.toErrorMessage().toString()
                        )
                    ToastMaker.makeText(orderPurchasePricesFragment.requireContext(), of)
                }
            }

            19 -> {
                // The emitted value is not read: any emission sends the result built by
                // createResultUpdatedOrderProduct and closes the screen.
                val orderSalePricesFragment = this.self as OrderSalePricesFragment
                val parentFragmentManager = orderSalePricesFragment.parentFragmentManager
                val requestKey =
                    orderSalePricesFragment.viewModel.args.requestKey
                parentFragmentManager.setFragmentResult(
                    requestKey,
                    orderSalePricesFragment.viewModel.createResultUpdatedOrderProduct()
                )
                orderSalePricesFragment.parentFragmentManager.popBackStack()
            }

            20 -> {
                val sort = value as ViewState
                val sortingDialogFragment = this.self as SortingDialogFragment
                // 0 and 8 are the Android View.VISIBLE and View.GONE values. Exactly one of the
                // progress, retry and list views is visible for a Loading, Error or WList state.
                // For example, Loading gives progress 0, retry 8 and list 8.
                sortingDialogFragment.binding.vProgress.root.visibility =
                    if (sort is ViewState.Loading) {
                        0
                    } else {
                        8
                    }
                sortingDialogFragment.binding.vRetry.root.visibility =
                    if (sort is ViewState.Error) 0 else 8
                val group = sortingDialogFragment.binding.gWlist
                val viewState =
                    if (sort is ViewState.WList) 0 else 8
                group.visibility = viewState
                if (sort is ViewState.WList) {
                    // A silent update changes only the visibility above and leaves the current
                    // list and the selected sort direction untouched.
                    if (!sort.silentUpdate) {
                        val listAdapter1 =
                            sortingDialogFragment._selectableFieldsAdapter!!
                        listAdapter1.submitList(sort.list)
                        // The when covers both Direction values, ASC and DESC, and picks the
                        // button id that the toggle group then checks.
                        val id2 =
                            when (sort.direction) {
                                ASC -> sortingDialogFragment.binding.bttnSortingAscending.id
                                DESC -> sortingDialogFragment.binding.bttnSortingDescending.id
                            }
                        sortingDialogFragment.binding.toggleButton.check(
                            id2,
                        )
                    }
                }
            }

            21 -> {
                val bundle3 = value as Bundle
                val offersFragment = this.self as OffersFragment
                val requestKey4 =
                    offersFragment.model.args.requestKey
                offersFragment.setFragmentResult(requestKey4, bundle3)
            }

            22 -> {
                // The emitted value is the raw subscription list. A description header built from
                // hasAnyNotSystem is inserted at index 0 of the list returned by
                // getListWithChanel. If getListWithChanel returns null, no header is added and
                // null is submitted to the adapter.
                val subscriptions = value as List<*>
                val listWithChanel =
                    getListWithChanel(subscriptions)
                listWithChanel?.add(
                    0,
                    SubscriptionDescription(hasAnyNotSystem(subscriptions))
                )
                val editCustomerSubscriptionFragment =
                    this.self as EditCustomerSubscriptionFragment
                val customerSubscriptionAdapter =
                    editCustomerSubscriptionFragment.customerSubscriptioAdapter
                customerSubscriptionAdapter.submitList(listWithChanel)
                // A result is sent only when the model reports a change. It carries the raw
                // subscriptions under "KEY_RESULT_CUSTOMERSUBSCRIPTION_SET", not the list with the
                // header.
                if (editCustomerSubscriptionFragment.model.isSubscriptionChanged) {
                    val requestKey3 =
                        editCustomerSubscriptionFragment.model.args.requestKey
                    val pairs_0 =
                        Pair(
                            "KEY_RESULT_CUSTOMERSUBSCRIPTION_SET",
                            subscriptions
                        )
                    editCustomerSubscriptionFragment.setFragmentResult(
                        requestKey3,
                        bundleOf(pairs_0)
                    )
                }
            }

            23 -> {
                // Each emission attaches a new TabLayoutMediator that passes the emitted number to
                // configureTab for every tab position.
                val intValue5 = (value as Number).toInt()
                val taskPagerFragment = this.self as TaskPagerFragment
                val vpPager = taskPagerFragment.binding.vpPager
                val tlPager = taskPagerFragment.binding.tlPager
                TabLayoutMediator(
                    tlPager,
                    vpPager,
                    TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        taskPagerFragment.configureTab(tab, position, intValue5)
                    }
                ).attach()
                val it2 =
                    if (taskPagerFragment.model.adapterItems.size > 1) {
                        0
                    } else {
                        8
                    }
                tlPager.visibility = it2
            }

            else ->
                onChanged(value as Event<*>)
        }
    }
}
