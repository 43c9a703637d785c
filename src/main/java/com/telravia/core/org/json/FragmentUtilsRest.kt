package com.telravia.core.org.json

import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.mobile.presentation.app.item.EmptyItem
import com.telravia.mobile.presentation.app.item.LoadingItem
import com.telravia.mobile.presentation.app.item.RefreshItem
import com.telravia.mobile.presentation.app.item.RetryItem
import com.telravia.mobile.presentation.app.viewbinder.EmptyItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.LoadingItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.RefreshItemViewBinder
import com.telravia.mobile.presentation.app.viewbinder.RetryItemViewBinder

/**
 * Sets the parent absolute elevation for the [MaterialShapeDrawable] background of the given [View]
 * from its parent [View]s.
 */
fun setParentAbsoluteElevation(view: View) {
    val background = view.background
    if (background is MaterialShapeDrawable) {
        setParentAbsoluteElevation(view, background)
    }
}

/**
 * Sums the elevations of all parent [View]s into the drawable's parent absolute elevation,
 * so elevation overlays render at the proper level. Does nothing when overlays are disabled.
 */
fun setParentAbsoluteElevation(view: View, materialShapeDrawable: MaterialShapeDrawable) {
    MaterialShapeUtils.setParentAbsoluteElevation(view, materialShapeDrawable)
}

fun createIndicatorAdapter() = CompositeAdapter(
    RefreshItem::class.java to RefreshItemViewBinder.INSTANCE,
    LoadingItem::class.java to LoadingItemViewBinder,
    RetryItem::class.java to RetryItemViewBinder,
    EmptyItem::class.java to EmptyItemViewBinder,
)
