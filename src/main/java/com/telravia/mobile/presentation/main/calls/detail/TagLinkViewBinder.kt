package com.telravia.mobile.presentation.main.calls.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemTicketChatDateBinding
import com.telravia.mobile.presentation.app.toDate2String
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationDateItem
import java.time.LocalDate

/**
 * A binder shared by several lists; [classId] picks the rows it draws. Kind 2 draws the day
 * headers of the notification centre ([NotificationDateItem]) and needs only a context (for the
 * "today" label). Kinds whose rows report back hold [onBindViewListener] instead (a subscription
 * row's switch reports the subscription and its new state); a binder of such a kind draws no day
 * headers. Only kind 2's rows are drawn here so far.
 */
class TagLinkViewBinder private constructor(
    private val function: Function<*>,
    val classId: Int,
) : ViewBindingViewBinder<Any, ViewBinding>() {

    /** Rows that only need a context: kind 2, the notification centre's day headers. */
    constructor(contextProvider: () -> Context, classId: Int) : this(contextProvider as Function<*>, classId)

    /** Rows that report back through [onBindViewListener]. */
    constructor(onBindViewListener: (Any?, Any?) -> Unit, classId: Int) : this(onBindViewListener as Function<*>, classId)

    /** What a row of a reporting kind hands back; a kind 2 binder has none and throws here. */
    @Suppress("UNCHECKED_CAST")
    val onBindViewListener: (Any?, Any?) -> Unit
        get() = function as (Any?, Any?) -> Unit

    @Suppress("UNCHECKED_CAST")
    private val contextProvider: () -> Context
        get() = function as () -> Context

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        when (classId) {
            2 -> {
                val textView = inflater.inflate(R.layout.item_ticket_chat_date, parent, false) as TextView
                ItemTicketChatDateBinding(textView, textView)
            }
            else -> throw IllegalStateException("TagLinkViewBinder draws no rows of kind $classId")
        }

    override fun bind(binding: ViewBinding, item: Any) {
        when (classId) {
            2 -> {
                val date = (item as NotificationDateItem).date
                // Today's notifications are headed "today", older ones by their date; a
                // notification without a date gets an empty header.
                (binding as ItemTicketChatDateBinding).tvTicketChatDate.text = when (date) {
                    null -> ""
                    LocalDate.now() -> contextProvider().getString(R.string.today)
                    else -> date.toDate2String()
                }
            }
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (classId) {
        2 -> (oldItem as NotificationDateItem).date == (newItem as NotificationDateItem).date
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (classId) {
        // Only the date is drawn.
        2 -> areItemsTheSame(oldItem, newItem)
        else -> oldItem == newItem
    }
}
