/*
 * Keeps an order's derived values in step with edits: the CRM-calculated sums and discounts, the
 * auto-calculated weight and dimensions, and whether the chosen integration delivery tariff still
 * fits the order. The load/save delegate calls onOrderLoaded and onOrderChanged. Edits are
 * debounced, then each concern launches its own cancellable coroutine through the base delegate,
 * replacing any earlier run of the same kind. Results are written straight into the shared Order
 * from viewModel.loadSaveDelegate and shown through viewModel.updateView, while loading and error
 * flags go out as LiveData, merged for the view.
 */
package com.telravia.mobile.presentation.main.orders.detail.delegates.calculator

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.utils.minus
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import com.telravia.field_map.asFieldMetaMap
import com.telravia.field_map.FieldMetaMap
import com.telravia.mobile.R
import com.telravia.mobile.data.webservice.graphql.query.calculatedimensions.CalculateDimensionsInput
import com.telravia.mobile.data.webservice.graphql.query.input.IntegrationDeliveryTariffListInput
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.model.clearDeliveryEditableDataFields
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.orders.OrdersVMArgsCreator
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.save.OrderLoadSaveDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx2.await
import dagger.assisted.AssistedFactory

/**
 * Takes repositories and use cases plus the owning view model and its SavedStateHandle; instances
 * are built through the nested Factory.
 */
class OrderCalculatorDelegate(
    private val orderRepository: OrderRepository,
    private val settingsRepository: SettingsRepository,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
    private val viewModel: OrderVM,
    private val handle: SavedStateHandle,
) : OrderLoadSaveDelegate.Callback, BaseViewModelDelegate(viewModel) {

    /**
     * Change set from the last successful sums calculation. It stays null until one succeeds, so
     * until then every check recalculates.
     */
    private var lastCalculateOrderSumsChangeSet: FieldMetaMap? = null
    /**
     * Tariff input captured when a tariff was seen as selected. It is null when none is, which
     * turns off the tariff-invalidation check in onOrderChanged.
     */
    private var lastIntegrationDeliveryTariffListInput: IntegrationDeliveryTariffListInput? = null
    /**
     * Current sums calculation. It is cancelled whenever a newer one starts, so only the latest
     * result is written.
     */
    private var recalculateJob: Job? = null
    /**
     * Input of the last automatic weight/dimensions launch. An equal new input skips the request,
     * and null means no automatic run has happened since the product list was last empty.
     */
    private var autocalcDimensionsFieldMap: FieldMetaMap? = null

    /**
     * Debounce job for onOrderChanged; each new change cancels the pending one.
     */
    private var onOrderChangedJob: Job? = null
    /**
     * Automatic and manual runs are tracked apart, so restarting one kind does not cancel the
     * other.
     */
    private var autocalcDimensionsJob: Job? = null
    private var manuallyDimensionsJob: Job? = null

    /**
     * Weight and dimensions keep separate error and loading flags, so a weight-only or
     * dimensions-only run touches just its own pair. All of them start false.
     */
    private val showCalculateWeightError: MutableLiveData<Boolean> = MutableLiveData(false)
    val onShowCalculateWeightError: LiveData<Boolean> = showCalculateWeightError

    private val showCalculateWeightLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val onShowCalculateWeightLoading: LiveData<Boolean> = showCalculateWeightLoading

    private val showCalculateDimensionsError: MutableLiveData<Boolean> = MutableLiveData(false)
    val onShowCalculateDimensionsError: LiveData<Boolean> = showCalculateDimensionsError

    private val showCalculateDimensionsLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val onShowCalculateDimensionsLoading: LiveData<Boolean> = showCalculateDimensionsLoading

    private val _tariffState by lazy { MutableLiveData<TariffState>() }
    /**
     * Drops repeated equal values, so observers see each state once per change.
     */
    val tariffState by lazy { _tariffState.distinctUntilChanged() }

    /**
     * True while either error flag is true. Each source recomputes from its own new value and the
     * other's current one, reading a null value as false.
     */
    val onShowWeightOrDimensionsError = MediatorLiveData<Boolean>().apply {
        addSource(showCalculateWeightError) { isWeightError ->
            value = isWeightError || showCalculateDimensionsError.value ?: false
        }
        addSource(showCalculateDimensionsError) { isDimensionsError ->
            value = isDimensionsError || showCalculateWeightError.value ?: false
        }
    }

    /**
     * The same merge for loading: true while a weight or a dimensions request is in flight.
     */
    val onWeightOrDimensionsLoading = MediatorLiveData<Boolean>().apply {
        addSource(showCalculateWeightLoading) { isWeightLoading ->
            value = isWeightLoading || showCalculateDimensionsLoading.value ?: false
        }
        addSource(showCalculateDimensionsLoading) { isDimensionsLoading ->
            value = isDimensionsLoading || showCalculateWeightLoading.value ?: false
        }
    }

    /**
     * onTariffChanged itself sets _tariffState, so the distinct filter is what ends the cycle: the
     * second pass computes the same state and is dropped. After onOrderChanged sets Invalid, this
     * observer runs onTariffChanged, which sets Selected or NotSelected from the order's current
     * tariff.
     */
    init {
        // React to every distinct tariff state change for the whole lifetime of the delegate
        _tariffState.distinctUntilChanged().observeForever { onTariffChanged() }
    }

    /**
     * Read on each use, so a step that runs after a suspension sees the order as it is at that
     * moment.
     */
    private fun getOrder(): Order.Set1 = viewModel.loadSaveDelegate.order

    /**
     * Manual requests always restart their job. Automatic ones restart only when the input field
     * map differs from the one last launched, so an order edit that yields an equal field map
     * launches nothing.
     */
    private fun launchDimensionsJob(
        manually: Boolean,
        autocalcDimensionsFieldMap: FieldMetaMap,
        startCalculate: suspend CoroutineScope.() -> Unit
    ) {
        if (manually) {
            manuallyDimensionsJob?.cancel()
            manuallyDimensionsJob = launchWithExceptionHandler(block = startCalculate)
        } else if (this.autocalcDimensionsFieldMap != autocalcDimensionsFieldMap) {
            autocalcDimensionsJob?.cancel()
            autocalcDimensionsJob = launchWithExceptionHandler(block = startCalculate)
            // Stored at launch rather than on success, so a failed automatic run with the same
            // input is not retried until the input changes or is reset.
            this.autocalcDimensionsFieldMap = autocalcDimensionsFieldMap
        }
    }

    /**
     * Clears both loading flags, because calculateWeightAndDimensions cannot reset them once its
     * request has thrown. The toast uses the discounts error text with the throwable's message
     * filled in.
     */
    override fun onCoroutineException(throwable: Throwable) {
        showCalculateDimensionsLoading.value = false
        showCalculateWeightLoading.value = false
        logExceptionUseCase.log(throwable)
        viewModel.apply {
            showShadow(false)
            showToast(
                Toast.Action.ERROR,
                App.APPLICATION.getString(R.string.error_message_calc_discounts)
                    .format(throwable.toErrorMessage())
            )
        }
    }

    /**
     * A freshly loaded order has its sums checked at once, without the debounce used for edits.
     */
    override fun onOrderLoaded() {
        maybeCalculateOrderSums()
    }

    override fun onOrderChanged() {
        // Rapid edits within ON_ORDER_CHANGED_DELAY (400 ms) cancel each other, so only the last
        // edit runs the checks below.
        onOrderChangedJob?.cancel()
        onOrderChangedJob = launchWithExceptionHandler {
            delay(ON_ORDER_CHANGED_DELAY)
            // Stops here if the job was cancelled at the end of the delay, before any state is
            // touched.
            if (!isActive) return@launchWithExceptionHandler
            maybeCalculateOrderSums()

            // Only when a tariff was selected (an input was stored) is the current input compared
            // with it. With nothing stored, the change set is empty and nothing is cleared.
            val integrationDeliveryTariffListInput = IntegrationDeliveryTariffListInput(getOrder())
            val currentTariffFieldMap = integrationDeliveryTariffListInput.asFieldMetaMap()
            val changeSet =
                lastIntegrationDeliveryTariffListInput?.asFieldMetaMap()?.let {
                    currentTariffFieldMap.minus(it, false)
                }
                    ?: mapOf()
            // Any differing field makes the selected tariff stale, so the tariff, its name and the
            // editable delivery fields are cleared and the state becomes Invalid.
            if (changeSet.isNotEmpty()) {
                getOrder().integrationDeliveryData?.also {
                    it.tariff = null
                    it.tariffName = null
                }
                getOrder().clearDeliveryEditableDataFields()
                _tariffState.value = TariffState.Invalid
            }

            // Canceled products are left out of the weight and dimension inputs.
            val productList = getOrder().getNotCanceledProductList()
            val isWeightAutocalcAvailable =
                settingsRepository.settings?.orderWeightAutocalc == SettingsYesNo.YES
            val isDimensionAutocalcAvailable =
                settingsRepository.isDimensionsAutocalc(productList)
            // The first matching branch wins: empty product list, then weight and dimensions in
            // one request, then weight alone, then dimensions alone. If there are products but
            // both autocalc settings are off, nothing is launched.
            when {
                productList.isEmpty() -> {
                    // Values are cleared only when autocalc is on and an automatic run has
                    // happened since the last empty list, so hand-entered values with no automatic
                    // run stay.
                    if (isWeightAutocalcAvailable && autocalcDimensionsFieldMap != null) {
                        getOrder().weight = null
                        showCalculateWeightError.value = false
                        showCalculateWeightLoading.value = false
                    }

                    if (isDimensionAutocalcAvailable && autocalcDimensionsFieldMap != null) {
                        getOrder().apply {
                            height = null
                            width = null
                            length = null
                        }
                        showCalculateDimensionsError.value = false
                        showCalculateDimensionsLoading.value = false
                    }

                    // Resetting the stored input makes the next non-empty list launch a run, even
                    // if its input equals the previous one.
                    autocalcDimensionsJob?.cancel()
                    autocalcDimensionsFieldMap = null
                }

                // With both settings on, one request covers weight and dimensions, tracked under a
                // single field map.
                isWeightAutocalcAvailable && isDimensionAutocalcAvailable -> {
                    val autocalcDimensionsFieldMap =
                        CalculateDimensionsInput.mapWeightAndDimensions(
                            productList
                        ).asFieldMetaMap()
                    launchDimensionsJob(
                        false,
                        autocalcDimensionsFieldMap,
                        startCalculateWeightAndDimensions(false, autocalcDimensionsFieldMap)
                    )
                }

                isWeightAutocalcAvailable -> {
                    val autocalcDimensionsFieldMap =
                        CalculateDimensionsInput.mapWeight(productList).asFieldMetaMap()
                    launchDimensionsJob(
                        false,
                        autocalcDimensionsFieldMap,
                        startCalculateWeight(false, autocalcDimensionsFieldMap)
                    )
                }

                isDimensionAutocalcAvailable -> {
                    val autocalcDimensionsFieldMap =
                        CalculateDimensionsInput.mapDimensions(productList).asFieldMetaMap()
                    launchDimensionsJob(
                        false,
                        autocalcDimensionsFieldMap,
                        startCalculateDimensions(false, autocalcDimensionsFieldMap)
                    )
                }
            }
        }
    }

    // Recalculates the sums only when the input change set differs from the last calculated one
    private fun maybeCalculateOrderSums() {
        // Input change set for the sums, taken from the current order against the order as first
        // loaded.
        val currentChangeSet = orderRepository.calculateOrderSumsInputChangeSet(
            getOrder(),
            viewModel.loadSaveDelegate.initialOrder
        )
        val lastChangeSet = lastCalculateOrderSumsChangeSet
        // With no successful calculation yet, it recalculates unconditionally and replaces any
        // pending run.
        if (lastChangeSet == null) {
            recalculateJob?.cancel()
            recalculateJob = launchWithExceptionHandler(block = calculateOrderSums(currentChangeSet))
            return
        }

        // The smaller set is subtracted from the larger one, for example a current set of 3
        // entries minus a last set of 2. A non-empty result means the inputs moved since the last
        // successful calculation.
        val finalChangeSet =
            if (currentChangeSet.size >= lastChangeSet.size) currentChangeSet.minus(
                lastChangeSet,
                false
            ) else lastChangeSet.minus(currentChangeSet, false)
        // An empty difference means the last result still holds, so no request is sent.
        if (finalChangeSet.isNotEmpty()) {
            recalculateJob?.cancel()
            recalculateJob = launchWithExceptionHandler(block = calculateOrderSums(currentChangeSet))
        }
    }

    /**
     * The CRM's sums for the order as it now stands (against its initial state): the totals, the
     * discounts and each product's discount go into the order, which is shown again.
     */
    private fun calculateOrderSums(changeSet: FieldMetaMap): suspend CoroutineScope.() -> Unit = {
        val order = getOrder()
        val calculated = orderRepository.calculateOrderSumsRx(order, viewModel.loadSaveDelegate.initialOrder).await()
        order.totalSumm = calculated.totalSumm
        order.summaryDiscount = calculated.summaryDiscount
        order.summaryWeight = calculated.summaryWeight
        order.summaryDiscounts = calculated.summaryDiscounts
        order.discountAuto = calculated.discountAuto
        val calculatedProducts = calculated.orderProducts?.node.orEmpty().associateBy { it.identifier }
        order.orderProducts?.node?.forEach { product ->
            calculatedProducts[product.identifier]?.let { product.discountTotal = it.discountTotal }
        }
        lastCalculateOrderSumsChangeSet = changeSet
        viewModel.updateView()
    }

    /**
     * These wrappers fix which parts a run covers and return a block that launchDimensionsJob
     * starts later.
     */
    private fun startCalculateWeightAndDimensions(manually: Boolean, fieldMap: FieldMetaMap): suspend CoroutineScope.() -> Unit =
        { calculateWeightAndDimensions(manually, fieldMap, weight = true, dimensions = true) }

    private fun startCalculateWeight(manually: Boolean, fieldMap: FieldMetaMap): suspend CoroutineScope.() -> Unit =
        { calculateWeightAndDimensions(manually, fieldMap, weight = true, dimensions = false) }

    private fun startCalculateDimensions(manually: Boolean, fieldMap: FieldMetaMap): suspend CoroutineScope.() -> Unit =
        { calculateWeightAndDimensions(manually, fieldMap, weight = false, dimensions = true) }

    /**
     * Asks the CRM for the weight and/or dimensions of the order's products and puts the valid
     * ones into the order; an invalid answer raises the matching error flag. A request that
     * fails goes to [onCoroutineException], which also clears the loading flags. A manual run
     * tells the user when the CRM could not calculate.
     */
    private suspend fun calculateWeightAndDimensions(
        manually: Boolean,
        fieldMap: FieldMetaMap,
        weight: Boolean,
        dimensions: Boolean,
    ) {
        // Only the flags of the requested parts change, so a weight-only run leaves the dimensions
        // indicators as they were.
        if (weight) {
            showCalculateWeightError.value = false
            showCalculateWeightLoading.value = true
        }
        if (dimensions) {
            showCalculateDimensionsError.value = false
            showCalculateDimensionsLoading.value = true
        }
        // If this throws, the code below is skipped and the loading flags are cleared in
        // onCoroutineException instead.
        val payload = orderRepository.calculateDimensions(fieldMap)
        val order = getOrder()
        var isValid = true
        if (weight) {
            // An invalid weight leaves the order's existing weight in place rather than clearing
            // it.
            if (payload.isValidWeight) order.weight = payload.weight?.toDouble() else isValid = false
            showCalculateWeightError.value = !payload.isValidWeight
            showCalculateWeightLoading.value = false
        }
        if (dimensions) {
            // Length, width and height are taken together or not at all.
            if (payload.isValidDimensions) {
                order.length = payload.length
                order.width = payload.width
                order.height = payload.height
            } else {
                isValid = false
            }
            showCalculateDimensionsError.value = !payload.isValidDimensions
            showCalculateDimensionsLoading.value = false
        }
        // Automatic runs only raise the error flags. A manual run also shows a toast when any
        // requested part was invalid.
        if (manually && !isValid) {
            viewModel.showToast(Toast.Action.ERROR, App.APPLICATION.getString(R.string.error_message_calc_dimensions))
        }
        // Redraws after every completed request, whether or not its values were valid.
        viewModel.updateView()
    }

    /**
     * Also run by the init observer on each distinct state change. Storing the input on Selected
     * turns on the comparison in onOrderChanged, and clearing it on NotSelected turns that
     * comparison off.
     */
    fun onTariffChanged() {
        val integrationDeliveryTariffListInput = IntegrationDeliveryTariffListInput(getOrder())
        if (getOrder().integrationDeliveryData?.tariff != null) {
            lastIntegrationDeliveryTariffListInput = integrationDeliveryTariffListInput
            _tariffState.value = TariffState.Selected
        } else {
            lastIntegrationDeliveryTariffListInput = null
            _tariffState.value = TariffState.NotSelected
        }
    }
    companion object {
        /**
         * Debounce window for onOrderChanged, in milliseconds.
         */
        private const val ON_ORDER_CHANGED_DELAY = 400L
    }

    /**
     * Builds the delegate for one view model; the other constructor arguments come from the
     * graph (ViewModelCImpl's SwitchingProvider).
     */
    /** Whether the order's integration delivery has a tariff, and whether it still fits the order. */
    enum class TariffState : Parcelable {
        Selected, NotSelected, Invalid;

        /**
         * Parcels the constant by its name only.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<TariffState> = OrdersVMArgsCreator(19) as Parcelable.Creator<TariffState>
        }
    }

    /**
     * The caller supplies viewModel and handle for each instance it creates.
     */
    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderCalculatorDelegate
    }
}
