package com.telravia.mobile.presentation.main.orders.detail.products

import android.os.Bundle
import android.os.Parcelable
import com.arellomobile.mvp.MvpPresenter
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderCalculateChangeSetResult
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.OrderProductStatus
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.main.extras.ExtraType
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The products of an order being edited: [order] is the order with the user's changes,
 * [processedOrder] the order as it was when this list opened (the base of the CRM's sums).
 * A changed quantity or status is applied to [order] and its sums are calculated again; the
 * screen republishes the order after each redraw.
 */
class OrderProductsPresenter(
    private val orderRepository: OrderRepository,
    @JvmField val logExceptionUseCase: LogExceptionUseCase,
    @JvmField val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    arguments: Bundle,
    savedState: Bundle?,
) : MvpPresenter<OrderProductsView>(), FragmentResultGenericListener<`OrderProductsPresenter$RequestKey`> {

    @JvmField
    val args: OrderProductsVM.Args = checkNotNull(arguments.getParcelable<Parcelable>("args") as OrderProductsVM.Args?)

    /** Restored from the fragment's saved state when there is one, so edits survive recreation. */
    @JvmField
    var order: Order.Set1 = savedState?.getParcelable<Parcelable>("state.order") as Order.Set1? ?: args.order

    @JvmField
    var processedOrder: Order.Set1 =
        savedState?.getParcelable<Parcelable>("state.processedOrder") as Order.Set1? ?: args.initialOrder

    @JvmField
    val canViewProduct: Boolean = isMeActionGrantedUseCase.execute(GrantedAction.PRODUCT_VIEW)

    /** The product the long-press sheet was opened for; its actions apply to it. */
    @JvmField
    var orderProductLongClick: OrderProduct? = null

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        viewState.initialize(order)
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onProductLongClick(orderProduct: OrderProduct) {
        orderProductLongClick = orderProduct
        logAnalyticsEventUseCase.logLongTap(orderProduct)
        viewState.navigateToLongClickProduct(orderProduct)
    }

    /**
     * A quantity of 0 or less takes the product out of the order: a saved product is marked
     * deleted (the CRM deletes it when the order is saved), a product not saved yet is dropped.
     */
    fun onQuantityChanged(orderProduct: OrderProduct, quantity: Double) {
        val products = order.orderProducts?.node ?: return
        val index = products.indexOfFirst { it.identifier == orderProduct.identifier }
        if (index < 0) return
        val product = products[index]
        if (quantity > 0) {
            products[index] = product.copy(quantity = quantity, deleted = false)
        } else {
            if (product.isLocallyCreated) products.removeAt(index) else products[index] = product.copy(quantity = 0.0, deleted = true)
            viewState.showToastForDeletedItem()
        }
        calculateDiscounts()
    }

    override fun onFragmentResult(result: Bundle, requestKey: `OrderProductsPresenter$RequestKey`) {
        when (requestKey) {
            // The product screens answer with the whole edited order: the product chooser under
            // "result.updatedOrder", one product's screen under KEY_RESULT_ORDER.
            `OrderProductsPresenter$RequestKey`.PRODUCT, `OrderProductsPresenter$RequestKey`.ADD_PRODUCT -> {
                val key = if (requestKey == `OrderProductsPresenter$RequestKey`.ADD_PRODUCT) "result.updatedOrder" else KEY_RESULT_ORDER
                val updated = result.getParcelable<Parcelable>(key) as Order.Set1? ?: return
                order = updated
                viewState.initialize(order)
            }

            `OrderProductsPresenter$RequestKey`.PRODUCT_LONG_CLICK_EDIT -> orderProductLongClick?.let { viewState.openProduct(it) }

            `OrderProductsPresenter$RequestKey`.PRODUCT_LONG_CLICK_REMOVE -> orderProductLongClick?.let { onQuantityChanged(it, 0.0) }

            `OrderProductsPresenter$RequestKey`.PRODUCT_LONG_CLICK_CHANGE_STATUS -> orderProductLongClick?.let { product ->
                viewState.pickExtras(
                    ExtrasVM.Args(
                        extraType = ExtraType.PRODUCT_STATUS,
                        isSingleMode = true,
                        selectedItems = listOfNotNull(product.status),
                        order = order,
                        requestKey = `OrderProductsPresenter$RequestKey`.PICK_PRODUCT_STATUS.toString(),
                    )
                )
            }

            `OrderProductsPresenter$RequestKey`.PICK_PRODUCT_STATUS -> {
                val status = result.getParcelableArrayList<Parcelable>("result.selectedItems")?.firstOrNull()
                    as OrderProductStatus? ?: return
                val identifier = orderProductLongClick?.identifier ?: return
                val product = order.orderProducts?.node?.find { it.identifier == identifier } ?: return
                product.status = status
                calculateDiscounts()
            }
        }
    }

    /**
     * Asks the CRM for the order's sums against [processedOrder] and puts the totals and each
     * product's discount into [order] (an order unchanged against [processedOrder] keeps its
     * sums); a failure is logged and shown, and the order keeps what the user entered.
     */
    fun calculateDiscounts() {
        viewState.onUpdateProduct(order.orderProducts?.node.orEmpty())
        viewState.showBottomLoader(true)
        val result: Single<OrderCalculateChangeSetResult> =
            if (orderRepository.calculateOrderSumsInputChangeSet(order, processedOrder).isEmpty()) {
                Single.just(OrderCalculateChangeSetResult.ChangeSetIsEmpty)
            } else {
                orderRepository.calculateOrderSumsRx(order, processedOrder)
                    .map { OrderCalculateChangeSetResult.CalculatedResult(it) }
            }
        subscriptions.add(
            result.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(`OrderProductsPresenter$CalculateDiscountsObserver`(this))
        )
    }

    companion object {
        /** Where the product screens put the edited order in their result. */
        const val KEY_RESULT_ORDER = "result.updatedOrderProduct"
    }
}
