/*
 * Holds a row's view binding, whose root is the row's view, for binders to bind.
 */
package com.telravia.core.android.recyclerview.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ViewBindingViewHolder<B : ViewBinding>(@JvmField val binding: B) : RecyclerView.ViewHolder(binding.root)
