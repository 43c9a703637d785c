/*
 * Holds the state of a corporate-customer filter screen: the current filter and the matching
 * customer count live in SavedStateHandle, so both survive process recreation, and the filter is
 * seeded from the Args stored under "args". Each change made through setCurrentFilter or
 * resetFilter replaces the filter and calls updateCount. updateCount cancels any pending count
 * request and starts a new one in viewModelScope, then writes the repository's answer to
 * totalCount.
 */
package com.telravia.mobile.presentation.main.customerscorporate.filter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.filter.CustomerCorporateFilter
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomerCorporateFilterVM(handle: SavedStateHandle, leuc: LogExceptionUseCase, val customerRepository: CustomerRepository) :
    BaseViewModel(leuc) {

    /**
     * Launch arguments; their filter seeds the saved filter below only when the handle has no
     * saved value under "state.filter" yet.
     */
    val args = handle.getOrThrow<Args>("args")

    val _currentFilterLiveData = handle.getLiveData("state.filter", args.filter)
    val currentFilterLiveData: MutableLiveData<CustomerCorporateFilter> = _currentFilterLiveData

    /**
     * -1 means no count has been loaded; init treats any negative value as needing a request, so a
     * restored non-negative count is not fetched again after recreation.
     */
    private val _totalCount = handle.getLiveData("state.total", -1)
    val totalCount: MutableLiveData<Int> = _totalCount

    val _result = MutableLiveData<Bundle>()
    val result: MutableLiveData<Bundle> = _result

    val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp: MutableLiveData<Event<Unit>> = navigateUp

    private var countListJob: Job? = null

    init {
        if ((totalCount.value ?: -1) < 0) {
            updateCount()
        }
    }


    /**
     * Falls back to DEFAULT_FILTER when the LiveData holds null; updateCount reads this inside its
     * coroutine, so the request uses the filter current at that moment.
     */
    val filterOrDefault: CustomerCorporateFilter
        get() = currentFilterLiveData.value ?: DEFAULT_FILTER

    fun setCurrentFilter(filter: CustomerCorporateFilter) {
        _currentFilterLiveData.value = filter
        updateCount()
    }

    /** Back to the empty filter (the reset menu item). */
    fun resetFilter() = setCurrentFilter(DEFAULT_FILTER)

    fun updateCount() {
        // Only one count request runs at a time; a new call cancels the one still active.
        countListJob?.cancel()
        countListJob =
            viewModelScope.launch {
                // The count is shown no sooner than 500 ms after the request starts
                val delayJob = launch { delay(500) }
                val count = customerRepository.getCustomersCorporateCount(filterOrDefault)
                // Joining after the repository call makes the wait the larger of 500 ms and the
                // request time: a 200 ms response is held until 500 ms, while an 800 ms one is
                // shown at 800 ms. join is cancellable, so a superseded job stops here and cannot
                // overwrite a newer count.
                delayJob.join()
                _totalCount.value = count
            }
    }

    companion object {
        @JvmField
        val DEFAULT_FILTER = CustomerCorporateFilter()
    }

    /**
     * Parcelable written by hand: writeToParcel writes filter then requestKey, and CREATOR reads
     * them back in that same order, so changing one order without the other misreads the parcel.
     */
    class Args(val filter: CustomerCorporateFilter, val requestKey: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(filter, flags)
            dest.writeString(requestKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                // The !! make a missing filter or key fail with NullPointerException rather than
                // build Args holding nulls.
                override fun createFromParcel(parcel: Parcel): Args =
                    Args(
                        parcel.readParcelable<CustomerCorporateFilter>(Args::class.java.classLoader)!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }
}
