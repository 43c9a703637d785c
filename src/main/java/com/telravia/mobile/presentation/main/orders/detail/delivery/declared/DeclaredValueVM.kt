package com.telravia.mobile.presentation.main.orders.detail.delivery.declared

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryItemsDeclaredValue
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.toIntegrationDeliveryItemsDeclaredValue
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueViewBinder.PackageItem
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit.DeclaredValueEditVM

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

@HiltViewModel
class DeclaredValueVM @Inject constructor(
    handle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
) : ViewModel(),
    FragmentResultGenericListener<DeclaredValueVM.RequestKey> {

    val args: Args = handle.getOrThrow("args")

    val defaultCurrencyCode: String = currencyCodeProvider.execute()

    /**
     * Built once from args here and rebuilt after every edit, since args is changed in place.
     */
    private val _packageItems = MutableLiveData(args.toPackageItemsList())
    val packageItems: MutableLiveData<ArrayList<PackageItem>> = _packageItems

    private val declaredValueEditArgs = MutableLiveData<Event<DeclaredValueEditVM.Args>>()
    val onShowDeclaredValueDialog: MutableLiveData<Event<DeclaredValueEditVM.Args>> = declaredValueEditArgs

    private val declaredValueChanged = MutableLiveData<Event<Bundle>>()
    val onDeclaredValueChanged: MutableLiveData<Event<Bundle>> = declaredValueChanged

    private val _isVisibleBinder = MutableLiveData<Boolean>()
    val isVisibleBinder: MutableLiveData<Boolean> = _isVisibleBinder

    init {
        viewModelScope.launch {
            // Until this value arrives, LiveData has no value and the banner observer is not
            // called.
            _isVisibleBinder.value = orderRepository.isDeclaredValueBannerVisible()
        }
    }

    /** The banner's close: hidden now and on later declared value screens. */
    fun hideDeclaredValueAlert() {
        orderRepository.hideDeclaredValueBanner()
        _isVisibleBinder.value = false
    }

    fun onPackageItemListener(packageItem: PackageItem) {
        declaredValueEditArgs.value = Event(
            DeclaredValueEditVM.Args(
                RequestKey.DECLARED_VALUE.toString(),
                packageItem.declaredValue,
                packageItem.orderProduct
            )
        )
    }

    // Replaces the edited product's declared value and publishes the updated args.
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.DECLARED_VALUE -> {
                // A missing result leaves every list unchanged.
                val resultArgs = result.getParcelable<DeclaredValueEditVM.Args>("result") ?: return
                val editedProduct = resultArgs.orderProduct
                // Drops the existing entry first, so the list holds at most one entry per product
                // id. Products with a null id never match.
                args.declaredValues
                    .firstOrNull {
                        it.orderProduct?.id?.equals(editedProduct.id, ignoreCase = true) == true
                    }?.let { args.declaredValues.remove(it) }

                editedProduct.toIntegrationDeliveryItemsDeclaredValue(
                    resultArgs.declaredValue?.toFloat()
                )?.also(args.declaredValues::add) ?: return

                // Args now holds the new value, so both the rows and the parent's copy reflect the
                // edit.
                _packageItems.value = args.toPackageItemsList()
                declaredValueChanged.value = Event(bundleOf("args" to args))
            }
        }
    }

    @Parcelize
    class Args(
        val itemsDeclaredValue: MutableList<IntegrationDeliveryItemsDeclaredValue>,
        val orderDeliveryProducts: List<OrderProduct>,
    ) : Parcelable {
        val declaredValues get() = itemsDeclaredValue
        val orderProducts get() = orderDeliveryProducts
    }

    enum class RequestKey { DECLARED_VALUE }

    // Pairs each order product with its declared value, matched by product id ignoring case.
    private fun Args.toPackageItemsList(): ArrayList<PackageItem> {
        // One row per order product, in order. A product with no matching value gets null.
        return orderProducts.mapTo(ArrayList(orderProducts.size)) { orderProduct ->
            PackageItem(
                orderProduct = orderProduct,
                declaredValue = declaredValues
                    .find { it.orderProduct?.id?.equals(orderProduct.id, ignoreCase = true) == true }
                    ?.value?.toDouble()
            )
        }
    }
}
