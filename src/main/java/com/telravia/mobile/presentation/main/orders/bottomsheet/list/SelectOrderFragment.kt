/*
 * Shows a paged list of orders inside a bottom sheet and lets the user pick one or jump to the
 * full orders screen. The base class drives the paging through model, listAdapter, rvList, pbList
 * and listLoadingViewBinder, and this fragment supplies the binding-backed views and the adapter.
 * Tapping "show all" only raises an event in the view model, and the observer set up in
 * onViewCreated reacts by closing the sheet. Picking an item takes a separate path, through
 * SelectOrderResultCallback.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrdersListBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.closeBottomSheet
import com.telravia.mobile.presentation.main.base.PagingListFragment.ProgressIndicator
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.main.impl.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectOrderFragment : Hilt_SelectOrderFragment<Order.SetChatMessage>(), BottomSheetFragmentChild {

    override val model: SelectOrderVM by viewModels()
    /**
     * pbList and rvList read this binding on every access, so they are only usable after
     * onCreateView has assigned it.
     */
    private var binding: FragmentOrdersListBinding by viewBindings()

    /**
     * Supplies the item binder that the base list uses to draw placeholder rows while pages load.
     */
    override val listLoadingViewBinder: ViewBindingViewBinder<*, *> = LoadingOrderItemViewBinder.INSTANCE

    override val pbList: ProgressIndicator
        get() = binding.pivOrderList

    override val rvList: RecyclerView
        get() = binding.rvList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrdersListBinding.inflate(inflater, container)
        return binding.rootView
    }

    // Picking an order closes the sheet and hands the order back to the caller.
    override val listAdapter by lazy {
        SelectOrderViewBinder.createPagingAdapter(SelectOrderResultCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.orders)
        // The click only sets the event, and closing happens in the observer below, so
        // onSearchClicked in the view model leads to the same close.
        binding.btnShowAll.setOnClickListener { model.moveToAnotherFragmentEvent.value = Event(Unit) }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the view model lives on.
        model.onMoveToAnotherFragmentEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                closeBottomSheet(clearStack = true)
            })
    }

    /**
     * Builds a new description on each read, always with the same scene name for analytics.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-list")
}
