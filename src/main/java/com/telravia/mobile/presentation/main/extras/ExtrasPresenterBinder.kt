/*
 * Connects sixteen Moxy screens to their presenters through one PresenterField type. The
 * constructor overload that is called fixes both the presenter class passed to the base field and
 * classId. bind and providePresenter then switch on classId to cast the container to the matching
 * fragment. Every field uses the tag presenter, the LOCAL type and a null third argument. The
 * overload is chosen by the static type of the argument; its value is never read.
 */
package com.telravia.mobile.presentation.main.extras

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.telravia.mobile.presentation.main.customers.CustomersPresenter
import com.telravia.mobile.presentation.main.customers.CustomersFragment
import com.telravia.mobile.presentation.main.customers.CustomersVM
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerFragment
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterFragment
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporateFragment
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsFragment
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusFragment
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterFragment
import com.telravia.mobile.presentation.main.products.ProductsFragment
import com.telravia.mobile.presentation.main.products.ProductsVM
import com.telravia.mobile.presentation.main.products.detail.ProductFragment
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesFragment
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesFragment
import com.telravia.mobile.presentation.main.products.filter.ProductFilterFragment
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

class ExtrasPresenterBinder : PresenterField<Any> {

    /**
     * Each value from 0 to 15 is set by exactly one constructor. bind and providePresenter treat
     * any value outside 0 to 14 as the ProductFilter screen.
     */
    val classId: Int

    /**
     * Only the parameter's declared type matters. Callers pass null cast to the tag type, because
     * a bare null would match every nullable overload and would not compile.
     */
    constructor(tag: ExtrasPresenterBinderProductTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, ProductPresenter::class.java) {
        classId = 12
    }

    constructor(tag: ExtrasPresenterBinderOrderProductsTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, OrderProductsPresenter::class.java) {
        classId = 8
    }

    /**
     * An ExtrasPresenterBinderCustomersCorporateTag argument selects CustomersCorporatePresenter.
     */
    constructor(tag: ExtrasPresenterBinderCustomersCorporateTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, CustomersCorporatePresenter::class.java) {
        classId = 4
    }

    constructor(tag: ExtrasPresenterBinderOfferPricesTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, OfferPricesPresenter::class.java) {
        classId = 14
    }

    /**
     * This Any? overload, for CustomerFilterPresenter, is taken by an argument that no more
     * specific overload accepts, such as null as Any? in ExtrasPresentersBinder.
     */
    constructor(tag: Any?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, CustomerFilterPresenter::class.java) {
        classId = 3
    }

    constructor(tag: ExtrasPresenterBinderEditCustomerCorporateTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, EditCustomerCorporatePresenter::class.java) {
        classId = 7
    }

    constructor(tag: ExtrasPresenterBinderEditCompanyTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, EditCompanyPresenter::class.java) {
        classId = 6
    }

    constructor(tag: ExtrasPresenterBinderExtrasTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, ExtrasPresenter::class.java) {
        classId = 0
    }

    constructor(tag: ExtrasPresenterBinderOrderStatusTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, OrderStatusPresenter::class.java) {
        classId = 9
    }

    constructor(tag: ExtrasPresenterBinderProductFilterTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, ProductFilterPresenter::class.java) {
        classId = 15
    }

    constructor(tag: ExtrasPresenterBinderInventoriesTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, InventoriesPresenter::class.java) {
        classId = 13
    }

    /**
     * Any Int selects EditCustomerPresenter; the value itself is ignored.
     */
    constructor(tag: Int) : super(PRESENTER_TAG, PresenterType.LOCAL, null, EditCustomerPresenter::class.java) {
        classId = 2
    }

    /**
     * The form with no arguments selects CustomersPresenter.
     */
    constructor() : super(PRESENTER_TAG, PresenterType.LOCAL, null, CustomersPresenter::class.java) {
        classId = 1
    }

    constructor(tag: ExtrasPresenterBinderOrderFilterTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, OrderFilterPresenter::class.java) {
        classId = 10
    }

    constructor(tag: ExtrasPresenterBinderCustomerAddressTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, CustomerAddressPresenter::class.java) {
        classId = 5
    }

    constructor(tag: ExtrasPresenterBinderProductsTag?) : super(PRESENTER_TAG, PresenterType.LOCAL, null, ProductsPresenter::class.java) {
        classId = 11
    }

    /** Puts [presenter] into the screen's presenter field, as Moxy's binding of @InjectPresenter does. */
    override fun bind(container: Any, presenter: MvpPresenter<*>) {
        // The container and the presenter must match classId. For example, classId 4 with a
        // CustomersFragment container throws ClassCastException.
        when (classId) {
            0 -> (container as ExtrasFragment).presenter = presenter as ExtrasPresenter
            1 -> (container as CustomersFragment).presenter = presenter as CustomersPresenter
            2 -> (container as EditCustomerFragment).presenter = presenter as EditCustomerPresenter
            3 -> (container as CustomerFilterFragment).presenter = presenter as CustomerFilterPresenter
            4 -> (container as CustomersCorporateFragment).presenter = presenter as CustomersCorporatePresenter
            5 -> (container as CustomerAddressFragment).presenter = presenter as CustomerAddressPresenter
            6 -> (container as EditCompanyFragment).presenter = presenter as EditCompanyPresenter
            7 -> (container as EditCustomerCorporateFragment).presenter = presenter as EditCustomerCorporatePresenter
            8 -> (container as OrderProductsFragment).presenter = presenter as OrderProductsPresenter
            9 -> (container as OrderStatusFragment).presenter = presenter as OrderStatusPresenter
            10 -> (container as OrderFilterFragment).presenter = presenter as OrderFilterPresenter
            11 -> (container as ProductsFragment).presenter = presenter as ProductsPresenter
            12 -> (container as ProductFragment).presenter = presenter as ProductPresenter
            13 -> (container as InventoriesFragment).presenter = presenter as InventoriesPresenter
            14 -> (container as OfferPricesFragment).presenter = presenter as OfferPricesPresenter
            else -> (container as ProductFilterFragment).presenter = presenter as ProductFilterPresenter
        }
    }

    /**
     * Builds the screen's presenter when the store holds none for it (first start, or after the
     * process died): through the screen's @ProvidePresenter method where it has one, otherwise
     * through its presenter factory with its arguments and the state saved with it.
     */
    override fun providePresenter(container: Any): MvpPresenter<*> = when (classId) {
        0 -> (container as ExtrasFragment).providePresenter()
        // Customers (1) and Products (11) also pass a ViewModel from the fragment's own
        // ViewModelProvider. That fragment therefore gets the same CustomersVM or ProductsVM
        // instance for as long as its ViewModelStore lives.
        1 -> with(container as CustomersFragment) {
            presenterFactory.create(requireArguments(), ViewModelProvider(this)[CustomersVM::class.java])
        }
        // Screens 2, 7, 8, 9, 14 and 15 pass the fragment's savedInstanceState along with the
        // arguments; 4, 5 and 6 pass only the arguments. requireArguments() throws if a screen was
        // created without arguments.
        2 -> with(container as EditCustomerFragment) { presenterFactory.create(requireArguments(), savedInstanceState) }
        3 -> (container as CustomerFilterFragment).providePresenter()
        4 -> with(container as CustomersCorporateFragment) { presenterFactory.create(requireArguments()) }
        5 -> with(container as CustomerAddressFragment) { presenterFactory.create(requireArguments()) }
        6 -> with(container as EditCompanyFragment) { presenterFactory.create(requireArguments()) }
        7 -> with(container as EditCustomerCorporateFragment) { presenterFactory.create(requireArguments(), savedInstanceState) }
        8 -> with(container as OrderProductsFragment) { presenterFactory.create(requireArguments(), savedInstanceState) }
        9 -> with(container as OrderStatusFragment) { presenterFactory.create(requireArguments(), savedInstanceState) }
        10 -> (container as OrderFilterFragment).providePresenter()
        11 -> with(container as ProductsFragment) {
            presenterFactory.create(requireArguments(), savedInstanceState, ViewModelProvider(this)[ProductsVM::class.java])
        }
        12 -> (container as ProductFragment).providePresenter()
        13 -> (container as InventoriesFragment).providePresenter()
        14 -> with(container as OfferPricesFragment) { presenterFactory.create(requireArguments(), savedInstanceState) }
        else -> with(container as ProductFilterFragment) { presenterFactory.create(requireArguments(), savedInstanceState) }
    }

    companion object {
        /** The field tag every screen's presenter is stored under (the screens' field name). */
        const val PRESENTER_TAG = "presenter"
    }
}
