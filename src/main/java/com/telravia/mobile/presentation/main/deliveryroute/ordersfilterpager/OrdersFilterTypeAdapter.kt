package com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.couriers.CouriersPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM

/**
 * The pages of [OrdersFilterPagerFragment]: a multi-choice courier picker answering under
 * "DELIVERY_COURIERS_KEY" and a multi-choice manager picker answering under
 * "REQUEST_KEY_MANAGER_DELIVERY_ROUTE", each opened with the selection its tab holds.
 */
class OrdersFilterTypeAdapter(
    private val fragment: Fragment,
    private val tabs: List<OrdersFilterTypeTab>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = when (val tab = tabs[position]) {
        is OrdersFilterTypeTab.CourierTab -> CouriersPickerVM.newInstance(
            pickerArgs(OrdersFilterPagerVM.requestKeyList[0], R.string.order_filter_label_delivery_couriers, tab.couriers)
        )
        is OrdersFilterTypeTab.ManagerTab -> UsersPickerVM.newInstance(
            pickerArgs(OrdersFilterPagerVM.requestKeyList[1], R.string.manager, tab.managers)
        )
    }

    /**
     * Drops the selection of the tab of class [tabClass]: the tab forgets its list and its page,
     * when it has been created, is made again with nothing selected.
     */
    fun clearSelectedForTab(tabClass: Class<out OrdersFilterTypeTab>) {
        val position = tabs.indexOfFirst { tabClass.isInstance(it) }
        if (position < 0) {
            return
        }
        when (val tab = tabs[position]) {
            is OrdersFilterTypeTab.CourierTab -> tab.couriers = null
            is OrdersFilterTypeTab.ManagerTab -> tab.managers = null
        }
        generations[position] = (generations[position] ?: 0) + 1
        notifyItemChanged(position)
    }

    /** Bumped per position on a clear, so the page gets a new id and is created again. */
    private val generations = HashMap<Int, Int>()

    override fun getItemId(position: Int): Long =
        position.toLong() + (generations[position] ?: 0).toLong() * tabs.size

    override fun containsItem(itemId: Long): Boolean =
        tabs.indices.any { getItemId(it) == itemId }

    /** A page is nested in the pager: it publishes each change under [requestKey] (the pager passes it on) and leaves back to the pager. */
    private fun pickerArgs(requestKey: String, title: Int, selected: List<Parcelable>?) = ExtraPickerArgs(
        requestKey = requestKey,
        intermediateResultRequestKey = requestKey,
        fragmentTitle = title,
        listSelected = selected.orEmpty().filterIsInstance<Extra>().toMutableList(),
        isMultiSelect = true,
        isNested = true,
    )
}
