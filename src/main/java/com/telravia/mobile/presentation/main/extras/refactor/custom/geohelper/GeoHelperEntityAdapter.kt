package com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.databinding.ItemTwoLineRadioBinding
import com.telravia.mobile.model.geohelper.GeoEntity

/**
 * The geo helper's regions, cities or streets, a row each with the entry's name (and its kind,
 * e.g. "street", when the geo helper gives one); a tap hands the entry to [onItemClick].
 */
class GeoHelperEntityAdapter(
    private val onItemClick: (GeoEntity) -> Unit,
) : PagingDataAdapter<GeoEntity, ViewBindingViewHolder<ItemTwoLineRadioBinding>>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<ItemTwoLineRadioBinding> {
        val holder = ViewBindingViewHolder(ItemTwoLineRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // The row is tapped as a whole: no radio, no drag handle
        holder.binding.rbTwoLineRadio.isGone = true
        holder.binding.ivDragHandler.isGone = true
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position >= 0) getItem(position)?.let(onItemClick)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemTwoLineRadioBinding>, position: Int) {
        val entity = getItem(position)
        holder.binding.tvTwoLineRadioPrimary.text = entity?.name
        holder.binding.tvTwoLineRadioSecondary.text = entity?.type
        holder.binding.tvTwoLineRadioSecondary.isGone = entity?.type.isNullOrBlank()
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GeoEntity>() {
            override fun areItemsTheSame(oldItem: GeoEntity, newItem: GeoEntity) =
                oldItem.id == newItem.id && oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: GeoEntity, newItem: GeoEntity) = oldItem == newItem
        }
    }
}
