package com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.model.order.product.OrderProduct
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class DeclaredValueEditVM(
    handle: SavedStateHandle,
    defaultCurrencyCodeProvider: GetBaseCurrencyCodeUseCase
) : ViewModel() {
    /**
     * Throws when the saved state holds no "args".
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * Last parsed input; null when the field is empty or not a number. Starts as the value the
     * field first shows: the declared value passed in, else the product's initial price.
     */
    var declaredValue: Double? = args.declaredValue ?: args.orderProduct.initialPrice?.amount

    val defaultCurrencyCode = defaultCurrencyCodeProvider.execute()

    /**
     * Order currency wins, then the product price's currency, then the default; computed once.
     */
    val currencyCode: String by lazy {
        val currencyOrder = args.currency
        currencyOrder ?: args.orderProduct.initialPrice?.currency ?: defaultCurrencyCode
    }

    val _resultBundleData = MutableLiveData<Event<Bundle>>()
    val resultBundleData: LiveData<Event<Bundle>> = _resultBundleData


    @Parcelize
    class Args(
        val requestKey: String,
        val declaredValue: Double?,
        val orderProduct: OrderProduct,
        val currency: String? = null,
    ) : Parcelable
}
