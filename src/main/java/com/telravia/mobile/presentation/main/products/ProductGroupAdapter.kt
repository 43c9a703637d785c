package com.telravia.mobile.presentation.main.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.R
import com.telravia.mobile.model.product.ProductGroup
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener

/**
 * The product groups above the product list, one small tag a group. A tap on a group opens the
 * products of that group (TagClickListener's branch 23), but only while [onItemClickListener] is
 * set. The fragment replaces [productGroupList] and redraws the list when the groups arrive.
 */
class ProductGroupAdapter : RecyclerView.Adapter<ProductGroupAdapter.ViewHolder>() {

    @JvmField
    var productGroupList: List<*> = ArrayList<Any>()

    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(group: ProductGroup.Set1)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tvTagSmall)!!
    }

    override fun getItemCount(): Int = productGroupList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_tag_small, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = productGroupList[position] as ProductGroup.Set1
        holder.name.text = group.name
        holder.itemView.setOnClickListener(TagClickListener(this, 23, group))
    }
}
