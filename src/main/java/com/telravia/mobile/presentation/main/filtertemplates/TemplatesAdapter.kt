/*
 * Feeds paged template rows into TemplateVH holders; the caller supplies the diff callback and the
 * holder factory, so a row's click and drag wiring is decided outside this adapter.
 */
package com.telravia.mobile.presentation.main.filtertemplates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.telravia.mobile.databinding.ItemFilterTemplateBinding

/** The paged list of saved filter templates: each row's holder comes from [viewHolderFactory]. */
class TemplatesAdapter(
    itemCallback: DiffUtil.ItemCallback<FilterTemplatesVM.ViewItem>,
    private val viewHolderFactory: (ItemFilterTemplateBinding) -> TemplateVH,
) : PagingDataAdapter<FilterTemplatesVM.ViewItem, TemplateVH>(itemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateVH =
        viewHolderFactory(ItemFilterTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TemplateVH, position: Int) {
        // getItem returns null for a placeholder, and bind then shows an empty row with its
        // buttons disabled.
        holder.bind(getItem(position))
    }
}
