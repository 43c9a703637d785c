package com.telravia.mobile.presentation.main.filterfields

import com.telravia.mobile.model.FilterWCustomFields

/**
 * One field of a DynamicFilterFragment: [composeView] creates its view and puts it in the holder,
 * [setupListeners] attaches the field's listeners to that view (so it runs after composeView).
 * [identifier] is unique among the fields of a screen and keys the view cache.
 */
interface DynamicFilterField {
    val identifier: String

    /** The field's label. */
    val name: String?

    fun composeView()

    fun setupListeners()

    /** A field shown as one TelraviaInputLayout, filled in from the filter [F]. */
    interface SILDynamicFilterField<F : FilterWCustomFields> : DynamicFilterField {
        fun setData(fields: F)
    }
}
