package com.telravia.mobile.presentation.main.products

import com.telravia.mobile.model.product.ProductGroup
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener

/**
 * The products screen's listener for its group tags; [first] is the screen. A group picked here
 * opens the list of that group's products, as a tap on the group's tag does.
 */
class ProductsFragmentClickListener(@JvmField val first: ProductsFragment) : ProductGroupAdapter.OnItemClickListener {

    override fun onItemClick(group: ProductGroup.Set1) {
        TagClickListener(first.productGroupsAdapter, 23, group).onClick(first.requireView())
    }
}
