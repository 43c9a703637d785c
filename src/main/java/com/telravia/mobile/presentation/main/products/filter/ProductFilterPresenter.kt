/*
 * Holds the product filter being edited on the filter screen and, after each change, asks the
 * product repository how many products match it, then shows that count on the view. The filter
 * starts from the "args" parcel or from the saved state, and picker results that arrive through
 * onFragmentResult are written into it before checkCountNUpdateView runs. checkCountNUpdateView
 * pushes the filter to the view, shows loading, disposes any earlier count request and subscribes
 * a new GetProductsObserver on the main thread. That observer sends the outcome to onQuerySuccess
 * or onQueryError, which set either the count or an error text.
 */
package com.telravia.mobile.presentation.main.products.filter

import com.telravia.mobile.presentation.main.extras.refactor.Extra
import android.app.Application
import android.os.Bundle
import android.os.Parcelable

import com.arellomobile.mvp.MvpPresenter
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.ProductRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.connection.ProductConnection
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.offer.PriceType
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.product.ProductGroup
import com.telravia.mobile.model.store.Store
import com.telravia.mobile.presentation.app.fragment.QueryFilterWDebouncePresenter
import com.telravia.mobile.presentation.main.files.FilesVM
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeDialogFragment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.BehaviorSubject
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class ProductFilterPresenter(
    private val application: Application,
    val meRepository: MeRepository,
    private val productRepository: ProductRepository,
    val settingsRepository: SettingsRepository,
    private val logExceptionUseCase: LogExceptionUseCase,
    defaultCurrencyCodeProvider: GetBaseCurrencyCodeUseCase,
    argsBundle: Bundle,
    savedStateBundle: Bundle?,
) : MvpPresenter<ProductFilterView>(), FragmentResultGenericListener<Any>, QueryFilterWDebouncePresenter {


    /**
     * Read from the "args" key of argsBundle, and init fails with a NullPointerException if it is
     * absent.
     */
    val args: ProductFilterVM.Args
    val defaultCurrencyCode: String
    /**
     * Changed in place by the update methods and by onFragmentResult, and then sent again to the
     * repository as the query.
     */
    var filter: ProductFilter
    override val subjectToDebounce: BehaviorSubject<Any> = BehaviorSubject.create()
    override var debounceDisposable: Disposable? = null
    /**
     * The one count request in flight, kept so that a newer request can dispose it before it
     * reports.
     */
    private var getProductsObserver: GetProductsObserver? = null


    init {
        this.args = argsBundle.getParcelable("args")!!
        this.defaultCurrencyCode = defaultCurrencyCodeProvider.execute()
        // A null saved state means a fresh start from args.filter; otherwise the filter stored
        // under PS_FILTER is used, so the user's earlier edits are kept.
        if (savedStateBundle == null) {
            filter = args.filter
        } else {
            filter = savedStateBundle.getParcelable(PS_FILTER)!!
        }
        // Starts the first count right away, so the view gets the filter data and a count without
        // any user action.
        checkCountNUpdateView()
    }


    override val queryFilter: Any
        get() = filter

    override fun disposeQueryObservables() {
        // After disposal the observer delivers neither onSuccess nor onError, so a stale count
        // cannot overwrite a newer one.
        if (getProductsObserver != null) getProductsObserver!!.dispose()
    }

    override fun showQueryIsInProcess() {
        viewState.showLoading(true)
    }

    override fun onDestroy() {
        // Disposing before super stops a late result from reaching the view state once the
        // presenter is destroyed.
        disposeQueryObservables()
        super.onDestroy()
    }

    /**
     * Makes the same repository call as checkCountNUpdateView, casting the generic query back to a
     * ProductFilter.
     */
    override fun doQuery(query: Any): Single<*> {
        val filter = query as ProductFilter?
        return productRepository.products(
            null,
            filter,
            0,
            null,
            null,
            args.useProductShowSetting,
        )
    }

    override fun onQuerySuccess(result: Any) {
        onQuerySuccess(result as ProductConnection)
    }

    fun onQuerySuccess(connection: ProductConnection) {
        // A response without totalCount shows the unknown-error text instead of a number, and a
        // null fakeCount is passed as false.
        if (connection.totalCount == null) {
            viewState.setFilterControlText(application.getString(R.string.unknown_error))
        } else {
            viewState.setCount(connection.totalCount!!, connection.fakeCount ?: false)
        }
    }

    override fun onQueryError(e: Throwable) {
        // The error is logged first, then the filter control shows the load-error text instead of
        // a count.
        logExceptionUseCase.log(e)
        viewState.setFilterControlText(application.getString(R.string.load_data_error))
    }

    /**
     * Only the first element is kept: [siteA, siteB] sets site to siteA, and a null or empty list
     * clears it. An element that is not a Site throws ClassCastException.
     */
    fun updateSite(values: List<*>?) {
        if (values.isNullOrEmpty()) {
            filter.site = null
        } else {
            filter.site = values[0] as Site
        }
        checkCountNUpdateView()
    }

    fun updateStoreRegion(values: List<*>?) {
        if (values.isNullOrEmpty()) {
            filter.offersStoreRegion = null
        } else {
            filter.offersStoreRegion = values[0] as Store
        }
        checkCountNUpdateView()
    }

    fun updateStoreCity(values: List<*>?) {
        if (values.isNullOrEmpty()) {
            filter.offersStoreCity = null
        } else {
            filter.offersStoreCity = values[0] as Store
        }
        checkCountNUpdateView()
    }

    /**
     * Follows the same first-element and clear-on-empty rule as updateSite, here for the price
     * type.
     */
    fun updatePriceType(values: List<*>?) {
        if (values.isNullOrEmpty()) {
            filter.priceType = null
        } else {
            filter.priceType = values[0] as PriceType
        }
        checkCountNUpdateView()
    }

    fun checkCountNUpdateView() {
        viewState.setFilterData(filter)
        viewState.showLoading(true)
        val single =
            productRepository.products(
                null,
                filter,
                0,
                null,
                null,
                args.useProductShowSetting,
            )
        // The old request must be disposed before its reference is replaced; otherwise it could no
        // longer be cancelled and might still report.
        disposeQueryObservables()
        getProductsObserver = GetProductsObserver()
        // The result is observed on the main thread because the observer writes to viewState.
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(getProductsObserver!!)
    }

    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        // requestKey must be a RequestKey, because the cast throws for any other type.
        when (requestKey as RequestKey) {
            RequestKey.PICK_SITE -> {
                val list = result.getParcelableArrayList<Parcelable>("result.selectedItems")
                if (list != null) {
                    // Extra items are replaced by their payload and other items pass through
                    // unchanged, so updateSite receives the plain values it casts.
                    updateSite(list.map { (it as? Extra)?.payload ?: it })
                }
            }

            RequestKey.PICK_STORE_REGION -> {
                val list = result.getParcelableArrayList<Parcelable>("result.selectedItems")
                if (list != null) {
                    updateStoreRegion(list.map { (it as? Extra)?.payload ?: it })
                }
            }

            RequestKey.PICK_STORE_CITY -> {
                val list = result.getParcelableArrayList<Parcelable>("result.selectedItems")
                if (list != null) {
                    updateStoreCity(list.map { (it as? Extra)?.payload ?: it })
                }
            }

            RequestKey.PICK_PRICE_TYPE -> {
                val list = result.getParcelableArrayList<Parcelable>("result.selectedItems")
                if (list != null) {
                    updatePriceType(list.map { (it as? Extra)?.payload ?: it })
                }
            }

            RequestKey.PICK_COST_RANGE -> {
                val range = PickRangeDialogFragment.getCurrencyRange(result)
                filter.priceFrom = range.rangeFrom
                filter.priceTo = range.rangeTo
                checkCountNUpdateView()
            }

            RequestKey.PICK_DOUBLE_BALANCE_RANGE -> {
                val range = PickRangeDialogFragment.getDecimalRange(result)
                // Both balance pickers write quantityFrom and quantityTo, so whichever result
                // comes last replaces the earlier range.
                filter.quantityFrom = range.rangeFrom
                filter.quantityTo = range.rangeTo
                checkCountNUpdateView()
            }

            RequestKey.PICK_INT_BALANCE_RANGE -> {
                val range = PickRangeDialogFragment.getIntRange(result)
                // The int bounds are widened to Double, and a null bound stays null: 5 to null
                // gives quantityFrom 5.0 and quantityTo null.
                filter.quantityFrom = range.rangeFrom?.toDouble()
                filter.quantityTo = range.rangeTo?.toDouble()
                checkCountNUpdateView()
            }

            RequestKey.PICK_STORES -> {
                val selectedItems = FilesVM.getResultSelectedItems(result)
                if (selectedItems != null) {
                    val selectedStores: List<Store> = selectedItems.map { it.payload as Store }
                    // An empty store selection is stored as null rather than as an empty list.
                    if (selectedStores.isEmpty()) {
                        filter.offersStore = null
                    } else {
                        filter.offersStore = selectedStores
                    }
                    checkCountNUpdateView()
                }
            }

            RequestKey.SELECT_PRODUCT_GROUP -> {
                val list = result.getParcelableArrayList<ProductGroup.Set1>("result")
                if (list != null) {
                    // The group list replaces the previous one as it is, and an empty list is kept
                    // as empty rather than cleared to null.
                    filter.groups = list
                    checkCountNUpdateView()
                }
            }

            else -> throw IllegalArgumentException()
        }
    }

    // Forwards the product count query result to the presenter.
    inner class GetProductsObserver : DisposableSingleObserver<ProductConnection>() {
        override fun onSuccess(productConnection: ProductConnection) {
            onQuerySuccess(productConnection)
        }

        override fun onError(e: Throwable) {
            onQueryError(e)
        }
    }

    /** The pickers this screen opens, keyed as the fragment opens them. */
    enum class RequestKey {
        PICK_SITE,
        PICK_PRICE_TYPE,
        PICK_STORES,
        PICK_STORE_REGION,
        PICK_STORE_CITY,
        PICK_COST_RANGE,
        PICK_DOUBLE_BALANCE_RANGE,
        PICK_INT_BALANCE_RANGE,
        SELECT_PRODUCT_GROUP,
    }

    /** Builds the presenter from the fragment's arguments and saved state. */
    interface Factory {
        fun create(argsBundle: Bundle, savedStateBundle: Bundle?): ProductFilterPresenter
    }

    private companion object {
        /**
         * The saved-state key that init reads the restored filter from.
         */
        const val PS_FILTER: String = "state.filter"
    }
}
