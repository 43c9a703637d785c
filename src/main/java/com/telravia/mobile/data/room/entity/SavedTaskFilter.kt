/*
 * Holds task filter criteria as nullable fields. The secondary constructor copies them one-to-one
 * from a TaskFilter. Three mutable ids are assigned after construction. The companion adds helpers
 * that do not touch the instance: a number formatter that prints any zero as "0", readers for a
 * date and a request id from a result Bundle, and a factory that puts PickDateDialogFragment.Args
 * into a new dialog fragment's arguments.
 */
package com.telravia.mobile.data.room.entity

import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.task.TaskTerm
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.presentation.app.MIN_SEC_FORMATTER
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.toTime1String
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime

class SavedTaskFilter(
    val completedAt: RelativeDateRange?,
    val createdAt: RelativeDateRange?,
    val customer: String?,
    val customerId: String?,
    val date: RelativeDateRange?,
    val orderId: String?,
    val orderNumber: String?,
    val performers: List<AbstractUser>?,
    val status: TaskStatus?,
    val term: TaskTerm?,
    val text: String?,
    val attachedTags: Boolean?,
    val tags: List<Tag>?,
) {

    /**
     * Passes each of the thirteen criteria from the filter by name, so the order of arguments here
     * does not matter; the three id fields are not set and stay null.
     */
    constructor(filter: TaskFilter) : this(
        orderId = filter.orderId,
        orderNumber = filter.orderNumber,
        status = filter.status,
        completedAt = filter.completedAt,
        createdAt = filter.createdAt,
        term = filter.term,
        customer = filter.customer,
        customerId = filter.customerId,
        text = filter.text,
        performers = filter.performers,
        date = filter.date,
        attachedTags = filter.attachedTags,
        tags = filter.tags,
    )

    /**
     * None of the constructors sets these three ids; callers must assign them after construction.
     */
    var analyticsFilterId: String? = null

    var userFilterId: String? = null

    var templateFilterId: String? = null

    companion object {

        /**
         * The value is rebuilt as a BigDecimal from its string, and compareTo ignores scale, so 0,
         * 0.0 and 0.00 all give "0". Any other value goes through the shared decimal format. The
         * number's string must be a plain decimal, so a Double NaN or infinity makes the
         * BigDecimal constructor throw.
         */
        fun format(number: Number): String =
            if (BigDecimal(number.toString()).compareTo(BigDecimal.ZERO) == 0) {
                "0"
            } else {
                TelraviaInputLayout.decimalFormat.format(number)
            }

        /**
         * The cast is unchecked. It throws if "result.date" is missing, because null cannot be
         * cast to a non-null LocalDate. It also throws if the key holds another type.
         */
        fun getResultDate(result: Bundle): LocalDate =
            result.getSerializable("result.date") as LocalDate

        /**
         * Returns null when "result.requestId" is absent.
         */
        fun getResultRequestId(result: Bundle): String? = result.getString("result.requestId")

        /**
         * The args are stored under the key "args". PickDateDialogFragment is expected to read
         * them back from there.
         */
        fun newInstance(args: PickDateDialogFragment.Args): PickDateDialogFragment {
            val fragment = PickDateDialogFragment()
            fragment.arguments = bundleOf("args" to args)
            return fragment
        }
    }
}
