/*
 * Shows a customer's recent dialogs as a vertical list, one inflated row per MGLastDialogDTO with
 * a channel icon and name. setDialogs rebuilds every row, and a registered callback receives the
 * tapped dialog.
 */
package com.telravia.mobile.presentation.app.view

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telravia.mobile.presentation.app.model.chats.getIconResId
import com.telravia.mobile.presentation.app.model.chats.getLocalizedName
import com.telravia.mobile.R
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import androidx.core.content.ContextCompat

class CustomerDialogsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setDialogs(dialogs: List<MGLastDialogDTO>?) {
        // A null list returns early and keeps the current rows, whereas an empty list clears them.
        if(dialogs == null) return

        removeAllViews()
        val inflater = LayoutInflater.from(context)
        dialogs.forEach { dialog ->
            val item = inflater.inflate(R.layout.inflate_customer_dialog, this, false)
            item.id = View.generateViewId()
            item.findViewById<TextView>(R.id.tv_last_dialog)!!.apply {
                text = dialog.channelName ?: getLocalizedName(dialog.channelType)
                val imageSize = resources.getDimensionPixelSize(R.dimen.grid_2)
                val paddingTop = resources.getDimensionPixelSize(R.dimen.grid_0_25)
                val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // InsetDrawable takes absolute left, top, right and bottom insets, so the end-side
                // gap goes on the left in RTL and on the right in LTR.
                val insetDrawable = InsetDrawable(
                    ContextCompat.getDrawable(context, getIconResId(dialog.channelType)),
                    if (isRtl) imageSize else 0, paddingTop, if (isRtl) 0 else imageSize, 0 // channel icon: top inset and end gap before the text
                )
                setCompoundDrawablesRelativeWithIntrinsicBounds(insetDrawable, null, null, null)
            }
            addView(item)
            // The listener is read at tap time, so one set after setDialogs still applies; while
            // it is null, taps do nothing.
            item.setOnClickListener {
                onDialogClickedListener?.invoke(dialog)
            }
        }
    }

    private var onDialogClickedListener: ((MGLastDialogDTO) -> Unit)? = null
    fun setOnDialogClickedListener(listener: (MGLastDialogDTO) -> Unit) {
        onDialogClickedListener = listener
    }
}
