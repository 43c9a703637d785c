/*
 * Fills one list row with a telephony call record and provides the diff callbacks the adapter uses
 * to match and compare items. Items arrive as Any and are cast to TelephonyCall.Set2. Identity is
 * the id, content equality is equals on the whole record, and the change payload is simply the new
 * item. Tapping the row hands the call to the constructor's callback, and textToHighlight marks
 * matching text in the phone number when set.
 */
package com.telravia.mobile.presentation.main.calls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.core.android.setHighLightedText
import com.telravia.core.setTagLink
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemTelephoneCallBinding
import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.presentation.app.format
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.model.getFullName
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CallViewBinder(
    val onItemClickListener: (TelephonyCall.Set2) -> Unit,
) : ViewBindingViewBinder<Any, ViewBinding>() {
    /**
     * Read on every bind, so a change affects only rows bound after it. Null means no
     * highlighting.
     */
    var textToHighlight: String? = null
    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        return newItem as TelephonyCall.Set2
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Two records with the same id count as the same row even if other fields differ.
        // areContentsTheSame then decides whether the row is rebound.
        return (oldItem as TelephonyCall.Set2).id == (newItem as TelephonyCall.Set2).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as TelephonyCall.Set2) == newItem as TelephonyCall.Set2
    }

    override fun bind(binding: ViewBinding, item: Any) {
        binding as ItemTelephoneCallBinding
        val call = item as TelephonyCall.Set2
        val context = binding.root.context
        // The listener is replaced on every bind, so a recycled row always reports the call it
        // currently shows.
        binding.root.setOnClickListener { onItemClickListener(call) }

        // The icon depends on direction and result. IN with NO_ANSWER gives ic_missed_call, and
        // any other type with NO_ANSWER gives ic_missed_call_outgoing. Other results give
        // ic_received_call or ic_made_call.
        val drawable = when (call.type) {
            CallType.IN -> when (call.result) {
                CallResult.NO_ANSWER -> R.drawable.ic_missed_call
                else -> R.drawable.ic_received_call
            }

            else -> when (call.result) {
                CallResult.NO_ANSWER -> R.drawable.ic_missed_call_outgoing
                else -> R.drawable.ic_made_call
            }
        }
        binding.imgCallResult.setImageResource(drawable)

        val color = call.result.getColorRes()
        binding.imgCallResult.setColorFilter(ContextCompat.getColor(context, color))


        // customer takes precedence over contact. When both are null, the unknown-client string is
        // shown.
        val caller = call.customer ?: call.contact
        if (caller != null) {
            binding.tvClientName.text = caller.getFullName(context)
        } else {
            binding.tvClientName.setText(R.string.unknown_client)
        }

        binding.tvPhone.text = call.phone

        // Only the first tag node is shown. Missing tags pass null.
        binding.vTag.setTagLink(call.tags?.node?.firstOrNull())

        // Duration is stored in seconds and converted to a Duration before formatting. A null
        // duration is passed through as null.
        binding.pfvDuration.setValue(
            format(context, call.duration?.toDuration(DurationUnit.SECONDS), -1))
        binding.pfvDate.setValue(call.date?.toDateTime1String())
        binding.pfvManager.setValue(call.manager?.nickName)

        // Runs after the phone text is set, because setting the text afterwards would replace the
        // highlighted version.
        textToHighlight?.let { binding.tvPhone.setHighLightedText(it, null) }
    }

    override fun createBinding(
        viewType: Int,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // viewType is ignored, so every row uses the same telephone-call layout.
        return ItemTelephoneCallBinding.inflate(layoutInflater, parent)
    }
}
