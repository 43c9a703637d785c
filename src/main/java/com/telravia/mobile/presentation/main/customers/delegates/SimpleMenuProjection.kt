package com.telravia.mobile.presentation.main.customers.delegates

import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate
import kotlin.reflect.KClass

/**
 * Which entries of the customer menu a screen shows, in the order of [showItems]; entries of
 * other classes are dropped.
 */
abstract class SimpleMenuProjection : BaseBottomSheetMenuDelegate.Menu.Projection() {
    abstract override val showItems: Set<KClass<out SimpleItem>>
}
