package com.telravia.mobile.presentation.main.filterfields

import android.widget.LinearLayout
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout

/**
 * The base of a field shown as one TelraviaInputLayout of [fragment]'s holder: the layout is added
 * to the holder with the holder's top spacing and cached under the field's identifier, where
 * setData and setupListeners find it again.
 */
abstract class InputLayoutDynamicField(private val fragment: DynamicFilterFragment<*, *, *, *, *, *>) {

    fun addToHolderAndCache(field: DynamicFilterField, view: TelraviaInputLayout) {
        fragment.llFilterHolder.addView(view)
        // Set after addView: the holder supplies the LinearLayout params the margin is set on.
        view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = fragment.resources.getDimensionPixelSize(R.dimen.grid_2)
        }
        fragment.mapODynamicFields[field.identifier] = view
    }

    /** The layout composeView cached for [field]; throws when the field was not composed. */
    fun getViewFromCache(field: DynamicFilterField): TelraviaInputLayout =
        fragment.mapODynamicFields[field.identifier] as TelraviaInputLayout
}
