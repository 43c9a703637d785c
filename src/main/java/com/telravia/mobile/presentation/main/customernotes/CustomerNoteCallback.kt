package com.telravia.mobile.presentation.main.customernotes

import androidx.core.os.bundleOf
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteFragment
import com.telravia.mobile.presentation.main.customernotes.detail.CustomerNoteVM

/**
 * A tap on a note of the notes list: opens the note in place of the list. The note screen reports
 * an edit or a delete under EDIT_NOTE, which the list's listeners handle by reloading.
 */
class CustomerNoteCallback(private val fragment: CustomerNotesFragment) : (CustomerNote) -> Unit {

    override fun invoke(customerNote: CustomerNote) {
        val noteFragment = CustomerNoteFragment().apply {
            arguments = bundleOf(
                "args" to CustomerNoteVM.Args(
                    customerNote,
                    fragment.model.args.isCustomerCorporate,
                    CustomerNotesVM.RequestKey.EDIT_NOTE.toString()
                )
            )
        }
        fragment.parentFragmentManager.replace(R.id.fcv_main, noteFragment, null)
    }
}
