/*
 * Builds the text, icon and optional action of each yearly results promo slide from
 * AggregatedStatistics, or null for slide types whose numbers give nothing to show. buildSlide
 * picks a drawable, a string resource and values from the stats for each Type and passes them to
 * getSlide. getSlide fills the resource's "%s" placeholders in argument order, then turns its
 * Annotation spans into styling spans or into a bitmap of text drawn by a measured
 * GradientOutlineTextView. getSpannableMessageInfo builds the WhatsApp, mail and SMS
 * icon-and-value line used as a placeholder value, with icons sized by getPaddedDrawable. The
 * Application context is the only state.
 */
package com.telravia.mobile.presentation.main.promo

import com.telravia.mobile.toPx
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.app.model.lastNameFirstName
import com.telravia.mobile.presentation.app.model.nameString
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.InsetDrawable
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.telravia.mobile.R
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.telravia.mobile.presentation.app.AbsoluteHeightSpan
import com.telravia.mobile.presentation.main.promo.YearResultsSlide.ActionType
import com.telravia.mobile.presentation.main.promo.YearResultsSlide.Type
import com.telravia.mobile.presentation.span.GradientOutlineTextView
import com.telravia.mobile.presentation.span.YearResults2024TextViewImageSpan
import kotlin.math.roundToInt

/**
 * Holds only the Application context, and every resource lookup, themed view and pixel size below
 * comes from it. Slides therefore follow that context's resources and display metrics.
 */
class YearResultsSlideBuilder(
    val context: Application,
) {

    companion object {
        /**
         * Looked up with a 1-based month number minus one, so month 3 reads index 2. buildSlide
         * depends on there being twelve entries in calendar order.
         */
        val MONTHS = listOf(
            "Январь",
            "Февраль",
            "Март",
            "Апрель",
            "Май",
            "Июнь",
            "Июль",
            "Август",
            "Сентябрь",
            "Октябрь",
            "Ноябрь",
            "Декабрь",
        )

        /**
         * Becomes the message of every ActionType.GetPresent that buildSlide creates, whichever
         * slide type offers it.
         */
        const val PRESENT_MESSAGE: String = "Здравствуйте! Хочу получить подарок в рамках новогодней акции"

        /**
         * Wraps a drawable for use in an ImageSpan. It throws IllegalStateException through
         * error() when the drawable resource resolves to null, and otherwise returns an
         * InsetDrawable with its bounds already set.
         */
        fun Application.getPaddedDrawable(@DrawableRes drawableId: Int, @DimenRes paddingId: Int): InsetDrawable {
            val drawable = ContextCompat.getDrawable(this, drawableId) ?: error("Drawable not found")
            // A paddingId of 0 means no left inset and skips the dimension lookup, since 0 is not
            // a resource id that can be read.
            val padding = 0.takeIf { paddingId == 0 }
                ?: resources.getDimensionPixelSize(paddingId)

            // Insets are left = padding, top = 0, right = grid_1 and bottom = 0. The icon
            // therefore gets space before it only when padding is asked for, and always gets a
            // grid_1 gap after it.
            return InsetDrawable(
                drawable,
                padding,
                0,
                resources.getDimensionPixelSize(
                    R.dimen.grid_1,
                ),
                0,
            ).apply {
                // ImageSpan sizes itself from the drawable's bounds, so the width must include
                // both insets. For a 24 px icon with no padding and an 8 px grid_1, the bounds are
                // 32 by 24.
                setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth + padding + resources.getDimensionPixelSize(R.dimen.grid_1),
                    drawable.intrinsicHeight,
                )
            }
        }

        /**
         * The value is passed both as the quantity that picks the plural form and as the format
         * argument, so a plural string with a number placeholder shows that same number.
         */
        fun getPlural(context: Application, @PluralsRes id: Int, value: Int): String = context.resources.getQuantityString(id, value, value)
    }

    /**
     * Returns the slide for one Type, or null when that type is skipped. INCOME, AVG_CHECK,
     * RESALES, ORDERS, AVG_DURATION, MARKETING_ME and one MARKETING_RESULT case can give null,
     * while the other types always produce a slide. Values are passed to getSlide in the order of
     * the resource's placeholders.
     */
    fun buildSlide(slide: Type, stats: AggregatedStatistics): YearResultsSlide? {
        val message = PRESENT_MESSAGE

        return when (slide) {
            // Revenue that is zero or negative means no income slide.
            Type.INCOME -> if (stats.ordersTotalSum <= 0) {
                null
            } else {
                // The first value is the formatted total and the second a numbered month list. The
                // first entry of topMonthsByOrdersSum becomes "1. " plus the MONTHS entry at its
                // monthValue minus one.
                getSlide(
                    Type.INCOME,
                    R.drawable.promo_slide1_revenue,
                    R.string.slide_income_text,
                    Money(
                        amount = stats.ordersTotalSum,
                        currency = stats.currency,
                    ).let {
                        it.format()
                    },
                    stats.topMonthsByOrdersSum.withIndex().joinToString("\n") { (idx, date) ->
                        "${idx + 1}. ${MONTHS[date.monthValue - 1]}"
                    },
                )
            }

            // Skipped when the average order sum is not positive. The list that follows numbers
            // topOrdersBySum with their formatted totals.
            Type.AVG_CHECK -> if (stats.ordersAvgSum <= 0) {
                null
            } else {
                getSlide(
                    Type.AVG_CHECK,
                    R.drawable.promo_slide2_bill,
                    R.string.slide_avg_check_text,
                    Money(
                        amount = stats.ordersAvgSum,
                        currency = stats.currency,
                    ).let {
                        it.format()
                    },
                    stats.topOrdersBySum.withIndex().joinToString("\n") { (idx, order) ->
                        "${idx + 1}. ${order.totalSumm?.let { it.format() }}"
                    },
                )
            }

            Type.RESALES -> if (stats.repeatSalesCount < 1) {
                null
            } else {
                var quote = context.getString(R.string.quote_text_resales)

                // The test is strictly greater than 10, so a count of exactly 10 keeps the base
                // quote and 11 switches to the alternative one.
                if ((stats.repeatSalesCount) > 10) {
                    quote = context.getString(R.string.quote_text_resales_baffet)
                }

                // Three values fill the text: the count, its plural word and the chosen quote.
                getSlide(
                    Type.RESALES,
                    R.drawable.promo_slide3_repeat_sales,
                    R.string.slide_resales_text,
                    stats.repeatSalesCount.toString(),
                    getPlural(context, R.plurals.results_resales, stats.repeatSalesCount),
                    quote,
                )
            }

            // Skipped when there are no orders. The list pairs each top order's customer name with
            // its formatted total.
            Type.ORDERS -> if (stats.ordersTotalCount <= 0) {
                null
            } else {
                getSlide(
                    Type.ORDERS,
                    R.drawable.promo_slide4_orders_count,
                    R.string.slide_orders_text,
                    stats.ordersTotalCount.toString(),
                    getPlural(context, R.plurals.results_orders, stats.ordersTotalCount),
                    stats.topOrdersBySum.withIndex().joinToString("\n") { (idx, order) ->
                        "${idx + 1}. ${order.unionCustomer?.nameString} — ${order.totalSumm?.let { it.format() }}"
                    },
                )
            }

            Type.AVG_DURATION -> if (stats.ordersAvgDuration <= 0) {
                null
            } else {
                // ordersAvgDuration is split with integer division, treated as seconds. For
                // example, 5430 gives 1 hour and (5430 % 3600) / 60 = 30 minutes, and the leftover
                // seconds are dropped.
                val hours = stats.ordersAvgDuration / 3600
                val minutes = (stats.ordersAvgDuration % 3600) / 60

                // %02d pads to two digits, so the example shows "01" and "30", each followed by
                // the plural word chosen for that number. The list names the top managers by
                // average order duration.
                getSlide(
                    Type.AVG_DURATION,
                    R.drawable.promo_slide5_lead_time,
                    R.string.slide_avg_time_text,
                    String.format(
                        "%02d %s %02d %s",
                        hours,
                        getPlural(context, R.plurals.results_hours, hours),
                        minutes,
                        getPlural(context, R.plurals.results_minutes, minutes),
                    ),
                    stats.topManagersByOrdersAvgDuration.withIndex().joinToString("\n") { (idx, user) ->
                        "${idx + 1}. ${user.lastNameFirstName()}"
                    },
                )
            }

            // Always yields a slide. With new customers, the count and its plural fill the text;
            // otherwise a different string with no values is used.
            Type.NEW_CUSTOMERS -> if (stats.newCustomersCount > 0) {
                getSlide(
                    Type.NEW_CUSTOMERS,
                    R.drawable.promo_slide6_new_clients,
                    R.string.slide_new_clients,
                    stats.newCustomersCount.toString(),
                    getPlural(context, R.plurals.results_new_clients, stats.newCustomersCount),
                )
            } else {
                getSlide(
                    Type.NEW_CUSTOMERS,
                    R.drawable.promo_slide6_new_clients,
                    R.string.slide_no_new_clients,
                )
            }

            Type.MESSAGES -> {
                // Total of marketing WhatsApp, letter and SMS messages, shown only in the first
                // two branches below.
                val messages = listOf(
                    stats.marketingWabaMessagesCount,
                    stats.marketingLettersCount,
                    stats.marketingSmsCount,
                ).sum()
                val hasMarketingPackage = stats.packageSettings.hasMarketingPackage
                val hasLetters = stats.notMarketingLettersCount > 0
                // Because the test is >= 10, exactly 10 mailings already takes the breakdown
                // branch when the marketing package is on.
                val moreThanTenMailings = stats.mailingsCount >= 10

                // Branches in order: package with 10 or more mailings shows the total and a
                // per-channel breakdown; package with fewer shows the total with a present offer.
                // No package but some non-marketing letters shows that letter count with the
                // offer. Anything else shows only the offer text.
                if (hasMarketingPackage && moreThanTenMailings) {
                    getSlide(
                        Type.MESSAGES,
                        R.drawable.promo_slide7_letters,
                        R.string.slide_messages,
                        messages.toString(),
                        getPlural(context, R.plurals.results_messages, messages),
                        getSpannableMessageInfo(
                            whatsAppText = stats.marketingWabaMessagesCount.toString(),
                            mailText = stats.marketingLettersCount.toString(),
                            smsText = stats.marketingSmsCount.toString(),
                        ),
                    )
                } else if (hasMarketingPackage && !moreThanTenMailings) {
                    getSlide(
                        Type.MESSAGES,
                        R.drawable.promo_slide7_letters,
                        R.string.slide_mailings_few,
                        ActionType.GetPresent(message = message),
                        messages.toString(),
                        getPlural(context, R.plurals.results_mailings, messages),
                    )
                } else if (!hasMarketingPackage && hasLetters) {
                    getSlide(
                        Type.MESSAGES,
                        R.drawable.promo_slide7_letters,
                        R.string.slide_no_marketing_with_letters,
                        ActionType.GetPresent(message = message),
                        stats.notMarketingLettersCount.toString(),
                        getPlural(context, R.plurals.results_letters, stats.notMarketingLettersCount),
                    )
                } else {
                    getSlide(
                        Type.MESSAGES,
                        R.drawable.promo_slide7_letters,
                        R.string.slide_no_marketing_no_letters,
                        ActionType.GetPresent(message = message),
                    )
                }
            }

            Type.MARKETING_RESULT -> {
                val hasMarketingPackage = stats.packageSettings.hasMarketingPackage
                // Each channel sum is rounded before adding, so the total matches the rounded
                // parts shown beside it. For example, 10.4, 20.4 and 30.4 give 60, whereas
                // rounding their 91.2 sum would give 91.
                val ordersSumFromMailings = listOf(
                    stats.ordersSumFromWabaMailings.roundToInt(),
                    stats.ordersSumFromLetterMailings.roundToInt(),
                    stats.ordersSumFromSmsMailings.roundToInt(),
                ).sum()

                // With the package and positive revenue, the slide shows the total, the
                // per-channel line and the top mailings. A package with no revenue falls to the
                // final branch and returns null.
                if (hasMarketingPackage && ordersSumFromMailings > 0) {
                    // Mailings without a name are skipped in the numbering
                    var mailingIndex = 1

                    // In the mailing list, a name longer than 70 characters is cut to its first 69
                    // plus an ellipsis, 70 characters in all. mailingIndex advances only for
                    // printed entries, because joinToString runs the lambda in list order.
                    getSlide(
                        Type.MARKETING_RESULT,
                        R.drawable.promo_slide8_marketing_revenue,
                        R.string.slide_marketing_results,
                        Money(
                            amount = ordersSumFromMailings,
                            currency = stats.currency,
                        ).let {
                            it.format()
                        },
                        getSpannableMessageInfo(
                            whatsAppText = Money(stats.ordersSumFromWabaMailings.roundToInt(), stats.currency).let { it.format() },
                            mailText = Money(stats.ordersSumFromLetterMailings.roundToInt(), stats.currency).let { it.format() },
                            smsText = Money(stats.ordersSumFromSmsMailings.roundToInt(), stats.currency).let { it.format() },
                        ),
                        stats.topMailingsByOrdersSum.joinToString("\n") { item ->
                            val name = item.name ?: return@joinToString ""

                            "${mailingIndex++}. ${if (name.length > 70) name.substring(0, 69) + "\u2026" else name}"
                        },
                    )
                } else if (!hasMarketingPackage) {
                    // Without the package, the offer slide shows the average order sum per mailing
                    // instead.
                    getSlide(
                        Type.MARKETING_RESULT,
                        R.drawable.promo_slide8_marketing_revenue,
                        R.string.slide_no_marketing_no_present,
                        ActionType.GetPresent(message = message),
                        Money(stats.ordersAvgSumFromMailing, stats.currency).let {
                            it.format()
                        },
                    )
                } else {
                    null
                }
            }

            Type.MESSAGES_ME -> {
                val hasMessengerPackage = stats.packageSettings.hasMessengersPackage
                // This flag is derived from incomingMessagesCount.
                val hasIncomingMessages = stats.incomingMessagesCount > 0

                // Only this branch shows real numbers, formatted as incoming / outgoing, for
                // example "12 / 30". Both other cases offer GetChatConsolution.
                if (hasMessengerPackage && hasIncomingMessages) {
                    getSlide(
                        Type.MESSAGES_ME,
                        R.drawable.promo_slide9_messages,
                        R.string.slide_chat_messages,
                        "${stats.incomingMessagesCount} / ${stats.outgoingMessagesCount}",
                    )
                } else {
                    // With the package but no incoming messages, a text with no values is used.
                    // Without the package, whatever the message count, the slide shows
                    // ordersAvgCountFromChats with the orders plural.
                    when {
                        hasMessengerPackage && !hasIncomingMessages -> getSlide(
                            Type.MESSAGES_ME,
                            R.drawable.promo_slide9_messages,
                            R.string.slide_chat_messages_none,
                            ActionType.GetChatConsolution,
                        )

                        else -> getSlide(
                            Type.MESSAGES_ME,
                            R.drawable.promo_slide9_messages,
                            R.string.slide_chat_messages_disabled,
                            ActionType.GetChatConsolution,
                            stats.ordersAvgCountFromChats.toString(),
                            getPlural(context, R.plurals.results_orders, stats.ordersAvgCountFromChats),
                        )
                    }
                }
            }

            // Skipped when no order came from chat. Otherwise the count, its plural and the
            // formatted chat revenue fill the text.
            Type.MARKETING_ME -> if (stats.ordersCountFromChat < 1) {
                null
            } else {
                getSlide(
                    Type.MARKETING_ME,
                    R.drawable.promo_slide10_revenue_from_chat,
                    R.string.slide_chat_messages_results,
                    stats.ordersCountFromChat.toString(),
                    getPlural(context, R.plurals.results_orders, stats.ordersCountFromChat),
                    Money(stats.ordersSumFromChat, stats.currency).let {
                        it.format()
                    },
                )
            }

            // FEEDBACK and FINISH ignore the stats and always build the same slide, differing only
            // in icon, text and action.
            Type.FEEDBACK -> getSlide(
                Type.FEEDBACK,
                R.drawable.promo_slide11_feedback,
                R.string.slide_feedback,
                ActionType.SubmitFeedback,
            )

            Type.FINISH -> getSlide(
                Type.FINISH,
                R.drawable.promo_slide12_finish,
                R.string.slide_finish,
                ActionType.Close,
            )
        }
    }

    /**
     * Delegates with a null action. The spread operator passes the values on unchanged as the
     * vararg of the full overload.
     */
    fun getSlide(slide: Type, iconRes: Int, textId: Int, vararg args: CharSequence) =
        getSlide(slide, iconRes, textId, null, *args)

    /**
     * Builds the slide text in two passes: placeholder substitution, then annotation conversion.
     * Substituting first means the span ranges read in the second pass are positions in the final
     * text.
     */
    fun getSlide(slide: Type, iconId: Int, textId: Int, actionType: ActionType?, vararg args: CharSequence): YearResultsSlide {
        val text = context.getText(textId)
        val spannable = SpannableStringBuilder(text)

        // Each value replaces the first "%s" still present, so values must come in placeholder
        // order. Extra values are ignored once no placeholder remains, and missing ones leave "%s"
        // in the text. A Spanned value keeps its spans, because SpannableStringBuilder.replace
        // copies them.
        for (arg in args) {
            val start = spannable.indexOf("%s")

            if (start >= 0) {
                spannable.replace(start, start + 2, arg)
            }
        }

        // Every Annotation from the resource text is read by key and replaced by real spans with
        // the same range and flags.
        spannable.getSpans(0, spannable.length, Annotation::class.java).also { spans ->
            for (span in spans) {
                when (AnnotationKey.valueOf(span.key)) {
                    AnnotationKey.textStyle -> {
                        val textStyle = TextStyleValue.valueOf(span.value)

                        when (textStyle) {
                            // Renders the annotated text as an image, so GradientOutlineTextView
                            // drawing can sit inside ordinary text.
                            TextStyleValue.promoTextCustom -> {
                                val text = spannable.subSequence(spannable.getSpanStart(span), spannable.getSpanEnd(span)).toString()
                                // The available width is the screen width minus a grid_2 margin on
                                // each side. A 1080 px screen with a 48 px grid_2 leaves 984 px.
                                val widthWithoutMargins =
                                    context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen.grid_2) * 2

                                val styles = listOf(
                                    R.style.promoTextCustom,
                                    R.style.promoTextCustomSmall,
                                    R.style.promoTextCustomSmallest,
                                )

                                var textView: GradientOutlineTextView
                                var styleIndex = 0

                                // Use the first style whose text fits the screen width, else the smallest one
                                do {
                                    // Each try builds a fresh view themed with the current style,
                                    // so the measured size reflects only that style.
                                    val ctw = ContextThemeWrapper(context, styles[styleIndex])
                                    textView = GradientOutlineTextView(ctw)

                                    textView.text = text
                                    // Measure specs of 0 mean UNSPECIFIED, so the view reports the
                                    // size it wants with no width limit.
                                    textView.measure(0, 0)

                                    if (textView.measuredWidth <= widthWithoutMargins) {
                                        break
                                    }

                                    styleIndex++
                                } while (styleIndex < styles.size)

                                // The bitmap takes the measured size exactly, so the layout call
                                // below must use the same bounds.
                                val width = textView.measuredWidth
                                val height = textView.measuredHeight

                                // ARGB_8888 keeps an alpha channel, so areas the view does not
                                // paint stay transparent in the image.
                                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(bitmap)

                                // Layout with the measured size is needed before draw, because a
                                // view that has only been measured has no bounds to draw into.
                                textView.layout(0, 0, width, height)
                                textView.draw(canvas)

                                // The image span covers the annotated range with the annotation's
                                // flags and is aligned to the text baseline.
                                spannable.setSpan(
                                    YearResults2024TextViewImageSpan(
                                        context,
                                        bitmap,
                                        DynamicDrawableSpan.ALIGN_BASELINE,
                                    ),
                                    spannable.getSpanStart(span),
                                    spannable.getSpanEnd(span),
                                    spannable.getSpanFlags(span),
                                )
                            }

                            else -> {
                                // Other styles map to a text appearance resolved through the
                                // context, plus a fixed line height read from the style's
                                // lineHeight dimension.
                                val textAppearanceId = textStyle.extractTextAppearanceResId(context)

                                spannable.setSpan(
                                    TextAppearanceSpan(context, textAppearanceId),
                                    spannable.getSpanStart(span),
                                    spannable.getSpanEnd(span),
                                    spannable.getSpanFlags(span),
                                )

                                val lineSpacing = context.resources.getDimensionPixelSize(textStyle.lineHeight)

                                spannable.setSpan(
                                    AbsoluteHeightSpan(lineSpacing, 1),
                                    spannable.getSpanStart(span),
                                    spannable.getSpanEnd(span),
                                    spannable.getSpanFlags(span),
                                )
                            }
                        }

                        // Removal must come after every setSpan call that reads this annotation's
                        // start, end and flags, since a removed span no longer has a range.
                        spannable.removeSpan(span)
                    }

                    AnnotationKey.setHeightRes -> {
                        // The annotation value is parsed with toInt, which throws
                        // NumberFormatException for non-numeric text. It is then converted with
                        // toPx and truncated to Int for AbsoluteHeightSpan.
                        val heightPx = context.toPx(span.value.toInt()).toInt()

                        spannable.setSpan(
                            AbsoluteHeightSpan(heightPx, 1),
                            spannable.getSpanStart(span),
                            spannable.getSpanEnd(span),
                            spannable.getSpanFlags(span),
                        )

                        spannable.removeSpan(span)
                    }

                    AnnotationKey.setForegroundColor -> {
                        // The annotation's value is not read, so every setForegroundColor range
                        // gets yellow_400.
                        val color = ContextCompat.getColor(context, R.color.yellow_400)

                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            spannable.getSpanStart(span),
                            spannable.getSpanEnd(span),
                            spannable.getSpanFlags(span),
                        )

                        spannable.removeSpan(span)
                    }
                }
            }
        }

        return YearResultsSlide(slide, iconId, spannable, actionType)
    }

    /**
     * Builds one line of up to three groups: WhatsApp, then mail, then SMS. A null text omits its
     * whole group, icon included.
     */
    fun getSpannableMessageInfo(whatsAppText: String?, mailText: String?, smsText: String?): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        with(context) {
            if (whatsAppText != null) {
                // A single space is the character the icon ImageSpan covers, so the icon takes one
                // character's place in the text.
                spannable.append(" ")

                spannable.setSpan(
                    ImageSpan(getPaddedDrawable(R.drawable.ic_social_whatsapp, 0)),
                    spannable.length - 1,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                // start is taken after the space, so the text style and height cover only the
                // value, not the icon.
                val start = spannable.length

                spannable.append(whatsAppText)

                // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the value join its style,
                // while text appended after it, such as the next space, stays outside.
                spannable.setSpan(
                    TextAppearanceSpan(this, TextStyleValue.promoTextSubtitle2.extractTextAppearanceResId(this)),
                    start,
                    start + whatsAppText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )

                // Each value gets the promoTextSubtitle2 appearance and a grid_4 height span.
                spannable.setSpan(
                    AbsoluteHeightSpan(resources.getDimensionPixelSize(R.dimen.grid_4), 1),
                    start,
                    start + whatsAppText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }

            if (mailText != null) {
                spannable.append(" ")

                // Mail and SMS icons get a grid_2 left inset to separate them from the previous
                // value; the WhatsApp icon, being first, gets none.
                spannable.setSpan(
                    ImageSpan(getPaddedDrawable(R.drawable.ic_social_mail, R.dimen.grid_2)),
                    spannable.length - 1,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                val start = spannable.length

                spannable.append(mailText)

                spannable.setSpan(
                    TextAppearanceSpan(this, TextStyleValue.promoTextSubtitle2.extractTextAppearanceResId(this)),
                    start,
                    start + mailText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )

                spannable.setSpan(
                    AbsoluteHeightSpan(resources.getDimensionPixelSize(R.dimen.grid_4), 1),
                    start,
                    start + mailText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }

            if (smsText != null) {
                spannable.append(" ")

                spannable.setSpan(
                    ImageSpan(getPaddedDrawable(R.drawable.ic_social_sms, R.dimen.grid_2)),
                    spannable.length - 1,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                val start = spannable.length

                spannable.append(smsText)

                spannable.setSpan(
                    TextAppearanceSpan(this, TextStyleValue.promoTextSubtitle2.extractTextAppearanceResId(this)),
                    start,
                    start + smsText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )

                spannable.setSpan(
                    AbsoluteHeightSpan(resources.getDimensionPixelSize(R.dimen.grid_4), 1),
                    start,
                    start + smsText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }

        // Returned as a builder so getSlide can insert it in place of a "%s" with all its icon and
        // style spans kept.
        return spannable
    }
}
