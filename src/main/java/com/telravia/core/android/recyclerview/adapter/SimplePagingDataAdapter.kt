package com.telravia.core.android.recyclerview.adapter

/**
 * A paging adapter whose items are all drawn by one [ViewBindingViewBinder].
 */
open class SimplePagingDataAdapter(viewBinder: ViewBindingViewBinder<*, *>) :
    CompositePagingDataAdapter(ViewBinders.single(viewBinder))
