package com.telravia.mobile.model.statistics

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.user.User
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * The account's figures for the year that the year-results slides show. Sums are in [currency];
 * [ordersAvgDuration] is in seconds.
 */
@Parcelize
data class AggregatedStatistics(
    val currency: String,
    val ordersTotalSum: Double,
    val ordersAvgSum: Double,
    val ordersTotalCount: Int,
    val ordersAvgDuration: Int,
    val repeatSalesCount: Int,
    val newCustomersCount: Int,
    val topMonthsByOrdersSum: List<LocalDate>,
    val topOrdersBySum: List<Order.Set7>,
    val topManagersByOrdersAvgDuration: List<User.Set1>,
    val packageSettings: PackageSettings,
    val mailingsCount: Int,
    val marketingWabaMessagesCount: Int,
    val marketingLettersCount: Int,
    val marketingSmsCount: Int,
    val notMarketingLettersCount: Int,
    val ordersSumFromWabaMailings: Double,
    val ordersSumFromLetterMailings: Double,
    val ordersSumFromSmsMailings: Double,
    val ordersAvgSumFromMailing: Double,
    val topMailingsByOrdersSum: List<Mailing>,
    val incomingMessagesCount: Int,
    val outgoingMessagesCount: Int,
    val ordersAvgCountFromChats: Int,
    val ordersCountFromChat: Int,
    val ordersSumFromChat: Double,
) : Queryable, Parcelable {

    /** The paid packages of the account that decide which slides are offered. */
    @Parcelize
    data class PackageSettings(
        val hasMarketingPackage: Boolean,
        val hasMessengersPackage: Boolean,
    ) : Queryable, Parcelable

    /** A mailing by name. */
    @Parcelize
    data class Mailing(
        val name: String?,
    ) : Queryable, Parcelable
}
