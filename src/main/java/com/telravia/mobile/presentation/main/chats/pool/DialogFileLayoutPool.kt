package com.telravia.mobile.presentation.main.chats.pool

import android.view.LayoutInflater
import androidx.core.util.Pools
import com.telravia.mobile.presentation.app.view.chats.DialogFileLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * File blocks of chat messages, inflated ahead so binding a message with files takes a ready
 * block. [init] gives it the screen's inflater; [warmUp] fills it in the given scope.
 */
class DialogFileLayoutPool : Pools.SynchronizedPool<DialogFileLayout>(POOL_SIZE) {

    private var inflateRunnable: (() -> DialogFileLayout)? = null

    fun init(inflater: LayoutInflater) {
        val layoutPoolInflater = LayoutPoolInflater(inflater, 0)
        inflateRunnable = { layoutPoolInflater() as DialogFileLayout }
    }

    /** Does nothing before [init]. */
    fun warmUp(scope: CoroutineScope) {
        val inflateRunnable = inflateRunnable ?: return
        scope.launch { warmUpDialogFileLayoutPool(WARM_UP_COUNT, inflateRunnable, this@DialogFileLayoutPool) }
    }

    /** A pooled block, or a newly inflated one when the pool is empty. */
    fun acquireOrInflate(): DialogFileLayout = acquire() ?: checkNotNull(inflateRunnable) { "init first" }()

    companion object {
        const val POOL_SIZE = 20
        const val WARM_UP_COUNT = 10
    }
}
