/*
 * Shows the call list and call search as a paging list screen. Set2 and Set3 calls are drawn by
 * two view binders whose click handlers open the call detail screen. CallsVM drives the screen,
 * and once a view exists the fragment observes its events: toast, onboarding dialog, list clearing
 * and filter navigation. A handled flag makes each of those events act at most once. The filter
 * menu item posts the current filter to the model, which answers with a navigation event. Filter
 * results come back through fragment result listeners keyed by CallsVM.RequestKey, and the menu
 * icon follows the model's currentFilter.
 */
package com.telravia.mobile.presentation.main.calls

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.set
import com.telravia.core.android.getFilterVPreviewFieldsDrawableResId
import com.telravia.core.android.paging.mutable.PaginationItem
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCallsBinding
import com.telravia.mobile.domain.IOnboardingFeatures
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView
import com.telravia.mobile.presentation.app.viewbinder.BaseStartSearchViewBinder
import com.telravia.mobile.presentation.app.viewbinder.GenericItemViewBinder
import com.telravia.mobile.presentation.impl.IOnboardingImpl
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.calls.filter.CallFilterFragment
import com.telravia.mobile.presentation.main.calls.filter.CallFilterVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.app.item.HeaderItem
import com.telravia.mobile.presentation.app.viewbinder.HeaderViewBinder

@AndroidEntryPoint
class CallsFragment : Hilt_CallsFragment<PaginationItem>() {

    /**
     * The landing observer casts this to IOnboardingImpl, so the injected binding must be that
     * implementation or showing onboarding throws.
     */
    @Inject
    lateinit var iOnboardingFeatures: IOnboardingFeatures

    /**
     * This is set in onCreateView, and the indicator, list and refresh properties below read it on
     * every access, so they need a created view.
     */
    var binding: FragmentCallsBinding by viewBindings()
        private set

    override val model: CallsVM by viewModels()

    override val listEmptyViewBinder = GenericItemViewBinder(R.layout.item_call_empty)

    override val startSearchViewBinder: BaseStartSearchViewBinder =
        BaseStartSearchViewBinder.build(R.string.calls_enter_search_text)

    /**
     * One instance is shared by the list and search adapters, so setting textToHighlight on it
     * changes rows in both.
     */
    private val callViewBinder: CallViewBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CallViewBinder(CallsCallOpener(this))
    }
    private val call3ViewBinder: Call3ViewBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Call3ViewBinder(CallsCall3Opener(this))
    }
    /**
     * Each adapter renders Set2 calls with callViewBinder and Set3 calls with call3ViewBinder; the
     * search results also hold the headers of their phone and transcript sections.
     */
    override val listAdapter: PagingDataAdapter<Any, *> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CompositePagingDataAdapter(TelephonyCall.Set2::class.java to callViewBinder, TelephonyCall.Set3::class.java to call3ViewBinder)
    }
    override val searchAdapter: PagingDataAdapter<Any, *> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CompositePagingDataAdapter(TelephonyCall.Set2::class.java to callViewBinder, TelephonyCall.Set3::class.java to call3ViewBinder, HeaderItem::class.java to HeaderViewBinder(0))
    }
    /**
     * The list and the search use the same progress indicator view.
     */
    override val pbList: PagingListFragment.ProgressIndicator get() = binding.vProgressIndicators
    override val pbSearch: ProgressIndicatorsView get() = binding.vProgressIndicators
    override val rvList: RecyclerView get() = binding.rvChats
    override val rvSearch: RecyclerView get() = binding.rvSearch
    override val srlList: SwipeRefreshLayout get() = binding.srlCalls
    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("call-list")

    /**
     * The currentFilter observer holds the latest menu item, so the icon is set on whichever menu
     * instance is current.
     */
    private var filterMenuItem: MenuItem? = null
    /**
     * This is the view lifecycle owner the filter-icon observer was registered for; it stops a
     * second observer being added.
     */
    private var filterIconOwner: LifecycleOwner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_extended, menu)
        inflater.inflate(R.menu.view_settings, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be assigned before any binding-backed property is read.
        binding = FragmentCallsBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the view settings item is handled here; other items return false and are left to
        // other handlers.
        return when (item.itemId) {
            R.id.mi_view_settings -> {
                // This sends the current filter, which may be null, with the CALL_FILTER key name.
                // That key is one of the RequestKey values registered as result listeners in
                // onViewCreated.
                model.navigateToFilterFragment.set(CallFilterVM.Args(model.currentFilter.value, CallsVM.RequestKey.CALL_FILTER.name))
                true
            }

            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.mi_view_settings)
        filterMenuItem = menuItem
        // The icon is set straight away from the current value because the observer below is
        // attached only once per view lifecycle; a null filter shows as not set.
        menuItem?.setIcon(getFilterVPreviewFieldsDrawableResId(model.currentFilter.value?.isFilterSet() == true))
        // This method can run many times. Comparing with the stored owner keeps one observer per
        // view: a recreated view brings a new owner and gets one new observer.
        if (filterIconOwner !== viewLifecycleOwner) {
            filterIconOwner = viewLifecycleOwner
            // The observer writes to filterMenuItem rather than the captured menuItem, so a menu
            // built again later still gets the update.
            model.currentFilter.asLiveData().observe(viewLifecycleOwner) { filter ->
                filterMenuItem?.setIcon(getFilterVPreviewFieldsDrawableResId(filter?.isFilterSet() == true))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is registered for every CallsVM.RequestKey, scoped to the view lifecycle, so
        // results such as the filter screen's reach the model.
        parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, CallsVM.RequestKey.values(), model)
        // Without this the options menu callbacks above are not called, and neither the filter
        // item nor its icon appears.
        setHasOptionsMenu(true)
        requireActivity().setTitle(R.string.calls)
        // A new query goes to both shared binders. The search adapter then rebinds every row,
        // because rows already on screen keep their old highlight.
        model.searchQuery.observe(viewLifecycleOwner) {
            callViewBinder.textToHighlight = it
            call3ViewBinder.textToHighlight = it
            searchAdapter.notifyDataSetChanged()
        }

        model.onShowToastEvent.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // Marking the event handled before acting makes it fire once, even when LiveData
                // re-delivers its last value to a new view's observer.
                event.handled = true
                ToastMaker.makeText(requireContext(), event.value)
            }
        }

        model.onShowLanding.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                (iOnboardingFeatures as IOnboardingImpl).showOnboardingDialog(
                    parentFragmentManager,
                    "KEY_REQUEST_CALL_ONBOARDING",
                    IOnboardingFeatures.Type.CALLS,
                )
            }
        }

        model.onClearList.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // This replaces the list's paged data with an empty PagingData, tied to the view
                // lifecycle.
                listAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            }
        }

        model.onNavigateToFilterFragment.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val filterFragment = CallFilterFragment()
                // The filter screen opens in fcv_main the same way the call openers show the
                // detail screen, with the event's value passed under "args".
                filterFragment.arguments = bundleOf("args" to event.value)
                parentFragmentManager.replace(R.id.fcv_main, filterFragment, null)
            }
        }
    }
}
