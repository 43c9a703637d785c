package com.telravia.mobile.model.filter

import android.os.Parcelable
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.offer.PriceType
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.product.ProductGroup
import com.telravia.mobile.model.store.Store
import kotlinx.parcelize.Parcelize

/**
 * The filter of the product catalog.
 */
@Parcelize
data class ProductFilter(
    var groups: List<ProductGroup.Set1>? = null,
    var manufacturer: String? = null,
    var mixNameProduct: String? = null,
    var novelty: Boolean? = null,
    var offersStore: List<Store>? = null,
    var offersStoreCity: Store? = null,
    var offersStoreRegion: Store? = null,
    var popular: Boolean? = null,
    var priceFrom: Int? = null,
    var priceTo: Int? = null,
    var priceType: PriceType? = null,
    var quantityFrom: Double? = null,
    var quantityTo: Double? = null,
    var recommended: Boolean? = null,
    var site: Site? = null,
    var stock: Boolean? = null,
) : Filter, Parcelable {

    /** The names of the picked groups joined by commas; null when none is picked. */
    val groupsString: String?
        get() = groups?.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name.orEmpty() }

    /** The names of the picked stores joined by commas; null when none is picked. */
    val storesString: String?
        get() = offersStore?.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name.orEmpty() }

    /** The search text (mixNameProduct) does not count. */
    override fun isFilterSet(): Boolean =
        !groups.isNullOrEmpty() || manufacturer != null || novelty != null || !offersStore.isNullOrEmpty() ||
            offersStoreCity != null || offersStoreRegion != null || popular != null || priceFrom != null ||
            priceTo != null || priceType != null || quantityFrom != null || quantityTo != null ||
            recommended != null || site != null || stock != null

    override fun clearFilters() {
        groups = null
        manufacturer = null
        novelty = null
        offersStore = null
        offersStoreCity = null
        offersStoreRegion = null
        popular = null
        priceFrom = null
        priceTo = null
        priceType = null
        quantityFrom = null
        quantityTo = null
        recommended = null
        site = null
        stock = null
    }

    /** A copy whose lists can be changed without changing this filter. */
    fun copyFilter(): ProductFilter = copy(groups = groups?.toList(), offersStore = offersStore?.toList())

    fun clone(): ProductFilter = copyFilter()
}
