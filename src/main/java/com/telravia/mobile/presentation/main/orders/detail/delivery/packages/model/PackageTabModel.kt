package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model

import android.os.Parcelable
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage
import kotlinx.parcelize.Parcelize

/**
 * A tab of the delivery packages screen: a package of the order, or the template tab shown while
 * the order has none. Both carry the package as [pack] (the pager keys its pages by its uuid).
 * The first commit's PackageTabModel$Package.java and PackageTabModel$TemplatePackage.java are
 * the same two classes, joined here as nested ones.
 */
sealed class PackageTabModel(@JvmField val pack: IntegrationDeliveryPackage) : Parcelable {

    @Parcelize
    data class Package(val item: IntegrationDeliveryPackage) : PackageTabModel(item)

    @Parcelize
    data class TemplatePackage(val item: IntegrationDeliveryPackage) : PackageTabModel(item)
}
