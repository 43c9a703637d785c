package com.telravia.mobile.presentation.main.calls

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras of a view model made for the owner [ownerLazy] gives (what
 * `viewModels(ownerProducer)` does): the owner's default extras, or none. [classId] names the screen
 * that asks.
 */
class OwnerCreationExtrasProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val classId: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
