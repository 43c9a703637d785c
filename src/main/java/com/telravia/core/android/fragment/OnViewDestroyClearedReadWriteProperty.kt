package com.telravia.core.android.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that lives as long as the fragment's view: it is cleared when that view is
 * destroyed, so a view binding isn't kept past onDestroyView. Reading it before it is set, or
 * after the view is gone, throws IllegalStateException.
 */
class OnViewDestroyClearedReadWriteProperty<T : Any>(private val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    @JvmField
    var propertyValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        propertyValue ?: throw IllegalStateException("${property.name} is read outside the view's lifetime")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // One registration per view: the callbacks clear the value and unregister themselves
        // when this fragment's view is destroyed.
        if (propertyValue == null) {
            fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(
                ViewDestroyedClearingCallbacks(fragment, this),
                false
            )
        }
        propertyValue = value
    }
}
