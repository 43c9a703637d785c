/*
 * Holds the screen's working copy of an order product and sends it to the order repository on
 * save. The copy comes from saved state when present, else from a clone of the navigation args, so
 * the args keep the original packs for change detection. A save runs on the io scheduler, and its
 * outcome reaches the main thread as a Boolean event in state. The disposable field is shared with
 * the fragment, which sets and disposes it with its start and stop.
 */
package com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.clone
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceEditableInOrderUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductVM.RequestKey
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class OrderPurchasePricesVM @Inject constructor(
    val handle: SavedStateHandle,
    val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    isPurchasePriceEditableInOrderUseCase: IsPurchasePriceEditableInOrderUseCase,
    val orderRepository: OrderRepository,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase), MutableData {

    @Parcelize
    data class Args constructor(
        val orderProduct: OrderProduct,
        val isEditMode: Boolean,
        val requestKey: RequestKey
    ) : Parcelable

    /**
     * Throws when the handle has no "args" entry, so the screen can only be opened with Args.
     */
    val args = handle.getOrThrow<Args>("args")
    private val _state = MutableLiveData<Event<Boolean>>()
    val state: LiveData<Event<Boolean>> = _state

    /**
     * Cloning keeps edits from reaching args.orderProduct, which isDataTheSame uses as the
     * baseline.
     */
    var orderProduct: OrderProduct = handle["orderProduct"] ?: args.orderProduct.clone()
    var savedTAGs: Map<String, Int> = handle["savedTags"] ?: emptyMap()

    var disposable: Disposable? = null

    /**
     * Evaluated once at construction: editing needs both the use case's permission and edit mode
     * from the args.
     */
    val isPurchasePriceEditable = isPurchasePriceEditableInOrderUseCase.execute() && args.isEditMode

    override fun isDataTheSame(): Boolean {
        // True while the two pack lists are equal by equals, so editing a price back to its old
        // value also counts as no change.
        return args.orderProduct.packs == orderProduct.packs
    }

    fun save() {
        // Disposing first means a repeated tap cancels the earlier request, leaving only one save
        // running.
        disposable?.dispose()
        disposable = orderRepository.updatePrice(orderProduct)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _state.value = Event(true) },
                { _state.value = Event(false) },
            )
    }

    /**
     * Disposing here stops a running save from posting to state once the view model is cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
