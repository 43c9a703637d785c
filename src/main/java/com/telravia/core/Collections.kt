package com.telravia.core

/**
 * A null collection counts as empty.
 */
fun Collection<*>?.isNotEmpty(): Boolean = this != null && !isEmpty()
