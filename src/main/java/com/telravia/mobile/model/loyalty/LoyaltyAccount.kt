package com.telravia.mobile.model.loyalty

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * A customer's account in a loyalty programme: its card, bonus [amount], [level] and [status];
 * [loyalty] is the programme itself.
 */
@Parcelize
data class LoyaltyAccount(
    val id: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val amount: Double?,
    val ordersSum: Double?,
    val status: LoyaltyAccountStatus?,
    val level: Level?,
    val loyalty: Loyalty?,
    val createdAt: LocalDateTime?,
) : Queryable, Parcelable {

    /** A level of the programme the account has reached. */
    @Parcelize
    data class Level(
        val id: String,
        val name: String?,
    ) : Queryable, Parcelable

    /** The programme; [deactivatedAt] is set once it was switched off. */
    @Parcelize
    data class Loyalty(
        val id: String,
        val name: String?,
        val active: Boolean?,
        val deactivatedAt: LocalDateTime?,
    ) : Queryable, Parcelable
}
