package com.telravia.mobile.presentation.main.products.filter.productgroups

import com.telravia.mobile.model.product.ProductGroup

/**
 * A row of the product-group picker: a group to choose ([SelectableProductGroup]) or a group to
 * open ([ExpandableProductGroups]). [id] is the group's id.
 */
interface ProductGroupAdapterItem {
    val productGroup: ProductGroup.Set1
    val id: String
}
