package com.telravia.mobile.presentation.main.calls.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CallsRepository
import com.telravia.mobile.model.filter.CallFilter
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The call list's filter screen: the filter being edited (a copy of the one the list uses), whether
 * it differs from the default (so Reset shows), and how many calls it matches, counted again after
 * each change. Submitting hands the filter back to the list under [Args.requestKey].
 */
class CallFilterVM(
    private val callsRepository: CallsRepository,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase) {

    /** The filter the list uses now (null for none) and the key its result goes back under. */
    @Parcelize
    data class Args(val filter: CallFilter?, val requestKey: String) : Parcelable

    val args: Args = handle.getOrThrow("args")

    val _currentFilterLiveData = MutableLiveData<CallFilter?>(args.filter?.copy() ?: DEFAULT_FILTER.copy())
    val currentFilterLiveData: LiveData<CallFilter?> = _currentFilterLiveData

    val currentFilter: CallFilter? get() = _currentFilterLiveData.value

    val _showReset = MutableLiveData(currentFilter != DEFAULT_FILTER)
    val showReset: LiveData<Boolean> = _showReset

    /** The number of calls the filter matches; [COUNT_ERROR] when counting failed, [COUNT_LOADING] meanwhile. */
    private val _totalCount = MutableLiveData<Number>()
    val totalCount: LiveData<Number> = _totalCount

    val _result = MutableLiveData<Bundle>()
    val result: LiveData<Bundle> = _result

    val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    private var countJob: Job? = null

    init {
        updateCount()
    }

    /** Replaces the filter being edited with [filter] and counts again. */
    fun updateFilter(filter: CallFilter?) {
        _currentFilterLiveData.value = filter
        _showReset.value = filter != DEFAULT_FILTER
        updateCount()
    }

    /** Counts the calls of the current filter; a newer count cancels an older one still running. */
    fun updateCount() {
        countJob?.cancel()
        _totalCount.value = COUNT_LOADING
        val filter = currentFilter
        countJob = viewModelScope.launch {
            _totalCount.value = try {
                callsRepository.callsSet2(filter, null, 1).totalCount ?: 0
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                COUNT_ERROR
            }
        }
    }

    companion object {
        /** The filter of a list nobody filtered. */
        val DEFAULT_FILTER = CallFilter()

        const val COUNT_ERROR = -1
        const val COUNT_LOADING = -2
    }
}
