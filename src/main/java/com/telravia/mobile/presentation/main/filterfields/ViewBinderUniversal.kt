package com.telravia.mobile.presentation.main.filterfields

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder

/** A list row kind of a settings screen: the item class and the view binder that draws it. */
typealias ViewBinderUniversal = Pair<Class<*>, ViewBindingViewBinder<*, *>>
