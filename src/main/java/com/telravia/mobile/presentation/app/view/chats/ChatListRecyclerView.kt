package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The chat list (and its search results): a vertical list of chat rows. */
class ChatListRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
    }
}
