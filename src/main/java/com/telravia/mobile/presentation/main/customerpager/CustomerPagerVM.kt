/*
 * Decides which customer list pages the pager shows, based on the current user's granted actions.
 * It also exposes the arguments read from saved state. Both values are computed once, when the
 * view model is built.
 */
package com.telravia.mobile.presentation.main.customerpager

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.model.customer.AbstractCustomerType
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.customers.CustomersVM
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class CustomerPagerVM @Inject constructor(
    handle: SavedStateHandle,
    isMeActionAllowedUseCase: IsMeActionGrantedUseCase,
) : ViewModel() {

    /**
     * The fragment hands these to the page adapter along with the visible types.
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * Each type is added only when its matching view action is granted, so the list holds zero,
     * one or two entries. Sorting by ordinal fixes the page order to the enum's declaration order.
     */
    val visibleCustomerTypes: List<AbstractCustomerType> = buildList {
        if (isMeActionAllowedUseCase.execute(GrantedAction.CUSTOMER_VIEW)) {
            add(AbstractCustomerType.CUSTOMER)
        }
        if (isMeActionAllowedUseCase.execute(GrantedAction.CUSTOMER_CORPORATE_VIEW)) {
            add(AbstractCustomerType.CUSTOMER_CORPORATE)
        }
    }.sortedWith(compareBy { it.ordinal })


    /**
     * Carries the arguments for both list screens plus requestKey. It is Parcelable so it can be
     * stored in the SavedStateHandle.
     */
    @Parcelize
    class Args(
        val customersArgs: CustomersVM.Args,
        val customersCorporateArgs: CustomersCorporateVM.Args,
        val requestKey: String,
    ) : Parcelable
}
