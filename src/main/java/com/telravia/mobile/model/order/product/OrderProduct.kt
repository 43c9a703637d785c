package com.telravia.mobile.model.order.product

import android.os.Parcel
import android.os.Parcelable
import com.telravia.field_map.Identifiable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.offer.PriceType
import com.telravia.mobile.model.other.Money
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.util.UUID

/**
 * A product line of an order. A line added on the device has no id yet; [identifier] tells lines
 * apart in either case.
 */
@Parcelize
data class OrderProduct(
    var id: String? = null,
    var offer: Offer.Set1,
    var quantity: Double = 1.0,
    var initialPrice: Money? = null,
    var discountTotal: Money? = null,
    var priceType: PriceType? = null,
    var purchasePrice: Money? = null,
    var vatRate: String? = null,
    var comment: String? = null,
    var status: OrderProductStatus? = null,
    var packs: List<OrderProductPack>? = null,
    var markingCodes: List<OrderProductMarkingCode>? = null,
    var bonusesChargeTotal: Double? = null,
    var bonusesCreditTotal: Double? = null,
    var restriction: OrderProductRestriction? = null,
    var deleted: Boolean = false,
    var discount: DiscountDetails? = null,
    // Edited on the device only; transient, so no query asks the CRM for them
    @Transient var basePurchasePrice: Double? = null,
    @Transient var discountManualAmount: Money? = null,
    @Transient var discountManualPercent: Double? = null,
    private var localId: String = UUID.randomUUID().toString(),
) : Identifiable, Queryable, Parcelable {

    /** The server id, or a local one for a line not saved yet. */
    @IgnoredOnParcel
    override val identifier: String get() = id ?: localId

    val isLocallyCreated: Boolean get() = id == null

    val isService: Boolean get() = offer.product?.type?.isService == true

    /** The quantity reserved in stores, summed over the packs. */
    val packSelectedQuantity: Double get() = packs.orEmpty().sumOf { it.quantity ?: 0.0 }

    fun isActionAllowed(action: OrderProductAction): Boolean =
        restriction?.actions?.contains(action) != true

    /** The restriction on the field [fieldName], when the server forbids changing it. */
    fun getFieldRestriction(fieldName: String): OrderProductRestriction? =
        restriction?.takeIf { fieldName in it.fields }

    /**
     * The line's packs by store, as the inventory screen reads and edits them: one pack per store;
     * the quantity not yet placed in any store is the line's quantity less every pack's.
     */
    inner class OrderProductInInventoriesUseCase {

        fun getPackByStoreId(storeId: String?): OrderProductPack? =
            packs?.firstOrNull { it.store?.id == storeId }

        /** The quantity placed in the store [storeId]; 0 without a pack there. */
        fun getPackSelectedQuantity(storeId: String?): Double = getPackByStoreId(storeId)?.quantity ?: 0.0

        /** The quantity of the line no store holds yet, never below 0. */
        fun getPackUnselectedQuantity(): Double = (quantity - packSelectedQuantity).coerceAtLeast(0.0)

        fun getPackPurchasePriceByStoreId(storeId: String?): Money? = getPackByStoreId(storeId)?.purchasePrice

        fun getPackShipmentDate(storeId: String?): LocalDate? = getPackByStoreId(storeId)?.shipmentDate

        fun getPackInvoiceNumber(storeId: String?): String? = getPackByStoreId(storeId)?.invoiceNumber

        fun getPackDeliveryNoteNumber(storeId: String?): String? = getPackByStoreId(storeId)?.deliveryNoteNumber

        /**
         * Setting a pack replaces the pack of the same store (or adds it); a pack of quantity 0 or
         * none is dropped. It reads as null: packs are read by store through [getPackByStoreId].
         */
        var orderProductPack: OrderProductPack?
            get() = null
            set(pack) {
                if (pack == null) return
                val others = packs.orEmpty().filter { it.store?.id != pack.store?.id }
                packs = if ((pack.quantity ?: 0.0) > 0.0) others + pack else others
            }
    }

    /** A deep copy: edits of the copy never reach this line. */
    fun clone(): OrderProduct {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            return (OrderProduct::class.java.getField("CREATOR").get(null) as Parcelable.Creator<OrderProduct>)
                .createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
