/*
 * Fragment that shows an order's change history as a paged list. It hands its swipe-refresh
 * layout, progress indicator, recycler view, empty-row binder and composite adapter to its base
 * class through overrides. It then reacts to events from OrderHistoryVM: toasts, list clearing and
 * navigation. Row taps go from a view binder's callback to model.onCustomerClick or
 * onCorporateCustomerClick. The model answers with onShowCustomerEvent or
 * onShowCustomerCorporateEvent, which this fragment turns into a screen replacement. Because the
 * view getters read binding, they work only between onCreateView and the view's destruction.
 */
package com.telravia.mobile.presentation.main.orders.detail.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.lifecycle.observeEvent
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentHistoryBinding
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.replaceParentFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.viewbinder.HeaderViewBinder
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogFragment
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogVM
import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.app.viewbinder.GenericItemViewBinder
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the order's history as a paged list: a source row (who made the change and when) before
 * each change row (a field, a status, a contact person or the customer), the latter two with
 * clicks that lead to a customer or corporate customer screen.
 */
@AndroidEntryPoint
class OrderHistoryFragment : Hilt_OrderHistoryFragment<IOrderHistoryAdapterItem>() {

    override val sceneDesc get() = AnalyticsSceneDesc("order-edit-history")

    /**
     * Assigned in onCreateView. srlList, pbList and rvList read through it, so the base class must
     * not touch them before the view exists.
     */
    var binding: FragmentHistoryBinding by viewBindings()
    override val srlList: SwipeRefreshLayout get() = binding.srlHistory
    override val pbList: ProgressIndicator get() = binding.vProgressIndicators
    override val rvList: RecyclerView get() = binding.rvHistory


    /**
     * Scoped to this fragment by viewModels(). The click callbacks in listAdapter call it, and
     * onViewCreated observes its events.
     */
    override val model: OrderHistoryVM by viewModels()

    /**
     * Exposed as listEmptyViewBinder and inflates the shared item_call_empty layout for an empty
     * history.
     */
    private val emptyViewBinder = GenericItemViewBinder(R.layout.item_call_empty)
    /**
     * Property initializers run in declaration order, so both binders exist before the lazy
     * listAdapter first reads them.
     */
    private val orderHistoryItemViewBinder = orderHistoryItemViewBinder()
    private val orderHistorySourceViewBinder = orderHistorySourceViewBinder()

    override val listEmptyViewBinder get() = emptyViewBinder
    /**
     * Built lazily, after the binders above. Each change shows as a source row (who made it and
     * when) followed by its change row.
     */
    override val listAdapter by lazy {
        // Each adapter item class maps to its binder. The contact and customer callbacks get an
        // untyped value, cast it to Customer.Set8 or CustomerCorporate.Set8 and pass only its id
        // to the model.
        CompositePagingDataAdapter(
            OrderHistorySourceAdapterItem::class.java to orderHistorySourceViewBinder,
            OrderHistoryAdapterItem::class.java to orderHistoryItemViewBinder,
            OrderHistoryStatusAdapterItem::class.java to OrderHistoryStatusViewBinder(),
            OrderHistoryContactAdapterItem::class.java to OrderHistoryContactViewBinder { contact: Any? ->
                model.onCustomerClick((contact as Customer.Set8).id)
            },
            OrderHistoryCustomerAdapterItem::class.java to OrderHistoryCustomerViewBinder(
                { customer: Any? -> model.onCustomerClick((customer as Customer.Set8).id) },
                { customer: Any? -> model.onCorporateCustomerClick((customer as CustomerCorporate.Set8).id) },
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view is created.
        setHorizontalNavigationTransitions()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so that the container adds the view itself. Setting binding here
        // makes the list getters usable from onViewCreated on.
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers use viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated.
        model.onShowToastEvent.observeEvent(viewLifecycleOwner) { args ->
            Toast.makeText(requireContext(), args)
        }
        // Submitting PagingData.empty() drops every loaded page, so the adapter shows no rows
        // until new data is submitted.
        model.onClearList.observeEvent(viewLifecycleOwner) {
            listAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        }
        model.onShowCustomerEvent.observeEvent(viewLifecycleOwner) {
            // Opens the customer screen for the id carried by the event. CallNavDelegate builds
            // it, and replaceParentFragment places it.
            replaceParentFragment(
                this, CallNavDelegate.newInstance(
                    CustomerVM.Args(
                        customerId = it,
                        requestKey = ""
                    )
                )
            )
        }
        // Same path as the customer case, but the event's id goes into CustomerCorporateVM.Args as
        // customerCorporateId.
        model.onShowCustomerCorporateEvent.observeEvent(viewLifecycleOwner) {
            replaceParentFragment(
                this, CallNavDelegate.newInstance(
                    CustomerCorporateVM.Args(
                        customerCorporateId = it,
                        requestKey = ""
                    )
                )
            )
        }
    }

    /** Change rows: the field's title, and its old and new values. */
    private fun orderHistoryItemViewBinder() = HeaderViewBinder(7)

    /** Source rows; tapping an API key's name shows what it is used for. */
    private fun orderHistorySourceViewBinder() = OrderHistorySourceViewBinder { info ->
        parentFragmentManager.show(
            InfoBottomSheetDialogFragment().apply {
                // The dialog receives, under the key "args", the API-source title resource and the
                // info passed by the tapped row. It is shown on parentFragmentManager with a fixed
                // tag.
                arguments = bundleOf("args" to InfoBottomSheetDialogVM.Args(R.string.order_history_source_api, info))
            },
            "INFO_BOTTOM_SHEET_TAG"
        )
    }
}
