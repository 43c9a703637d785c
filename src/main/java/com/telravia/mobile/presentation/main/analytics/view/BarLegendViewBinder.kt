package com.telravia.mobile.presentation.main.analytics.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsLegendItemBinding

/**
 * A legend row of a bar-chart widget: a check box in the colour of a bar segment (checked, as the
 * segment is always drawn) and what the colour stands for.
 */
object BarLegendViewBinder : ViewBindingViewBinder<BarLegendViewBinder.Row, ItemAnalyticsLegendItemBinding>() {

    /** A segment colour and the string resource of its name. */
    data class Row(@ColorRes val colorResId: Int, @StringRes val labelResId: Int)

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemAnalyticsLegendItemBinding.inflate(inflater, parent)

    override fun bind(binding: ItemAnalyticsLegendItemBinding, item: Row) {
        val check = binding.legendCheck.root as CompoundButton
        check.isChecked = true
        check.isEnabled = false
        CompoundButtonCompat.setButtonTintList(check, ColorStateList.valueOf(ContextCompat.getColor(check.context, item.colorResId)))
        binding.legendDescription.setText(item.labelResId)
    }

    override fun areItemsTheSame(oldItem: Row, newItem: Row) = oldItem.colorResId == newItem.colorResId

    override fun areContentsTheSame(oldItem: Row, newItem: Row) = oldItem == newItem
}
