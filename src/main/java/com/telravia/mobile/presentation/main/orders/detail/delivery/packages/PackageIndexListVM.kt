/*
 * Holds the packing state of an order's delivery packages: which order products sit in which
 * package and how much of each is packed. The args from saved state supply the products and a
 * mutable package list that every builder here reads. getPackageItems builds the tabs and
 * getOrderByPackage builds per-product totals across packages, both published through LiveData.
 * onChangeQuantityProducts writes a changed package back into that list, rebuilds the totals and
 * may raise a toast. isValidPackage checks one package's fields and publishes the resulting error
 * model.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import com.telravia.core.android.lifecycle.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.mobile.domain.interactor.validation.ValidateUseCase
import com.telravia.core.set
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.findBy
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.DeliveryPackageErrorModel
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.PackageTabModel
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.ProductByPackageModel
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.QuantityByPackage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@HiltViewModel
class PackageIndexListVM @Inject constructor(
    private val application: Application,
    private val validateUserCase: ValidateUseCase,
    handle: SavedStateHandle,
) : ViewModel() {

    val args = handle.getOrThrow<Args>("args")

    val initialPackages = args.packages.toList()

    /**
     * Deleted products are left out; this is null when the args carry no products.
     */
    val orderProducts = args.orderProducts?.filterTo(arrayListOf()) { !it.deleted }

    val isEmptyProducts = orderProducts.isNullOrEmpty()

    val requestKey = args.requestKey

    /**
     * Initializers run in declaration order, so args and orderProducts above must exist before
     * these builders are called here.
     */
    val _packageItems = MutableLiveData(getPackageItems())
    val packageItems = _packageItems

    val _productByPackage = MutableLiveData(getOrderByPackage())
    val productByPackage = _productByPackage

    private val currentItemChanged = MutableLiveData<Event<Int>>()
    val onCurrentItemChanged = currentItemChanged

    val _result = MutableLiveData<Event<Bundle>>()
    val result = _result

    private val packageError = MutableLiveData<DeliveryPackageErrorModel>()
    val onPackageError = packageError

    val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast = showToast

    fun getOrderByPackage(): List<ProductByPackageModel> {
        val packages = args.packages
        // Example: with two packages, a product holding 2 in package 0 and absent from package 1
        // gives entries (package 0, index 0, 2) and (package 1, index 1, 0), so packedCount is 2.
        val result = orderProducts?.map { product ->
            val quantityByPacks = packages.mapIndexed { i, idp ->
                QuantityByPackage(
                    idp.id,
                    i,
                    idp.items?.findBy(product)?.quantity ?: 0f,
                )
            }
            val packedCount = quantityByPacks.map(QuantityByPackage::quantity).sum()
            ProductByPackageModel(
                product,
                ArrayList(quantityByPacks),
                packedCount,
            )
        } ?: emptyList()

        return result
    }

    fun getPackageItems(): List<Any> {
        // With no packages, a single template tab with id "-1" and null fields is shown, so the
        // tab list is never empty.
        val packageTabModels = if (args.packages.isEmpty()) {
            listOf(
                PackageTabModel.TemplatePackage(
                    IntegrationDeliveryPackage((-1).toString(), null, null, null, null, null)
                )
            )
        } else args.packages.map(PackageTabModel::Package)
        return packageTabModels
    }

    fun isAllByPackage(): Boolean {
        return productByPackage.value.orEmpty().all {
            // Example: ordered 5 with 3 packed leaves 2, so the result is false. A null ordered
            // quantity counts as fully packed, and an empty product list gives true.
            val remainder = it.order.quantity?.minus(it.packedCount)?.toFloat() ?: 0f
            remainder == 0f
        }
    }

    fun isValidPackage(i: Int): Boolean {
        // An index outside the package list counts as valid and leaves the published error
        // untouched.
        val packageModel = args.packages.getOrNull(i) ?: return true

        val requiredMessage = application.getString(R.string.all_field_is_required)

        // The id must be non-empty, and width, height, length and weight each go through the
        // positivity check with the same message.
        val error = DeliveryPackageErrorModel(
            packageModel.uuid,
            if (packageModel.id.isNullOrEmpty()) requiredMessage else null,
            ValidateUseCase.validIsPositive(packageModel.width, requiredMessage),
            ValidateUseCase.validIsPositive(packageModel.height, requiredMessage),
            ValidateUseCase.validIsPositive(packageModel.length, requiredMessage),
            ValidateUseCase.validIsPositive(packageModel.weight, requiredMessage),
        )

        val isPackageSuccess = !error.hasErrors

        // The error model is published on every check, valid or not.
        packageError.value = error
        return isPackageSuccess
    }

    fun onChangeQuantityProducts(deliveryPackage: IntegrationDeliveryPackage) {
        // The package is matched by id, not by uuid.
        val index = args.packages.indexOfFirst { it.id == deliveryPackage.id }
        // This writes into the shared args list, so later rebuilds and other pages see the change.
        args.packages[index] = deliveryPackage
        _productByPackage.value = getOrderByPackage()
        // The toast is raised on every change made while all products are fully packed, not only
        // the first one.
        if (isAllByPackage()) {
            showToast.set(
                Toast.Args(
                    action = Toast.Action.INFO,
                    messageResId = R.string.delivery_package_all_goods_by_packages
                )
            )
        }
    }

    @Parcelize
    class Args(
        val orderProducts: ArrayList<OrderProduct>?,
        val packages: ArrayList<IntegrationDeliveryPackage>,
        val requestKey: String,
    ) : Parcelable
}
