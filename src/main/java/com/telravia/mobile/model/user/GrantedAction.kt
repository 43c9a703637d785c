/*
 * Lists the actions the signed-in user can be granted and parcels each one as its constant's name.
 * createFromParcel maps the name back with valueOf, so only names of these constants read back. A
 * null string throws at !!.
 */
package com.telravia.mobile.model.user

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.other.IAction

/**
 * An action the signed-in user may be granted; UNKNOWN stands for any action this app version
 * does not know.
 */
enum class GrantedAction : IAction, Parcelable {
    ANALYTICS_COMMUNICATION_VIEW,
    ANALYTICS_DASHBOARD_CHAT_VIEW,
    ANALYTICS_ORDER_VIEW,
    CALL_TAG_CREATE,
    CALL_VIEW_ALL,
    CUSTOMER_CORPORATE_CREATE,
    CUSTOMER_CORPORATE_VIEW,
    CUSTOMER_CREATE,
    CUSTOMER_DELETE,
    CUSTOMER_EDIT,
    CUSTOMER_IMPORT,
    CUSTOMER_PHONE_VIEW,
    CUSTOMER_TAG_CREATE,
    CUSTOMER_VIEW,
    LETTER_SEND,
    LETTER_VIEW,
    MARKETING_MAILING_VIEW,
    MG,
    ORDER_CREATE,
    ORDER_EDIT,
    ORDER_VIEW,
    PRODUCT_VIEW,
    SMS_SEND,
    SMS_VIEW,
    SUPER_ADMIN,
    SUPPORT_TICKET,
    TASK_CREATE,
    TASK_TAG_CREATE,
    TASK_VIEW,
    UNKNOWN;

    /**
     * The name, not the ordinal, goes into the parcel, so constants can be reordered without
     * changing what a parcel reads back as.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GrantedAction> {
        override fun createFromParcel(parcel: Parcel): GrantedAction = valueOf(parcel.readString()!!)

        /**
         * Returns an array of the given size with every slot null, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<GrantedAction?> = arrayOfNulls(size)
    }
}
