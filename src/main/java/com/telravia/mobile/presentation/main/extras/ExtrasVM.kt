package com.telravia.mobile.presentation.main.extras

import android.os.Parcelable
import com.telravia.mobile.model.order.Order
import kotlinx.parcelize.Parcelize

/**
 * Holder of the legacy picker's arguments (ExtrasPresenter.newInstance / ExtrasFragment).
 */
class ExtrasVM {

    /**
     * What the legacy picker lists and how: [extraType] picks the values, [isSingleMode] allows one
     * pick only, [selectedItems] is the selection it opens with, [whitelistItemIds] (when set)
     * limits the values shown to these ids. [customFieldCode] names the custom field a BOOLEAN
     * pick belongs to, [customerCorporateId] the corporate customer whose addresses are listed,
     * [order] the order whose site limits the values, [siteCountry] the country of the site's legal
     * entity (its VAT rates). [payload] is handed back with the result,
     * which goes to [requestKey].
     */
    @Parcelize
    data class Args(
        val extraType: ExtraType,
        val isSingleMode: Boolean,
        val selectedItems: List<Parcelable>? = null,
        val whitelistItemIds: List<String>? = null,
        val customFieldCode: String? = null,
        val customerCorporateId: String? = null,
        val order: Order.Set1? = null,
        val payload: Parcelable? = null,
        val requestKey: String,
        val siteCountry: String? = null,
    ) : Parcelable {

        /** The Java screens' positional form: every argument but [siteCountry]. */
        constructor(
            extraType: ExtraType,
            isSingleMode: Boolean,
            selectedItems: List<Parcelable>?,
            whitelistItemIds: List<String>?,
            customFieldCode: String?,
            customerCorporateId: String?,
            order: Order.Set1?,
            payload: Parcelable?,
            requestKey: String,
        ) : this(extraType, isSingleMode, selectedItems, whitelistItemIds, customFieldCode, customerCorporateId, order, payload, requestKey, null)

        /** The order product screen's form: [selectedExtras] opens selected. */
        constructor(
            extraType: ExtraType,
            isSingleSelected: Boolean,
            selectedExtras: List<Parcelable>?,
            siteCountry: String? = null,
            requestKey: String,
        ) : this(
            extraType = extraType,
            isSingleMode = isSingleSelected,
            selectedItems = selectedExtras,
            siteCountry = siteCountry,
            requestKey = requestKey,
        )

        /** The payment screen's form: [selectedIds] opens selected, only [availableIds] are listed. */
        constructor(
            extraType: ExtraType,
            single: Boolean,
            selectedIds: List<Parcelable>?,
            availableIds: List<String>?,
            requestKey: String,
        ) : this(
            extraType = extraType,
            isSingleMode = single,
            selectedItems = selectedIds,
            whitelistItemIds = availableIds,
            requestKey = requestKey,
        )

    }
}
