/*
 * Derives display values for an offer: an image URL and a formatted quantity with its unit. The
 * image comes from the offer's own first image and falls back to its product's image. The quantity
 * shows as a dash for products whose type is a service and is otherwise formatted through
 * NumberFormatsKt.
 */
package com.telravia.mobile.presentation.app.model;

import android.content.Context;

import com.telravia.mobile.presentation.app.utils.NumberFormatsKt;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.product.Product;
import com.telravia.mobile.model.product.ProductType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class OfferKt {
    public static final String getImageUrl(Offer.Set2 offer) {
        Intrinsics.checkNotNullParameter(offer, "<this>");
        List<String> images = offer.getImages();
        if (images != null) {
            // A null or empty image list, or a null first entry, falls through to the product
            // image, and with no product the result is null.
            String firstImage = (String) CollectionsKt.firstOrNull((List) images);
            if (firstImage != null) {
                return firstImage;
            }
        }
        Product.Set3 product = offer.getProduct();
        if (product != null) {
            return product.getImageUrl();
        }
        return null;
    }

    public static final String getUnitQuantity(Offer.Set2 offer, Context context) {
        Intrinsics.checkNotNullParameter(offer, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Product.Set3 product = offer.getProduct();
        if (product != null) {
            ProductType type = product.getType();
            // A null product or null type skips this check, and the quantity is formatted as
            // usual.
            if (type != null && type.isService()) {
                return "—";
            }
        }
        Double quantity = offer.getQuantity();
        // A null quantity is formatted as 0.0, and the offer's unit is passed on as it is.
        return NumberFormatsKt.format(quantity != null ? quantity.doubleValue() : 0.0d, context, offer.getUnit());
    }
}
