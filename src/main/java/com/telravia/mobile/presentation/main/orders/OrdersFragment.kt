/*
 * Shows a paged, searchable list of orders with filter template chips, a sorting button, a filter
 * badge and an orders summary action. The parcelable under the "args" key decides the mode: a root
 * screen shares the activity's view model, gets the add, info and view-settings menu items and
 * keeps app bar scrolling, while a nested screen hides the app bar. onViewCreated sends fragment
 * results from both the parent and child managers to the view model, attaches its navigation
 * delegates, and refreshes the adapter whenever the filter, the sorting or the templates change.
 * After each finished refresh the list returns to the top and the app bar container is laid out
 * again.
 */
package com.telravia.mobile.presentation.main.orders

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.toggleAppBarScrollingBehaviour
import com.telravia.core.org.json.viewBindings
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrdersBinding
import com.telravia.mobile.domain.TaskConstants
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.filters.FilterTemplateChips
import com.telravia.mobile.presentation.app.viewbinder.BaseStartSearchViewBinder
import com.telravia.mobile.presentation.app.viewbinder.ListEmptyStateViewBinder
import com.telravia.core.android.recyclerview.adapter.toPagingAdapter
import com.telravia.mobile.presentation.main.chats.viewbinders.OrderViewBinder
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.chats.viewbinders.EmptyChatsFilterViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.NoChatsViewBinder
import com.telravia.mobile.presentation.main.orders.delegates.setupOrderBottomSheetMenu
import com.telravia.mobile.presentation.main.orders.summary.OrdersSummaryVM
import com.telravia.mobile.presentation.main.pick.sorting.FragmentWSortingBttn
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.telravia.mobile.presentation.main.pick.sorting.SortingBttn

@AndroidEntryPoint
class OrdersFragment : Hilt_OrdersFragment<Order.Set2>(), FragmentWSortingBttn {

    @Inject
    lateinit var factoryTemplateChips: TemplateChipsVM.Factory

    var binding by viewBindings<FragmentOrdersBinding>()

    // The root screen shares its view model with the activity, nested screens get their own.
    override val model: OrdersVM
        get() {
            // requireArguments() and !! throw if the fragment was not built through newInstance,
            // so both companion factories must be used; the getter runs on every access, and the
            // view model store hands back the same instance each time.
            val args = requireArguments().getParcelable<OrdersVM.Args>("args")!!
            return if (args.isRoot) {
                // The extras producer gives the activity-scoped model this fragment's creation
                // extras, so its arguments reach the shared model.
                val viewModel: OrdersVM by activityViewModels(extrasProducer = { defaultViewModelCreationExtras })
                viewModel
            } else {
                val viewModel: OrdersVM by viewModels()
                viewModel
            }
        }

    /**
     * Created on first use and cast to TemplateChipsVM; only its onTemplatesLoaded event is read
     * here.
     */
    private val templatesChipsVM: TemplateChipsVM by lazy { OrdersFragmentCallbacks(this, 4)() as TemplateChipsVM }

    /**
     * An empty unfiltered list offers order creation, and an empty filtered list offers the filter
     * screen.
     */
    override val listEmptyViewBinder = NoChatsViewBinder(1) { model.onCreateOrderClicked() }

    override val listEmptyFilterViewBinder = EmptyChatsFilterViewBinder(1) { model.onFilterClicked() }

    override val startSearchViewBinder = BaseStartSearchViewBinder.build(R.string.orders_search_message)

    private val orderViewBinder by lazy {
        OrderViewBinder(model, OrdersFragmentOrderClick(this))
    }

    /**
     * Order rows plus one empty-state binder wrapping both empty views; search results use the
     * start-search message instead.
     */
    override val listAdapter by lazy {
        listOf(orderViewBinder, ListEmptyStateViewBinder(listEmptyViewBinder, listEmptyFilterViewBinder)).toPagingAdapter()
    }

    override val searchAdapter by lazy {
        listOf(orderViewBinder, startSearchViewBinder).toPagingAdapter()
    }

    override val sceneDesc: AnalyticsSceneDesc
        get() = when (requireArguments().getParcelable<OrdersVM.Args>("args")!!.requestKey) {
            TaskConstants.RequestKey.SELECT_ORDER.toString() -> AnalyticsSceneDesc("task-edit-link")
            else -> AnalyticsSceneDesc("order-list", false, null, true)
        }

    /**
     * The list and the search share one progress indicator view.
     */
    override val pbList: PagingListFragment.ProgressIndicator get() = binding.vProgressIndicators

    override val pbSearch get() = binding.vProgressIndicators

    override val rvList: RecyclerView get() = binding.rvChats

    override val rvSearch: RecyclerView get() = binding.rvSearch

    /**
     * The sorting button of the list's app bar.
     */
    override val bttnSorting get() = binding.appBarLayout.bttnSorting

    override val srlList: SwipeRefreshLayout get() = binding.srlOrders

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOrdersBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.orders)
        // Nested screens never show the scrolling app bar.
        if (!model.args.isRoot) disableAppBarScrolling()
        val viewLifecycleOwner = viewLifecycleOwner
        // Results may come from either manager, so every RequestKey value is registered on both,
        // each delivered to the model.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, OrdersVM.RequestKey.values(), model)
        childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, OrdersVM.RequestKey.values(), model)
        model.orderNavDelegate.attachFragment(this)
        model.taskNavDelegate.attachFragment(this)
        model.callNavDelegate.attachFragment(this)
        model.sendSmsNavDelegate.attachFragment(this)
        model.sendEmailNavDelegate.attachFragment(this)
        model.chatDialogNavDelegate.attachFragment(this)
        // These three delegates post navigation events to onNavigate instead of being attached to
        // the fragment.
        model.sendTemplateNavDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner, ::onNavigate)
        model.orderStatusNavDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner, ::onNavigate)
        model.statusCommentNavDelegate.onNavigateEventLiveData.observe(viewLifecycleOwner, ::onNavigate)
        templatesChipsVM.onTemplatesLoaded.observe(viewLifecycleOwner) { listAdapter.refresh() }
        // The total and badge follow the new filter before the list reloads with it.
        model.currentFilterLiveData.observe(viewLifecycleOwner) {
            setupObservableOrderTotal(it)
            setupBadge(it)
            listAdapter.refresh()
        }
        // The picked sorting shows on its button, and the list reloads in it.
        model.sortingDelegate.sortingLiveData.observe(viewLifecycleOwner) { sorting ->
            sorting?.let { OrdersFragmentObserver(this, 2).onChanged(it) }
            listAdapter.refresh()
        }
        model.onPickSite.observe(viewLifecycleOwner) { onPickSite(it) }
        model.onOpenOrdersSummary.observe(viewLifecycleOwner) {
            OrdersFragmentObserver(this, 4).onChanged(it)
        }
        model.onOpenFilter.observe(viewLifecycleOwner) { onOpenFilter(it) }
        model.onShowAlert.observe(viewLifecycleOwner) { onShowAlert(it) }
        setupOrderBottomSheetMenu(model.bottomSheetMenuDelegate)
        // Sets up the sorting button for the ORDER field owner with a grid_7 offset; the key
        // string names the sorting dialog.
        SortingBttn.setupSortingBttn(
            this, this, SortingFieldOwner.ORDER, resources.getDimensionPixelSize(R.dimen.grid_7),
            "ORDERS_SORTING_DIALOG_FRAGMENT_KEY"
        )
        // The app bar's container, laid out again after each refresh.
        val container = binding.appBarLayout.container
        // Captured once so the coroutine below collects the same adapter instance.
        val adapter = listAdapter
        // Runs each time a refresh of the list has finished.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
                .filterIsInstance<LoadState.NotLoading>()
                .collect {
                    rvList.scrollToPosition(0)
                    container.requestLayout()
                }
        }
        binding.appBarLayout.filterTemplateChips.setOnTemplateSelectedListener {
            model.onFilterTemplateClicked(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // A root screen gets add, search, info and view settings in that order; a nested one only
        // search.
        if (model.args.isRoot) inflater.inflate(R.menu.add, menu)
        inflater.inflate(R.menu.search_extended, menu)
        if (model.args.isRoot) {
            inflater.inflate(R.menu.info, menu)
            inflater.inflate(R.menu.view_settings, menu)
        }
    }

    /**
     * Kept so the observer from an earlier menu preparation can be removed.
     */
    private var filterMenuLiveData: LiveData<*>? = null

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemFilter = menu.findItem(R.id.mi_view_settings)
        // The menu can be prepared many times and asLiveData makes a new LiveData each call, so
        // old observers are dropped to keep one per current item.
        filterMenuLiveData?.removeObservers(viewLifecycleOwner)
        filterMenuLiveData = model.currentFilter.asLiveData().also { liveData ->
            liveData.observe(viewLifecycleOwner) {
                // The view-settings icon shows its active state while a filter is applied.
                itemFilter.showActiveStateIcon(it.isFilterApplied)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled ids map to Unit and then to true; unknown ids return false early. Nested screens
        // never inflate add, info or view settings.
        return when (item.itemId) {
            R.id.mi_view_settings -> model.onFilterClicked()
            R.id.mi_add_add -> model.onCreateOrderClicked()
            R.id.mi_info_info -> with(model) {
                // The summary opens with the model's current total count and sum.
                openOrdersSummary.post(OrdersSummaryVM.Args(ordersTotalCount, ordersTotalSum))
            }
            else -> return false
        }.let { true }
    }

    override fun onSearchExpanded(menu: Menu) {
        super.onSearchExpanded(menu)
        // The app bar is hidden and stops scrolling while search is open.
        disableAppBarScrolling()
    }

    override fun onSearchCollapsed(menu: Menu) {
        super.onSearchCollapsed(menu)
        // Only a root screen gets the app bar back; a nested one keeps it hidden as set in
        // onViewCreated.
        if (model.args.isRoot) {
            binding.clRoot.toggleAppBarScrollingBehaviour(true)
            binding.appBarLayout.rootView.isGone = false
        }
    }

    private fun disableAppBarScrolling() {
        binding.clRoot.toggleAppBarScrollingBehaviour(false)
        binding.appBarLayout.rootView.isGone = true
    }

    companion object {

        /**
         * Builds fresh Args, applies the caller's configuration, and stores them as the fragment
         * arguments that model and sceneDesc read.
         */
        inline fun newInstance(crossinline configArgs: OrdersVM.Args.() -> Unit): OrdersFragment =
            OrdersFragment().withArgs { OrdersVM.Args().apply(configArgs) }

        fun newInstance(args: OrdersVM.Args): OrdersFragment = OrdersFragment().withArgs { args }
    }
}
