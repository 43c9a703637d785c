/*
 * Inflates one of two chat message layouts, chosen by classId. Id 0 gives the file layout and any
 * other value gives the spannable text layout. The root is returned as Any, so callers must cast
 * it.
 */
package com.telravia.mobile.presentation.main.chats.pool

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telravia.mobile.databinding.InflateDialogFileLayoutBinding
import com.telravia.mobile.databinding.InflateDialogSnannableTextLayoutBinding

class LayoutPoolInflater(private val inflater: LayoutInflater, private val classId: Int) : () -> Any {
    override fun invoke(): Any = when (classId) {
        0 -> {
            // Inflated with no parent and not attached, so layout params are set by hand: full
            // width, height wrapping its content.
            InflateDialogFileLayoutBinding.inflate(inflater, null, false).root.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }

        else -> {
            InflateDialogSnannableTextLayoutBinding.inflate(inflater, null, false).root.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
