/*
 * Wraps an owner-producing lambda as a () -> Any whose invoke calls the lambda and casts its
 * result to ViewModelStoreOwner. Every branch, 0 through 28 and else, does the same thing, so
 * classId has no effect on the result.
 */
package com.telravia.mobile.presentation.main.files

import androidx.lifecycle.ViewModelStoreOwner

class FilesFragmentOwnerProducer(
    private val classId: Int,
    private val ownerProducer: () -> Any,
) : () -> Any {

    /**
     * The lambda runs again on each call and nothing is cached. A result that is not a
     * ViewModelStoreOwner throws ClassCastException only when invoke runs, not at construction.
     */
    override fun invoke() = when (classId) {
        0 -> ownerProducer() as ViewModelStoreOwner
        1 -> ownerProducer() as ViewModelStoreOwner
        2 -> ownerProducer() as ViewModelStoreOwner
        3 -> ownerProducer() as ViewModelStoreOwner
        4 -> ownerProducer() as ViewModelStoreOwner
        5 -> ownerProducer() as ViewModelStoreOwner
        6 -> ownerProducer() as ViewModelStoreOwner
        7 -> ownerProducer() as ViewModelStoreOwner
        8 -> ownerProducer() as ViewModelStoreOwner
        9 -> ownerProducer() as ViewModelStoreOwner
        10 -> ownerProducer() as ViewModelStoreOwner
        11 -> ownerProducer() as ViewModelStoreOwner
        12 -> ownerProducer() as ViewModelStoreOwner
        13 -> ownerProducer() as ViewModelStoreOwner
        14 -> ownerProducer() as ViewModelStoreOwner
        15 -> ownerProducer() as ViewModelStoreOwner
        16 -> ownerProducer() as ViewModelStoreOwner
        17 -> ownerProducer() as ViewModelStoreOwner
        18 -> ownerProducer() as ViewModelStoreOwner
        19 -> ownerProducer() as ViewModelStoreOwner
        20 -> ownerProducer() as ViewModelStoreOwner
        21 -> ownerProducer() as ViewModelStoreOwner
        22 -> ownerProducer() as ViewModelStoreOwner
        23 -> ownerProducer() as ViewModelStoreOwner
        24 -> ownerProducer() as ViewModelStoreOwner
        25 -> ownerProducer() as ViewModelStoreOwner
        26 -> ownerProducer() as ViewModelStoreOwner
        27 -> ownerProducer() as ViewModelStoreOwner
        28 -> ownerProducer() as ViewModelStoreOwner
        else -> ownerProducer() as ViewModelStoreOwner
    }
}
