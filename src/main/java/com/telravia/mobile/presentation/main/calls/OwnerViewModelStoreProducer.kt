package com.telravia.mobile.presentation.main.calls

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store producer of a view model made for the owner [ownerLazy] gives (what
 * `viewModels(ownerProducer)` does): the owner's own store. [classId] names the screen that asks.
 */
class OwnerViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val classId: Int,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
