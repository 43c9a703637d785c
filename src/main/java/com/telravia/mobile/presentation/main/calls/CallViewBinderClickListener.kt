package com.telravia.mobile.presentation.main.calls

import android.view.View
import com.telravia.mobile.presentation.main.pick.tags.TagViewBinder

/**
 * Click listener shared by list binders: [classId] fixes which binder [owner] is and what a click
 * does with the row's [value]. Kind 16 is a picker row, whose value goes to the binder's item
 * listener.
 */
class CallViewBinderClickListener(
    private val owner: Any,
    private val classId: Int,
    private val value: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            16 -> (owner as TagViewBinder).onItemClickListener(value)
            else -> Unit
        }
    }
}
