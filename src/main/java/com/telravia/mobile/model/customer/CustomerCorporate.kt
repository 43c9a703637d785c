package com.telravia.mobile.model.customer

import android.os.Parcelable
import com.telravia.mobile.model.HasCustomFieldList
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.model.customer.tag.CustomerTag
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.order.history.Source
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A corporate customer. The nested sets are the projections the app queries.
 */
sealed class CustomerCorporate : AbstractCustomer {

    /**
     * The whole corporate customer, as its screen shows and edits it. One not saved yet has no id.
     */
    @Parcelize
    data class Set1(
        override var id: String? = null,
        var nickName: String? = null,
        var site: Site? = null,
        var manager: User.Set1? = null,
        var source: Source? = null,
        var mainAddress: CustomerAddress? = null,
        var vip: Boolean = false,
        var bad: Boolean = false,
        var createdAt: LocalDateTime? = null,
        var personalDiscount: Double? = null,
        var discountCardNumber: String? = null,
        var totalSumm: Money? = null,
        var averageSumm: Money? = null,
        var marginSumm: Money? = null,
        var ordersCount: Int? = null,
        override var customFields: List<CustomFieldWithSingleValue>? = null,
        var mgLastDialogs: List<MGLastDialogDTO>? = null,
        var tags: Connection<CustomerTag>? = null,
        var actions: List<CustomerCorporateAction>? = null,
        var companies: Connection<Company.Set2>? = null,
        var contacts: Connection<CustomerContact.Set2>? = null,
        var addresses: Connection<CustomerAddress>? = null,
    ) : CustomerCorporate(), HasCustomFieldList {

        /** The corporate customer by id and nickname, as tasks name it; the customer is a saved one. */
        fun toCustomerCorporateIdName(): Set4 = Set4(id!!, nickName)

        fun isLocallyCreated(): Boolean = id == null
    }

    /** A corporate customer as the list shows it, with its companies and contacts. */
    @Parcelize
    data class Set2(
        override val id: String,
        val nickName: String?,
        val actions: List<CustomerCorporateAction>?,
        override val vip: Boolean,
        override val bad: Boolean,
        val createdAt: LocalDateTime?,
        val totalSumm: Money?,
        val companies: Connection<Company.Set2>?,
        val contacts: Connection<CustomerContact.Set2>?,
    ) : CustomerCorporate(), AbstractCustomer.Set1 {
        /** The id and nickname, as a task or an order links the customer. */
        fun toCustomerCorporateIdName(): Set4 = Set4(id, nickName)
    }

    /** A corporate customer by id only, as a company names it. */
    @Parcelize
    data class Set3(override val id: String) : CustomerCorporate()

    /** A corporate customer by id and nickname. */
    @Parcelize
    data class Set4(
        override val id: String,
        val nickName: String?,
    ) : CustomerCorporate(), AbstractCustomer.Name

    /** A corporate customer named in an order's history. */
    @Parcelize
    data class Set8(
        override val id: String,
        val nickName: String?,
        override val deletedAt: LocalDateTime?,
    ) : CustomerCorporate(), AbstractCustomer.Set8

    /** Only the id of a corporate customer. */
    @Parcelize
    data class Id(override val id: String) : CustomerCorporate()

    /** A corporate customer as order lists show it next to an order. */
    @Parcelize
    data class ListItem(
        override val id: String,
        val nickName: String?,
        override val vip: Boolean,
        override val bad: Boolean,
    ) : CustomerCorporate(), AbstractCustomer.Set1
}
