package com.telravia.mobile.presentation.app

import androidx.work.impl.Processor
import com.amplitude.core.State
import com.google.firebase.components.`EventBus$$ExternalSyntheticLambda0`
import com.google.firebase.concurrent.DelegatingScheduledExecutorService
import okhttp3.ConnectionPool

/*
 * The library half of the merged RepositoryCallable: WorkManager's Processor callable
 * (id 0, reading its private database) and Firebase's scheduled-executor callable (id 1), which the
 * optimizer folded into the app's repository callables. No app code uses these ids, so this file stays
 * off the build.
 */
internal fun RepositoryCallable<*>.callLibrary(): Any? {
        val third = this.value2
        val second = this.value1
        val first = this.value0
        when (classId) {
            0 -> {

                val processor = first as Processor
                val list = second as ArrayList<Any>
                val id = third as String
                val database = processor.mWorkDatabase

                val state = database.workTagDao() as State

                // The tags are appended to the caller's list as a side effect and only the work
                // spec is returned, so the list must be read after call() completes.
                list.addAll(state.getTagsForWorkSpecId(id))
                return database.workSpecDao().getWorkSpec(id)
            }

            1 -> {
                val scheduled = first as DelegatingScheduledExecutorService
                val callableRunnable = second as Callable<*>
                val pool = third as ConnectionPool

                val eventRunnable = `EventBus$$ExternalSyntheticLambda0`(callableRunnable, 19, pool)

                // The Future returned here comes from the delegate executor, not from the
                // scheduling wrapper.
                return scheduled.delegate.submit(eventRunnable)
            }

        }
        return null
}
