/*
 * Calls the stored producer and casts its result to ViewModelStoreOwner, the same way for every
 * classId; a result of any other type throws ClassCastException.
 */
package com.telravia.mobile.presentation.main.tasks

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class TasksListFragmentViewModelOwnerProducer(
    private val classId: Int,
    private val ownerProducer: () -> Any,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return when (classId) {
            else -> ownerProducer() as ViewModelStoreOwner
        }

    }
}
