/*
 * Forwards each click to the wrapped listener and ignores it when that listener is null.
 */
package com.telravia.mobile.presentation.view

import android.view.View

class ChatDialogFabClickListener(private val listener: View.OnClickListener?) : View.OnClickListener {

    override fun onClick(v: View) {
        listener?.onClick(v)
    }
}
