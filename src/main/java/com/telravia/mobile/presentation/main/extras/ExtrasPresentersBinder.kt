/*
 * Gives Moxy a screen's single presenter field by calling the ExtrasPresenterBinder constructor
 * that matches classId.
 */
package com.telravia.mobile.presentation.main.extras

import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * The presenter binder of one Moxy screen; classId (0 to 15) names the screen as
 * [ExtrasPresenterBinder.classId] does, and its one presenter field is that screen's.
 */
class ExtrasPresentersBinder(val classId: Int) :
    PresenterBinder<Any>() {

    /**
     * Builds a new field on every call. Each null or 0 argument only selects an overload: classId
     * 2, for example, passes 0 and gets the Int overload, EditCustomerPresenter. Any value outside
     * 0 to 14 gives the ProductFilter field.
     */
    override fun getPresenterFields(): List<PresenterField<Any>> = listOf(
        when (classId) {
            0 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderExtrasTag?)
            1 -> ExtrasPresenterBinder()
            2 -> ExtrasPresenterBinder(0)
            3 -> ExtrasPresenterBinder(null as Any?)
            4 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderCustomersCorporateTag?)
            5 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderCustomerAddressTag?)
            6 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderEditCompanyTag?)
            7 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderEditCustomerCorporateTag?)
            8 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderOrderProductsTag?)
            9 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderOrderStatusTag?)
            10 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderOrderFilterTag?)
            11 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderProductsTag?)
            12 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderProductTag?)
            13 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderInventoriesTag?)
            14 -> ExtrasPresenterBinder(null as ExtrasPresenterBinderOfferPricesTag?)
            else -> ExtrasPresenterBinder(null as ExtrasPresenterBinderProductFilterTag?)
        }
    )
}
