package com.telravia.mobile.presentation.main.view

import android.view.View
import com.telravia.mobile.databinding.ItemSelectableFieldViewBinding

/**
 * Click listener shared by rows: [classId] fixes what [target] is and what a click does. Kind 20
 * is a field row of the fields settings list: a click anywhere on the row clicks its check box.
 */
class AutoPaymentErrorViewClickListener(
    private val classId: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            20 -> (target as ItemSelectableFieldViewBinding).cbSelectedField.performClick()
            else -> Unit
        }
    }
}
