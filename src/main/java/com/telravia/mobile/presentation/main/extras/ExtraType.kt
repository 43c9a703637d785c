package com.telravia.mobile.presentation.main.extras

import android.os.Parcel
import android.os.Parcelable

/**
 * What the legacy picker (ExtrasFragment / ExtrasPresenter) lists. Parcelled by name, the layout
 * ExtraType$Creator (id 0) reads. Its creator is written out here: the Parcelize plugin would name
 * its generated creator ExtraType$Creator, the binary name of the app's merged creator class.
 */
enum class ExtraType : Parcelable {
    BOOLEAN,
    CHAT_DIALOG_PARAM,
    CHAT_SORT_PARAM,
    CITY,
    CONTRAGENT_TYPE,
    COUNTRY,
    CUSTOMER_ADDRESS,
    CUSTOMER_CORPORATE_ADDRESS,
    CUSTOMER_SEGMENTS,
    CUSTOMER_TYPE,
    DELIVERY_TYPE,
    MANAGER,
    MARK,
    ORDER_METHOD,
    ORDER_TYPE,
    PAYMENT_STATUS,
    PAYMENT_TYPE,
    PRICE_TYPE,
    PRODUCT_STATUS,
    REGION,
    RESPONSIBLE,
    RESPONSIBLE_ORDER_FILTER,
    SEX,
    SITE,
    STORE_CITY,
    STORE_REGION,
    TASK_PERFORMER_GROUP,
    TASK_PERFORMER_USER,
    TASK_STATUS,
    UTM_AD_CONTENTS,
    UTM_CAMPAIGNS,
    UTM_MEDIUMS,
    UTM_SOURCES,
    VAT_RATE,
    VAT_RATES,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraType> = object : Parcelable.Creator<ExtraType> {
            override fun createFromParcel(parcel: Parcel): ExtraType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ExtraType?> = arrayOfNulls(size)
        }
    }
}
