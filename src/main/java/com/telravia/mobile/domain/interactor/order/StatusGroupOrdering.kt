package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.model.order.StatusGroup

/** Orders status groups as the CRM's settings order them; groups without an ordering come last. */
object StatusGroupOrdering : Comparator<StatusGroup.Set1> {
    override fun compare(a: StatusGroup.Set1, b: StatusGroup.Set1): Int =
        compareValuesBy(a, b, { it.ordering ?: Int.MAX_VALUE })
}
