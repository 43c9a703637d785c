/*
 * Supplies a ViewModelStore by reading an owner from a Lazy and returning that owner's
 * viewModelStore. Because a Kotlin Lazy computes its value once and reuses it, repeated invoke
 * calls reach the same owner and so return the same store. Every classId branch is identical, so
 * the result does not depend on classId.
 */
package com.telravia.mobile.presentation.main.files

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The Lazy comes first and classId second, the reverse of the parameter order in
 * FilesFragmentOwnerProducer.
 */
class FilesFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<Any>,
    private val classId: Int
) : () -> Any {

    /**
     * The override narrows the return type from Any to ViewModelStore, which Kotlin allows. The
     * first call forces ownerDelegate, so any cost or failure of producing the owner surfaces
     * here. A value that is not a ViewModelStoreOwner throws ClassCastException on every call.
     */
    override fun invoke(): ViewModelStore = when (classId) {
        0 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        1 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        2 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        3 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        4 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        5 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        6 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        7 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        8 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        9 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        10 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        11 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        12 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        13 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        14 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        15 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        16 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        17 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        18 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        19 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        20 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        21 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        22 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        23 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        24 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        25 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        26 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        27 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        28 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        else -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
