package com.telravia.mobile.presentation.main.customerscorporate.detail.company

import android.os.Bundle
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM
import com.telravia.mobile.presentation.app.moxy.LoadDataView
import com.telravia.mobile.presentation.app.moxy.RetryView
import com.telravia.mobile.presentation.app.moxy.ToastView
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args

/** The company screen as EditCompanyPresenter drives it. */
interface EditCompanyView : LoadDataView, ToastView, RetryView {
    fun navigateUp()

    fun pickCustomFieldDictionaryElement(args: Args)

    fun pickDate(args: PickDateDialogFragment.Args)

    fun pickDateTime(args: PickDateTimeDialogVM.Args)

    fun setData(company: Company.Set1)

    fun setEditMode(isEditMode: Boolean)

    /** Hands the saved company back to the opener before navigateUp. */
    fun setResult(bundle: Bundle)

    /** The legal address text with the addresses it may be picked from. */
    fun showAddress(address: String?, addresses: List<*>)

    fun showContragent(data: List<*>, selected: List<*>)

    fun showMain(isMain: Boolean)
}
