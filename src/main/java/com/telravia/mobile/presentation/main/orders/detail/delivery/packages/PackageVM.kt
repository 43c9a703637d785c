package com.telravia.mobile.presentation.main.orders.detail.delivery.packages

import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.telravia.mobile.presentation.main.extras.refactor.base.PickerListItem
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.findBy
import com.telravia.mobile.model.order.product.toIntegrationDeliveryPackageItem
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.ProductByPackageModel
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.ActionPackageViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.CreatePackageViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.GoodsAndActionViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.PackageViewBinder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

@HiltViewModel
class PackageVM @Inject constructor(
    handle: SavedStateHandle,
    defaultCurrencyCodeProvider: GetBaseCurrencyCodeUseCase,
) : ViewModel() {

    /**
     * Must be set before deliveryPackage is assigned, because its observer calls this model.
     */
    lateinit var orderPackagesModel: PackageIndexListVM

    val args = handle.getOrThrow<Args>("args")

    val defaultCurrencyCode = defaultCurrencyCodeProvider.execute()

    private val _packageType = MutableLiveData(args.type)
    val packageType = _packageType.map(::toTypePackage)

    // Every change of the package is passed on to the package list
    var deliveryPackage: IntegrationDeliveryPackage by Delegates.observable(args.pack) { _, _, newValue ->
        orderPackagesModel.onChangeQuantityProducts(newValue)
    }

    val result = MediatorLiveData<Pair<TypePackage<*>, List<PickerListItem>?>>()

    private fun combineLatestData(type: Type?, list: List<ProductByPackageModel>?): ArrayList<Any> {
        val items = arrayListOf<Any>()
        if (type == Type.NOT_CREATED) {
            items.add(CreatePackageViewBinder.PackageNew())
        } else {
            items.add(ActionPackageViewBinder.ActionPackage())
        }
        // Reads the type parameter, the page's current type. It is true only for a created package with some
        // product packed below its ordered quantity; a null quantity counts as 0 and never counts
        // as unpacked.
        val hasNotPacked = list != null && type == Type.CREATED &&
            list.any { it.packedCount < (it.order.quantity ?: 0.0) }
        items.add(GoodsAndActionViewBinder.GoodsAndAction(hasNotPacked))
        val isCreated = type == Type.CREATED
        val packageItems = list?.map { model ->
            val quantity = model.list.firstOrNull { it.packageId == deliveryPackage.id }?.quantity ?: 0f
            PackageViewBinder.PackageItem(model, quantity, isCreated)
        }
        items.addAll(packageItems.orEmpty())
        return items
    }

    fun onQuantityChanged(idp: IntegrationDeliveryPackage, product: OrderProduct, value: Float) {
        val items = idp.items
        // The product already in the package is updated in place; otherwise a new item is
        // appended.
        val itemIndex = items?.findBy(product)
        if (itemIndex != null) {
            val integrationDeliveryPackageItems = items.mapNotNull { item ->
                if (item == itemIndex) {
                    // A quantity of 0 removes the item rather than keeping an empty entry.
                    if (value == 0f) return@mapNotNull null
                    itemIndex.copy(quantity = value)
                } else item
            }
            // Assigning deliveryPackage triggers its observer, which updates the package list.
            deliveryPackage = idp.copy(items = integrationDeliveryPackageItems)
        } else {
            val data = product.toIntegrationDeliveryPackageItem(value)
            // When no item can be built from the product, the package is left unchanged.
            if (data != null) {
                deliveryPackage =
                    idp.copy(items = items.orEmpty() + data)
            }
        }
    }

    /** The page's type as the screen shows it; an order's package is titled by its number. */
    private fun toTypePackage(type: Type?): TypePackage<*> = when (type) {
        Type.CREATED -> TypePackage.OLD(
            " " + (orderPackagesModel.args.packages.indexOfFirst { it.uuid == deliveryPackage.uuid } + 1),
        )
        else -> TypePackage.NEW
    }

    /** The page's rows for [type] and the products' packing [products]. */
    fun mapPackageType(type: TypePackage<*>, products: List<ProductByPackageModel>?) {
        val rowType = if (type is TypePackage.OLD) Type.CREATED else Type.NOT_CREATED
        result.value = type to combineLatestData(rowType, products).map { it as PickerListItem }
    }

    /** The products' packing changed (this or another page): the rows are built again. */
    fun onProductsPackagesNotNull(products: List<ProductByPackageModel>?) {
        mapPackageType(toTypePackage(_packageType.value), products)
    }

    /**
     * The create row and the goods row's "add all": every product's unpacked rest goes into this
     * package; a package still to be created is added to the order's packages first.
     */
    fun closeBroadcast() {
        if (_packageType.value != Type.CREATED) {
            orderPackagesModel.args.packages.add(deliveryPackage)
            orderPackagesModel._packageItems.value = orderPackagesModel.getPackageItems()
            _packageType.value = Type.CREATED
        }
        orderPackagesModel.productByPackage.value.orEmpty().forEach { model ->
            val rest = (model.order.quantity ?: 0.0).toFloat() - model.packedCount
            if (rest > 0f) {
                val inPackage = model.list.firstOrNull { it.packageId == deliveryPackage.id }?.quantity ?: 0f
                onQuantityChanged(deliveryPackage, model.order, inPackage + rest)
            }
        }
        onProductsPackagesNotNull(orderPackagesModel.productByPackage.value)
    }

    /** The action row's first button: a copy of this package's sizes, with no goods, is added. */
    fun onPrintingStickerClicked() {
        val copy = deliveryPackage.copy(id = null, items = null, uuid = java.util.UUID.randomUUID().toString())
        orderPackagesModel.args.packages.add(copy)
        orderPackagesModel._packageItems.value = orderPackagesModel.getPackageItems()
    }

    /** The action row's second button: this package is dropped from the order's packages. */
    fun onPrintingStickerPositionChangeClicked() {
        orderPackagesModel.args.packages.removeAll { it.uuid == deliveryPackage.uuid }
        orderPackagesModel._packageItems.value = orderPackagesModel.getPackageItems()
        orderPackagesModel._productByPackage.value = orderPackagesModel.getOrderByPackage()
    }

    /** A product row's removal: the order product [orderProductId] is taken out of this package. */
    fun handleRemovePackage(orderProductId: String?) {
        val product = orderPackagesModel.productByPackage.value.orEmpty()
            .firstOrNull { it.order.id == orderProductId }?.order ?: return
        onQuantityChanged(deliveryPackage, product, 0f)
    }

    @Parcelize
    class Args(
        var pack: IntegrationDeliveryPackage,
        var type: Type,
    ) : Parcelable

    enum class Type {
        NOT_CREATED,
        CREATED;
    }

    companion object
}
