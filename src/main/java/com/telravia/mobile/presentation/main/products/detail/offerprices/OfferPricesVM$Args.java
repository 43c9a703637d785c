/*
 * A Parcelable pair of an offer price helper and a request key; the presenter reads it from the
 * "args" bundle entry. The helper's fields go into the parcel first, then the key, and CREATOR
 * reads them back in that order.
 */
package com.telravia.mobile.presentation.main.products.detail.offerprices;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OfferPricesVM$Args implements Parcelable {
    public static final Parcelable.Creator<OfferPricesVM$Args> CREATOR = new Parcelable.Creator<OfferPricesVM$Args>() {
        // The helper is read with its own CREATOR directly because writeToParcel stores it without
        // a class name.
        @Override
        public OfferPricesVM$Args createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes: the helper, then the key.
            return new OfferPricesVM$Args(OfferPriceHelper.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public OfferPricesVM$Args[] newArray(int size) {
            return new OfferPricesVM$Args[size];
        }
    };
    public final OfferPriceHelper offerPriceHelper;
    public final String requestKey;

    public OfferPricesVM$Args(OfferPriceHelper offerPriceHelper, String requestKey) {
        // Both values are required, and a null for either throws here.
        Intrinsics.checkNotNullParameter(offerPriceHelper, "offerPriceHelper");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.offerPriceHelper = offerPriceHelper;
        this.requestKey = requestKey;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The helper is written inline rather than through writeParcelable, which is what lets
        // createFromParcel read it without a class loader.
        this.offerPriceHelper.writeToParcel(parcel, i);
        parcel.writeString(this.requestKey);
    }
}
