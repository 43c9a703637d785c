package com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.TariffsFilter
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.model.order.Order
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The delivery tariffs the order's integration delivery service offers for the order (its address
 * and weight): the list, filtered by [TariffsFilter] (TariffFilterVM edits it), and the pick, handed
 * back under [Args.requestKey] as "result".
 */
class TariffsListVM(
    private val orderRepository: OrderRepository,
    getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val handle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel() {

    @Parcelize
    data class Args(
        val order: Order.Set1,
        val requestKey: String,
    ) : Parcelable

    val args: Args = handle.getOrThrow("args")

    /** The currency the tariffs' costs are shown in. */
    val baseCurrencyCode: String = getBaseCurrencyCodeUseCase.execute()

    private var allTariffs: List<IntegrationDeliveryTariff> = emptyList()
    private var loadJob: Job? = null

    val filter: MutableLiveData<TariffsFilter?> = handle.getLiveData(KEY_FILTER)

    private val _tariffs = MutableLiveData<List<IntegrationDeliveryTariff>>()
    val tariffs: LiveData<List<IntegrationDeliveryTariff>> = _tariffs

    val showLoader = MutableLiveData(false)
    val error = MutableLiveData<Event<Throwable>>()

    private val _result = MutableLiveData<Event<Bundle>>()
    /** The picked tariff for the opener; the screen closes after handing it on. */
    val result: LiveData<Event<Bundle>> = _result

    private val _navigateToFilter = MutableLiveData<Event<TariffFilterVM.Args>>()
    val onNavigateToFilter: LiveData<Event<TariffFilterVM.Args>> = _navigateToFilter

    init {
        initialize()
    }

    /** Loads the tariffs again; a load in progress is replaced. */
    fun initialize() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            showLoader.value = true
            try {
                allTariffs = orderRepository.integrationDeliveryTariffs(args.order)
                _tariffs.value = filtered(filter.value)
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                error.value = Event(e)
            } finally {
                showLoader.value = false
            }
        }
    }

    /** A null field of the filter matches every tariff, as TariffFilterVM counts them. */
    private fun filtered(filter: TariffsFilter?): List<IntegrationDeliveryTariff> =
        allTariffs.filter { tariff ->
            (filter?.tariffCode == null || tariff.code == filter.tariffCode) &&
                (filter?.type == null || tariff.type == filter.type)
        }

    fun onFilterClick() {
        _navigateToFilter.value = Event(TariffFilterVM.Args(KEY_REQUEST_FILTER, allTariffs, filter.value))
    }

    /** The filter screen's result ("result": the filter, or none to show every tariff). */
    fun onFilterResult(result: Bundle) {
        @Suppress("DEPRECATION")
        val newFilter = result.getParcelable<TariffsFilter>("result")
        filter.value = newFilter
        _tariffs.value = filtered(newFilter)
    }

    fun onTariffClick(tariff: IntegrationDeliveryTariff) {
        _result.value = Event(bundleOf("result" to tariff))
    }

    companion object {
        private const val KEY_FILTER = "state.filter"
        const val KEY_REQUEST_FILTER = "PICK_TARIFFS_FILTER"
    }
}
