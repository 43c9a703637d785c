package com.telravia.mobile.presentation.main.chats.viewbinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.mobile.databinding.ItemListEmptyDialogBinding
import com.telravia.mobile.presentation.app.viewbinder.BaseEmptyItemViewBinder

/** The empty state of a chat with no messages yet (its texts are the layout's). */
object EmptyDialogViewBinder : BaseEmptyItemViewBinder() {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemListEmptyDialogBinding.inflate(inflater, parent)
}
