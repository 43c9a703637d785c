package com.telravia.mobile.model.connection

import com.telravia.mobile.model.product.Product

/**
 * A page of products; [fakeCount] is true when [totalCount] is an estimate.
 */
class ProductConnection(
    node: MutableList<Product.Set2>? = null,
    pageInfo: PageInfo? = null,
    totalCount: Int? = null,
    var fakeCount: Boolean? = null,
) : Connection<Product.Set2>(node, pageInfo, totalCount)
