package com.telravia.mobile.presentation.main.customerscorporate.detail.address

import android.os.Bundle
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.presentation.app.moxy.LoadDataView
import com.telravia.mobile.presentation.app.moxy.ToastView

/** The corporate address screen as CustomerAddressPresenter drives it. */
interface CustomerAddressView : LoadDataView, ToastView {
    fun navigateUp()

    /** Hands the saved address back to the opener before navigateUp. */
    fun setResult(result: Bundle)

    fun setAddressData(data: CustomerAddress)

    fun setEditMode(editable: Boolean)

    /** The chosen country, as the one-element selection of the country picker. */
    fun showCountry(currentValues: List<*>)

    /** The address text the address parser was given, kept while it is parsed. */
    fun setTempAddress(tempAddress: String)
}
