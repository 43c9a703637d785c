package com.telravia.mobile.presentation.main.orders.detail.productpager

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.other.Site
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The product-choosing pager: a products tab and an offers tab over the same [Args]. A search
 * query typed in the pager goes to both pages through [searchQuery]; the tabs show only while a
 * query is typed.
 */
class OrderProductPagerVM(handle: SavedStateHandle) : ViewModel() {

    /** Throws if the screen was opened without "args". */
    val args: Args = handle.getOrThrow("args")

    val _searchQuery = MutableLiveData<Event<String>>()
    val searchQuery: LiveData<Event<String>> get() = _searchQuery

    val _isVisibleTabs = MutableLiveData(false)
    val isVisibleTabs: LiveData<Boolean> get() = _isVisibleTabs

    /** Products first, then offers: page index and tab index are the same. */
    val productTypeTabs: List<OrderProductTypeTab> = listOf(
        `OrderProductTypeTab$Product`(R.string.items, args),
        `OrderProductTypeTab$Offers`(R.string.offers, args),
    )

    /**
     * [requestKey] answers the products page, [offersRequestKey] the offers page. [order] is the
     * order products are added to (null to browse the catalog) and [prevOrder] its state before
     * this edit. [site] limits the products to one site.
     */
    @Parcelize
    class Args(
        @JvmField val requestKey: String,
        @JvmField val offersRequestKey: String? = null,
        @JvmField var order: Order.Set1? = null,
        @JvmField val prevOrder: Order.Set1? = null,
        @JvmField val isEditMode: Boolean = false,
        @JvmField val site: Site? = null,
        @JvmField val isSendBottomMode: Boolean = false,
        @JvmField val useProductShowSetting: Boolean = true,
    ) : Parcelable {
        /** The query typed last; the pages read it when they are created. */
        @IgnoredOnParcel
        @JvmField
        var query: String? = null
    }
}
