package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.interactor.product.IsPurchasePriceEditableInOrderUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceVisibleInOrderUseCase

/** What an order product's screen may show and change of its purchase price, as the settings say. */
class OrderProductRestrictionManager(
    private val isPurchasePriceEditableInOrderUseCase: IsPurchasePriceEditableInOrderUseCase,
    private val isPurchasePriceVisibleInOrderUseCase: IsPurchasePriceVisibleInOrderUseCase,
) {
    val isPurchasePriceEditable: Boolean get() = isPurchasePriceEditableInOrderUseCase.execute()

    val isPurchasePriceVisible: Boolean get() = isPurchasePriceVisibleInOrderUseCase.execute()

    /** [isPurchasePriceVisible] under the name the order product screen reads it by. */
    val intersectUpperBounds: Boolean get() = isPurchasePriceVisible

    /** [isPurchasePriceEditable] under the name the order product screen reads it by. */
    val leaveNonTypeParameterTypes: Boolean get() = isPurchasePriceEditable
}
