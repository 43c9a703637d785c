/*
 * Ties the route filter held by DeliveryRouteVM to the screen's inputs and pickers.
 * model.currentFilter is the shared state: the collector started in onViewCreated pushes each
 * filter into the fields, each input reads the current value to prefill its picker, and each
 * picker's result goes back through one of the model's on…Picked methods. The date dialog is shown
 * as a child and reports to childFragmentManager. The courier/manager pager replaces this fragment
 * and reports to parentFragmentManager, so each result listener sits on the manager of its own
 * picker. The two route buttons hand the orders the list adapter holds to the model, which builds
 * the URI that openRoute starts.
 */
package com.telravia.mobile.presentation.main.deliveryroute

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.features.deliveryroute.presentation.databinding.FragmentDeliveryRouteBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.SwitchingFlowCollector
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerFragment
import com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager.OrdersFilterPagerVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.domain.IOnboardingFeatures
import com.telravia.mobile.presentation.impl.IOnboardingImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import com.telravia.mobile.model.filter.TimeRange
import com.telravia.mobile.presentation.main.pick.pickrange.PickTimeRangeDelegate

/**
 * The delivery route screen (More > delivery route): the day, the couriers or managers and the
 * time window of the route (SwitchingFlowCollector's id 15 writes the filter into the fields), the
 * route's orders (a tap opens the order), and the route through their addresses in Yandex Maps or
 * Yandex Navigator; without the app, the help sheets tell how to get it.
 */
@AndroidEntryPoint
class DeliveryRouteFragment : Hilt_DeliveryRouteFragment<Order.Set6>() {

    /**
     * Set in onCreateView before onViewCreated reads it. The rvList, pbList and srlList getters
     * read it on every access, so they always follow the current view.
     */
    var binding: FragmentDeliveryRouteBinding by viewBindings()

    /**
     * Injected by Hilt through Hilt_DeliveryRouteFragment, so it is ready by onViewCreated.
     */
    @Inject
    lateinit var iOnboardingFeatures: IOnboardingFeatures

    /**
     * Scoped to this fragment by viewModels(), so the same model and its filter serve a recreated
     * view.
     */
    override val model: DeliveryRouteVM by viewModels()

    /**
     * Built on first use, once per fragment instance. Rows are formatted with the model's default
     * currency code, and a tap on a row goes to openOrder.
     */
    override val listAdapter by lazy {
        SimplePagingDataAdapter(DeliveryOrderViewBinder(model.defaultCurrencyCode) { order: Order.Set6 -> openOrder(order) })
    }

    override val rvList: RecyclerView get() = binding.rvDeliveryOrders

    override val pbList: PagingListFragment.ProgressIndicator get() = binding.vDeliveryProgressIndicators

    override val srlList: SwipeRefreshLayout get() = binding.srlDeliveryOrders

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("delivery-navigator")

    /**
     * attachToRoot is false because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDeliveryRouteBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.delivery_route_icon_title)
        // The delivery route's landing, once per install (the onboarding keeps that flag).
        if (savedInstanceState == null) {
            (iOnboardingFeatures as IOnboardingImpl).showOnboardingDialog(
                parentFragmentManager,
                "KEY_REQUEST_DELIVERY_ROUTE_ONBOARDING",
                IOnboardingFeatures.Type.DELIVERY_ROUTE,
            )
        }

        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again for the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            model.currentFilter.collect(SwitchingFlowCollector(15, this@DeliveryRouteFragment))
        }

        binding.silDeliveryDate.setOnClickListener {
            // The picker opens on the filter's dateTo. With no filter, or a filter without a date,
            // it opens on today.
            val day = model.currentFilter.value?.deliveryDate?.dateTo ?: LocalDate.now()
            childFragmentManager.show(
                PickDateDialogFragment.newInstance(PickDateDialogFragment.Args(day, KEY_REQUEST_DELIVERY_DATE)),
                "PICK_DATE_DIALOG_FRAGMENT",
            )
        }
        binding.silDeliveryDate.doOnTextClearedCallback = { model.onDeliveryDatePicked(null) }
        // Registered on childFragmentManager because the date dialog is shown there with this same
        // request key in its Args. viewLifecycleOwner removes the listener together with the view.
        childFragmentManager.setFragmentResultListener(KEY_REQUEST_DELIVERY_DATE, viewLifecycleOwner) { _, result ->
            model.onDeliveryDatePicked(SavedTaskFilter.Companion.getResultDate(result))
        }

        binding.silCourierOrManager.setOnClickListener {
            val filter = model.currentFilter.value
            val pager = OrdersFilterPagerFragment().apply {
                arguments = bundleOf("args" to OrdersFilterPagerVM.Args(filter?.deliveryCouriers, filter?.user))
            }
            // The pager takes this fragment's place in fcv_main, so its results come back through
            // parentFragmentManager below.
            parentFragmentManager.replace(R.id.fcv_main, pager, null)
        }
        // One input shows either couriers or managers, so clearing it resets both.
        binding.silCourierOrManager.doOnTextClearedCallback = {
            model.onCouriersPicked(null)
            model.onManagersPicked(null)
        }
        // The first two entries of requestKeyList are the courier and manager result keys. A list
        // with fewer than two entries throws IndexOutOfBoundsException here.
        val (couriersKey, managersKey) = OrdersFilterPagerVM.requestKeyList
        // Extras whose payload is not a Courier are dropped. A result without a "result" list
        // passes null, which has the same effect as clearing the input.
        parentFragmentManager.setFragmentResultListener(couriersKey, viewLifecycleOwner) { _, result ->
            model.onCouriersPicked(result.getParcelableArrayList<Extra>("result")?.mapNotNull { it.payload as? Courier })
        }
        parentFragmentManager.setFragmentResultListener(managersKey, viewLifecycleOwner) { _, result ->
            model.onManagersPicked(UsersPickerVM.getResult(result))
        }
        // getTimeRange parses the stored strings with LocalTime.parse, turning "09:00" into 09:00,
        // and gives null when there is no filter. setTimeInterval writes back
        // LocalTime.toString(), so a picked 09:00 is stored as "09:00". A missing end stays null
        // in both directions.
        PickTimeRangeDelegate(
            fragment = this,
            requestKey = KEY_REQUEST_DELIVERY_TIME,
            analyticsName = "delivery-navigator-time",
            headerTextRes = R.string.order_filter_label_delivery_time,
            layout = binding.silDeliveryTime,
            getTimeRange = {
                model.currentFilter.value?.let { filter ->
                    TimeRange(filter.deliveryTimeFrom?.let(LocalTime::parse), filter.deliveryTimeTo?.let(LocalTime::parse))
                }
            },
            setTimeInterval = { range -> model.onDeliveryTimePicked(range?.timeFrom?.toString(), range?.timeTo?.toString()) },
        )

        // Only the Order.Set6 items the adapter holds at the moment of the tap go into the route.
        binding.btnBuildRoute.setOnClickListener {
            openRoute(model.buildMapsRouteUri(listAdapter.snapshot().items.filterIsInstance<Order.Set6>()), HelpDeliveryRouteFragment(), HelpDeliveryRouteFragment.KEY_CONTINUE_BUILD_YA_MAP)
        }
        // Works like the route button, but uses the navigator URI with its own help sheet and flag
        // key.
        binding.btnOpenNavigator.setOnClickListener {
            openRoute(model.buildNavigatorUri(listAdapter.snapshot().items.filterIsInstance<Order.Set6>()), HelpDeliveryYandexNavFragment(), HelpDeliveryYandexNavFragment.KEY_CONTINUE_BUILD_YA_NAV)
        }
    }

    /** Opens the order in its screen. */
    private fun openOrder(order: Order.Set6) {
        val fragment = OrderFragment().apply {
            arguments = bundleOf("KEY_ARGS_ORDER_VM" to OrderVM.Args(order.id, null, "VIEW_ORDER"))
        }
        // Like the pager, the order screen takes this fragment's place in fcv_main.
        parentFragmentManager.replace(R.id.fcv_main, fragment, null)
    }

    /**
     * Opens [uri] in the app that shows routes; without such an app, [help] (with its flag
     * [helpKey] set) tells how to get one. No route without addresses.
     */
    private fun openRoute(uri: android.net.Uri?, help: AbstractDialogFragment, helpKey: String) {
        if (uri == null) {
            android.widget.Toast.makeText(requireContext(), R.string.delivery_route_no_addresses, android.widget.Toast.LENGTH_SHORT).show()
            return
        }
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for the URI. Only that exception shows the help sheet; any other one propagates.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Each tap passes a new help instance, so its arguments are set before it is shown.
            // helpKey doubles as the fragment tag.
            help.arguments = bundleOf(helpKey to true)
            childFragmentManager.show(help, helpKey)
        }
    }

    /**
     * Request keys for this screen's date and time pickers. They are distinct so that each result
     * reaches only its own listener.
     */
    private companion object {
        const val KEY_REQUEST_DELIVERY_DATE = "KEY_REQUEST_DELIVERY_ROUTE_DATE"
        const val KEY_REQUEST_DELIVERY_TIME = "KEY_REQUEST_DELIVERY_ROUTE_TIME"
    }
}
