/*
 * Keeps the state of a tariff filter screen: a filter by tariff code and delivery type, and how
 * many of the passed-in tariffs match it. The filter and the count are stored in the
 * SavedStateHandle, so both survive process recreation, and the tariff name and delivery type
 * shown on screen are mapped from the filter. Picker results arrive through onFragmentResult,
 * which edits the filter through updateCurrentFilter. That method recounts only on a real change,
 * and the reset flag is recomputed after each result.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.delivery.DeliveryTariffType
import com.telravia.mobile.model.filter.TariffsFilter
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class TariffFilterVM(
    orderRepository: OrderRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), FragmentResultGenericListener<Any> {

    val args = savedStateHandle.getOrThrow<Args>(Key.ARGS)
    private var countTariffsListJob: Job? = null

    val currentFilter = savedStateHandle.getLiveData(Key.FILTER_STATE, args.tariffsFilter)
    /**
     * -1 means never counted and -2 means a count is running. Both are below zero, so init
     * recounts, and a count cut off by process death is run again.
     */
    private val _totalCount = savedStateHandle.getLiveData(Key.TOTAL_STATE, -1)
    val totalCount = _totalCount

    /**
     * Null when no tariff code is set or when none of the passed-in tariffs has that code.
     */
    val tariffName = currentFilter.map { filter ->
        filter?.tariffCode?.let { code -> args.tariffs.firstOrNull { it.code == code }?.name }
    }
    val deliveryType = currentFilter.map { it?.type }

    val _result = MutableLiveData<Bundle>()
    val result = _result

    val navigateToPickTariff = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickTariff = navigateToPickTariff

    val navigateToPickDeliveryType = MutableLiveData<Event<ExtraPickerArgs>>()
    val onNavigateToPickDeliveryType = navigateToPickDeliveryType

    val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp = navigateUp

    val _showReset = MutableLiveData(false)
    val showReset = _showReset
    val showLoader = MutableLiveData(false)

    init {
        if ((totalCount.value ?: -1) < 0) updateCount()
        // Reset is offered only for a filter that exists and is not the all-null default.
        showReset.value = currentFilter.value != null && currentFilter.value != DEFAULT_FILTER
    }

    fun updateCount() {
        // A running count is cancelled so the latest filter is always counted.
        countTariffsListJob?.cancel()
        if (true != countTariffsListJob?.isActive) {
            countTariffsListJob = viewModelScope.launch {
                showLoader.value = true
                _totalCount.value = -2
                // Keeps the loader visible for at least half a second
                val delayJob = launch { delay(500) }
                val filter = currentFilter.value
                // A null filter, or a null field in it, matches every tariff. With tariffs of
                // types X, Y and X and a filter of type X only, the count is 2.
                val count = args.tariffs.count { tariff ->
                    (filter?.tariffCode == null || tariff.code == filter.tariffCode) &&
                        (filter?.type == null || tariff.type == filter.type)
                }
                // Waits out the half-second delay before the count is published and the loader is
                // hidden.
                delayJob.join()
                _totalCount.value = count
                showLoader.value = false
            }
        }

    }


    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        // The cast throws ClassCastException if any key other than a RequestKey arrives.
        when (requestKey as RequestKey) {
            RequestKey.PICK_TARIFF -> {

                val tariffsResult =
                    SimpleExtraPickerVM.getSelectedItems<IntegrationDeliveryTariff>(result)
                // Only the first selected tariff is used. An empty selection gives null, which
                // clears the tariff code.
                val tariffResult = tariffsResult?.firstOrNull()

                if (currentFilter.value?.tariffCode != tariffResult?.code) {
                    updateCurrentFilter {
                        it.tariffCode = tariffResult?.code
                    }
                }
            }

            RequestKey.PICK_DELIVERY_TYPE -> {

                val typesResult =
                    SimpleExtraPickerVM.getSelectedItems<DeliveryTariffType>(result)
                val deliveryTypeResult = typesResult?.firstOrNull()

                if (currentFilter.value?.type != deliveryTypeResult) {
                    updateCurrentFilter {
                        it.type = deliveryTypeResult
                    }
                }
            }
        }

        // Runs after either picker, even when the filter did not change.
        _showReset.value = currentFilter.value != null && currentFilter.value != DEFAULT_FILTER
    }


    // Changes the filter in place and recounts when it differs from the previous one
    private fun updateCurrentFilter(block: (TariffsFilter) -> Unit) {
        // The snapshot must be a copy because the block edits the current object in place, which
        // would otherwise change the snapshot too.
        val old = currentFilter.value?.copy()
        // The default is copied so the shared DEFAULT_FILTER constant is never mutated.
        val oldOrNew = currentFilter.value ?: DEFAULT_FILTER.copy()
        block(oldOrNew)
        // Setting the value notifies observers and stores the filter in the saved state. A null
        // filter that becomes the default still counts as changed, because null differs from it,
        // so a recount runs.
        currentFilter.value = oldOrNew
        if (currentFilter.value != old) {
            updateCount()
        }
    }

    /** The pickers the tariff filter opens. */
    enum class RequestKey { PICK_TARIFF, PICK_DELIVERY_TYPE }

    private object Key {
        const val FILTER_STATE = "state.filter"
        const val TOTAL_STATE = "state.total"
        const val ARGS = "args"
    }

    companion object {
        val DEFAULT_FILTER = TariffsFilter(null, null)
    }

    /**
     * Launch arguments hold the caller's requestKey, the tariffs to count and pick from, and the
     * starting filter, which may be null.
     */
    @Parcelize
    class Args(
        val requestKey: String,
        val tariffs: List<IntegrationDeliveryTariff>,
        val tariffsFilter: TariffsFilter?
    ) : Parcelable

}
