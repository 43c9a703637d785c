/*
 * Supplies by classId what a view-model lookup needs: the fragment itself for most ids, the
 * activity's ViewModelStore for 23 and 28, and the activity's default factory for 24 and for ids
 * past 28.
 */
package com.telravia.mobile.presentation.main.orders

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(private val classId: Int, private val viewModelsFragment: Fragment) : () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 25, 26, 27 -> viewModelsFragment
            23 -> viewModelsFragment.requireActivity().viewModelStore
            28 -> viewModelsFragment.requireActivity().viewModelStore
            else -> viewModelsFragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
