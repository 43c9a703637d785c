/*
 * Forwards each observed value to one of three config overloads, casting the payload and the value
 * to that target's types. Id 0 adds a view lifecycle observer for an AlertDialogDelegate, id 1
 * fills the order attachments text, and any other id passes a loading flag to the year results
 * button.
 */
package com.telravia.mobile.presentation.app.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemOrderHeaderAttachmentsBinding
import com.telravia.mobile.features.banners.presentation.yearresults.databinding.ItemYearResultsBinding
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate

// Shared observer; classId selects which target the payload and value belong to.
class AlertDialogDelegateObserver(private val classId: Int, private val payload: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> config(payload as AlertDialogDelegate, value as LifecycleOwner?)
            // A payload or value of the wrong type for its id throws ClassCastException.
            1 -> config(payload as ItemOrderHeaderAttachmentsBinding, value as OrderHeaderDelegate.AttachemntsState)
            else -> config(payload as ItemYearResultsBinding, value as Boolean)
        }
    }

    private fun config(delegate: AlertDialogDelegate, owner: LifecycleOwner?) {
        owner?.lifecycle?.addObserver(AlertDialogDelegateViewLifecycleObserver(delegate))
    }

    private fun config(binding: ItemOrderHeaderAttachmentsBinding, state: OrderHeaderDelegate.AttachemntsState?) {
        binding.orderAttachmentsText.apply {
            // A null state throws at the !!, and an error state shows the update error text
            // instead of the count.
            if (state!!.error) setText(R.string.update_error)
            else setText(state.count.toString())
        }
    }

    private fun config(binding: ItemYearResultsBinding, loading: Boolean) {
        binding.btnAction.showProgress(loading)
    }

}
