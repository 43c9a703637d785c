package com.telravia.mobile.model.order.product

/** Whether these packs and [other] hold the same packs, in the same order, field by field. */
fun List<OrderProductPack>?.deepEqualTo(other: List<OrderProductPack>?): Boolean =
    this == other
