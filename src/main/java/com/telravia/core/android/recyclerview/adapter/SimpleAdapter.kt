package com.telravia.core.android.recyclerview.adapter

/**
 * A list adapter whose items are all drawn by one [ViewBindingViewBinder].
 */
open class SimpleAdapter(viewBinder: ViewBindingViewBinder<*, *>) : CompositeAdapter(ViewBinders.single(viewBinder))
