package com.telravia.core.org.json

import android.view.View
import android.view.ViewParent
import androidx.core.view.ViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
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
    val provider = materialShapeDrawable.drawableState.elevationOverlayProvider
    if (provider == null || !provider.elevationOverlayEnabled) {
        return
    }
    // Walks up until the first parent that isn't a View, such as the view root. Parents at 2f and
    // 4f give 6f. The view's own elevation is not counted.
    var parentAbsoluteElevation = 0f
    var parent: ViewParent? = view.parent
    while (parent is View) {
        parentAbsoluteElevation += ViewCompat.getElevation(parent)
        parent = parent.parent
    }
    // Only writes and calls updateZ on a change, so repeated calls with an unchanged hierarchy do
    // no redraw work.
    if (materialShapeDrawable.drawableState.parentAbsoluteElevation != parentAbsoluteElevation) {
        materialShapeDrawable.drawableState.parentAbsoluteElevation = parentAbsoluteElevation
        materialShapeDrawable.updateZ()
    }
}

fun createIndicatorAdapter() = CompositeAdapter(
    RefreshItem::class.java to RefreshItemViewBinder,
    LoadingItem::class.java to LoadingItemViewBinder,
    RetryItem::class.java to RetryItemViewBinder,
    EmptyItem::class.java to EmptyItemViewBinder,
)
