/*
 * Builds the short subtitle text for analytics widgets, and the switcher labels, from the filters
 * they use. getFilterDescription picks its parts by the filter's runtime type, and for order
 * filters also by widget type, then joins the non-null parts with " • ". Each part comes from a
 * counting helper that turns a selection into one of three things: a single item's name, a
 * pluralised count, or an "all" label when nothing is chosen. The receiver-style wrappers forward
 * to those helpers, and calculateWidth measures how much horizontal space a TextView's current
 * text takes.
 */
package com.telravia.mobile.presentation.main.analytics.model

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.TextView

import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.analytics.getTitle

fun AnalyticsWidget.getFilterDescription(
    context: Context
): String {
    // Smart-casting the captured filter lets each branch read its type-specific fields. A filter
    // type not listed here, or a null filter, reaches the error branch and throws
    // IllegalStateException.
    return when (val filter = this.filter) {
        is OrderFilter -> {
            when (type) {
                is AnalyticsWidget.Type.StatusGroups -> {
                    // Only status-group widgets add the delivery-type part. listOfNotNull drops
                    // the managers part when filter.user is null, so an order widget with no user
                    // reads like "3 sites • <period title>" instead of naming all managers.
                    listOfNotNull(
                        filter.user?.let { getManagersQuantity(it, context) },
                        getSitesQuantity(filter, context),
                        getDeliveryTypesQuantity(filter, context),
                        getTitle(analyticsPeriod, context)
                    ).joinToString(" • ")
                }

                else -> {
                    val analyticsPeriod = this.analyticsPeriod
                    listOfNotNull(
                        filter.user?.let { getManagersQuantity(it, context) },
                        getSitesQuantity(filter, context),
                        getTitle(analyticsPeriod, context)
                    ).joinToString(" • ")
                }
            }
        }

        is TaskFilter -> {
            val analyticsPeriod = this.analyticsPeriod
            // filterIsInstance keeps only User.Set1 performers. A null performers list gives null,
            // and a list with none of them gives an empty list; both end as the "all managers"
            // label, so this part is never dropped.
            listOfNotNull(
                getManagersQuantity(filter.performers?.filterIsInstance<User.Set1>(), context),
                getTitle(analyticsPeriod, context)
            ).joinToString(" • ")
        }

        is AnalyticsChatsFilter ->
            listOfNotNull(
                getManagersQuantity(filter.managers, context),
                getChannelsQuantity(filter, context),
                getTitle(analyticsPeriod, context)
            ).joinToString(" • ")

        is CallStatisticsFilter ->
            listOfNotNull(
                getManagersQuantity(filter.manager, context),
                getTitle(analyticsPeriod, context)
            ).joinToString(" • ")

        else -> error("Analytic widget does not support ${filter?.let { it::class.simpleName }} filter!")
    }
}

/**
 * Returns the site's name for exactly one site, or "-" when that name is null. Two or more sites
 * give a plural string, and a null or empty selection gives the "all sites" label; lowerCaseAll
 * affects only that last label. For 3 sites, the count 3 is passed both to pick the plural form
 * and as the format argument.
 */
fun getSitesQuantity(filter: OrderFilter, context: Context, lowerCaseAll: Boolean = false): String {
    return when (filter.site?.size ?: 0) {
        1 -> {
            filter.site?.first()?.name ?: "-"
        }

        in 2..Int.MAX_VALUE -> {
            context.resources.getQuantityString(
                R.plurals.quantity_sites, filter.site?.size ?: 0, filter.site?.size ?: 0
            )
        }

        else -> {
            if (lowerCaseAll) {
                context.getString(R.string.all_sites).lowercase()
            } else {
                context.getString(R.string.all_sites)
            }
        }
    }
}

/**
 * Same three-way choice as getSitesQuantity, applied to filter.deliveryTypes with its own plural
 * and "all deliveries" strings.
 */
fun getDeliveryTypesQuantity(filter: OrderFilter, context: Context, lowerCaseAll: Boolean = false): String {
    return when (filter.deliveryTypes?.size ?: 0) {
        1 -> {
            filter.deliveryTypes?.first()?.name ?: "-"
        }

        in 2..Int.MAX_VALUE -> {
            context.resources.getQuantityString(
                R.plurals.quantity_delivery_types, filter.deliveryTypes?.size ?: 0, filter.deliveryTypes?.size ?: 0
            )
        }

        else -> {
            if (lowerCaseAll) {
                context.getString(R.string.all_deliveries).lowercase()
            } else {
                context.getString(R.string.all_deliveries)
            }
        }
    }
}

/**
 * Same choice over a list of users, naming the single one by nickName. A null list counts as zero
 * and gives the "all managers" label.
 */
fun getManagersQuantity(list: List<User.Set1>?, context: Context, lowerCaseAll: Boolean = false): String {
    return when (list?.size ?: 0) {
        1 -> {
            list?.first()?.nickName ?: "-"
        }

        in 2..Int.MAX_VALUE -> {
            context.resources.getQuantityString(
                R.plurals.quantity_managers, list?.size ?: 0, list?.size ?: 0
            )
        }

        else -> {
            if (lowerCaseAll) {
                context.getString(R.string.all_managers).lowercase()
            } else {
                context.getString(R.string.all_managers)
            }
        }
    }
}

/**
 * Same choice over filter.channels, with the channels plural and the "all channels" label.
 */
fun getChannelsQuantity(filter: AnalyticsChatsFilter, context: Context, lowerCaseAll: Boolean = false): String {
    return when (filter.channels?.size ?: 0) {
        1 -> {
            filter.channels?.first()?.name ?: "-"
        }

        in 2..Int.MAX_VALUE -> {
            context.resources.getQuantityString(
                R.plurals.quantity_channels, filter.channels?.size ?: 0, filter.channels?.size ?: 0
            )
        }

        else -> {
            if (lowerCaseAll) {
                context.getString(R.string.all_channels).lowercase()
            } else {
                context.getString(R.string.all_channels)
            }
        }
    }
}

/*
 * The same helpers in the form the widget switchers call them, on the list or filter they count.
 * The switcher text follows the widget's title, so with addPrefix the "all" label is lowercased.
 */
@JvmName("managersQuantity")
fun List<User.Set1>?.getManagersQuantity(context: Context, addPrefix: Boolean = false): String =
    getManagersQuantity(this, context, addPrefix)

@JvmName("sitesQuantity")
fun OrderFilter.getSitesQuantity(context: Context, addPrefix: Boolean = false): String =
    getSitesQuantity(this, context, addPrefix)

@JvmName("deliveryTypesQuantity")
fun OrderFilter.getDeliveryTypesQuantity(context: Context, addPrefix: Boolean = false): String =
    getDeliveryTypesQuantity(this, context, addPrefix)

@JvmName("channelsQuantity")
fun AnalyticsChatsFilter.getChannelsQuantity(context: Context, addPrefix: Boolean = false): String =
    getChannelsQuantity(this, context, addPrefix)

/**
 * Estimates the horizontal space the view's current text needs. It takes the glyphs' bounding box
 * from getTextBounds, adds start and end padding, and adds start and end margins only when the
 * layout params carry margins. For 120 px of text with 8 px padding and 4 px margins on each side,
 * it returns 120 + 16 + 8 = 144.
 */
fun calculateWidth(view: TextView): Int {
    val textBounds = Rect()
    // This writes to the view's own Paint, setting it to the size the view reports before
    // measuring.
    val textPaint = view.paint.apply { textSize = view.textSize }
    textPaint.getTextBounds(view.text.toString(), 0, view.text.length, textBounds)
    val startPadding = view.paddingStart
    val endPadding = view.paddingEnd
    // Layout params without margin support contribute 0 on both sides.
    val startMargin = if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart
    } else {
        0
    }
    val endMargin = if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
    } else {
        0
    }
    return textBounds.width() + startPadding + endPadding + startMargin + endMargin
}
