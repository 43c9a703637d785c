/*
 * Supplies either the fragment itself or an object taken from its host activity, chosen by classId
 * when invoked. Ids 15 and 16 give the activity's view model store and default factory, and every
 * other id returns the fragment.
 */
package com.telravia.mobile.presentation.main.orders.detail

import androidx.fragment.app.Fragment

class ViewModelOwnerSupplier(private val classId: Int, private val fragment: Fragment) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (classId) {
            0 -> fragment
            1 -> fragment
            2 -> fragment
            3 -> fragment
            4 -> fragment
            5 -> fragment
            6 -> fragment
            7 -> fragment
            8 -> fragment
            9 -> fragment
            10 -> fragment
            11 -> fragment
            12 -> fragment
            13 -> fragment
            14 -> fragment
            // requireActivity throws when the fragment has no host activity, so ids 15 and 16 work
            // only while it is attached.
            15 -> fragment.requireActivity().viewModelStore
            16 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
