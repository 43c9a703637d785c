/*
 * Fills a DialogFileLayout pool ahead of use: it inflates views eagerly and releases each one into
 * the pool, so later acquire calls get ready-made instances.
 */
package com.telravia.mobile.presentation.main.chats.pool

import androidx.core.util.Pools
import com.telravia.mobile.presentation.app.view.chats.DialogFileLayout
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.warmUpDialogFileLayoutPool(
    count: Int,
    inflateRunnable: () -> DialogFileLayout,
    pool: Pools.SynchronizedPool<DialogFileLayout>
) {
    for (i in 0..count) {
        pool.release(inflateRunnable())
    }
}
