package com.telravia.mobile.presentation.main.products

import android.view.View
import com.telravia.mobile.presentation.main.pick.tags.TagViewBinder

/**
 * Click listener shared by list binders: [classId] fixes which binder [owner] is and what a click
 * does with the row's [item] and its [binding]. Kind 14 is a field row's check box of the fields
 * settings list: the field goes to the binder's item listener.
 */
class ProductAdapterClickListener(
    private val owner: Any,
    private val item: Any,
    private val binding: Any,
    private val classId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            14 -> (owner as TagViewBinder).onItemClickListener(item)
            else -> Unit
        }
    }
}
