/*
 * Loads one corporate customer and exposes its companies, minus those whose IDs are in the
 * blacklist from args. While loading, footerItems holds one LoadingItem. On success it becomes
 * null. On failure it holds a RetryItem whose click calls initialize again. Loading starts from
 * init, so the fragment only observes the results.
 */
package com.telravia.mobile.presentation.main.pick.customercorporatecompany

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.presentation.app.item.LoadingItem
import com.telravia.mobile.presentation.app.item.RetryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class PickCustomerCorporateCompanyVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val customerRepository: CustomerRepository,
) : ViewModel() {

    val args: Args = savedStateHandle.getOrThrow("args")

    private val _companies = MutableLiveData<List<Company.Set2>>()
    val companies: LiveData<List<Company.Set2>> = _companies

    private val _footerItems = MutableLiveData<List<Any>?>()
    val footerItems: LiveData<List<Any>?> = _footerItems

    private var initializeJob: Job? = null

    init {
        initialize()
    }

    fun initialize() {
        // If a load is still running, the call is ignored, so repeated retry taps cannot start
        // parallel loads. A finished job allows a new load.
        if (initializeJob?.isActive == true) return
        initializeJob = viewModelScope.launch {
            _footerItems.value = listOf(LoadingItem)

            // A null companies or node field throws at the !!. The catch below handles it like any
            // other failure and shows a retry row.
            try {
                // The companies as the corporate customer's card lists them
                val companies = customerRepository.customerCorporateSuspending(
                    args.customerCorporateId,
                ).companies!!.node!!.filterNot {
                    // For example, with the blacklist ["a"] and the companies a and b, only b is
                    // shown.
                    it.id in args.blacklistItemIds
                }
                _companies.value = companies
                _footerItems.value = null
            } catch (e: Exception) {
                // After a failure, _companies keeps any list it already held; only the footer
                // changes to the retry row.
                logExceptionUseCase.log(e)
                _footerItems.value = listOf(
                    RetryItem(
                        errorMessage = e.toErrorMessage(),
                        isErrorFullScreen = false,
                        onRetryClick = { initialize() }
                    )
                )
            }
        }
    }

    @Parcelize
    class Args(
        val customerCorporateId: String,
        val blacklistItemIds: List<String>,
        val requestKey: String
    ) : Parcelable
}
