/*
 * Shows a paged order list inside a bottom sheet, with an add menu item that asks the view model
 * to create a draft. The view model drives navigation through one-shot event wrappers observed in
 * onViewCreated. Each observer marks the event handled before acting, so a value delivered again
 * to a new view observer does not open a sheet or navigate twice. Child-sheet results keyed by
 * OrdersListVM.RequestKey go to the model. Results under the args request key are re-posted to
 * this fragment's parent manager.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrdersListBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.chats.bottom.OrderBottomSheet
import com.telravia.mobile.presentation.main.orders.bottomsheet.sites.SitesBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrdersListFragment :
    Hilt_OrdersListFragment<OrderAdapterModel>(),
    BottomSheetFragmentChild {

    /**
     * Assigned in onCreateView. The binding-backed properties below may only be read after that
     * point.
     */
    var binding by viewBindings<FragmentOrdersListBinding>()
    override val model: OrdersListVM by viewModels()

    private var addMenuItem: MenuItem? = null

    override val pbList: PagingListFragment.ProgressIndicator
        get() = binding.pivOrderList

    override val rvList: RecyclerView
        get() = binding.rvList

    override val listLoadingViewBinder: ViewBindingViewBinder<*, *>
        get() = LoadingOrderItemViewBinder.INSTANCE

    /**
     * Lazy, so the adapter is built on first use and wired to view model handlers. The
     * date-change, action and order-number long-click callbacks are deliberately no-ops.
     */
    override val listAdapter: OrdersListAdapter by lazy {
        OrdersListAdapter(
            dateChangeListener = {},
            orderOnClickListener = model::onOrderItemClick,
            actionClickListener = {},
            phoneClickListener = model::onPhoneClick,
            clientClickListener = model::onClientClick,
            orderItemWaybillClickListener = model::onWaybillClick,
            orderItemTrackClickListener = model::onTrackClick,
            orderNumberLongClickListener = {},
        )
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-list")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, so the add item never exists.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrdersListBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(R.string.orders)

        // Registers the model for every RequestKey value posted by child fragments. Registration
        // is tied to the view lifecycle, so it is dropped and re-added whenever the view is
        // recreated.
        childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, OrdersListVM.RequestKey.values(), model)

        // setFragmentResult here posts on this fragment's parent manager. A child result under the
        // caller's request key therefore bubbles up one level to whoever opened the bottom sheet,
        // keeping the same key and bundle.
        childFragmentManager.setFragmentResultListener(model.args.requestKey, viewLifecycleOwner) { requestKey, result ->
            setFragmentResult(requestKey, result)
        }

        rvList.layoutManager = LinearLayoutManager(context)
        binding.btnShowAll.setOnClickListener {
            model.onShowAllClick(childFragmentManager)
        }

        model.onShowCreateOrder.observe(viewLifecycleOwner) {
            // addMenuItem is null until the menu is built. onCreateOptionsMenu applies the current
            // value itself, so either order of menu creation and emission ends with the right
            // visibility.
            addMenuItem?.isVisible = it
        }
        model.onMoveToAnotherFragmentEvent.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                // The event's value is handed to closeBottomSheetAndReplaceParent only once,
                // because the flag is set first.
                closeBottomSheetAndReplaceParent(it.value)
            }
        }
        model.onOpenOrderEvent.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                // The tag lookup prevents stacking a second OrderBottomSheet when two open events
                // arrive while one is already showing.
                if (childFragmentManager.findFragmentByTag("OrderBottomSheet") == null) {
                    OrderBottomSheet().apply {
                        arguments = bundleOf("KEY_ARGS_ORDER_VM" to it.value)
                    }.show(childFragmentManager, "OrderBottomSheet")
                }
            }
        }
        model.onShowSitePicker.observe(viewLifecycleOwner) {
            if (!it.handled) {
                it.handled = true
                // The picker is built from the event's value and shown on the child manager. Its
                // results can therefore reach the model through the listeners registered above.
                val sitesFragment = SitesBottomSheetFragment.newInstance(it.value)
                childFragmentManager.show(sitesFragment, "SitesBottomSheetFragment")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
        // When onShowCreateOrder has no value yet, the item starts hidden. It also stays null-safe
        // if the menu lacks mi_add_add.
        addMenuItem = menu.findItem(R.id.mi_add_add)?.apply { isVisible = model.onShowCreateOrder.value ?: false }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the add click. Any other item returns false without calling
        // super.
        return if (item.itemId == R.id.mi_add_add) {
            model.createDraft()
            true
        } else {
            false
        }
    }
}
