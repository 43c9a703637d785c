package com.telravia.mobile.presentation.main.customers.delegates

import kotlin.reflect.KClass

/**
 * Which entries of the customer menu a screen shows, in the order of [showItems]; entries of
 * other classes are dropped.
 */
abstract class SimpleMenuProjection {
    abstract val showItems: Set<KClass<out SimpleItem>>
}
