package com.telravia.core

/**
 * A null collection counts as empty.
 */
fun Collection<*>?.isNotEmpty(): Boolean = this != null && !isEmpty()

/**
 * The elements of [iterable] as a list of [type], or null when any element is not a [type] (or is
 * null).
 */
fun <T> cast(iterable: Iterable<*>, type: Class<T>): List<T>? =
    iterable.map { if (type.isInstance(it)) type.cast(it) else return null }
