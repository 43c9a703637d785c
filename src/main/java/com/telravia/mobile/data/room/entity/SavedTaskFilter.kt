package com.telravia.mobile.data.room.entity

import com.telravia.mobile.presentation.app.utils.format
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
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.OrderBottomSheet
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

    var analyticsFilterId: String? = null

    var userFilterId: String? = null

    var templateFilterId: String? = null

    companion object {

        /**
         * Spannable and String values are returned unchanged, so styling spans survive. Money is
         * formatted as a bare amount only for MONEY fields, and LocalTime switches to minutes and
         * seconds only for TIME_MIN_SEC. Any other type falls back to toString().
         */
        fun toCharSequence(value: Any?, type: TelraviaInputLayout.Type): CharSequence? = when (value) {
            null -> null
            is Spannable -> value
            is String -> value
            is Number -> format(value)
            is Money -> if (type == TelraviaInputLayout.Type.MONEY) {
                format(value.amount)
            } else {
                value.format()
            }
            is LocalTime -> if (type == TelraviaInputLayout.Type.TIME_MIN_SEC) {
                value.format(MIN_SEC_FORMATTER)
            } else {
                value.toTime1String()
            }
            else -> value.toString()
        }

        /**
         * The BigDecimal compareTo check ignores scale, so 0, 0.0 and 0.00 all print "0" instead
         * of going through decimalFormat. A Double NaN or Infinity makes the BigDecimal
         * constructor throw NumberFormatException.
         */
        fun format(number: Number): String =
            if (BigDecimal(number.toString()).compareTo(BigDecimal.ZERO) == 0) {
                "0"
            } else {
                TelraviaInputLayout.decimalFormat.format(number)
            }

        /**
         * Returns the nearest BaseWrappingBottomSheet among the ancestors. The fragment itself is
         * never checked. A null fragment, or a chain with no such sheet, gives null.
         */
        fun getParentBottomSheet(fragment: Fragment?): BaseWrappingBottomSheet? {
            if (fragment == null) {
                return null
            }
            var parent = fragment.parentFragment
            while (parent != null) {
                if (parent is BaseWrappingBottomSheet) {
                    return parent
                }
                parent = parent.parentFragment
            }
            return null
        }

        /**
         * Throws if "result.date" is absent or does not hold a LocalDate.
         */
        fun getResultDate(result: Bundle): LocalDate =
            result.getSerializable("result.date") as LocalDate

        fun getResultRequestId(result: Bundle): String? = result.getString("result.requestId")

        fun newInstance(args: PickDateDialogFragment.Args): PickDateDialogFragment {
            val fragment = PickDateDialogFragment()
            // The receiving dialog must read its Args back under the same "args" key.
            fragment.arguments = bundleOf("args" to args)
            return fragment
        }

        fun resultToBundle(result: OrderBottomSheet.Result?): Bundle {
            val bundle = Bundle()
            // A null result is still stored, so the bundle always contains "RESULT_KEY".
            bundle.putParcelable("RESULT_KEY", result)
            return bundle
        }

        // Swaps the edit text for a shimmer placeholder view (tagged with its layout id) and back.
        fun shimmered(layout: TelraviaInputLayout, isShimmered: Boolean) {
            val shimmerTag = R.layout.include_view_shimmered
            // Assumes the layout's first child is a FrameLayout. With no children this throws
            // NoSuchElementException, and with any other view it throws ClassCastException.
            val container = layout.children.iterator().next() as FrameLayout
            val shimmerView = container.children.firstOrNull { it.tag == shimmerTag }
            if (isShimmered) {
                // The tag lookup makes repeated calls idempotent, so at most one placeholder is
                // added.
                if (shimmerView == null) {
                    layout.superEditText().visibility = View.GONE
                    val view = LayoutInflater.from(layout.context)
                        .inflate(R.layout.include_view_shimmered, layout, false)
                    // Uses the layout's current height. Before layout has run this is 0.
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        layout.height,
                    )
                    view.tag = shimmerTag
                    container.addView(view)
                }
                return
            }
            // Unshimmering with no placeholder present leaves the edit text's visibility
            // untouched.
            if (shimmerView != null) {
                layout.superEditText().visibility = View.VISIBLE
                container.removeView(shimmerView)
            }
        }
    }
}
