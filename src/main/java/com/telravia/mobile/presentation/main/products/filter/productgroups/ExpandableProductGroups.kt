/*
 * Wraps a product group and the currently selected groups as an adapter item whose id is the
 * group's id.
 */
package com.telravia.mobile.presentation.main.products.filter.productgroups

import com.telravia.mobile.model.product.ProductGroup

internal data class ExpandableProductGroups(
    override val productGroup: ProductGroup.Set1,
    val selectedProductGroups: List<ProductGroup>?,
) : ProductGroupAdapterItem {

    override val id: String
        get() = productGroup.id
}
