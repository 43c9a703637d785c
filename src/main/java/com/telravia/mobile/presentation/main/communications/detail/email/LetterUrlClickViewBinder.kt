package com.telravia.mobile.presentation.main.communications.detail.email

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemClickDetailsBinding
import com.telravia.mobile.model.letter.LetterUrlClick
import com.telravia.mobile.presentation.main.chats.span.ExtendedClickableSpan
import com.telravia.mobile.presentation.main.chats.span.HighlightSpanMovementMethod

/**
 * A link of a sent letter and how often the recipient clicked it. A long press on the link copies
 * it.
 */
class LetterUrlClickViewBinder : ViewBindingViewBinder<LetterUrlClick, ItemClickDetailsBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemClickDetailsBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemClickDetailsBinding, item: LetterUrlClick) {
        binding.tvClicksCounter.text = (item.count ?: 0).toString()
        // A span only receives touches when its text view has a movement method.
        binding.tvUrl.movementMethod = HighlightSpanMovementMethod()
        val url = SpannableString.valueOf(item.url)
        val span = ExtendedClickableSpan(Unit).apply {
            // Rebuilt on every bind, so a recycled row never copies another row's link.
            onLongClickAction = { copyToClipboard(binding.tvUrl.context, item.url) }
        }
        // Inclusive-exclusive also accepts the empty span of an empty link.
        url.setSpan(span, 0, url.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvUrl.text = url
    }

    private fun copyToClipboard(context: Context, url: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(url, url))
    }

    // A link's counters changing makes it another row: rows are the same only when equal.
    override fun areItemsTheSame(oldItem: LetterUrlClick, newItem: LetterUrlClick) = oldItem == newItem

    override fun areContentsTheSame(oldItem: LetterUrlClick, newItem: LetterUrlClick) = oldItem == newItem
}
