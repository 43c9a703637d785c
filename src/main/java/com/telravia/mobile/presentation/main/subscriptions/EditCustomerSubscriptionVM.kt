package com.telravia.mobile.presentation.main.subscriptions

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.subscription.CustomerSubscription
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class EditCustomerSubscriptionVM @Inject constructor(
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase) {

    val args = handle.getOrThrow<Args>("args")
    /**
     * A null list becomes empty. Edits go to this new list rather than the one inside args.
     */
    val changedCustomerSubscriptions = args.customer.customerSubscriptions.orEmpty().toMutableList()
    /**
     * LiveData holds this same list instance. Changes made to changedCustomerSubscriptions are not
     * pushed to observers unless the value is set again.
     */
    private val _customerSubscriptionsLiveData = MutableLiveData(changedCustomerSubscriptions)
    val customerSubscriptionsLiveData: LiveData<MutableList<CustomerSubscription>>
        get() = _customerSubscriptionsLiveData
    var isSubscriptionChanged: Boolean = false

    /**
     * The user switched [subscription] on or off: the edited list takes the new state and is
     * handed to the screen again, and the screen reports the change to its caller.
     */
    fun onSubscriptionCheckedChange(subscription: CustomerSubscription, isChecked: Boolean) {
        val index = changedCustomerSubscriptions.indexOfFirst { it.subscription.id == subscription.subscription.id }
        if (index < 0 || changedCustomerSubscriptions[index].subscribed == isChecked) return
        changedCustomerSubscriptions[index] = changedCustomerSubscriptions[index].copy(subscribed = isChecked)
        isSubscriptionChanged = true
        _customerSubscriptionsLiveData.value = changedCustomerSubscriptions
    }

    /**
     * The customer whose subscriptions are edited, and the key the changed list is handed back
     * under ("KEY_RESULT_CUSTOMERSUBSCRIPTION_SET").
     */
    @Parcelize
    class Args(
        val customer: Customer.Set1,
        val requestKey: String,
    ) : Parcelable
}
