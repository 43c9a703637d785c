package com.telravia.mobile.presentation.main.analytics.popup

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupButtonBinding
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupDataBinding
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupDividerBinding
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupHeaderBinding
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsPopupMarginBinding

/**
 * The rows of the popup a chart shows for a tapped point: a header, caption/value rows, dividers
 * and buttons. Every button runs [onButtonClick].
 */
class AnalyticsPopupAdapter(onButtonClick: () -> Unit) : CompositeAdapter(
    Item.Header::class.java to HeaderBinder,
    Item.Data::class.java to DataBinder,
    Item.Divider::class.java to DividerBinder,
    Item.Margin::class.java to MarginBinder,
    Item.Button::class.java to ButtonBinder(onButtonClick),
) {

    sealed class Item {
        /** The popup's title, usually the dates of the tapped point. */
        data class Header(val text: String?) : Item()

        /** A name with its value, optionally behind a (tinted) icon and in bold. */
        data class Data(
            val name: String,
            val value: String,
            @DrawableRes val iconId: Int? = null,
            val iconTint: Int? = null,
            val isBold: Boolean = false,
        ) : Item()

        object Divider : Item()

        /** Empty space at the end of the popup. */
        object Margin : Item()

        /** A button labelled with the string [btnTextResId]. */
        data class Button(@StringRes val btnTextResId: Int) : Item()
    }

    private object HeaderBinder : ViewBindingViewBinder<Item.Header, ItemAnalyticsPopupHeaderBinding>() {
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemAnalyticsPopupHeaderBinding.inflate(inflater, parent, false)

        override fun bind(binding: ItemAnalyticsPopupHeaderBinding, item: Item.Header) {
            binding.tvTitle.text = item.text
        }

        override fun areItemsTheSame(oldItem: Item.Header, newItem: Item.Header) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Item.Header, newItem: Item.Header) = oldItem == newItem
    }

    private object DataBinder : ViewBindingViewBinder<Item.Data, ItemAnalyticsPopupDataBinding>() {
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemAnalyticsPopupDataBinding.inflate(inflater, parent, false)

        override fun bind(binding: ItemAnalyticsPopupDataBinding, item: Item.Data) {
            binding.tvCaption.text = item.name
            binding.tvData.text = item.value
            binding.tvData.setTypeface(null, if (item.isBold) Typeface.BOLD else Typeface.NORMAL)
            binding.ivIcon.isVisible = item.iconId != null
            item.iconId?.let { binding.ivIcon.setImageResource(it) }
            binding.ivIcon.imageTintList = item.iconTint?.let {
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, it))
            }
        }

        override fun areItemsTheSame(oldItem: Item.Data, newItem: Item.Data) = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: Item.Data, newItem: Item.Data) = oldItem == newItem
    }

    private object DividerBinder : ViewBindingViewBinder<Item.Divider, ItemAnalyticsPopupDividerBinding>() {
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemAnalyticsPopupDividerBinding.inflate(inflater, parent, false)

        override fun areItemsTheSame(oldItem: Item.Divider, newItem: Item.Divider) = true

        override fun areContentsTheSame(oldItem: Item.Divider, newItem: Item.Divider) = true
    }

    private object MarginBinder : ViewBindingViewBinder<Item.Margin, ItemAnalyticsPopupMarginBinding>() {
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemAnalyticsPopupMarginBinding.inflate(inflater, parent, false)

        override fun areItemsTheSame(oldItem: Item.Margin, newItem: Item.Margin) = true

        override fun areContentsTheSame(oldItem: Item.Margin, newItem: Item.Margin) = true
    }

    private class ButtonBinder(private val onButtonClick: () -> Unit) :
        ViewBindingViewBinder<Item.Button, ItemAnalyticsPopupButtonBinding>() {
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemAnalyticsPopupButtonBinding.inflate(inflater, parent, false)

        override fun bind(binding: ItemAnalyticsPopupButtonBinding, item: Item.Button) {
            binding.btnOpenDetails.setText(item.btnTextResId)
            binding.btnOpenDetails.setOnClickListener { onButtonClick() }
        }

        override fun areItemsTheSame(oldItem: Item.Button, newItem: Item.Button) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Item.Button, newItem: Item.Button) = oldItem == newItem
    }
}
