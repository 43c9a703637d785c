/*
 * Groups eleven nested settings objects into one data class that Moshi builds from JSON through a
 * generated adapter and that can travel in a Parcel. Parcelling is purely delegated. writeToParcel
 * asks each child to append itself to the shared parcel, and createFromParcel calls each child's
 * CREATOR in the same sequence. The parcel carries no field tags, so correctness depends on the
 * two lists matching.
 */
package com.telravia.mobile.model.mg.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.customer.CustomerExternalID
import com.telravia.mobile.model.mg.chat.sendingpolicy.ChannelSendingPolicy
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelSettings(
    val audio: ChannelAudio,
    val customerExternalId: CustomerExternalID,
    val file: ChannelFile,
    val image: ChannelImage,
    val order: ChannelOrder,
    val product: ChannelProduct,
    val sendingPolicy: ChannelSendingPolicy,
    val status: ChannelStatus,
    val suggestions: ChannelSuggestions,
    val reactions: ChannelReactions,
    val text: ChannelText,
) : Queryable, Parcelable {

    override fun describeContents() = 0

    /**
     * Reactions sits between suggestions and text here and in createFromParcel. Any new field must
     * take the same slot in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        audio.writeToParcel(this, flags)
        customerExternalId.writeToParcel(this, flags)
        file.writeToParcel(this, flags)
        image.writeToParcel(this, flags)
        order.writeToParcel(this, flags)
        product.writeToParcel(this, flags)
        sendingPolicy.writeToParcel(this, flags)
        status.writeToParcel(this, flags)
        suggestions.writeToParcel(this, flags)
        reactions.writeToParcel(this, flags)
        text.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChannelSettings> {

        /**
         * Each CREATOR must consume exactly what its writeToParcel produced, so the parcel is left
         * positioned for the next child. A mismatch in any child shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ChannelSettings(
                ChannelAudio.CREATOR.createFromParcel(this),
                CustomerExternalID.CREATOR.createFromParcel(this),
                ChannelFile.CREATOR.createFromParcel(this),
                ChannelImage.CREATOR.createFromParcel(this),
                ChannelOrder.CREATOR.createFromParcel(this),
                ChannelProduct.CREATOR.createFromParcel(this),
                ChannelSendingPolicy.CREATOR.createFromParcel(this),
                ChannelStatus.CREATOR.createFromParcel(this),
                ChannelSuggestions.CREATOR.createFromParcel(this),
                ChannelReactions.CREATOR.createFromParcel(this),
                ChannelText.CREATOR.createFromParcel(this),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ChannelSettings>(size)
    }
}
