package com.telravia.mobile.presentation.main.products

import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.order.UpdateOrderProductQuantityUseCase
import com.telravia.mobile.model.product.Product

/**
 * The product list's view model: it holds the order-editing use cases that ProductsPresenter
 * works with, and keeps them across configuration changes together with the presenter.
 */
class ProductsVM(
    val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase,
    val onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
) : ViewModel() {

    /**
     * A row of the product list. [isAdding] is true from the tap on "add" until the order comes
     * back with the product in it, so the row shows progress instead of the add button.
     */
    data class ProductItem(val product: Product.Set2, var isAdding: Boolean)
}
