/*
 * Shows a pageable, searchable list of values that the user picks one or several of. The picked
 * rows go back to the screen that opened it as a fragment result, keyed by the request key in its
 * ExtrasVM.Args. On attach the fragment injects its presenter factory and a new ExtraAdapter. Moxy
 * then builds ExtrasPresenter through providePresenter, and the presenter drives the view through
 * ExtrasView callbacks such as addCollection, showLoadingMore and setResult. The adapter holds the
 * items and the selection for the fragment's whole life, while the view binding exists only
 * between onCreateView and onDestroyView. Search text passes through a Timer and SearchTask, which
 * reset the presenter's paging and reload on the UI thread.
 */
package com.telravia.mobile.presentation.main.extras

import androidx.core.os.bundleOf
import com.telravia.mobile.createDividerItemDecoration
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl`
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemLoadingBinding
import com.telravia.mobile.databinding.ViewEmptyBinding
import com.telravia.mobile.databinding.ViewRetryBinding
import com.telravia.mobile.databinding.FragmentExtraDataBinding
import com.telravia.mobile.domain.TaskConstants.TaskFilterRequestKey
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.analytics.ui.MvpAnalyticsFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout
import com.telravia.mobile.presentation.main.customers.CustomersFragment
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter.RequestKey as EditCustomerRequestKey
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter.RequestKey as CustomerFilterRequestKey
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressPresenter.RequestKey as CustomerAddressRequestKey
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyPresenter.RequestKey as EditCompanyRequestKey
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM.RequestKey as EditCustomerContactRequestKey
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter.RequestKey as EditCustomerCorporateRequestKey
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate.RequestKey as OrderContentRequestKey
import com.telravia.mobile.presentation.main.orders.detail.delegates.customer.OrderCustomerDelegate.RequestKey as OrderCustomerRequestKey
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate.RequestKey as OrderDeliveryRequestKey
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate.RequestKey as OrderHeaderRequestKey
import com.telravia.mobile.presentation.main.orders.detail.delegates.settings.OrderSettingsDelegate.RequestKey as OrderSettingsRequestKey
import com.telravia.mobile.presentation.main.orders.detail.delegates.storage.OrderStorageDelegate.RequestKey as OrderStorageRequestKey
import com.telravia.mobile.presentation.main.orders.detail.payment.PaymentVM.RequestKey as PaymentRequestKey
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductVM.RequestKey as OrderProductRequestKey
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter.RequestKey as OrderFilterRequestKey
import com.telravia.mobile.presentation.main.products.filter.ProductFilterPresenter.RequestKey as ProductFilterRequestKey
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

@Deprecated(message = "Will be deleted soon")
class ExtrasFragment : MvpAnalyticsFragment(), ExtrasView {

    /**
     * Null until inject() fills it on the first attach. providePresenter dereferences it with !!,
     * so the presenter must not be requested before the fragment is attached.
     */
    @JvmField
    @Inject
    var presenterFactory: ExtrasPresenterFactory? = null

    /**
     * Moxy sets this through ExtrasPresenterBinder.bind with classId 0, using either a presenter
     * it already stores for this screen or a new one from providePresenter. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: ExtrasPresenter

    /**
     * Reached through ExtrasPresenterBinder.providePresenter for classId 0. The factory receives
     * the Args from the arguments, so the presenter's extraType, requestKey, isSingleMode and
     * whitelistItemIds all come from whoever created the fragment.
     */
    @ProvidePresenter
    fun providePresenter(): ExtrasPresenter =
        presenterFactory!!.create(requireArguments().getParcelable<ExtrasVM.Args>(ARG_ARGS)!!)

    /**
     * Created in inject(), once per fragment instance, not for each view. Because it outlives the
     * view, its items and selection survive onDestroyView and are set on the new RecyclerView in
     * onViewCreated.
     */
    @JvmField
    @Inject
    var adapter: ExtraAdapter? = null

    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    private var _binding: FragmentExtraDataBinding? = null
    /**
     * Throws NullPointerException outside that window. Presenter callbacks that touch views, such
     * as showRetry, showLoading and showLoadingMore, need the view to exist when they arrive.
     */
    private val binding get() = _binding!!

    /**
     * The timer of the pending search. filterList replaces it on every query change and onDestroy
     * cancels it, so at most one search waits at a time.
     */
    private var mTimer: Timer? = null

    /**
     * Recomputed from the arguments on every read. The request key is compared with each picker's
     * key by its toString() text, and the first equal branch wins. A key that matches none falls
     * through to the prefix checks in the else branch.
     */
    override val sceneDesc: AnalyticsSceneDesc? get() {
        return when (requireArguments().getParcelable<ExtrasVM.Args>(ARG_ARGS)!!.requestKey) {
            TaskFilterRequestKey.PICK_TASK_STATUS.toString() -> AnalyticsSceneDesc(SCENE_FILTER_TASK_STATUS)
            EditCustomerRequestKey.CUSTOMERS_MANAGER.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_MANAGER)
            EditCustomerRequestKey.ORDER_SITE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_SITE)
            EditCustomerRequestKey.COUNTRY.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_COUNTRY)
            EditCustomerRequestKey.SEX.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_GENDER)
            EditCustomerRequestKey.PICK_CUSTOM_FIELD.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_CUSTOM_FIELD)
            EditCustomerRequestKey.CONTRAGENT_TYPE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_CONTRAGENT_TYPE)
            CustomerFilterRequestKey.PICK_SEGMENT.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_SEGMENT)
            CustomerFilterRequestKey.PICK_MANAGERS.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_MANAGERS)
            CustomerFilterRequestKey.PICK_SITES.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_SITES)
            CustomerFilterRequestKey.PICK_CUSTOMER_TYPE.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_CUSTOMER_TYPE)
            CustomerFilterRequestKey.PICK_TASKS_GROUP.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_TASKS_GROUP)
            CustomerFilterRequestKey.PICK_ATTACHMENT_GROUP.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_ATTACHMENT_GROUP)
            CustomerFilterRequestKey.PICK_MANAGER_GROUPS.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_MANAGER_GROUPS)
            CustomerFilterRequestKey.PICK_CUSTOM_BOOLEAN.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_CUSTOM_BOOLEAN)
            CustomerFilterRequestKey.PICK_MARKS.toString() -> AnalyticsSceneDesc(SCENE_FILTER_CUSTOMER_MARKS)
            EditCustomerCorporateRequestKey.PICK_MANAGER.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CORP_CUSTOMER_MANAGER)
            EditCustomerCorporateRequestKey.PICK_SITE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CORP_CUSTOMER_SITE)
            EditCustomerCorporateRequestKey.PICK_CUSTOM_FIELD.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CORP_CUSTOMER_CUSTOM_FIELD)
            EditCompanyRequestKey.PICK_COMPANY_ADDRESS.toString() -> AnalyticsSceneDesc(SCENE_EDIT_COMPANY_ADDRESS)
            EditCustomerContactRequestKey.PickBirthday.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_CONTACT_BIRTHDAY)
            EditCustomerContactRequestKey.PickSex.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_CONTACT_GENDER)
            CustomerAddressRequestKey.PICK_COUNTRY.toString() -> AnalyticsSceneDesc(SCENE_EDIT_CUSTOMER_ADDRESS_COUNTRY)
            OrderCustomerRequestKey.PICK_CUSTOMER_TYPE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_CUSTOMER_TYPE)
            OrderCustomerRequestKey.PICK_CONTRAGENT_TYPE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_CUSTOMER_CONTRAGENT_TYPE)
            OrderStorageRequestKey.PICK_STORE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_STORAGE_STORE)
            OrderSettingsRequestKey.PICK_COUNTRY.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_SETTINGS_COUNTRY)
            OrderSettingsRequestKey.PICK_SITE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_SETTINGS_SITE)
            OrderSettingsRequestKey.PICK_ORDER_TYPE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_SETTINGS_TYPE)
            OrderSettingsRequestKey.PICK_ORDER_METHOD.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_SETTINGS_METHOD)
            OrderDeliveryRequestKey.PICK_DELIVERY_TYPE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_DELIVERY_TYPE)
            OrderHeaderRequestKey.ORDER_EXTRAS.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_MARKS)
            OrderContentRequestKey.ORDER_PRIVILEGE_TYPE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_CONTENT_PRIVILEGE_TYPE)
            // This key, and the bare text PICK_PRODUCT_STATUS on the next branch, both map to the
            // order product status scene. OrderProductRequestKey.PICK_STATUS below maps there as
            // well.
            OrderContentRequestKey.PICK_PRODUCT_STATUS.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_PRODUCT_STATUS)
            "PICK_PRODUCT_STATUS" -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_PRODUCT_STATUS)
            PaymentRequestKey.PICK_PAYMENT_STATUS.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_PAYMENT_STATUS)
            OrderFilterRequestKey.PICK_ORDER_FILTER_USER.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_MANAGER)
            OrderFilterRequestKey.PICK_ORDER_FILTER_SITE.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_SITE)
            OrderFilterRequestKey.PICK_ORDERS_STATUSES.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_STATUS)
            OrderFilterRequestKey.PICK_MARK.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_MARKS)
            OrderFilterRequestKey.DELIVERY_TYPE.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_DELIVERY_TYPE)
            OrderFilterRequestKey.PICK_COURIER.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_DELIVERY_COURIER)
            OrderFilterRequestKey.PICK_STORE.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_SHIPMENT_STORES)
            OrderFilterRequestKey.PICK_ORDER_FILTER_ORDER_METHOD.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_METHODS)
            OrderFilterRequestKey.PICK_ORDER_FILTER_ORDER_TYPE.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_TYPES)
            OrderFilterRequestKey.PAYMENT_STATUS.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_PAYMENT_STATUSES)
            OrderFilterRequestKey.PAYMENT_TYPE.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_PAYMENT_TYPE)
            OrderFilterRequestKey.PICK_ORDER_FILTER_SOURCE.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_SOURCES)
            OrderFilterRequestKey.PICK_ORDER_FILTER_MEDIUM.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_MEDIUMS)
            OrderFilterRequestKey.PICK_ORDER_FILTER_CAMPAIGN.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_CAMPAIGNS)
            OrderFilterRequestKey.CONTENT.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_AD_CONTENTS)
            OrderFilterRequestKey.PICK_CUSTOM_BOOLEAN.toString() -> AnalyticsSceneDesc(SCENE_FILTER_ORDER_CUSTOM_BOOLEAN)
            OrderProductRequestKey.PICK_STATUS.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_PRODUCT_STATUS)
            OrderProductRequestKey.PICK_VAT_RATE.toString() -> AnalyticsSceneDesc(SCENE_EDIT_ORDER_PRODUCT_VAT_RATE)
            // The product filter scenes, like the two prefix scenes below, pass true, null and
            // false as further AnalyticsSceneDesc arguments; every other scene passes only its
            // name.
            ProductFilterRequestKey.PICK_SITE.toString() -> AnalyticsSceneDesc(SCENE_PRODUCT_FILTER_SITE, true, null, false)
            ProductFilterRequestKey.PICK_PRICE_TYPE.toString() -> AnalyticsSceneDesc(SCENE_PRODUCT_FILTER_PRICE_TYPE, true, null, false)
            ProductFilterRequestKey.PICK_STORES.toString() -> AnalyticsSceneDesc(SCENE_PRODUCT_FILTER_STORES, true, null, false)
            ProductFilterRequestKey.PICK_STORE_REGION.toString() -> AnalyticsSceneDesc(SCENE_PRODUCT_FILTER_REGION, true, null, false)
            ProductFilterRequestKey.PICK_STORE_CITY.toString() -> AnalyticsSceneDesc(SCENE_PRODUCT_FILTER_CITY, true, null, false)
            else -> {
                val requestKey = requireArguments().getParcelable<ExtrasVM.Args>(ARG_ARGS)!!.requestKey
                // Keys are matched here by prefix, so any suffix is allowed. For example,
                // REQUEST_KEY_DELIVERY_TYPE_ANALYTICS_ORDER gives the delivery type parameter
                // scene. A key that matches neither prefix makes sceneDesc return null.
                when {
                    requestKey.startsWith("REQUEST_KEY_SITE_ANALYTICS") -> AnalyticsSceneDesc(
                        SCENE_PARAMETER_SITE, true, null, false
                    )
                    requestKey.startsWith("REQUEST_KEY_DELIVERY_TYPE_ANALYTICS") -> AnalyticsSceneDesc(
                        SCENE_PARAMETER_TYPE_DELIVERY, true, null, false
                    )

                    else -> null
                }
            }
        }
    }

    companion object {
        /**
         * Arguments key for the ExtrasVM.Args parcelable. Whoever creates the fragment must store
         * Args under this same key.
         */
        private const val ARG_ARGS = "args"

        /**
         * Analytics scene names that sceneDesc picks from the request key. The first two belong to
         * the prefix-matched keys.
         */
        private const val SCENE_PARAMETER_SITE: String = "analytics-parameter-site"
        private const val SCENE_PARAMETER_TYPE_DELIVERY: String = "analytics-parameter-delivery-type"
        private const val SCENE_FILTER_TASK_STATUS: String = "task-filter-status"
        private const val SCENE_EDIT_CUSTOMER_MANAGER: String = "customer-edit-manager"
        private const val SCENE_EDIT_CUSTOMER_SITE: String = "customer-edit-site"
        private const val SCENE_EDIT_CUSTOMER_COUNTRY: String = "customer-edit-country"
        private const val SCENE_EDIT_CUSTOMER_GENDER: String = "customer-edit-gender"
        private const val SCENE_EDIT_CUSTOMER_CUSTOM_FIELD: String = "customer-edit-custom-dictionary-element"
        private const val SCENE_EDIT_CUSTOMER_CONTRAGENT_TYPE: String = "customer-edit-legal-type"
        private const val SCENE_FILTER_CUSTOMER_SEGMENT: String = "customer-filter-segment"
        private const val SCENE_FILTER_CUSTOMER_MANAGERS: String = "customer-filter-manager"
        private const val SCENE_FILTER_CUSTOMER_SITES: String = "customer-filter-sites"
        private const val SCENE_FILTER_CUSTOMER_CUSTOMER_TYPE: String = "customer-filter-customer-type"
        private const val SCENE_FILTER_CUSTOMER_TASKS_GROUP: String = "customer-filter-tasks"
        private const val SCENE_FILTER_CUSTOMER_ATTACHMENT_GROUP: String = "customer-filter-attachment-group"
        private const val SCENE_FILTER_CUSTOMER_MANAGER_GROUPS: String = "customer-filter-manager-group"
        private const val SCENE_FILTER_CUSTOMER_CUSTOM_BOOLEAN: String = "customer-filter-custom-bool"
        private const val SCENE_FILTER_CUSTOMER_MARKS: String = "customer-filter-marks"
        private const val SCENE_EDIT_CORP_CUSTOMER_MANAGER: String = "corp-customer-edit-manager"
        private const val SCENE_EDIT_CORP_CUSTOMER_SITE: String = "corp-customer-edit-site"
        private const val SCENE_EDIT_CORP_CUSTOMER_CUSTOM_FIELD: String =
            "corp-customer-edit-custom-dictionary-element"
        private const val SCENE_EDIT_COMPANY_CONTRAGENT_TYPE: String = "company-edit-legal-type"
        private const val SCENE_EDIT_COMPANY_ADDRESS: String = "company-edit-address"
        private const val SCENE_EDIT_CUSTOMER_CONTACT_BIRTHDAY: String = "customer-contact-birthday"
        private const val SCENE_EDIT_CUSTOMER_CONTACT_GENDER: String = "customer-contact-gender"
        private const val SCENE_EDIT_CUSTOMER_ADDRESS_COUNTRY: String = "customer-address-country"
        private const val SCENE_EDIT_ORDER_CUSTOMER_TYPE: String = "order-edit-customer-type"
        private const val SCENE_EDIT_ORDER_CUSTOMER_CONTRAGENT_TYPE: String = "order-edit-legal-type"
        private const val SCENE_EDIT_ORDER_STORAGE_STORE: String = "order-edit-shipment-store"
        private const val SCENE_EDIT_ORDER_SETTINGS_COUNTRY: String = "order-edit-country"
        private const val SCENE_EDIT_ORDER_SETTINGS_SITE: String = "order-edit-site"
        private const val SCENE_EDIT_ORDER_SETTINGS_TYPE: String = "order-edit-type"
        private const val SCENE_EDIT_ORDER_SETTINGS_METHOD: String = "order-edit-method"
        private const val SCENE_EDIT_ORDER_DELIVERY_TYPE: String = "order-edit-delivery-type"
        private const val SCENE_EDIT_ORDER_MARKS: String = "order-edit-marks"
        private const val SCENE_EDIT_ORDER_CONTENT_PRIVILEGE_TYPE: String = "order-edit-privilege-type"
        private const val SCENE_EDIT_ORDER_PRODUCT_STATUS: String = "order-product-edit-status"
        private const val SCENE_EDIT_ORDER_PRODUCT_VAT_RATE: String = "order-product-edit-vat-rate"
        private const val SCENE_EDIT_ORDER_PAYMENT_STATUS: String = "order-edit-payment-status"
        private const val SCENE_FILTER_ORDER_MANAGER: String = "order-filter-manager"
        private const val SCENE_FILTER_ORDER_SITE: String = "order-filter-site"
        private const val SCENE_FILTER_ORDER_STATUS: String = "order-filter-status"
        private const val SCENE_FILTER_ORDER_MARKS: String = "order-filter-marks"
        private const val SCENE_FILTER_ORDER_DELIVERY_TYPE: String = "order-filter-delivery-type"
        private const val SCENE_FILTER_ORDER_DELIVERY_COURIER: String = "order-filter-delivery-courier"
        private const val SCENE_FILTER_ORDER_SHIPMENT_STORES: String = "order-filter-shipment-stores"
        private const val SCENE_FILTER_ORDER_METHODS: String = "order-filter-method"
        private const val SCENE_FILTER_ORDER_TYPES: String = "order-filter-type"
        private const val SCENE_FILTER_ORDER_PAYMENT_STATUSES: String = "order-filter-payment-statuses"
        private const val SCENE_FILTER_ORDER_PAYMENT_TYPE: String = "order-filter-payment-types"
        private const val SCENE_FILTER_ORDER_SOURCES: String = "order-filter-sources"
        private const val SCENE_FILTER_ORDER_MEDIUMS: String = "order-filter-mediums"
        private const val SCENE_FILTER_ORDER_CAMPAIGNS: String = "order-filter-campaign"
        private const val SCENE_FILTER_ORDER_AD_CONTENTS: String = "order-filter-ad-content"
        private const val SCENE_FILTER_ORDER_CUSTOM_BOOLEAN: String = "order-filter-custom-bool"
        private const val SCENE_PRODUCT_FILTER_SITE: String = "site"
        private const val SCENE_PRODUCT_FILTER_PRICE_TYPE: String = "price-type "
        private const val SCENE_PRODUCT_FILTER_STORES: String = "warehouse"
        private const val SCENE_PRODUCT_FILTER_REGION: String = "warehouse-region"
        private const val SCENE_PRODUCT_FILTER_CITY: String = "warehouse-city"
    }

    /**
     * Runs one delayed search on the Timer's thread. classId 0 resets this fragment's paged list,
     * 1 updates a CustomersFragment filter, and any other value updates a
     * CustomersCorporateFragment filter. The fragment must be of the type that classId names, or
     * run() throws ClassCastException on the timer thread before any UI work.
     */
    class SearchTask(
        private val fragment: MvpAnalyticsFragment,
        private val searchText: String?,
        private val classId: Int,
    ) : TimerTask() {

        /**
         * Only the cast and the activity check happen on the timer thread. Every presenter and
         * filter change is handed to runOnUiThread, so that state is changed on the main thread.
         */
        override fun run() {
            when (classId) {
                0 -> {
                    val fragment = fragment as ExtrasFragment
                    // If the fragment has no activity by the time the delay runs out, the search
                    // is dropped.
                    if (fragment.activity != null) {
                        fragment.activity!!.runOnUiThread {
                            with(fragment.presenter) {
                                // The new query and PageInfo(null, true) are set before the list
                                // is emptied and loadData runs, so loading starts from that page
                                // state for the new query on an empty list.
                                query = searchText
                                pageInfo = PageInfo(null, true)
                                viewState.clearCollection()
                                loadData()
                            }
                        }
                    }
                }

                1 -> {
                    val fragment = fragment as CustomersFragment
                    if (fragment.activity != null) {
                        fragment.activity!!.runOnUiThread {
                            // Null or empty text sets the filter's search to null, and any other
                            // text is stored as is. For example, "ab" sets search to "ab" and ""
                            // sets it to null. updateFilters is then called with the same filter
                            // object.
                            if (searchText != null) {
                                if (searchText.isNotEmpty()) fragment.presenter.filter.search = searchText
                                else fragment.presenter.filter.search = null
                            } else fragment.presenter.filter.search = null
                            fragment.presenter.updateFilters(fragment.presenter.filter)
                        }
                    }
                }

                else -> {
                    val fragment = fragment as CustomersCorporateFragment
                    if (fragment.activity != null) {
                        fragment.activity!!.runOnUiThread {
                            // Same rule as the customers branch: empty or null text becomes a null
                            // search before updateFilters.
                            if (searchText != null) {
                                if (searchText.isNotEmpty()) fragment.presenter.filter.search = searchText
                                else fragment.presenter.filter.search = null
                            } else fragment.presenter.filter.search = null
                            fragment.presenter.updateFilters(fragment.presenter.filter)
                        }
                    }
                }
            }

        }

    }


    /**
     * Holds the restored state only while super.onCreate runs and is null at every other time, so
     * only code running inside that call can read it through this field.
     */
    private var savedInstanceState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        // Cleared right after super.onCreate, so the bundle is not kept for the fragment's
        // lifetime.
        this.savedInstanceState = null
        setHorizontalNavigationTransitions()
        // The menu is off by default. onViewCreated turns it on only for the list types that offer
        // search.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the layout by hand, looking up each required child in a fixed order. missingId
        // always holds the id currently being looked up, so the first absent view is the one named
        // in the exception.
        val view = inflater.inflate(R.layout.fragment_extra_data, container, false)
        var missingId = R.id.extra_list
        val extraList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.extra_list)
        if (extraList != null) {
            missingId = R.id.swipeToRefresh
            val swipeToRefresh = ViewBindings.findChildViewById<ThemedSwipeRefreshLayout>(view, R.id.swipeToRefresh)
            if (swipeToRefresh != null) {
                missingId = R.id.v_extra_data_empty
                val emptyView = ViewBindings.findChildViewById<View>(view, R.id.v_extra_data_empty)
                if (emptyView != null) {
                    val emptyBinding = ViewEmptyBinding.bind(emptyView)
                    missingId = R.id.v_extra_data_progress
                    val progressView = ViewBindings.findChildViewById<View>(view, R.id.v_extra_data_progress)
                    if (progressView != null) {
                        val progressBinding = ItemLoadingBinding.bind(progressView)
                        missingId = R.id.v_extra_data_retry
                        val retryView = ViewBindings.findChildViewById<View>(view, R.id.v_extra_data_retry)
                        if (retryView != null) {
                            val retryBinding = ViewRetryBinding.bind(retryView)
                            // The root must be a RelativeLayout. The binding's fields hold
                            // these exact objects, in this constructor order: list, swipe
                            // layout, empty, progress and retry bindings.
                            _binding = FragmentExtraDataBinding(
                                view as RelativeLayout, extraList, swipeToRefresh,
                                emptyBinding, progressBinding, retryBinding
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without
        // v_extra_data_progress fails with that view's resource name in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Needs the presenter to exist already, because the list type, the single mode and the
     * whitelist are all read from presenter.args.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an activity no title is set, but the list is still wired up below.
        if (activity != null) {
            // The title depends on extraType, and types not listed get the generic select_value
            // title. Nine types also enable the options menu, which carries the search field:
            // MANAGER, PRODUCT_STATUS, CUSTOMER_SEGMENTS, the four UTM types and both RESPONSIBLE
            // types.
            when (presenter.args.extraType) {
                ExtraType.CONTRAGENT_TYPE -> activity!!.setTitle(R.string.contragent_types)
                ExtraType.COUNTRY -> activity!!.setTitle(R.string.countries)
                ExtraType.CUSTOMER_ADDRESS -> activity!!.setTitle(R.string.addresses)
                ExtraType.CUSTOMER_TYPE -> activity!!.setTitle(R.string.order_customer_label_customer_type_name)
                ExtraType.DELIVERY_TYPE -> activity!!.setTitle(R.string.delivery_methods)
                ExtraType.MANAGER -> {
                    activity!!.setTitle(R.string.managers)
                    setHasOptionsMenu(true)
                }

                ExtraType.MARK -> activity!!.setTitle(R.string.marks)
                ExtraType.ORDER_METHOD -> activity!!.setTitle(R.string.order_methods)
                ExtraType.ORDER_TYPE -> activity!!.setTitle(R.string.order_types)
                ExtraType.PAYMENT_STATUS -> activity!!.setTitle(R.string.payment_statuses)
                ExtraType.PAYMENT_TYPE -> activity!!.setTitle(R.string.payment_types)
                ExtraType.PRICE_TYPE -> activity!!.setTitle(R.string.price_types)
                ExtraType.PRODUCT_STATUS -> {
                    setHasOptionsMenu(true)
                    activity!!.setTitle(R.string.product_status)
                }

                ExtraType.CUSTOMER_SEGMENTS -> {
                    setHasOptionsMenu(true)
                    activity!!.setTitle(R.string.customer_label_segments)
                }

                ExtraType.SEX -> activity!!.setTitle(R.string.sex)
                ExtraType.SITE -> activity!!.setTitle(R.string.sites)
                ExtraType.UTM_AD_CONTENTS -> {
                    setHasOptionsMenu(true)
                    activity!!.setTitle(R.string.order_filter_label_ad_contents)
                }

                ExtraType.UTM_CAMPAIGNS -> {
                    setHasOptionsMenu(true)
                    activity!!.setTitle(R.string.order_filter_label_campaigns)
                }

                ExtraType.UTM_MEDIUMS -> {
                    setHasOptionsMenu(true)
                    activity!!.setTitle(R.string.order_filter_label_mediums)
                }

                ExtraType.UTM_SOURCES -> {
                    setHasOptionsMenu(true)
                    activity!!.setTitle(R.string.order_filter_label_sources)
                }

                ExtraType.CITY -> activity!!.setTitle(R.string.city)
                ExtraType.REGION -> activity!!.setTitle(R.string.region)
                ExtraType.RESPONSIBLE, ExtraType.RESPONSIBLE_ORDER_FILTER -> {
                    activity!!.setTitle(R.string.responsible)
                    setHasOptionsMenu(true)
                }

                ExtraType.TASK_STATUS -> activity!!.setTitle(R.string.task_statuses)
                ExtraType.VAT_RATE -> activity!!.setTitle(R.string.vat_rate)

                ExtraType.CHAT_SORT_PARAM -> activity!!.setTitle(R.string.messages_sort_by)
                ExtraType.CHAT_DIALOG_PARAM -> activity!!.setTitle(R.string.messages_dialogs)
                else -> activity!!.setTitle(R.string.select_value)
            }
        }
        // Each new view brings a new RecyclerView from the new binding, so the layout manager,
        // decoration and listeners are added once per view and never stacked.
        binding.extraList.layoutManager = LinearLayoutManager(activity)
        // The empty view starts hidden, and showNotFound shows it when the presenter asks.
        binding.vExtraDataEmpty.root.visibility = View.GONE
        binding.extraList.adapter = adapter
        binding.extraList.addItemDecoration(createDividerItemDecoration(requireContext()))

        // canScrollVertically(1) is true while more rows lie below, so after every scroll the
        // presenter learns whether the bottom has been reached.
        binding.extraList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                presenter.verticalScrolled = recyclerView.canScrollVertically(1)
            }
        })

        // The retry button calls initialize(), the same action as ExtrasFragmentClickListener with
        // classId 0.
        binding.vExtraDataRetry.btnRetry.setOnClickListener {
            presenter.initialize()
        }

        // These adapter listeners are set again for every new view, each time pointing at the
        // current presenter, so end-of-list and selection events go to it.
        adapter!!.loadMoreListener = object : ExtraAdapter.OnLoadMoreListener {
            override fun onLoadMore() = presenter.onScrollListEnd()
        }
        adapter!!.onSelectionChangedListener = object : ExtraAdapter.OnSelectionChangedListener {
            override fun onSelectionChanged() = presenter.onSelectionChanged()
        }

        with(presenter) {
            adapter!!.isSingleMode = args.isSingleMode

            // A selection held by the presenter replaces the adapter's own, and the whole list is
            // redrawn to show it. A null selection leaves the adapter's current selection
            // untouched.
            selectedItems?.apply {
                adapter!!.selectedItems = this
                adapter!!.notifyDatasetChangedEx()
            }
            // setWhitelistItemIds replaces this value later whenever the presenter sends a new
            // whitelist.
            adapter!!.whitelistItemIds = args.whitelistItemIds
        }

        // The pull-to-refresh spinner is turned off in showLoadingMore, once loading ends.
        binding.swipeToRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() = presenter.refresh()
        })

        // The shared empty view gets the not-found header, and its action button is hidden.
        binding.vExtraDataEmpty.tvEmptyHeader.setText(R.string.data_not_found)
        binding.vExtraDataEmpty.btnEmpty.visibility = View.GONE
    }

    /**
     * Always appends, and page is not used. Clearing before a reload is done separately through
     * clearCollection, as SearchTask does.
     */
    override fun addCollection(collection: List<*>, page: Int) = adapter!!.addCollection(collection)

    /**
     * Does nothing when no adapter exists. If clear throws, the exception is swallowed and the
     * list is only scrolled to the top on the next frame.
     */
    override fun clearCollection() {
        if (adapter != null) {
            try {
                adapter!!.clear()
            } catch (e: Exception) {
                binding.extraList.post { binding.extraList.scrollToPosition(0) }
            }
        }
    }

    /**
     * Shows the retry panel with the given text; a null description leaves the text empty.
     */
    override fun showRetry(description: CharSequence?) {
        binding.vExtraDataRetry.root.visibility = View.VISIBLE
        binding.vExtraDataRetry.tvRetryDescription.text = description
    }

    override fun hideRetry() {
        binding.vExtraDataRetry.root.visibility = View.GONE
    }

    override fun showNotFound(visible: Boolean) {
        binding.vExtraDataEmpty.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showLoading(isVisible: Boolean) {
        binding.vExtraDataProgress.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Uses two loading indicators. The full progress view appears only while no rows are listed,
     * and the footer row is handled by ExtrasFragmentRunnable with classId 0 once rows exist. For
     * example, isLoading true with 0 rows shows the full progress; with 20 rows the progress stays
     * hidden and the runnable appends a footer.
     */
    override fun showLoadingMore(isLoading: Boolean, isError: Boolean) {
        // Any end of loading also stops a running pull-to-refresh spinner. A start of loading
        // leaves the spinner as it is.
        if (!isLoading) binding.swipeToRefresh.isRefreshing = false
        showLoading((isLoading && adapter!!.itemCount == 0))
        // Posted to the list, so the footer change runs after the current layout pass and not
        // during it.
        binding.extraList.post(
            ExtrasFragmentRunnable(
                this, isLoading, isError, 0
            )
        )
    }

    /** The picked rows go back under "result.selectedItems", as the pickers' owners read them. */
    override fun setResult(close: Boolean) {
        // Published on the parent fragment manager under the request key from the arguments, so
        // only a listener registered for that exact key receives it. The selection is copied into
        // a new ArrayList.
        parentFragmentManager.setFragmentResult(
            presenter.args.requestKey,
            bundleOf("result.selectedItems" to ArrayList(adapter!!.selectedItems))
        )
        // With close false the screen stays open and can send a result again later.
        if (close) parentFragmentManager.popBackStack()
    }

    /**
     * Lets the presenter change the whitelist after the view has been set up.
     */
    override fun setWhitelistItemIds(whitelistItemIds: List<*>?) {
        adapter!!.whitelistItemIds = whitelistItemIds
    }

    /**
     * Stores the adapter's selection under state.selectedItems before the base class saves its
     * state. The adapter exists from the first attach, so the !! holds here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList("state.selectedItems", adapter!!.selectedItems)
        super.onSaveInstanceState(outState)
    }

    /**
     * Inflates the search menu only when its item is not already present, so a repeated call does
     * not add a second search item. Nothing is wired when the item has no SearchView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menu.findItem(R.id.mi_search_search) == null) inflater.inflate(R.menu.search, menu)
        val searchView = menu.findItem(R.id.mi_search_search).actionView as SearchView?
        if (searchView != null) {
            // Submitting searches at once, and each text change searches after a 500 ms pause.
            // Both handlers return false, so SearchView keeps its default handling.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    filterList(query, true)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    filterList(newText, false)
                    return false
                }
            })
            // Returning false keeps SearchView's default close behaviour.
            searchView.setOnCloseListener { false }
        }
    }

    // Restarts the search timer; the query reaches the presenter at once or after a short pause
    private fun filterList(searchText: String?, immediately: Boolean) {
        // Each call cancels the previous timer together with its pending task. For example, typing
        // a and then b within 500 ms cancels the search for a, and only ab runs, 500 ms after b.
        // Submitting runs at once with a delay of 0.
        if (mTimer != null) mTimer!!.cancel()
        // A cancelled Timer cannot schedule again, so a new one is made for every search.
        mTimer = Timer()
        mTimer!!.schedule(SearchTask(this, searchText, 0), if (immediately) 0L else 500L)
    }

    override fun onDestroy() {
        // Cancels a search that is still waiting, so it does not start after destroy. A task that
        // is already running is not stopped.
        if (mTimer != null) mTimer!!.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, while the adapter and the presenter stay with the
        // fragment.
        _binding = null
    }

    /**
     * Context state: the fix flag read from the host context, the wrapper made once from that
     * context, and whether inject() has already run.
     */
    private var disableGetContextFix = false
    private var componentContext: ContextWrapper? = null
    private var injected = false

    /**
     * Returns null before the first attach, as a plain fragment would. Once attached, it returns
     * the component wrapper, created on first use. After detach it returns null again, unless the
     * host context turned the fix off; then the old wrapper is still returned.
     */
    final override fun getContext(): Context? {
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeExtrasComponentContext()
            componentContext
        }
    }

    /**
     * Acts only on the first call. That call makes the wrapper and reads the fix flag from the
     * same host context; later calls from getContext or either onAttach change nothing.
     */
    private fun initializeExtrasComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }


    /**
     * Fills the fields once per fragment instance, so a later attach never replaces the adapter
     * along with its items and selection.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            // The cast fixes the concrete component type; any other component type throws
            // ClassCastException here.
            val component = (generatedComponent() as `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl`)
            analyticsFragmentHelper = component.analyticsFragmentHelper()
            presenterFactory = component.factoryProvider9.get() as ExtrasPresenterFactory
            adapter = ExtraAdapter()
        }
    }

    /**
     * Views inflated through this fragment's inflater see the component wrapper, not the bare host
     * context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                layoutInflater, this
            )
        )
    }

    override fun onAttach(activity: Activity) {
        // super runs first, so super.getContext() already returns the host when the check and the
        // wrapper below use it.
        super.onAttach(activity)
        // Throws when an existing wrapper belongs to a different activity, that is, when the same
        // fragment instance is attached to a second host. A first attach, or an attach to the same
        // activity, passes.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeExtrasComponentContext()
        inject()
    }

    /**
     * Both overloads may run for a single attach; initializeExtrasComponentContext and inject are
     * idempotent, so that is harmless.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeExtrasComponentContext()
        inject()
    }

}
