/*
 * Models an individual customer as a sealed family of projections, where the nested data classes
 * hold the fields one query selects, from the editable full record Set1 down to id-and-name or
 * phones-only views. Conversions narrow a record: Set1 gives Set2 or Set4 and needs a saved id,
 * Set4 widens back to a Set1 with only the name filled, and Set2 feeds ListItem and Phones. Set1
 * and Set2 hand-write their Parcel code, writing values with writeValues and reading them back
 * with one readNext per constructor parameter in the same order, while the other sets use
 * @Parcelize. Set1's clone reuses that Parcel code to produce an independent copy.
 */
package com.telravia.mobile.model.customer

import android.os.Parcel
import com.telravia.mobile.model.loyalty.LoyaltyAccount
import android.os.Parcelable
import com.telravia.mobile.model.HasCustomFieldList
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.phone.CustomerPhone
import com.telravia.mobile.model.customer.subscription.CustomerSubscription
import com.telravia.mobile.model.customer.tag.CustomerTag
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.order.history.Source
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.model.other.Contragent
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.readNext
import com.telravia.mobile.model.user.User
import com.telravia.mobile.model.writeValues
import com.telravia.mobile.model.order.Order
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * An individual customer. The nested sets are the projections the app queries.
 */
sealed class Customer : AbstractCustomer {

    /**
     * The whole customer, as the customer screen shows and edits it. A customer that is not saved
     * yet has no id.
     */
    data class Set1(
        override var id: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var patronymic: String? = null,
        var email: String? = null,
        var phones: Connection<CustomerPhone>? = null,
        var mainAddress: CustomerAddress? = null,
        var site: Site? = null,
        var manager: User.Set1? = null,
        var source: Source? = null,
        var contragent: Contragent? = null,
        var vip: Boolean = false,
        var bad: Boolean = false,
        var sex: String? = null,
        var presumableSex: String? = null,
        var birthday: LocalDate? = null,
        var createdAt: LocalDateTime? = null,
        var personalDiscount: Double? = null,
        var discountCardNumber: String? = null,
        var totalSumm: Money? = null,
        var averageSumm: Money? = null,
        var marginSumm: Money? = null,
        var ordersCount: Int? = null,
        override var customFields: List<CustomFieldWithSingleValue>? = null,
        var customerSubscriptions: List<CustomerSubscription>? = null,
        var mgLastDialogs: List<MGLastDialogDTO>? = null,
        var tags: Connection<CustomerTag>? = null,
        var loyaltyAccounts: List<LoyaltyAccount>? = null,
        var photoUrl: String? = null,
    ) : Customer(), HasCustomFieldList {

        /** The customer by id and name, as tasks name it; the customer is a saved one. */
        fun toCustomerIdName(): Set4 = Set4(id!!, firstName, lastName, patronymic)

        /** The customer as lists and menus take it (a saved one); the list-only fields stay empty. */
        fun toCustomerMini(): Set2 = Set2(
            id!!, firstName, lastName, patronymic, null, email, phones, mainAddress, site, manager, source,
            vip, bad, sex, birthday, createdAt, discountCardNumber, totalSumm, averageSumm, marginSumm,
            ordersCount, null, null, customFields, customerSubscriptions, mgLastDialogs, tags,
        )

        /**
         * True until the server gives the customer an id; toCustomerIdName and toCustomerMini
         * apply !! to id, so they throw NullPointerException on a customer for which this is true.
         */
        val isLocallyCreated: Boolean get() = id == null

        /** A deep copy: edits of the copy never reach this customer. */
        fun clone(): Set1 {
            // Parcel.obtain takes a Parcel from the platform pool; the finally block hands it
            // back, so every use of it must stay inside the try.
            val parcel = Parcel.obtain()
            try {
                writeToParcel(parcel, 0)
                // Writing leaves the position at the end of the data; rewinding to 0 makes
                // createFromParcel start at the first value written instead of reading past the
                // data.
                parcel.setDataPosition(0)
                // createFromParcel builds a new Set1 from the parceled values, but photoUrl is not
                // among the values writeToParcel writes, so the copy would keep its default null;
                // it is carried over here instead.
                return CREATOR.createFromParcel(parcel).also { it.photoUrl = photoUrl }
            } finally {
                // Runs on return and on any exception from writing or reading; the Parcel must not
                // be touched after recycle.
                parcel.recycle()
            }
        }

        /**
         * Writes 28 of the 29 constructor values, in constructor order from id to loyaltyAccounts,
         * leaving out photoUrl. The order is a contract with createFromParcel: adding, removing or
         * moving a value here must be mirrored there, or every later value lands in the wrong
         * parameter.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValues(
                id, firstName, lastName, patronymic, email, phones, mainAddress, site, manager,
                source, contragent, vip, bad, sex, presumableSex, birthday, createdAt,
                personalDiscount, discountCardNumber, totalSumm, averageSumm, marginSumm,
                ordersCount, customFields, customerSubscriptions, mgLastDialogs, tags, loyaltyAccounts,
            )
        }

        /**
         * Returns 0, declaring no special contents such as file descriptors in the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so Kotlin exposes it as the static CREATOR field that Android looks up to
         * rebuild a Set1 from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Set1> {
            /**
             * Passes 28 readNext calls as positional arguments, so they fill id through
             * loyaltyAccounts in writeToParcel's order and photoUrl, the 29th parameter, keeps its
             * default null; each call's type is inferred from the parameter it fills.
             */
            override fun createFromParcel(parcel: Parcel): Set1 = Set1(
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
            )

            /**
             * Gives an all-null array of the requested size.
             */
            override fun newArray(size: Int): Array<Set1?> = arrayOfNulls(size)
        }
    }

    /**
     * A customer as the customer list shows it, with the fields its preview settings can show.
     */
    data class Set2(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        val photoUrl: String?,
        val email: String?,
        val phones: Connection<CustomerPhone>?,
        val mainAddress: CustomerAddress?,
        val site: Site?,
        val manager: User.Set1?,
        val source: Source?,
        override val vip: Boolean,
        override val bad: Boolean,
        val sex: String?,
        val birthday: LocalDate?,
        val createdAt: LocalDateTime?,
        val discountCardNumber: String?,
        val totalSumm: Money?,
        val averageSumm: Money?,
        val marginSumm: Money?,
        val ordersCount: Int?,
        val lastOrder: LastOrder?,
        val attachments: List<Attachment.Id>?,
        val customFields: List<CustomFieldWithSingleValue>?,
        val customerSubscriptions: List<CustomerSubscription>?,
        val mgLastDialogs: List<MGLastDialogDTO>?,
        val tags: Connection<CustomerTag>?,
        val emailMarketingUnsubscribedAt: LocalDateTime? = null,
    ) : Customer(), AbstractCustomer.Set1 {

        /** The customer by id and name, as tasks name it. */
        fun toCustomerIdName(): Set4 = Set4(id, firstName, lastName, patronymic)

        /**
         * Unlike Set1, writes all 28 constructor values in constructor order, photoUrl and
         * emailMarketingUnsubscribedAt included; createFromParcel below depends on this exact
         * order, so the two lists must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValues(
                id, firstName, lastName, patronymic, photoUrl, email, phones, mainAddress, site,
                manager, source, vip, bad, sex, birthday, createdAt, discountCardNumber, totalSumm,
                averageSumm, marginSumm, ordersCount, lastOrder, attachments, customFields,
                customerSubscriptions, mgLastDialogs, tags, emailMarketingUnsubscribedAt,
            )
        }

        override fun describeContents(): Int = 0

        /**
         * Exposed as the static CREATOR field Android reads when unparcelling a Set2.
         */
        companion object CREATOR : Parcelable.Creator<Set2> {
            /**
             * The 28 positional readNext calls fill all 28 parameters, so no field, not even the
             * defaulted emailMarketingUnsubscribedAt, is left at a default.
             */
            override fun createFromParcel(parcel: Parcel): Set2 = Set2(
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
                parcel.readNext(), parcel.readNext(), parcel.readNext(), parcel.readNext(),
            )

            override fun newArray(size: Int): Array<Set2?> = arrayOfNulls(size)
        }
    }

    /** The date of a customer's last order. */
    @Parcelize
    data class LastOrder(val createdAt: LocalDateTime?) : com.telravia.graphql_builder.meta.Queryable, Parcelable

    /** A customer by id and name. */
    @Parcelize
    data class Set4(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
    ) : Customer(), AbstractCustomer.Name {
        /** This customer as the avatar and name helpers take it: a Set1 with only the id and name. */
        fun toCustomer(): Set1 = Set1(id = id, firstName = firstName, lastName = lastName, patronymic = patronymic)
    }

    /** A customer with a note about them. */
    @Parcelize
    data class Set5(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        val note: String?,
        val site: Site?,
        val vip: Boolean,
        val bad: Boolean,
    ) : Customer()

    /** A contact person of a corporate customer. */
    @Parcelize
    data class Set6(
        override val id: String,
        val corporate: Boolean?,
        val vip: Boolean,
        val bad: Boolean,
        val lastOrder: Order.Set1? = null,
    ) : Customer()

    /** A customer named in an order's history. */
    @Parcelize
    data class Set8(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        override val deletedAt: LocalDateTime?,
    ) : Customer(), AbstractCustomer.Set8

    /** A customer as order lists show it next to an order. */
    @Parcelize
    data class ListItem(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        val photoUrl: String?,
        override val vip: Boolean,
        override val bad: Boolean,
    ) : Customer(), AbstractCustomer.Set1 {
        /**
         * from keeps only the id, name parts, photo URL and vip and bad marks of a list customer;
         * every other Set2 field is dropped.
         */
        companion object {
            /** The list customer as a message screen names it. */
            fun from(customer: Set2): ListItem = ListItem(
                customer.id, customer.firstName, customer.lastName, customer.patronymic, customer.photoUrl,
                customer.vip, customer.bad,
            )
        }
    }

    /** Only the phones of a customer. */
    @Parcelize
    data class Phones(
        override val id: String,
        val phones: List<CustomerPhone>?,
    ) : Customer() {
        /**
         * from unwraps the connection to its node list, so a Set2 whose phones is null gives null
         * here, not an empty list.
         */
        companion object {
            /** The phones of the list customer. */
            fun from(customer: Set2): Phones = Phones(customer.id, customer.phones?.node)
        }
    }
}
