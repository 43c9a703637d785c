/*
 * Loads the contacts of one corporate customer and exposes them with a footer list that shows load
 * state. Args are read from SavedStateHandle under "args" when the view model is built. initialize
 * runs once from init and again whenever the retry item calls it back. While a load is running,
 * the footer holds LoadingItem. On success the contacts are published and the footer is cleared;
 * on failure the error is logged and the footer becomes a retry item.
 */
package com.telravia.mobile.presentation.main.pick.customercorporatecontact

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
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.presentation.app.item.LoadingItem
import com.telravia.mobile.presentation.app.item.RetryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class PickCustomerCorporateContactVM @Inject constructor(
    handle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val customerRepository: CustomerRepository,
) : ViewModel() {

    /**
     * Read under the key "args", so the caller must supply Args under that exact key.
     */
    val args = handle.getOrThrow<Args>("args")
    private val _contacts = MutableLiveData<List<CustomerContact.Set2>>()
    val contacts = _contacts as LiveData<List<CustomerContact.Set2>>
    /**
     * Null means no footer is shown, which is the state after a successful load.
     */
    private val _footerItems = MutableLiveData<List<Any>?>()
    val footerItems = _footerItems as LiveData<List<Any>?>

    private var initializeJob: Job? = null

    init {
        initialize()
    }

    fun initialize() {
        // This stops overlapping loads; for example, if retry is tapped twice quickly, the second
        // call returns while the first job is still active.
        if (initializeJob?.isActive == true) return
        initializeJob = viewModelScope.launch {
            _footerItems.value = listOf(LoadingItem)
            // A missing contacts or node value throws on the non-null assertion, so it is caught
            // below like a network error and also produces a retry item.
            try {
                // Loads at most 100 contacts of the corporate customer
                // The contacts as the corporate customer's card lists them
                val contacts = customerRepository.customerCorporateSuspending(
                    args.customerCorporateId,
                ).contacts!!.node!!
                _contacts.value = contacts
                _footerItems.value = null
            } catch (exception: Exception) {
                logExceptionUseCase.log(exception)
                // Passing ::initialize lets the retry item start a new load, which first puts
                // LoadingItem back in the footer.
                _footerItems.value = listOf(
                    RetryItem(
                        exception.toErrorMessage(),
                        false,
                        ::initialize,
                    )
                )
            }
        }
    }

    @Parcelize
    class Args(
        val customerCorporateId: String,
        val requestKey: String,
    ) : Parcelable
}
