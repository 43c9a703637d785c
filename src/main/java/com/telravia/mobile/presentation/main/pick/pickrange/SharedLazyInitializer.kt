/*
 * Builds lazily computed values and runs one-shot UI actions for many unrelated screens, choosing
 * the work by the integer classId and casting target to the type that id expects. invoke is the
 * only entry point that covers every id. It either computes a value inline or hands off to
 * performAction, createAdapter, createPagingSource or currencyCode, each of which switches on
 * classId again. The instance holds only the immutable classId and target, so each call repeats
 * the same work against the same target. If an id is paired with a target of another type, the
 * cast throws ClassCastException at call time, and each helper's else branch assumes invoke has
 * already filtered the ids.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import com.telravia.mobile.presentation.app.utils.getCurrency
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingSource
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButtonToggleGroup
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.mobile.R
import com.telravia.mobile.databinding.DialogOrderPrivilegeTypeBinding
import com.telravia.mobile.databinding.DialogRateTicketBinding
import com.telravia.mobile.databinding.ItemLoadingBinding
import com.telravia.mobile.databinding.ViewRetryBinding
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder
import com.telravia.mobile.presentation.main.more.tickets.create.category.TicketCategoryPickerAction
import com.telravia.mobile.presentation.main.more.tickets.create.category.TicketCategoryPickerFragment
import com.telravia.mobile.presentation.main.more.tickets.create.reasons.TicketReasonsPickerAction
import com.telravia.mobile.presentation.main.more.tickets.create.reasons.TicketReasonsPickerFragment
import com.telravia.mobile.presentation.main.more.tickets.detail.pickmessagemark.PickMessageMarkDialogFragment
import com.telravia.mobile.presentation.main.more.tickets.detail.rate.RateTicketDialogFragment
import com.telravia.mobile.presentation.main.more.tickets.ticketstatus.PickTicketStatusGroupVM
import com.telravia.mobile.presentation.main.onboarding.LockedFeatureDialogFragment
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListFragment
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.plates.OrderPlatesVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.controls.OrderUiDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate.Callback
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit.DeclaredValueEditVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery.IntegrationDeliveryDepartmentAction
import com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery.IntegrationDeliveryDepartmentFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageIndexListFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffNoteFragment
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryAdapterItem
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryContactViewBinder
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryCustomerViewBinder
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryFragment
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistorySourceAdapterItem
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistorySourceViewBinder
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryStatusViewBinder
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryVM
import com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistoryVM
import com.telravia.mobile.presentation.main.orders.detail.payment.PaymentVM
import com.telravia.mobile.presentation.main.orders.detail.privilegetype.OrderPrivilegeTypeDialogFragment
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductFragment
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductBaseFragment
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductDiscountVM
import com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices.OrderPurchasePricesFragment
import com.telravia.mobile.presentation.main.orders.detail.store.StorePickerVM
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterFragment
import com.telravia.mobile.presentation.main.pick.customercorporatecompany.PickCustomerCorporateCompanyVM
import com.telravia.mobile.presentation.main.pick.customercorporatecontact.PickCustomerCorporateContactVM
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Shared lazy initializer: [classId] selects which initializer runs against [target].
 */
class SharedLazyInitializer(val classId: Int, val target: Any) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Runs the side effect for ids 0, 5, 6, 13, 16, 23, 24, 25 and 28, and for every id invoke
     * does not list, including any above 28. Those unlisted ids fall to the else branch and need a
     * PickCustomerCorporateContactVM target. Called with an id that invoke routes elsewhere, such
     * as 1, it also lands in else, and the cast throws unless the target happens to be that view
     * model.
     */
    fun performAction() {
        when (classId) {
            // Passes null as the only argument to the delegate's setTimeInterval function value.
            0 -> (this.target as PickTimeRangeDelegate).setTimeInterval.invoke(null)
            5 -> (this.target as PickTicketStatusGroupVM).initialize()
            6 -> {
                val target = this.target as LockedFeatureDialogFragment
                // Goes through the dialog's model rather than the fragment, so the tariff switch
                // happens in the view model.
                val vm = target.model
                vm.switchTariffToPro()
            }
            // The delegate does not change anything here; it only tells its own callback that the
            // order changed.
            13 -> (this.target as OrderLoadSaveDelegate).callback.onOrderChanged()
            16 -> {
                val target = this.target as PackageIndexListFragment
                // Pops the top entry of the parent fragment manager's back stack, leaving the
                // package index list.
                target.parentFragmentManager.popBackStack()
            }
            23 -> {
                val target = this.target as OrderProductFragment
                val value = target.viewModel.updateView.value
                // Throws IllegalStateException when updateView has no value yet, so id 23 must
                // only run after the view model has published one. The cast on the next line also
                // throws if that value is not an UpdatedData.
                checkNotNull(value)
                // The product is flagged as deleted in place before
                // createResultUpdatedOrderProduct is called, so anything that method reads from
                // this product already sees the flag.
                target.viewModel.getOrderProduct((value as OrderProductDiscountVM.UpdatedData).dataOrder).deleted = true
                val parentFragmentManager = target.parentFragmentManager
                val requestKey = target.viewModel.args.requestKey
                // The result is posted under the request key from the fragment's args, so only a
                // listener registered on the parent manager with that key receives it.
                parentFragmentManager.setFragmentResult(requestKey, target.viewModel.createResultUpdatedOrderProduct())
                // The pop comes after setFragmentResult, so the result is already queued when this
                // fragment leaves the stack.
                target.parentFragmentManager.popBackStack()
            }
            24 -> {
                val target = this.target as OrderProductBaseFragment
                // doOnExit runs while the fragment is still on the back stack; the pop follows it.
                target.doOnExit()
                target.parentFragmentManager.popBackStack()
            }
            25 -> (this.target as OrderPurchasePricesFragment).parentFragmentManager.popBackStack()
            // Only id 28 reaches this branch; id 29 and above fall to the else branch below.
            28 -> (this.target as PickCustomerCorporateCompanyVM).initialize()
            else -> (this.target as PickCustomerCorporateContactVM).initialize()
        }
    }

    /**
     * Ids 10, 19 and 20 are listed here, and every other id reaching this method (26 from invoke)
     * gets the store picker's delivery stores. Each history view model builds its own OrderHistorySource.
     */
    fun createPagingSource(): PagingSource<*, *> {
        return when (classId) {
            // For id 10 the paging source comes from the plates delegate, not from the view model
            // itself.
            10 -> (this.target as OrderPlatesVM).orderPlatesDelegate.getPlates()
            19 -> (this.target as OrderHistoryVM).createPagingSource()
            20 -> (this.target as OrderStatusHistoryVM).createPagingSource()
            else -> (this.target as StorePickerVM).let { it.referenceRepository.pagingSourceDeliveryStore(it.args.isAddressRequired) }
        }
    }

    /**
     * Ids 1, 2 and 15 build a one-binder adapter for Extra items. Each gets two actions, indexed 0
     * and 1, on the same model. Every other id (18 from invoke) returns the order history adapter
     * of OrderHistoryFragment, its target.
     */
    fun createAdapter(): CompositePagingDataAdapter {
        when (classId) {
            1 -> {
                val c = Extra::class.java
                // The single-slot array is spread into the vararg constructor, so the adapter has
                // exactly one binder, registered for the Extra item class.
                val pairs = arrayOfNulls<Pair<*, *>>(1)
                val target = this.target as TicketCategoryPickerFragment
                val multiSelect = target.model.args.isMultiSelect
                val model = target.model
                // Both actions wrap the same model and differ only in their index, 0 or 1; the
                // binder receives them in that order.
                val action1 = TicketCategoryPickerAction(0, model)
                val model2 = target.model
                val action2 = TicketCategoryPickerAction(1, model2)
                // Multi-select comes from the picker's args, so the same binder handles single and
                // multiple selection.
                val binder = SimpleExtraViewBinder(multiSelect, action1, action2, true)
                pairs[0] = Pair(c, binder)
                return CompositePagingDataAdapter(*pairs)
            }
            2 -> {
                val c = Extra::class.java
                val pairs = arrayOfNulls<Pair<*, *>>(1)
                val target = this.target as TicketReasonsPickerFragment
                val multiSelect = target.model.args.isMultiSelect
                val model = target.model
                val action1 = TicketReasonsPickerAction(0, model)
                val model2 = target.model
                val action2 = TicketReasonsPickerAction(1, model2)
                val binder = SimpleExtraViewBinder(multiSelect, action1, action2, true)
                pairs[0] = Pair(c, binder)
                return CompositePagingDataAdapter(*pairs)
            }
            15 -> {
                val c = Extra::class.java
                val pairs = arrayOfNulls<Pair<*, *>>(1)
                val target = this.target as IntegrationDeliveryDepartmentFragment
                // Unlike ids 1 and 2, the args are cast to ExtraPickerArgs first, which throws
                // ClassCastException if the model's args are of another type.
                val isMultiSelect = (target.model.args as ExtraPickerArgs).isMultiSelect
                val model = target.model
                val action1 = IntegrationDeliveryDepartmentAction(0, model)
                val model2 = target.model
                val action2 = IntegrationDeliveryDepartmentAction(1, model2)
                val binder = SimpleExtraViewBinder(isMultiSelect, action1, action2, true)
                pairs[0] = Pair(c, binder)
                return CompositePagingDataAdapter(*pairs)
            }
            else -> return (this.target as OrderHistoryFragment).listAdapter
        }
    }

    /**
     * Returns Unit for ids that only run actions and the built object for all the others. Adapter
     * ids are 1, 2, 15 and 18; paging source ids are 10, 19, 20 and 26; currency ids are 8, 9, 14
     * and 21. Ids 3, 4, 7, 11, 12, 17, 22 and 27 are computed inline, and every remaining id runs
     * performAction.
     */
    override fun invoke(): Any? {
        // Only the id 17 branch assigns this.
        var tariff: IntegrationDeliveryTariff? = null
        when (classId) {
            0 -> {
                performAction()
                return Unit
            }

            1 -> return createAdapter()
            2 -> return createAdapter()
            3 -> {
                // requireArguments throws IllegalStateException when the dialog has no arguments
                // bundle. checkNotNull then rejects a missing "args" entry, and the cast rejects a
                // parcelable of another type.
                val parcelable = (this.target as PickMessageMarkDialogFragment).requireArguments().getParcelable<Parcelable>("args")
                checkNotNull(parcelable)
                return parcelable as PickMessageMarkDialogFragment.Args
            }

            4 -> {
                // Bind the rate-ticket dialog views by hand, failing on the first missing one
                val view = (this.target as RateTicketDialogFragment).layoutInflater
                    .inflate(R.layout.dialog_rate_ticket, null, false)
                // missingId is set to each view's id just before that view is looked up. When a
                // lookup returns null, the code drops out to the throw, which names that view. For
                // example, if the five and four buttons exist but the one button does not, the
                // message names btn_rate_ticket_ticket_mark_one.
                var missingId = R.id.btn_rate_ticket_ticket_mark_five
                // The layout was inflated without a parent and not attached, so these lookups
                // search only the freshly inflated tree.
                val markFive = findChildViewById(view, R.id.btn_rate_ticket_ticket_mark_five) as Button?
                if (markFive != null) {
                    missingId = R.id.btn_rate_ticket_ticket_mark_four
                    val markFour = findChildViewById(view, R.id.btn_rate_ticket_ticket_mark_four) as Button?
                    if (markFour != null) {
                        missingId = R.id.btn_rate_ticket_ticket_mark_one
                        val markOne = findChildViewById(view, R.id.btn_rate_ticket_ticket_mark_one) as Button?
                        if (markOne != null) {
                            missingId = R.id.btn_rate_ticket_ticket_mark_three
                            val markThree = findChildViewById(view, R.id.btn_rate_ticket_ticket_mark_three) as Button?
                            if (markThree != null) {
                                missingId = R.id.btn_rate_ticket_ticket_mark_two
                                val markTwo = findChildViewById(view, R.id.btn_rate_ticket_ticket_mark_two) as Button?
                                if (markTwo != null) {
                                    missingId = R.id.mbtg_rate_ticket_ticket_mark
                                    val markGroup = findChildViewById(view, R.id.mbtg_rate_ticket_ticket_mark) as MaterialButtonToggleGroup?
                                    if (markGroup != null) {
                                        missingId = R.id.sil_rate_ticket_comment
                                        val commentLayout = findChildViewById(view, R.id.sil_rate_ticket_comment) as TelraviaInputLayout?
                                        if (commentLayout != null) {
                                            missingId = R.id.v_rate_ticket_progress
                                            val progressView = findChildViewById<View>(view, R.id.v_rate_ticket_progress)
                                            if (progressView != null) {
                                                // The progress view is cast to ConstraintLayout, so
                                                // the include's root must be that type or the cast
                                                // throws.
                                                val progressBinding = ItemLoadingBinding(progressView as ConstraintLayout, 2)
                                                // The buttons are passed in lookup order (five,
                                                // four, one, three, two), which is the order the
                                                // binding constructor takes them, not numeric order.
                                                return DialogRateTicketBinding(
                                                    view as ConstraintLayout, markFive, markFour,
                                                    markOne, markThree, markTwo, markGroup, commentLayout, progressBinding
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns missingId into
                // its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            5 -> {
                performAction()
                return Unit
            }

            6 -> {
                performAction()
                return Unit
            }

            7 -> {
                val target = this.target as OrdersListFragment
                val model = target.model
                // Returns the fragment's existing adapter instance rather than building a new one.
                return target.listAdapter
            }

            // Ids 8, 9, 14 and 21 all delegate to currencyCode, which switches on the id again to
            // pick its source.
            8 -> return currencyCode()
            9 -> return currencyCode()
            10 -> return createPagingSource()
            11 -> {
                // The seven delegates are stored in a fixed order and returned as a list, so
                // anyone iterating it reaches them in the order of indices 0 to 6.
                val callbacks = arrayOfNulls<Callback>(7)
                val vm = this.target as OrderVM
                callbacks[0] = vm.uiDelegate
                callbacks[1] = vm.calculateDelegate
                callbacks[2] = vm.customerDelegate
                callbacks[3] = vm.deliveryDelegate
                callbacks[4] = vm.orderContentDelegate
                callbacks[5] = vm.communicationsDelegate
                callbacks[6] = vm.orderHeaderDelegate
                return callbacks.toList()
            }

            // Returns the customer delegate held by the UI delegate's view model, not a delegate
            // of its own.
            12 -> return (this.target as OrderUiDelegate).viewModel.customerDelegate
            13 -> {
                performAction()
                return Unit
            }

            14 -> return currencyCode()
            15 -> return createAdapter()
            16 -> {
                performAction()
                return Unit
            }

            17 -> {
                // If the fragment has no arguments bundle, let is skipped and null is returned. If
                // the bundle lacks KEY_TARIFF, or holds another type under it,
                // IllegalArgumentException is thrown.
                val args = (this.target as TariffNoteFragment).arguments?.let { args ->
                    val value = args.get("KEY_TARIFF")
                        ?: throw IllegalArgumentException("Value for key 'KEY_TARIFF' is missing")
                    if (value !is IntegrationDeliveryTariff) throw IllegalArgumentException("Invalid type for key 'KEY_TARIFF'")
                    value
                }
                tariff = args
                return tariff
            }

            18 -> return createAdapter()
            19 -> return createPagingSource()
            20 -> return createPagingSource()
            21 -> return currencyCode()
            22 -> {
                // Bind the privilege type dialog views by hand, failing on the first missing one
                val view = (this.target as OrderPrivilegeTypeDialogFragment).layoutInflater
                    .inflate(R.layout.dialog_order_privilege_type, null, false)
                // The same missing-view tracking as id 4. For example, if the recycler view is
                // found but the progress bar is not, the message names
                // v_order_privilege_type_progress.
                var missingId = R.id.rv_order_privilege_type
                val recyclerView = findChildViewById(view, R.id.rv_order_privilege_type) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.v_order_privilege_type_progress
                    val progressBar = findChildViewById(view, R.id.v_order_privilege_type_progress) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.v_order_privilege_type_retry
                        val retryView = findChildViewById<View>(view, R.id.v_order_privilege_type_retry)
                        if (retryView != null) {
                            // The retry include is bound through ViewRetryBinding.bind, unlike the
                            // progress include in id 4, which is built with its constructor.
                            val retryBinding = ViewRetryBinding.bind(retryView)
                            return DialogOrderPrivilegeTypeBinding(view as ConstraintLayout, recyclerView, progressBar, retryBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            23 -> {
                performAction()
                return Unit
            }

            24 -> {
                performAction()
                return Unit
            }

            25 -> {
                performAction()
                return Unit
            }

            26 -> return createPagingSource()
            27 -> {
                val target = this.target as OrderFilterFragment
                // The store belongs to the activity, so the TemplateChipsVM outlives this fragment
                // and is shared with anything else that asks the activity store for the same key.
                val viewModelStore = target.requireActivity().viewModelStore
                val factoryTemplateChips = target.factoryTemplateChips
                val type = SavedFilterType.ORDERS
                // The !! throws NullPointerException if factoryTemplateChips has not been set
                // before id 27 is invoked.
                val factory = TemplateChipsVM.provideFactory(factoryTemplateChips!!, type)
                val savedFilterType = type
                // The creation extras come from the fragment, while the store comes from the
                // activity.
                val extras = target.defaultViewModelCreationExtras
                // The key is the text of SavedFilterType.ORDERS. get returns the instance already
                // stored under that key if it is a TemplateChipsVM; otherwise it creates one with
                // the factory.
                val templateChipsVM =
                    ViewModelProvider(viewModelStore, factory, extras).get(savedFilterType.toString(), TemplateChipsVM::class.java)
                return templateChipsVM
            }

            28 -> {
                performAction()
                return Unit
            }

            else -> {
                // Any id not listed above, including every id above 28, runs performAction and so
                // ends in its else branch.
                performAction()
                return Unit
            }
        }
    }

    /**
     * Ids 8, 9 and 14 are listed here, and every other id reaching this method (21 from invoke)
     * uses the PaymentVM branch. Ids 8 and 9 return whatever their base currency use case gives.
     */
    fun currencyCode(): String? {
        return when (classId) {
            8 -> (this.target as OrdersListVM).getBaseCurrencyCodeUseCase.execute()
            9 -> (this.target as SelectOrderVM).getBaseCurrencyCodeUseCase.execute()
            14 -> {
                val vm = this.target as DeclaredValueEditVM
                val initialPrice: Money? = vm.args.orderProduct.initialPrice
                val s = initialPrice?.currency
                val defaultCurrencyCode = vm.defaultCurrencyCode
                // Returns the product's initial price currency, or the default code when
                // initialPrice is null. For example, initial "USD" with default "EUR" gives "USD",
                // while no initial price with default "EUR" gives "EUR".
                s ?: defaultCurrencyCode
            }

            else -> {
                val vm = this.target as PaymentVM
                val order = vm.order
                // This branch returns the symbol from getCurrency for the order's currency code,
                // not the code itself, and gives an empty string when that symbol is null.
                val symbol = getCurrency(vm.getOrderCurrencyCodeUseCase.execute(order)).symbol
                symbol ?: ""
            }
        }
    }
}
