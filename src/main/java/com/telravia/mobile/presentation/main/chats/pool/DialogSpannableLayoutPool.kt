package com.telravia.mobile.presentation.main.chats.pool

import android.view.LayoutInflater
import androidx.core.util.Pools
import com.telravia.mobile.presentation.app.view.chats.ChatMessageTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Text blocks of chat messages, inflated ahead so binding a message takes a ready block. [init]
 * gives it the screen's inflater; [warmUp] fills it in the given scope.
 */
class DialogSpannableLayoutPool : Pools.SynchronizedPool<ChatMessageTextView>(POOL_SIZE) {

    private var inflateRunnable: (() -> ChatMessageTextView)? = null

    fun init(inflater: LayoutInflater) {
        val layoutPoolInflater = LayoutPoolInflater(inflater, 1)
        inflateRunnable = { layoutPoolInflater() as ChatMessageTextView }
    }

    /** Does nothing before [init]. */
    fun warmUp(scope: CoroutineScope) {
        val inflateRunnable = inflateRunnable ?: return
        scope.launch { warmUpSpannableTextLayoutPool(WARM_UP_COUNT, inflateRunnable, this@DialogSpannableLayoutPool) }
    }

    /** A pooled block, or a newly inflated one when the pool is empty. */
    fun acquireOrInflate(): ChatMessageTextView = acquire() ?: checkNotNull(inflateRunnable) { "init first" }()

    companion object {
        const val POOL_SIZE = 30
        const val WARM_UP_COUNT = 15
    }
}
