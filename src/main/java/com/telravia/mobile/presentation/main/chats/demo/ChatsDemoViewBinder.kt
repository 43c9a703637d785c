/*
 * Binds each ChatDemoDetails page into an inflated ItemChatsDemoPageBinding. The picture and title
 * come straight from resource ids, and the paragraphs are rebuilt as new TextViews on every bind.
 * The two diff callbacks let the adapter match pages by title and redraw a page only when any of
 * its fields differ.
 */
package com.telravia.mobile.presentation.main.chats.demo

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.chats.presentation.databinding.ItemChatsDemoPageBinding
import com.telravia.mobile.presentation.main.chats.demo.model.ChatDemoDetails

/**
 * A page of the chats demo dialog: its picture, title and paragraphs. A paragraph with a link
 * opens it in the browser when tapped.
 */
object ChatsDemoViewBinder : ViewBindingViewBinder<ChatDemoDetails, ItemChatsDemoPageBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemChatsDemoPageBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemChatsDemoPageBinding, item: ChatDemoDetails) {
        binding.ivChatsDemoPage.setImageResource(item.androidRResId)
        binding.tvChatsDemoPageTitle.setText(item.titleResId)
        val paragraphs = binding.llChatsDemoPageParagraphs
        // A recycled page still holds the paragraph views of the page it showed before; without
        // clearing them, the new paragraphs would be added below the old ones.
        paragraphs.removeAllViews()
        for (paragraph in item.paragraphs) {
            val textView = TextView(paragraphs.context)
            textView.setText(paragraph.titleResId)
            // An empty link leaves the paragraph as plain text with no click listener.
            if (paragraph.link.isNotEmpty()) {
                textView.setOnClickListener { view ->
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paragraph.link)))
                }
            }
            paragraphs.addView(textView)
        }
    }

    /**
     * Two pages that share a title resource count as the same page, so the adapter can only tell
     * pages apart if their titles differ.
     */
    override fun areItemsTheSame(oldItem: ChatDemoDetails, newItem: ChatDemoDetails): Boolean =
        oldItem.titleResId == newItem.titleResId

    override fun areContentsTheSame(oldItem: ChatDemoDetails, newItem: ChatDemoDetails): Boolean = oldItem == newItem
}
