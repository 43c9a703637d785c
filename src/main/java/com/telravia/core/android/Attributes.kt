package com.telravia.core.android

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

/**
 * The theme's value of [attrResId]. A theme that doesn't set it throws IllegalArgumentException
 * naming [errorMessageComponent] (the component that needs it) and the attribute.
 */
fun resolveTypedValueOrThrow(context: Context, errorMessageComponent: String?, attrResId: Int): TypedValue =
    MaterialAttributes.resolve(context, attrResId)
        ?: throw IllegalArgumentException(
            "$errorMessageComponent requires a value for the " +
                context.resources.getResourceName(attrResId) +
                " attribute to be set in your app theme."
        )
