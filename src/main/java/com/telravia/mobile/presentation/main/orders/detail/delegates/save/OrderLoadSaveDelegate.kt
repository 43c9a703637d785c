/*
 * Loads, validates and saves one order for the order detail screen, and publishes when that screen
 * may show content. loadOrder fetches the order through GetOrderUseCase, or reuses the copy
 * restored from SavedStateHandle. It keeps a clone as the baseline for the next edit and rebuilds
 * the grouped custom fields. The combined view state becomes Loaded only after the layout is
 * inflated and loading has finished. saveOrder and saveOrderWithPostAction save a clone of the
 * order by editing or creating it, then make the result the new current order and baseline and
 * notify the Callback.
 */
package com.telravia.mobile.presentation.main.orders.detail.delegates.save

import com.telravia.mobile.domain.repository.getSettings
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import com.telravia.core.android.clone
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.GeoHelperRepositoryImpl
import com.telravia.mobile.domain.interactor.customfield.IsCustomFieldDisplayedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.EditOrderUseCase
import com.telravia.mobile.domain.interactor.order.GetOrderUseCase
import com.telravia.mobile.domain.interactor.order.isCustomerCorporateAttached
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.customfield.CustomFieldDisplayArea
import com.telravia.mobile.model.customfield.CustomFieldViewMode
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize
import java.io.IOException
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class OrderLoadSaveDelegate @AssistedInject constructor(
    private val getOrderUseCase: GetOrderUseCase,
    private val isCustomFieldDisplayedUseCase: IsCustomFieldDisplayedUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val orderRepository: OrderRepository,
    orderDraftRepository: OrderDraftRepository,
    private val settingsRepository: SettingsRepository,
    private val geoHelperRepository: GeoHelperRepositoryImpl,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val editOrderUseCase: EditOrderUseCase,
    private val isFrozenAccountUseCase: IsFrozenAccountUseCase,
    private val application: Application,
    @Assisted private val viewModel: OrderVM,
    @Assisted val callback: Callback,
    @Assisted private val handle: SavedStateHandle,
) :
    BaseViewModelDelegate(viewModel), FragmentResultGenericListener<OrderLoadSaveDelegate.RequestKey> {

    /**
     * Reading the arguments at construction means a missing "KEY_ARGS_ORDER_VM" entry fails
     * immediately with IllegalStateException, not later on first use.
     */
    val args: OrderVM.Args = checkNotNull(handle["KEY_ARGS_ORDER_VM"])

    /**
     * Restored from the saved state so a recreated process keeps the unsaved edits; null means
     * loadOrder has not yet succeeded and the order getter throws.
     */
    private var _order: Order.Set1? = handle["KEY_STATE_ORDER"]
    val order: Order.Set1 get() = checkNotNull(_order) { "Order is not initialized" }

    /**
     * Snapshot of the order as last loaded or saved; it is passed as prev when editing, so it must
     * be replaced after every load and save.
     */
    private var _initialOrder: Order.Set1? = handle["KEY_STATE_INITIAL_ORDER"]
    val initialOrder: Order.Set1 get() = checkNotNull(_initialOrder) { "Initial order is not initialized" }

    /**
     * Not kept in the saved state, so it must be rebuilt by onOrderUpdatedInternal after restore;
     * loadOrder's non-reload branch does this.
     */
    private var _sortedCustomFields: Map<CustomFieldDisplayArea, List<CustomFieldWithSingleValue>>? =
        null
    val sortedCustomFields: Map<CustomFieldDisplayArea, List<CustomFieldWithSingleValue>> get() = checkNotNull(_sortedCustomFields) { "Sorted custom fields is not initialized" }

    /**
     * Backed by the SavedStateHandle with Loading as the start value; the upcast lets the LiveData
     * later hold Loaded or Failed.
     */
    private val loadingState = handle.getLiveData(
        "KEY_STATE_LOADING",
        LoadingState.Loading as LoadingState
    )
    /**
     * Not persisted, so every new instance starts as Inflating until the view reports Inflated.
     */
    val inflationState =
        MutableLiveData<LayoutState>(LayoutState.Inflating)

    // The view is loaded only when the layout is inflated and the order is loaded
    private val _viewStateLiveData = MediatorLiveData<ViewState>().apply {
        // Recomputed whenever either source changes. For example, Inflated with Failed(e) gives
        // ViewState.Failed(e), while Inflating with Loaded still gives Loading.
        fun updateViewState() {
            val isInflated = inflationState.value is LayoutState.Inflated
            val isLoaded = loadingState.value is LoadingState.Loaded
            val isFailed = loadingState.value is LoadingState.Failed
            value = when {
                isInflated && isLoaded -> ViewState.Loaded
                // The cast cannot fail because isFailed has just confirmed the type.
                isInflated && isFailed -> ViewState.Failed((loadingState.value as LoadingState.Failed).exception)
                else -> ViewState.Loading
            }
        }
        addSource(inflationState) { updateViewState() }
        addSource(loadingState) { updateViewState() }
    }

    /**
     * Repeated equal states, such as Loaded set again after a save, are not re-emitted to
     * observers.
     */
    val viewStateLiveData = _viewStateLiveData.distinctUntilChanged()

    val isViewStateLoaded: Boolean get() = viewStateLiveData.value == ViewState.Loaded

    /**
     * Called only after a successful remote edit or create. The saved order replaces both the
     * working copy and the baseline, and both are written to the handle so a restore sees the
     * saved version.
     */
    private fun onOrderSaved(order: Order.Set1, isCreate: Boolean) {
        this._order = order
        handle["KEY_STATE_ORDER"] = order

        this._initialOrder = order.clone()
        handle["KEY_STATE_INITIAL_ORDER"] = _initialOrder

        // Rebuilds the custom field groups and attaches the change listener to the new order
        // object; the previous listener stayed on the replaced instance.
        onOrderUpdatedInternal()
        viewModel.showToast(
            Toast.Action.SUCCESS,
            application.getString(R.string.order_saved_succesfully),
        )
        // isNew comes from whether the screen was opened without an order id, while isCreate,
        // passed on to the callback, is the order's isLocallyCreated flag.
        val isNew = args.orderId == null
        logAnalyticsEventUseCase.loggers.forEach { logger ->
            logger.log(
                LoggerEvent(
                    LoggerEvent.Code.SaveOrder,
                    "Save order",
                    mapOf(LoggerEvent.Param.IsNew.name to isNew),
                ),
            )
        }
        callback.onOrderSaved(isCreate)
    }

    /**
     * Mutates the order it is given, the clone being saved, so the edited order is left unchanged
     * if saving fails. It returns without work when there is no delivery address or the settings
     * flag says no parsing is needed.
     */
    private suspend fun tryParseDeliveryAddress(order: Order.Set1) {
        val deliveryAddress = order.deliveryAddress ?: return
        if (!deliveryAddress.needParseOrderAddress(settingsRepository.getSettings()?.tryParseOrderAddress)) return
        try {
            val parsedAddress = geoHelperRepository.parseOrderDeliveryAddress(deliveryAddress)
            if (parsedAddress != null) {
                order.deliveryAddress = parsedAddress
                viewModel.showToast(
                    Toast.Action.SUCCESS,
                    application.getString(R.string.divide_address_parse_automatically)
                )
            } else {
                viewModel.showToast(
                    Toast.Action.ERROR,
                    application.getString(R.string.divide_address_parse_error)
                )
            }
        } catch (e: IOException) {
            logExceptionUseCase.log(e)
            viewModel.showToast(Toast.Action.ERROR, e.toErrorMessage())
        }
    }

    // region Utils
    fun checkRequiredFilled() {
        // An empty country fails only when the view model shows the country field.
        if (order.country.isNullOrEmpty()) {
            if (viewModel.isOrderCountryVisible) throw Exception(application.getString(R.string.country))
        }
        if (order.orderType == null) {
            throw Exception(application.getString(R.string.order_type))
        }
        // Locally created orders may still have no status.
        if (order.status == null && !order.isLocallyCreated) {
            throw Exception(application.getString(R.string.order_status))
        }
        if (order.site == null) {
            throw Exception(application.getString(R.string.site))
        }
        if (order.firstName.isNullOrEmpty()) {
            throw Exception(application.getString(R.string.first_name))
        }
        if (order.contragent == null) {
            throw Exception(application.getString(R.string.contragent_type))
        }

        val nickName = order.nickName
        // A nickname is demanded only for a corporate order with no corporate customer attached;
        // whitespace-only input counts as empty.
        if (viewModel.customerDelegate.isCorporateOrder() && !order.isCustomerCorporateAttached())
            if (nickName == null || nickName.trim { it <= ' ' }.isEmpty()) {
                throw Exception(application.getString(R.string.name))
            }


        // Side effect of validation: a disabled manager is removed from the customer before
        // saving.
        if (order.customer?.manager?.enabled == false) order.customer?.manager = null

        // Required Custom fields
        order.customFields?.forEach { field ->
            if (field.field.required) {
                // A required custom field blocks saving only if it is displayed for this kind of
                // customer, its value is empty and it is editable on mobile.
                if (isCustomFieldDisplayedUseCase.forOrder(
                        field = field.field,
                        isCorporate = viewModel.customerDelegate.isCorporateOrder(),
                    )
                ) {
                    if (field.value
                            .isNullOrEmpty()
                        && field.field.viewModeMobile == CustomFieldViewMode.VIEW_MODE_EDITABLE
                    ) throw Exception(field.field.name)
                }
            }
        }
    }

    /**
     * A section of the screen changed the order in place: the listening delegates (sums, save
     * button, delivery) and the view follow.
     */
    fun notifyOrderChanged() = callback.onOrderChanged()

    /**
     * The request key is the enum's toString, so the dialog's result arrives in onFragmentResult
     * as RequestKey.CONFIRM_EXIT.
     */
    fun confirmExit() {
        viewModel.navigateToAlert(
            AlertDialogFragment.Args(
                isCancelable = true,
                title = application.getString(R.string.changes_unsaved),
                message = application.getString(R.string.changes_unsaved_message),
                positiveActionLabel = application.getString(R.string.btn_exit_without_saving),
                negativeActionLabel = application.getString(R.string.btn_continue_edit),
                requestKey = RequestKey.CONFIRM_EXIT.toString(),
            ),
        )
    }

    /**
     * Without forceReload, an order already present, for example restored from saved state, is
     * reused and only its derived state is rebuilt.
     */
    fun loadOrder(forceReload: Boolean) {
        if (_order == null || forceReload) {
            // The try block catches every Exception, so a failed load ends in LoadingState.Failed
            // rather than in onCoroutineException.
            launchWithExceptionHandler {
                try {
                    loadingState.value = LoadingState.Loading
                    val setterOrder = getOrderUseCase.execute(
                        this,
                        id = args.orderId,
                        customerId = args.customerId,
                        mgCustomerId = args.mgCustomerId,
                        mgChanelId = args.siteId,
                    )

                    // Messenger ids from the arguments fill only values the loaded order lacks.
                    if (setterOrder.mgCustomerId == null) setterOrder.mgCustomerId =
                        args.mgCustomerId
                    if (setterOrder.mgDialogId == null) setterOrder.mgDialogId = args.mgDialogId

                    if (args.mgCustomerId != null && args.orderId == null) {
                        // Обновление только если ники не установлены
                        if (setterOrder.firstName.isNullOrEmpty()) args.mgCustomerFirstName?.let { firstName ->
                            setterOrder.firstName = firstName
                        }
                        if (setterOrder.lastName.isNullOrEmpty()) args.mgCustomerLastName?.let { lastName ->
                            setterOrder.lastName = lastName
                        }
                    }

                    // A new order opened for a given messenger customer or customer is flagged as
                    // having a changed customer.
                    if (args.mgCustomerId != null && args.orderId == null) {
                        setterOrder.customerChanged = true
                    }
                    if (args.customerId != null && args.orderId == null) {
                        setterOrder.customerChanged = true
                    }

                    // Working copy and baseline are both set before callback.onOrderLoaded, so
                    // listeners can read order and initialOrder there.
                    this@OrderLoadSaveDelegate._order = setterOrder
                    handle["KEY_STATE_ORDER"] = setterOrder

                    this@OrderLoadSaveDelegate._initialOrder = setterOrder.clone()
                    handle["KEY_STATE_INITIAL_ORDER"] = _initialOrder

                    onOrderUpdatedInternal() // Note: обновление order's CF при первичной загрузке
                    callback.onOrderLoaded()

                    // Loaded is set last, so the view state turns Loaded only after the callback
                    // has run.
                    loadingState.value = LoadingState.Loaded
                } catch (e: Exception) {
                    logExceptionUseCase.log(e)
                    loadingState.value = LoadingState.Failed(e)
                }
            }
        } else { // Force reload is false
            onOrderUpdatedInternal()

            callback.onOrderLoaded()

            loadingState.value = LoadingState.Loaded
        }
    }
    // endregion

    // region ContextualListener
    override fun onCoroutineException(throwable: Throwable) {
        // Hides the shadow that saveOrderWithPostAction shows, since a failure there skips its own
        // showShadow(false).
        logExceptionUseCase.log(throwable)
        viewModel.showShadow(false)
        viewModel.showToast(Toast.Action.ERROR, throwable.toErrorMessage())
    }
    // endregion

    // region FragmentResultListener
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.CONFIRM_EXIT -> {
                AlertDialogFragment.getResult(result).let { action ->
                    when (action) {
                        // Only the positive button, "exit without saving", leaves the screen;
                        // cancel or the other button keeps the user editing.
                        AlertDialogFragment.Action.POSITIVE -> {
                            viewModel.navigateUp()
                        }

                        else -> {
                            // Ignore
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region Internal
    private fun onOrderUpdatedInternal() {
        // Groups the sorted custom fields by display area, with a null area counted as UNKNOWN.
        // For example, fields A (area X) and B (no area) give {X: [A], UNKNOWN: [B]}; an order
        // without custom fields gives an empty map.
        order.customFields?.let {
            _sortedCustomFields = it.sorted()
                .groupBy {
                    it.field.displayArea ?: CustomFieldDisplayArea.UNKNOWN
                }
        } ?: run {
            _sortedCustomFields = emptyMap()
        }

        // Any later change reported by the order regroups its fields, and the listener is attached
        // again on each run.
        order.onChangedListener = { onOrderUpdatedInternal() }
    }


    // endregion

    // region Save
    fun saveOrder(ship: Boolean) {
        // The checks run in this order: frozen account, payments without a type, then required
        // fields. Each failure shows a toast and returns before any loading state changes.
        if (isFrozenAccountUseCase.execute()) {
            viewModel.showToast(
                Toast.Action.WARNING,
                application.getString(R.string.frozen_account_system_is_frozen),
            )
            return
        }

        order.payments.orEmpty().forEach {
            if (it.type == null) {
                viewModel.showToast(
                    Toast.Action.ERROR,
                    application.getString(R.string.order_payment_error_message_type_not_set),
                )
                return
            }
        }
        try {
            checkRequiredFilled()
        } catch (ex: Exception) {
            viewModel.showToast(
                Toast.Action.ERROR,
                application.getString(R.string.required_field_not_filled_pattern, ex.message),
            )
            return
        }

        // If the coroutine fails, loading returns to Loaded so the screen leaves its loading
        // state, and onCoroutineException shows the error.
        launchWithExceptionHandler(onCoroutineFailed = { loadingState.value = LoadingState.Loaded }) {
            loadingState.value = LoadingState.Loading
            // Works on a clone so the shipped flag and any parsed address reach the server without
            // changing the edited order before the save succeeds.
            val orderToSave = order.clone()
            if (ship) {
                orderToSave.shipped = true
            }

            // Orders known to the server are edited against the baseline; locally created ones
            // have their delivery address parsed first and are then created.
            val savedOrder = if (!order.isLocallyCreated) {
                editOrderUseCase.execute(
                    order = orderToSave,
                    prev = initialOrder,
                ).await()
            } else {
                tryParseDeliveryAddress(orderToSave)
                orderRepository.createOrder(orderToSave)
            }
            // order still refers to the pre-save instance here, so the flag passed on is the one
            // from before saving.
            onOrderSaved(savedOrder, order.isLocallyCreated ?: false)

            loadingState.value = LoadingState.Loaded
        }
    }

    /**
     * Unlike saveOrder, this skips the frozen-account, payment and required-field checks and the
     * address parsing. It always saves with shipped set to false and runs postAction only after a
     * successful save.
     */
    fun saveOrderWithPostAction(postAction: (() -> Unit)?) {
        launchWithExceptionHandler {
            viewModel.showShadow(true)
            val orderToSave = order.clone()
            orderToSave.shipped = false

            val savedOrder = if (!orderToSave.isLocallyCreated) {
                editOrderUseCase.execute(
                    order = orderToSave,
                    prev = initialOrder,
                ).await()
            } else {
                orderRepository.createOrder(orderToSave)
            }
            onOrderSaved(savedOrder, orderToSave.isLocallyCreated ?: false)
            viewModel.showShadow(false)
            postAction?.invoke()
        }
    }
    // endregion

    enum class RequestKey {
        CONFIRM_EXIT,
    }

    /**
     * Set from outside through inflationState, as the second input of the view state.
     */
    sealed class LayoutState : Parcelable {
        @Parcelize
        object Inflating : LayoutState()

        @Parcelize
        object Inflated : LayoutState()
    }

    /**
     * Kept in the SavedStateHandle, which is why it is Parcelable.
     */
    sealed class LoadingState : Parcelable {
        @Parcelize
        object Loading : LoadingState()

        @Parcelize
        object Loaded : LoadingState()

        @Parcelize
        data class Failed(val exception: Throwable) : LoadingState()
    }

    sealed class ViewState : Parcelable {
        @Parcelize
        object Loading : ViewState()

        @Parcelize
        object Loaded : ViewState()

        @Parcelize
        data class Failed(val exception: Throwable) : ViewState()
    }

    /**
     * Told when the order is loaded, changed by an edit, or saved; each call does nothing unless
     * the listener overrides it.
     */
    interface Callback {
        fun onOrderLoaded() {}

        fun onOrderChanged() {}

        /**
         * Receives the isCreate value from onOrderSaved, the order's isLocallyCreated flag before
         * saving.
         */
        fun onOrderSaved(isFrozenAccount: Boolean) {}
    }

    /**
     * Builds the delegate for one view model; the other constructor arguments come from the
     * graph (ViewModelCImpl's SwitchingProvider).
     */
    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, callback: Callback, handle: SavedStateHandle): OrderLoadSaveDelegate
    }
}
