/*
 * Shows a product's offers as a paged list, choosing between a plain offer binder and an add-offer
 * binder depending on whether an order is set or send-bottom mode is on. When nested in the order
 * product pager, it copies that pager's order into its own view model during onCreate, before the
 * view is built. The list combines a loading indicator, the data and a state indicator, and
 * swipe-to-refresh reloads the paged data. When the view model emits a result, the fragment hands
 * it to the parent fragment manager under the request key and navigates up, and search queries go
 * straight to the view model.
 */
package com.telravia.mobile.presentation.main.products.detail.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.lifecycle.ViewModelProvider
import com.telravia.core.android.lifecycle.observeEvent
import com.telravia.core.android.recyclerview.adapter.collectLatest
import com.telravia.core.android.recyclerview.adapter.doAfterRefresh
import com.telravia.mobile.presentation.app.fragment.findNavControllerOrNull
import com.telravia.mobile.presentation.app.item.TagsLoadStateListener
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOffersBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM
import com.telravia.mobile.presentation.main.products.Searchable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OffersFragment : Hilt_OffersFragment(), BottomSheetFragmentChild, Searchable {


    private var binding by viewBindings<FragmentOffersBinding>()

    val model: OffersVM by viewModels()

    @Inject
    internal lateinit var offerViewBinderFactory: OfferViewBinder.Factory

    @Inject
    internal lateinit var offerAddViewBinderFactory: OfferAddViewBinder.Factory

    // A non-empty request key means the list was opened to add an offer to an order
    override val sceneDesc: AnalyticsSceneDesc
        get() = if (requireArguments().getParcelable<OffersVM.Args>("args")!!.requestKey != "") {
            AnalyticsSceneDesc("order-product-add-offer-list")
        } else {
            AnalyticsSceneDesc("product-offer-list")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // Only an OrderProductPagerFragment parent supplies an order, and ViewModelProvider on
        // that parent returns the view model scoped to it. This must run in onCreate so that
        // onViewCreated sees args.order when it picks the adapter.
        val productPagerFragment = parentFragment as? OrderProductPagerFragment
        if (productPagerFragment != null) {
            val productPagerVM = ViewModelProvider(productPagerFragment)[OrderProductPagerVM::class.java]
            val order = productPagerVM.args.order
            // Both the args copy and the observable order are set, because adapter selection reads
            // args while other observers read the live value.
            model.args.order = order
            model.order.value = order
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is set only when a product with a name is present; otherwise the activity
        // title is left unchanged.
        model.args.product?.name?.let(requireActivity()::setTitle)
        val rvOffers = binding.rvOffers
        val srlOffers = binding.srlOffers

        val loadingAdapter = createIndicatorAdapter()
        // Add mode is used when an order exists or send-bottom mode is on. multiPick is true only
        // for send-bottom mode without an order; for example, send-bottom mode with an order set
        // gives the add binder with multiPick false.
        val dataAdapter = if (model.args.order != null || model.args.isSendBottomMode) {
            SimplePagingDataAdapter(
                offerAddViewBinderFactory.create(
                    multiPick = model.args.isSendBottomMode && model.args.order == null,
                    model.args.product,
                    model,
                    model,
                    OfferAddCallback(this),
                    OfferAddClickListener(this)
                )
            )
        } else {
            SimplePagingDataAdapter(
                offerViewBinderFactory.create(
                    model.args.product,
                    OfferClickListener(this)
                )
            )
        }
        val stateAdapter = createIndicatorAdapter()
        // The loading indicator sits above the offers and the state indicator below them, so both
        // adapters are created before this line and passed in this order.
        rvOffers.adapter = ConcatAdapter(loadingAdapter, dataAdapter, stateAdapter)

        // Paged results are collected against the view lifecycle, so collection stops when the
        // view is destroyed and restarts with a new view.
        model.listResults
            .collectLatest(viewLifecycleOwner, dataAdapter)

        dataAdapter.apply {
            // The load state listener receives the swipe layout, both indicator adapters and the
            // data adapter, so loading and error states can be reflected outside the data rows.
            addLoadStateListener(
                TagsLoadStateListener(
                    srlOffers,
                    loadingAdapter,
                    this,
                    stateAdapter
                )
            )
            doAfterRefresh(viewLifecycleOwner, rvOffers)
        }

        srlOffers.setOnRefreshListener {
            // The pull gesture reloads the paged data from its first page through the adapter.
            dataAdapter.refresh()
        }

        model.onNotifyDataSetChanged.observe(viewLifecycleOwner, OffersObserver(dataAdapter))
        model.result.observeEvent(viewLifecycleOwner) {
            // The result is keyed by the request key from the args; navigation up happens only
            // when a nav controller is found, and otherwise the fragment stays on screen after
            // delivering the result.
            parentFragmentManager.setFragmentResult(model.args.requestKey, it)
            findNavControllerOrNull()?.navigateUp()
        }
    }

    override fun onSearch(query: String) {
        model.onSearch(query)
    }
}
