package com.telravia.mobile.presentation.main.extras

import com.arellomobile.mvp.presenter.PresenterField
import com.telravia.mobile.model.mg.chat.ChatSet1Utils
import com.telravia.mobile.presentation.main.customers.CustomersPresenter
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporatePresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressPresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyPresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsPresenter
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusPresenter
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter
import com.telravia.mobile.presentation.main.products.ProductsPresenter
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesPresenter
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesPresenter
import com.telravia.mobile.presentation.main.products.filter.ProductFilterPresenter

/**
 * Presenter field whose presenter class is picked by the constructor overload. The tag value is
 * never read; only its type matters. classId records the choice, 0 to 15.
 */
class ExtrasPresenterBinder : PresenterField<Any> {

    val classId: Int

    constructor(tag: ExtrasPresenterBinderProductTag) : super(ProductPresenter::class.java) {
        classId = 12
    }

    constructor(tag: ExtrasPresenterBinderOrderProductsTag) : super(OrderProductsPresenter::class.java) {
        classId = 8
    }

    /**
     * A ChatSet1Utils argument selects CustomersCorporatePresenter.
     */
    constructor(tag: ChatSet1Utils) : super(CustomersCorporatePresenter::class.java) {
        classId = 4
    }

    constructor(tag: ExtrasPresenterBinderOfferPricesTag) : super(OfferPricesPresenter::class.java) {
        classId = 14
    }

    /**
     * Accepts any argument no more specific overload takes, including null, and then gives
     * CustomerFilterPresenter.
     */
    constructor(tag: Any?) : super(CustomerFilterPresenter::class.java) {
        classId = 3
    }

    constructor(tag: ExtrasPresenterBinderEditCustomerCorporateTag) : super(EditCustomerCorporatePresenter::class.java) {
        classId = 7
    }

    constructor(tag: ExtrasPresenterBinderEditCompanyTag) : super(EditCompanyPresenter::class.java) {
        classId = 6
    }

    constructor(tag: ExtrasPresenterBinderExtrasTag) : super(ExtrasPresenter::class.java) {
        classId = 0
    }

    constructor(tag: ExtrasPresenterBinderOrderStatusTag) : super(OrderStatusPresenter::class.java) {
        classId = 9
    }

    constructor(tag: ExtrasPresenterBinderProductFilterTag) : super(ProductFilterPresenter::class.java) {
        classId = 15
    }

    constructor(tag: ExtrasPresenterBinderInventoriesTag) : super(InventoriesPresenter::class.java) {
        classId = 13
    }

    /**
     * Any Int selects EditCustomerPresenter; its value is ignored.
     */
    constructor(tag: Int) : super(EditCustomerPresenter::class.java) {
        classId = 2
    }

    /**
     * With no argument, the presenter is CustomersPresenter.
     */
    constructor() : super(CustomersPresenter::class.java) {
        classId = 1
    }

    constructor(tag: ExtrasPresenterBinderOrderFilterTag) : super(OrderFilterPresenter::class.java) {
        classId = 10
    }

    constructor(tag: ExtrasPresenterBinderCustomerAddressTag) : super(CustomerAddressPresenter::class.java) {
        classId = 5
    }

    constructor(tag: ExtrasPresenterBinderProductsTag) : super(ProductsPresenter::class.java) {
        classId = 11
    }
}
